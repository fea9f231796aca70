package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.drawing3d.ControlTrail3D;
import org.opensourcephysics.displayejs.InteractiveTrace;

/** Stand-in for the EJS library's 2D trace control: a trail of (x, y) points, at most "maxpoints". */
public class ControlTrace extends ControlTrail3D {
  public ControlTrace() { super(new InteractiveTrace(), "maxpoints", "x", "y"); }
}
