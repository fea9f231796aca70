package org.colos.ejs.library.control.swing;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * Stand-in for the EJS library's frame control: a JFrame. Closing one whose "exit" is true runs its
 * "onExit" action and ends the program. A frame captured by an applet stays hidden.
 */
public class ControlFrame extends ControlSwingElement {
  private boolean captured;

  public ControlFrame() {
    super(new JFrame());
    JFrame frame = (JFrame) getObject();
    frame.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent _event) {
        if (!"true".equals(getProperty("exit"))) return;
        runAction("onExit");
        System.exit(0);
      }
    });
  }

  /** Hides the frame for good and hands it to the applet that shows its content. */
  public JFrame capture() {
    captured = true;
    ((JFrame) getObject()).setVisible(false);
    return (JFrame) getObject();
  }

  protected void applyProperty(String _property, Object _value) {
    if (!captured || !"visible".equals(_property)) super.applyProperty(_property, _value);
  }
}
