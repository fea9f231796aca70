package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.ElementSphere;

/** Stand-in for the EJS library's control of a 3D ElementSphere: its element keeps the values it is given. */
public class ControlSphere3D extends ControlDrawable {
  public ControlSphere3D() { super(new ElementSphere()); }
}
