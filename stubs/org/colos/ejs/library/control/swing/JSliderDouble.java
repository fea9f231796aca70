package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

/** Stand-in for the EJS library's slider of doubles: a JSlider whose 1000 steps span a range of doubles. */
public class JSliderDouble extends JSlider {
  private static final int STEPS = 1000;
  private double minimum = 0, maximum = 1;

  public JSliderDouble() { super(0, STEPS, 0); }

  public void setDoubleMinimum(double _minimum) { minimum = _minimum; }

  public void setDoubleMaximum(double _maximum) { maximum = _maximum; }

  public double getDoubleValue() { return minimum + (maximum - minimum) * getValue() / STEPS; }

  public void setDoubleValue(double _value) { setValue((int) Math.round((_value - minimum) / (maximum - minimum) * STEPS)); }
}
