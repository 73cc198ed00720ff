/*
 * Applet that lays out a 6x6 grid of thumbnail canvases from applet parameters and a Home button.
 * Clicking a thumbnail stores its index, sets selected to the matching alph image and shows the
 * pop-up frame. While the frame is showing, the run thread waits sleep1, switches selected to the
 * matching pics image, waits sleep2 and hides the frame. setitems must run before the arrays are
 * sized, and getthings fills the image arrays before any photos cell paints.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.MalformedURLException;
import java.net.URL;

public class front extends Applet implements MouseListener ,Runnable
{
	Image alph[], pics[], small[], temp, selected, blank;
	char cc; int total, sleep1, sleep2;
	String name;
	GridLayout grid;
	int w, h, index=0,wid,ht;
	Graphics pad[];
	photos p[];
	frame fr;
	Thread t;
	URL theURL;
	Label label=new Label("info");
	Button btn=new Button("Home");
	
	public void setitems()
	{
		// Capped at 36 because the grid has only 36 cells.
		total=getnumbers("totalnumber",26);
		if(total>36)
			total=36;
		sleep1=getnumbers("stop-time-for-first-pic",4000);
		// Out-of-range times are replaced, not clamped: 400 becomes 3000 and 20000 becomes 10000.
		if(sleep1<500)
			sleep1=3000;
		if(sleep1>15000)
			sleep1=10000;
		sleep2=getnumbers("stop-time-for-second-pic",4000);
		if(sleep2<500)
			sleep2=3000;
		if(sleep2>15000)
			sleep2=10000;
		w=getnumbers("icon-width",50);
		if(w<25||w>150)
			w=60;
		h=getnumbers("icon-height",50);
		if(h<25||h>150)
			h=60;
		wid=getnumbers("picture-width",250);
		if(wid<100||wid>600)
			wid=250;
		ht=getnumbers("picture-height",250);
		if(ht<100||ht>600)
			ht=250;
		
	}
	/**
	 * Returns n when the parameter is absent; a non-numeric value makes parseInt throw
	 * NumberFormatException.
	 */
	int getnumbers(String s, int n)
	{
		int x=0;
		String ss=getParameter(s);
		if(ss==null)
			x=n;
		else
			x=Integer.parseInt(ss);
		return x;
	}	
	public void init()
	{
		setitems();
		this.setBackground(new Color(255,245,223));
		blank=getImage(getCodeBase(), "images/blank.gif");
		alph=new Image[total]; 
		pics=new Image[total];
		small=new Image[total];
		p=new photos[total];
		fr=new frame("Anika's World",this);
		fr.addMouseListener(this);
		getthings();
		grid=new GridLayout(6,6);
		setLayout(grid);
		// Fills all 36 cells so the GridLayout is complete. Each thumbnail is named after its
		// index so that mouseClicked can recover the index with parseInt.
		for(int i=0;i<36;i++)
		{
			if(i<total)
			{
				p[i]=new photos(this,i);
				p[i].init();	
				p[i].setName(""+i);
				p[i].addMouseListener(this);
				add(p[i]);
			}
			else
			{
				// Cells past total are padded with empty labels, and cell 35 holds the Home button.
				if(i==35)
				{
					add(btn);
					btn.addMouseListener(this);
				}
				else
					add(new Label(""));	
			}
		}
		try
		{
			theURL=new URL("http://www.homepage.example");
			System.out.println("URL working"+theURL);
		}
		catch(MalformedURLException e)
		{	
			System.out.println("Bad luck:"+theURL);
		}
		fr.init();
	}
	public void getthings()
	{
		for(int i=0;i<total;i++)
		{
			// parameter suffixes run a, b, c, ...
			cc=(char)(i+'a');
			name= getParameter("alph-"+cc);
			if(name==null)
				temp=blank;
			else
			{
				temp=getImage(getCodeBase(), "images/alph/"+name);
			}
			// Scaled 10 pixels smaller than the frame's picture area; the default 250 gives 240.
			alph[i]=temp.getScaledInstance(wid-10, ht-10, Image.SCALE_FAST);
			small[i]=temp.getScaledInstance(w,h, Image.SCALE_FAST);
			name=null;
			temp=null;
			name= getParameter("pic-"+cc);
			if(name==null)
				temp=blank;
			else
			{
				temp=getImage(getCodeBase(), "images/pics/"+name);
			}	
			pics[i]=temp.getScaledInstance(wid-10, ht-10, Image.SCALE_FAST);
		}
		
	}
	public void run()
	{
		// The loop ends once stop clears t, because the running thread no longer equals t.
		while(t==Thread.currentThread())
		{
			this.repaint();
			// While the frame is hidden, the loop only repaints the applet and checks again.
			if(fr.isShowing())
			{
				fr.repaint();
				pause(sleep1);	
				// index was set by the last thumbnail click, so the second image belongs to the
				// same cell as the first.
				selected=pics[index];
				fr.repaint();
				pause(sleep2);
				fr.hide();
			}	
		}
	}
	public void start()
	{
		if(t==null)
			t=new Thread(this);
		t.start();
	}
	public void stop()
	{
		if(t!=null)
			t=null;
	}
		
	public void mouseClicked(MouseEvent e)
	{
		Component c=e.getComponent();
		// A click on the frame hides it, the button opens theURL, and any other source is taken as
		// a thumbnail.
		if(c.equals(fr))
			fr.hide();
		else if(c==btn)
		{
			getAppletContext().showDocument(theURL);
			System.out.println("Bad luck:"+theURL);
		}	
		else
		{
			index=Integer.parseInt(c.getName());
			selected=alph[index];
			fr.show();
		}
	}
	public void mouseReleased(MouseEvent e){}
	public void mousePressed(MouseEvent e){}
	public void mouseExited(MouseEvent e){}
	public void mouseEntered(MouseEvent e){}
	public void update(Graphics g)
	{
		paint(g);
	}
	public void paint(Graphics g)
	{	
	}
	public void pause(int n)
	{
		try 
		{
			Thread.sleep(n);
		}	
		catch (InterruptedException e)
		{	
			System.out.println("Unable to sleep");
		}	
	}
}
