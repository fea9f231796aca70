package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.drawing3d.ControlDrawable;
import org.opensourcephysics.drawing2d.ElementSegment;

/** Stand-in for the EJS library's control of a 2D ElementSegment: its element keeps the values it is given. */
public class ControlSegment2D extends ControlDrawable {
  public ControlSegment2D() { super(new ElementSegment()); }
}
