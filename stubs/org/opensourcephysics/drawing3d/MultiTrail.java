package org.opensourcephysics.drawing3d;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for the OSP 3D trail: keeps its points, at most a given number of the newest; nothing draws it. */
public class MultiTrail extends Element {
  private final List<double[]> points = new ArrayList<>();

  /** Adds a point, skipped where _noRepeat and it repeats the last one, and drops the oldest past _maximum. */
  public void addPoint(double[] _point, int _maximum, boolean _noRepeat) {
    if (_noRepeat && !points.isEmpty() && Arrays.equals(points.get(points.size() - 1), _point)) return;
    points.add(_point);
    while (points.size() > _maximum) points.remove(0);
  }

  public void clear() { points.clear(); }

  public int getNumberOfPoints() { return points.size(); }
}
