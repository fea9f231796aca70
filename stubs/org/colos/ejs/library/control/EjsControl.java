package org.colos.ejs.library.control;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.drawing3d.MultiTrail;

/**
 * Stand-in for the EJS library's view control. It keeps a table of named values, which the view fills from
 * the model in propagateValues(), and the elements by name. update() fills the table, then every element takes
 * its bound properties again. A user's change of an element bound by "variable" writes the table, runs that
 * variable's listeners and then the element's second action. Actions are calls such as "_model.m()" on a
 * target added by name, or "apply(\"t\")" on this control itself.
 */
public class EjsControl {
  final Map<String, Object> values = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private final Simulation simulation;
  private boolean updateSimulation = true;

  public EjsControl(Simulation _simulation, String _name, Frame _frame) { simulation = _simulation; }

  public void addTarget(String _name, Object _target) { targets.put(_name, _target); }

  public void setUpdateSimulation(boolean _update) { updateSimulation = _update; }

  public void setUserCodebase(URL _codebase) { } // resources are found through ResourceLoader

  public void addElementsMenuEntries() { } // the stand-in's windows have no elements menu

  public void addListener(String _variable, String _action) {
    listeners.computeIfAbsent(_variable, _key -> new ArrayList<>()).add(_action);
  }

  public ControlElement addElement(ControlElement _element, String _name) {
    _element.control = this;
    elements.put(_name, _element);
    return _element;
  }

  public ControlElement getElement(String _name) { return elements.get(_name); }

  /** Empties the trails. */
  public void initialize() {
    for (ControlElement element : elements.values())
      if (element.getObject() instanceof MultiTrail) ((MultiTrail) element.getObject()).clear();
  }

  public void reset() { initialize(); }

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  /** Written by the view: the model's values into the table. */
  public void propagateValues() { }

  /** Written by the view: one value of the table into the model. */
  public void read(String _variable) { }

  /** Written by the view: keeps propagateValues from writing the variable until it is read. */
  public void blockVariable(String _variable) { }

  public void setValue(String _name, Object _value) { values.put(_name, _value); }

  public Value getValue(String _name) { return new Value(values.get(_name)); }

  public double getDouble(String _name) { return ((Number) values.get(_name)).doubleValue(); }

  public int getInt(String _name) { return ((Number) values.get(_name)).intValue(); }

  public boolean getBoolean(String _name) { return (Boolean) values.get(_name); }

  /** The listeners' action: the variable's value into the model. */
  public void apply(String _variable) { read(_variable); }

  public void updateAfterModelAction() { simulation.updateAfterModelAction(); }

  /** A property's bound value: the result of a "%target.m()%" call, else the table's value of that name. */
  Object resolve(String _link) {
    return _link.startsWith("%") ? invoke(_link.substring(1, _link.length() - 1)) : values.get(_link);
  }

  void userChanged(ControlElement _element, String _variable, Object _value) {
    values.put(_variable, _value);
    if (!updateSimulation) return;
    for (String action : listeners.getOrDefault(_variable, List.of())) invoke(action);
    invoke(_element.getProperty("_ejs_SecondAction_"));
  }

  /** Calls "target.method()", "method()" or "method(\"text\")"; null calls nothing. */
  Object invoke(String _call) {
    if (_call == null) return null;
    int open = _call.indexOf('('), dot = _call.lastIndexOf('.', open);
    Object target = dot < 0 ? this : targets.get(_call.substring(0, dot));
    String name = _call.substring(dot + 1, open), argument = _call.substring(open + 1, _call.lastIndexOf(')')).trim();
    try {
      if (argument.isEmpty()) return target.getClass().getMethod(name).invoke(target);
      Method method = target.getClass().getMethod(name, String.class);
      return method.invoke(target, argument.substring(1, argument.length() - 1));
    }
    catch (InvocationTargetException exc) {
      throw exc.getCause() instanceof RuntimeException ? (RuntimeException) exc.getCause() : new IllegalStateException(exc.getCause());
    }
    catch (ReflectiveOperationException exc) { throw new IllegalArgumentException(_call, exc); }
  }

  /** A value of the table. */
  public static class Value {
    private final Object object;

    Value(Object _object) { object = _object; }

    public Object getObject() { return object; }
  }
}
