package org.colos.ejs.library.control.swing;

import java.util.Objects;

import javax.swing.JDialog;

/** Stand-in for the EJS library's dialog control: a JDialog shown and hidden by its "visible" value. */
public class ControlDialog extends ControlSwingElement {
  private Object shown;

  public ControlDialog() { super(new JDialog()); }

  protected void applyProperty(String _property, Object _value) {
    // Shown or hidden only when the value changes, so that a dialog the user closed stays closed.
    if ("visible".equals(_property)) {
      if (Objects.equals(_value, shown)) return;
      shown = _value;
    }
    super.applyProperty(_property, _value);
  }
}
