package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.drawing3d.ControlDrawable;
import org.opensourcephysics.drawing2d.ElementShape;

/** Stand-in for the EJS library's control of a 2D ElementShape: its element keeps the values it is given. */
public class ControlShape2D extends ControlDrawable {
  public ControlShape2D() { super(new ElementShape()); }
}
