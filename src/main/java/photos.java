/*
 * Canvas for one grid cell. paint draws parent.small[n], the thumbnail that getthings scaled to w
 * by h, through an offscreen image, and update calls paint without clearing the cell first.
 */
import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;

class photos extends Canvas
{
	int  n;
	Image image;
	front parent;
	Graphics pad;
	
	public photos(front p, int n)
	{
		parent=p;
		this.n=n;
	}
	public void init()
	{
	}
	public void paint(Graphics g)
	{
		image=this.createImage(parent.w,parent.h);
		pad=image.getGraphics();
		pad.drawImage(parent.small[n],0,0,this);
		g.drawImage(image,0,0,this);
	}
	public void update(Graphics g)
	{
		paint(g);
	}

}
