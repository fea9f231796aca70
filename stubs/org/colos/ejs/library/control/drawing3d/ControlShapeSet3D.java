package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.Set;

/** Stand-in for the EJS library's control of a 3D Set: its element keeps the values it is given. */
public class ControlShapeSet3D extends ControlDrawable {
  public ControlShapeSet3D() { super(new Set()); }
}
