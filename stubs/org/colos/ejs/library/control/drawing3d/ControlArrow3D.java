package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.ElementArrow;

/** Stand-in for the EJS library's control of a 3D ElementArrow: its element keeps the values it is given. */
public class ControlArrow3D extends ControlDrawable {
  public ControlArrow3D() { super(new ElementArrow()); }
}
