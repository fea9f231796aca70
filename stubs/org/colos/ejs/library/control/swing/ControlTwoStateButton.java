package org.colos.ejs.library.control.swing;

/**
 * Stand-in for the EJS library's two-state button control: while its boolean "variable" is true it shows
 * "imageOn" and a press runs "actionOn", else "imageOff" and "actionOff".
 */
public class ControlTwoStateButton extends ControlButton {
  private boolean on = true;
  private Object imageOn, imageOff;

  protected String actionProperty() { return on ? "actionOn" : "actionOff"; }

  protected void applyProperty(String _property, Object _value) {
    if ("imageOn".equals(_property)) imageOn = _value;
    else if ("imageOff".equals(_property)) imageOff = _value;
    else if ("variable".equals(_property)) on = toBoolean(_value);
    else {
      super.applyProperty(_property, _value);
      return;
    }
    setImage(on ? imageOn : imageOff);
  }
}
