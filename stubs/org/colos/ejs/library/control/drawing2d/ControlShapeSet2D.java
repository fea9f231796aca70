package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.drawing3d.ControlDrawable;
import org.opensourcephysics.drawing2d.Set;

/** Stand-in for the EJS library's control of a 2D Set: its element keeps the values it is given. */
public class ControlShapeSet2D extends ControlDrawable {
  public ControlShapeSet2D() { super(new Set()); }
}
