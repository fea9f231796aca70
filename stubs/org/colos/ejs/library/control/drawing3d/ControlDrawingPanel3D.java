package org.colos.ejs.library.control.drawing3d;

import org.colos.ejs.library.control.swing.ControlSwingElement;
import org.opensourcephysics.drawing3d.DrawingPanel3D;

/** Stand-in for the EJS library's 3D drawing panel control: a plain panel, nothing is drawn on it. */
public class ControlDrawingPanel3D extends ControlSwingElement {
  public ControlDrawingPanel3D() { super(new DrawingPanel3D()); }
}
