/*
 * A stand-in for an applet viewer, since the JDK no longer ships one and no registry serves one:
 * it does the host's part for this applet and no more. It reads the page's applet and param tags,
 * loads the applet class from the page's folder as code base, hands it this stub and context,
 * shows it in a window of the tag's size, and stops it when the window closes. showDocument
 * prints the address it was asked to show, since no browser is here.
 * Start: java stubs/AppletViewer.java target/classes/front.html
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("removal")
public class AppletViewer implements AppletStub, AppletContext
{
	Map<String,String> params=new HashMap<>();
	URL doc, base;

	public static void main(String[] args) throws Exception
	{
		AppletViewer v=new AppletViewer();
		File page=new File(args[0]).getAbsoluteFile();
		String s=Files.readString(page.toPath());
		v.doc=page.toURI().toURL();
		v.base=page.getParentFile().toURI().toURL();
		Matcher m=Pattern.compile("<param\\s[^>]*>",Pattern.CASE_INSENSITIVE).matcher(s);
		while(m.find())
			v.params.put(attr(m.group(),"name"),attr(m.group(),"value"));
		m=Pattern.compile("<applet\\s[^>]*>",Pattern.CASE_INSENSITIVE).matcher(s);
		if(!m.find())
			throw new IllegalArgumentException("no applet tag in "+page);
		String tag=m.group();
		String code=attr(tag,"code").replaceAll("\\.class$","");
		Applet a=(Applet)new URLClassLoader(new URL[]{v.base}).loadClass(code).getDeclaredConstructor().newInstance();
		a.setStub(v);
		a.setPreferredSize(new Dimension(Integer.parseInt(attr(tag,"width")),Integer.parseInt(attr(tag,"height"))));
		Frame f=new Frame(page.getName());
		f.add(a);
		f.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				a.stop();
				a.destroy();
				System.exit(0);
			}
		});
		a.init();
		f.pack();
		f.setVisible(true);
		a.start();
	}
	static String attr(String tag, String name)
	{
		Matcher m=Pattern.compile("\\s"+name+"\\s*=\\s*\"([^\"]*)\"",Pattern.CASE_INSENSITIVE).matcher(tag);
		return m.find()?m.group(1):null;
	}
	public boolean isActive(){return false;}
	public URL getDocumentBase(){return doc;}
	public URL getCodeBase(){return base;}
	public String getParameter(String name){return params.get(name);}
	public AppletContext getAppletContext(){return this;}
	public void appletResize(int w, int h){}
	public AudioClip getAudioClip(URL u){return null;}
	public Image getImage(URL u){return Toolkit.getDefaultToolkit().getImage(u);}
	public Applet getApplet(String name){return null;}
	public Enumeration<Applet> getApplets(){return null;}
	public void showDocument(URL u)
	{
		System.out.println("showDocument: "+u);
	}
	public void showDocument(URL u, String target){}
	public void showStatus(String status){}
	public void setStream(String key, InputStream stream){}
	public InputStream getStream(String key){return null;}
	public Iterator<String> getStreamKeys(){return null;}
}
