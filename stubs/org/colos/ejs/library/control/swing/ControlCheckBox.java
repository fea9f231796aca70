package org.colos.ejs.library.control.swing;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;

/** Stand-in for the EJS library's check box control: selected while its boolean "variable" is true. */
public class ControlCheckBox extends ControlSwingElement {
  public ControlCheckBox() { this(new JCheckBox()); }

  protected ControlCheckBox(AbstractButton _button) {
    super(_button);
    _button.addActionListener(_event -> userChanged(_button.isSelected()));
  }

  protected void applyProperty(String _property, Object _value) {
    if ("variable".equals(_property)) ((AbstractButton) getObject()).setSelected(toBoolean(_value));
    else super.applyProperty(_property, _value);
  }
}
