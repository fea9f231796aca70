package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.ElementSegment;

/** Stand-in for the EJS library's control of a 3D ElementSegment: its element keeps the values it is given. */
public class ControlSegment3D extends ControlDrawable {
  public ControlSegment3D() { super(new ElementSegment()); }
}
