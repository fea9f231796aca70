package org.colos.ejs.library.control.swing;

import javax.swing.SwingConstants;

/** Stand-in for the EJS library's slider control: a JSliderDouble over [minimum, maximum] bound to its "variable". */
public class ControlSlider extends ControlSwingElement {
  public ControlSlider() {
    super(new JSliderDouble());
    JSliderDouble slider = (JSliderDouble) getObject();
    slider.addChangeListener(_event -> {
      if (!updating) userChanged(slider.getDoubleValue());
    });
  }

  protected void applyProperty(String _property, Object _value) {
    JSliderDouble slider = (JSliderDouble) getObject();
    switch (_property) {
      case "variable": slider.setDoubleValue(toDouble(_value)); break;
      case "minimum": slider.setDoubleMinimum(toDouble(_value)); break;
      case "maximum": slider.setDoubleMaximum(toDouble(_value)); break;
      case "orientation": slider.setOrientation(constant(SwingConstants.class, _value.toString())); break;
      // The EJS library's press and drag actions are not run in this stub.
      default: super.applyProperty(_property, _value);
    }
  }
}
