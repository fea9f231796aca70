package org.colos.ejs.library.control;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the EJS library's view element. Its properties are given as text: "%target.m()%" or the name of
 * a value of the control's table binds the property, which takes its value again at every update; any other
 * text is a constant, its quotes dropped. A subclass applies the values to its object in applyProperty.
 */
public abstract class ControlElement {
  EjsControl control;
  private final Map<String, String> properties = new HashMap<>();
  private final Map<String, String> links = new LinkedHashMap<>();
  /** True while a value is written into the element: no change of the user's. */
  protected boolean updating;

  public abstract Object getObject();

  /** Applies a property's value, a constant's text or a bound value. */
  protected abstract void applyProperty(String _property, Object _value);

  /** Takes a child element whose "parent" names this one. */
  protected void add(ControlElement _child) { }

  public ControlElement setProperty(String _property, String _value) {
    properties.put(_property, _value);
    if ("parent".equals(_property)) control.getElement(_value).add(this);
    else if (_value.startsWith("%") || control.values.containsKey(_value)) {
      links.put(_property, _value);
      write(_property, control.resolve(_value));
    }
    else {
      links.remove(_property);
      boolean quoted = _value.length() > 1 && _value.startsWith("\"") && _value.endsWith("\"");
      write(_property, quoted ? _value.substring(1, _value.length() - 1) : _value);
    }
    return this;
  }

  /** The property's text as given, or null. */
  public String getProperty(String _property) { return properties.get(_property); }

  /** Every bound property takes its value again. */
  protected void update() {
    for (Map.Entry<String, String> link : links.entrySet()) write(link.getKey(), control.resolve(link.getValue()));
  }

  private void write(String _property, Object _value) {
    updating = true;
    try { applyProperty(_property, _value); }
    finally { updating = false; }
  }

  /** The user gave the variable a new value. */
  protected void userChanged(Object _value) { control.userChanged(this, links.get("variable"), _value); }

  /** The user has begun to change the variable. */
  protected void blockVariable() { control.blockVariable(links.get("variable")); }

  /** Runs the action that the property holds, then the second action. */
  protected void runAction(String _property) {
    control.invoke(properties.get(_property));
    control.invoke(properties.get("_ejs_SecondAction_"));
  }

  protected static double toDouble(Object _value) {
    return _value instanceof Number ? ((Number) _value).doubleValue() : Double.parseDouble(_value.toString());
  }

  protected static boolean toBoolean(Object _value) { return Boolean.parseBoolean(_value.toString()); }
}
