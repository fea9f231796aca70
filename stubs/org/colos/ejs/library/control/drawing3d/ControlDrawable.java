package org.colos.ejs.library.control.drawing3d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing3d.Element;

/** Stand-in for the EJS library's drawing element controls: the element keeps the values it is given. */
public class ControlDrawable extends ControlElement {
  private final Element element;

  public ControlDrawable(Element _element) { element = _element; }

  public Object getObject() { return element; }

  protected void applyProperty(String _property, Object _value) { element.set(_property, _value); }
}
