package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.Group;

/** Stand-in for the EJS library's control of a 3D Group: its element keeps the values it is given. */
public class ControlGroup3D extends ControlDrawable {
  public ControlGroup3D() { super(new Group()); }
}
