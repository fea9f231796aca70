package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.MultiTrail;

/**
 * Stand-in for the EJS library's 3D trail control: at every update its trail takes one point, made of the
 * values of its input properties, keeping at most the number of points its maximum property gives.
 */
public class ControlTrail3D extends ControlDrawable {
  private final String maximum;
  private final String[] inputs;

  public ControlTrail3D() { this(new MultiTrail(), "maximumPoints", "inputX", "inputY", "inputZ"); }

  protected ControlTrail3D(MultiTrail _trail, String _maximum, String... _inputs) {
    super(_trail);
    maximum = _maximum;
    inputs = _inputs;
  }

  protected void update() {
    super.update();
    MultiTrail trail = (MultiTrail) getObject();
    double[] point = new double[inputs.length];
    for (int i = 0; i < inputs.length; i++) point[i] = toDouble(trail.get(inputs[i]));
    trail.addPoint(point, (int) toDouble(trail.get(maximum)), "true".equals(trail.get("norepeat")));
  }
}
