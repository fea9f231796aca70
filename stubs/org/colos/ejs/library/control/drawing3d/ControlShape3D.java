package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.ElementShape;

/** Stand-in for the EJS library's control of a 3D ElementShape: its element keeps the values it is given. */
public class ControlShape3D extends ControlDrawable {
  public ControlShape3D() { super(new ElementShape()); }
}
