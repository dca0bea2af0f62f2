import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Stand-in for the browser's applet host, which no longer exists: it gives
 * NettoInputApplet its stub, calls init() and start() and shows it in a window.
 * Document and code base are the folder the applet's classes were loaded from.
 */
public class AppletViewer implements AppletStub, AppletContext {

	private final URL base = NettoInputApplet.class.getProtectionDomain().getCodeSource().getLocation();

	public static void main(String[] args) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				show().setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			}
		});
	}

	/**
	 * Creates, starts and shows the applet.
	 * 
	 * @return the window holding it.
	 */
	static JFrame show() {
		NettoInputApplet applet = new NettoInputApplet();
		applet.setStub(new AppletViewer());
		applet.init();
		applet.start();
		// at least the size init() sets, wide enough for the formula row
		applet.setPreferredSize(new Dimension(Math.max(applet.getWidth(),
				applet.getContentPane().getPreferredSize().width), applet.getHeight()));
		JFrame frame = new JFrame("NettoInputApplet");
		frame.getContentPane().add(applet);
		frame.pack();
		frame.setVisible(true);
		return frame;
	}

	public boolean isActive() {
		return true;
	}

	public URL getDocumentBase() {
		return base;
	}

	public URL getCodeBase() {
		return base;
	}

	public String getParameter(String name) {
		// This stub returns null for every name, whereas a browser host returns the page's value
		// for a parameter it defines.
		return null;
	}

	public AppletContext getAppletContext() {
		return this;
	}

	public void appletResize(int width, int height) {
		// NOP
	}

	public Image getImage(URL url) {
		return Toolkit.getDefaultToolkit().getImage(url);
	}

	public AudioClip getAudioClip(URL url) {
		return null;
	}

	public Applet getApplet(String name) {
		return null;
	}

	public Enumeration<Applet> getApplets() {
		return null;
	}

	public void showDocument(URL url) {
		// NOP
	}

	public void showDocument(URL url, String target) {
		// NOP
	}

	public void showStatus(String status) {
		// NOP
	}

	public void setStream(String key, InputStream stream) {
		// NOP
	}

	public InputStream getStream(String key) {
		return null;
	}

	public Iterator<String> getStreamKeys() {
		return null;
	}

}
