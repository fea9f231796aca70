package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

/**
 * Stand-in for the applet's host, a browser's applet viewer: puts the applet named by the first argument in a
 * frame, with the parameters given as name=value arguments and the folder of the compiled classes as its code
 * base, then calls init() and start(); closing the frame calls stop() and ends the host.
 * Usage: java -cp target/classes host.AppletViewer APPLET_CLASS [name=value ...]
 */
public class AppletViewer implements AppletStub {
  private final Map<String, String> parameters = new HashMap<>();

  private AppletViewer(String[] _arguments) {
    for (int i = 1; i < _arguments.length; i++) {
      int equals = _arguments[i].indexOf('=');
      parameters.put(_arguments[i].substring(0, equals), _arguments[i].substring(equals + 1));
    }
  }

  public static void main(String[] _arguments) throws ReflectiveOperationException { open(_arguments); }

  /** Shows the applet in its frame, initialized and started. */
  public static Applet open(String... _arguments) throws ReflectiveOperationException {
    Applet applet = (Applet) Class.forName(_arguments[0]).getDeclaredConstructor().newInstance();
    applet.setStub(new AppletViewer(_arguments));
    JFrame frame = new JFrame(_arguments[0]);
    frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent _event) {
        applet.stop();
        System.exit(0);
      }
    });
    frame.add(applet);
    frame.setSize(558, 512);
    applet.init();
    applet.start();
    frame.setVisible(true);
    return applet;
  }

  public boolean isActive() { return true; }

  public URL getDocumentBase() { return getCodeBase(); }

  public URL getCodeBase() { return AppletViewer.class.getProtectionDomain().getCodeSource().getLocation(); }

  public String getParameter(String _name) { return parameters.get(_name); }

  public AppletContext getAppletContext() { return null; }

  public void appletResize(int _width, int _height) { }
}
