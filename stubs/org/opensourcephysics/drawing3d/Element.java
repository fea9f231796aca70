package org.opensourcephysics.drawing3d;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the OSP drawing elements, a renderer: an element keeps the values its control gives it, by
 * property name; nothing draws it.
 */
public class Element {
  private final Map<String, Object> values = new HashMap<>();

  public void set(String _property, Object _value) { values.put(_property, _value); }

  public Object get(String _property) { return values.get(_property); }
}
