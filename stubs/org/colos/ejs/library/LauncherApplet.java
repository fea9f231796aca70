package org.colos.ejs.library;

import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.ControlFrame;

/**
 * Stand-in for the EJS library's applet base: the applet of a page, holding the model, its simulation and
 * view, and showing the main window's content inside itself.
 */
public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  /** The frame that holds the applet, or null. */
  public Frame getParentFrame() { return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this); }

  /** Shows the window's menu bar and content inside the applet; the window itself stays hidden. */
  public void captureWindow(Model _aModel, String _name) {
    JFrame window = ((ControlFrame) _aModel._getView().getElement(_name)).capture();
    setJMenuBar(window.getJMenuBar());
    setContentPane(window.getContentPane());
    validate();
  }
}
