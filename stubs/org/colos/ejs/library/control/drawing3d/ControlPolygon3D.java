package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.ElementPolygon;

/** Stand-in for the EJS library's control of a 3D ElementPolygon: its element keeps the values it is given. */
public class ControlPolygon3D extends ControlDrawable {
  public ControlPolygon3D() { super(new ElementPolygon()); }
}
