package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Window;
import java.lang.reflect.Field;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.RootPaneContainer;
import javax.swing.SwingConstants;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the EJS library's Swing element: a Swing component with the properties that the Swing
 * controls share, holding its children by their "position" (north, south, east, west, center).
 */
public abstract class ControlSwingElement extends ControlElement {
  private final Component component;

  protected ControlSwingElement(Component _component) { component = _component; }

  public Object getObject() { return component; }

  /** Where the children go: a window's content pane, else the component itself. */
  private Container container() {
    return component instanceof RootPaneContainer ? ((RootPaneContainer) component).getContentPane() : (Container) component;
  }

  protected void add(ControlElement _child) {
    if (!(_child.getObject() instanceof Component)) return; // drawing elements are kept, not drawn
    Component child = (Component) _child.getObject();
    String position = _child.getProperty("position");
    if (child instanceof JMenuBar && component instanceof RootPaneContainer)
      ((RootPaneContainer) component).getRootPane().setJMenuBar((JMenuBar) child);
    else if (position == null) container().add(child);
    else container().add(child, Character.toUpperCase(position.charAt(0)) + position.substring(1));
    if (container() instanceof JComponent) ((JComponent) container()).revalidate();
  }

  protected void applyProperty(String _property, Object _value) {
    switch (_property) {
      case "visible": component.setVisible(toBoolean(_value)); break;
      case "enabled": component.setEnabled(toBoolean(_value)); break;
      case "background": component.setBackground(toColor(_value)); break;
      case "foreground": component.setForeground(toColor(_value)); break;
      case "location": int[] xy = toInts(_value); component.setLocation(xy[0], xy[1]); break;
      case "size":
        int[] size = toInts(_value);
        if (component instanceof Window) component.setSize(size[0], size[1]);
        else ((JComponent) component).setPreferredSize(new Dimension(size[0], size[1]));
        break;
      case "layout":
        String layout = _value.toString();
        if (layout.startsWith("GRID:")) {
          int[] grid = toInts(layout.substring(5));
          container().setLayout(new GridLayout(grid[0], grid[1], grid[2], grid[3]));
        }
        else container().setLayout(new BorderLayout());
        break;
      case "title":
        if (component instanceof Frame) ((Frame) component).setTitle(_value.toString());
        else ((Dialog) component).setTitle(_value.toString());
        break;
      case "tooltip": ((JComponent) component).setToolTipText(_value.toString()); break;
      case "text":
        if (component instanceof JLabel) ((JLabel) component).setText(_value.toString());
        else ((AbstractButton) component).setText(_value.toString());
        break;
      case "alignment":
        int alignment = constant(SwingConstants.class, _value.toString());
        if (component instanceof JLabel) ((JLabel) component).setHorizontalAlignment(alignment);
        else ((AbstractButton) component).setHorizontalAlignment(alignment);
        break;
      // Any other property, such as font, is dropped in this stub, while the EJS library's Swing
      // elements apply it.
      default: // kept as given, not needed here
    }
  }

  /** The numbers of "a,b,...". */
  protected static int[] toInts(Object _value) {
    String[] parts = _value.toString().split(",");
    int[] numbers = new int[parts.length];
    for (int i = 0; i < parts.length; i++) numbers[i] = Integer.parseInt(parts[i].trim());
    return numbers;
  }

  /** A colour named as a field of Color (MAGENTA, LIGHTGRAY, white) or given as "r,g,b" or "r,g,b,a". */
  protected static Color toColor(Object _value) {
    String name = _value.toString();
    if (name.contains(",")) {
      int[] c = toInts(name);
      return new Color(c[0], c[1], c[2], c.length > 3 ? c[3] : 255);
    }
    for (Field field : Color.class.getFields())
      if (field.getName().replace("_", "").equalsIgnoreCase(name)) {
        try { return (Color) field.get(null); }
        catch (IllegalAccessException exc) { throw new IllegalStateException(exc); }
      }
    throw new IllegalArgumentException("No colour " + name);
  }

  /** The value of a public static int field, as SwingConstants.CENTER for "CENTER". */
  protected static int constant(Class<?> _class, String _name) {
    try { return _class.getField(_name).getInt(null); }
    catch (ReflectiveOperationException exc) { throw new IllegalArgumentException(_name, exc); }
  }
}
