/*
 * Runs the front applet under JUnit without a browser or viewer. make wraps the applet in a proxy
 * that acts as both its stub and its context, and open places it in a Frame and calls init, pack
 * and start in that order. close undoes this after each test. The tests inspect the component
 * tree, the popup fr, selected, the thread t and the URL recorded in shown. await polls for
 * changes that appear only some time after start.
 */
import static org.junit.Assert.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;

public class frontTest
{
	URL shown;
	front a;
	Frame host;

	/** A host's part: parameters from m, target/classes as code base, showDocument recorded. */
	front make(Map<String,String> m) throws Exception
	{
		URL base=new File("target/classes/").toURI().toURL();
		front f=new front();
		// One proxy serves as both stub and context: getAppletContext returns the proxy itself, so
		// showDocument calls come back here and set shown, and every other method gets null.
		f.setStub((AppletStub)Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{AppletStub.class, AppletContext.class}, (o, x, v)->
		{
			switch(x.getName())
			{
				case "getParameter": return m.get(v[0]);
				case "getCodeBase": return base;
				case "getAppletContext": return o;
				case "getImage": return Toolkit.getDefaultToolkit().getImage((URL)v[0]);
				case "showDocument": shown=(URL)v[0];
			}
			return null;
		}));
		return f;
	}
	/** Letters a and b have images, c has none and gets images/blank.gif. */
	void open(int total) throws Exception
	{
		a=make(Map.of("totalnumber", ""+total, "stop-time-for-first-pic", "500", "stop-time-for-second-pic", "500",
			"alph-a", "a.gif", "pic-a", "a.gif", "alph-b", "b.gif", "pic-b", "b.gif"));
		host=new Frame();
		host.add(a);
		a.init();
		host.pack();
		a.start();
	}
	@After
	public void close()
	{
		// The settings test never calls open, so a stays null. grid calls close itself before
		// opening a second applet.
		if(a==null)
			return;
		a.stop();
		a.fr.dispose();
		host.dispose();
	}
	void click(Component c)
	{
		// Sends a single click at (1,1) straight to the component through dispatchEvent.
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
	}
	int pixel(Component c)
	{
		BufferedImage b=new BufferedImage(50, 50, BufferedImage.TYPE_INT_RGB);
		c.paint(b.getGraphics());
		// Masking drops the alpha byte, so a white pixel compares equal to 0xffffff.
		return b.getRGB(1, 1)&0xffffff;
	}
	void await(BooleanSupplier b) throws Exception
	{
		// Polls at most 100 times, 50 ms apart, so about five seconds, before the final assert.
		for(int i=0; i<100&&!b.getAsBoolean(); i++)
			Thread.sleep(50);
		assertTrue(b.getAsBoolean());
	}
	int[] settings(Map<String,String> m) throws Exception
	{
		front f=make(m);
		f.setitems();
		return new int[]{f.total, f.sleep1, f.sleep2, f.w, f.h, f.wid, f.ht};
	}
	@Test
	public void settings() throws Exception
	{
		assertArrayEquals(new int[]{26, 4000, 4000, 50, 50, 250, 250}, settings(Map.of()));
		// Out-of-range values are replaced rather than rejected: 37 reads as 36, 499 ms as 3000,
		// icon 24 as 60 and picture 99 as 250.
		assertArrayEquals(new int[]{36, 3000, 3000, 60, 60, 250, 250}, settings(Map.of("totalnumber", "37",
			"stop-time-for-first-pic", "499", "stop-time-for-second-pic", "499", "icon-width", "24", "icon-height", "24",
			"picture-width", "99", "picture-height", "99")));
		// Too-large values: 15001 ms reads as 10000, icon 151 as 60 and picture 601 as 250.
		assertArrayEquals(new int[]{26, 10000, 10000, 60, 60, 250, 250}, settings(Map.of(
			"stop-time-for-first-pic", "15001", "stop-time-for-second-pic", "15001", "icon-width", "151", "icon-height", "151",
			"picture-width", "601", "picture-height", "601")));
		assertThrows(NumberFormatException.class, ()->settings(Map.of("icon-width", "wide")));
	}
	@Test
	public void grid() throws Exception
	{
		open(3);
		// Three letters still give 36 components: the first three are named by index, slot 34 is a
		// Label and slot 35 is the home button.
		assertEquals(36, a.getComponentCount());
		for(int i=0; i<3; i++)
			assertEquals(""+i, a.getComponent(i).getName());
		assertTrue(a.getComponent(34) instanceof Label);
		assertSame(a.btn, a.getComponent(35));
		await(()->pixel(a.p[0])==0xffffff);
		close();
		open(40);
		assertEquals(36, a.getComponentCount());
		// With 40 letters the count stays 36, and the button is left out.
		assertNull(a.btn.getParent());
	}
	@Test
	public void letter() throws Exception
	{
		open(3);
		click(a.p[1]);
		assertTrue(a.fr.isShowing());
		assertSame(a.alph[1], a.selected);
		// The popup shows the letter image first, then switches to the picture, and then closes by
		// itself.
		await(()->a.selected==a.pics[1]);
		assertTrue(a.fr.isShowing());
		await(()->!a.fr.isShowing());
	}
	@Test
	public void popup() throws Exception
	{
		open(3);
		click(a.p[0]);
		click(a.fr);
		assertFalse(a.fr.isShowing());
	}
	@Test
	public void home() throws Exception
	{
		open(3);
		click(a.btn);
		assertEquals("http://www.homepage.example", ""+shown);
	}
	@Test
	public void stop() throws Exception
	{
		open(3);
		Thread t=a.t;
		a.stop();
		t.join(5000);
		assertFalse(t.isAlive());
	}
	@Test
	public void noimage() throws Exception
	{
		open(3);
		click(a.p[2]);
		// Letter c has no image, so both its cell and the popup must paint white.
		await(()->pixel(a.p[2])==0xffffff&&pixel(a.fr)==0xffffff);
		await(()->!a.fr.isShowing());
	}
}
