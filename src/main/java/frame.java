/*
 * Pop-up window showing whatever image front.selected holds; each paint copies that image into a
 * fresh offscreen image of wid by ht and then draws it onto the window.
 */
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;

class frame extends Frame
{
	front parent;
	Image image;
	Graphics pad;
	
	public frame(String s, front p)
	{
		super(s);
		parent=p;
	}
	public void init()
	{
		this.setBackground(new Color(255,245,223));
		this.setSize(parent.wid+5, parent.ht+5);
		hide();
	}
	/**
	 * Calls paint directly, so the background is not cleared before the image is drawn.
	 */
	public void update(Graphics g)
	{
		paint(g);
	}
	public void paint(Graphics g)
	{
			image=this.createImage(parent.wid,parent.ht);
			pad=image.getGraphics();
			pad.drawImage(parent.selected,0,0,this);
			g.drawImage(image,0,0,this);
	}
}
