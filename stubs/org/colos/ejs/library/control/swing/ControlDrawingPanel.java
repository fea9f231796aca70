package org.colos.ejs.library.control.swing;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** Stand-in for the EJS library's 2D drawing panel control: a plain panel, nothing is drawn on it. */
public class ControlDrawingPanel extends ControlSwingElement {
  public ControlDrawingPanel() { super(new DrawingPanel2D()); }
}
