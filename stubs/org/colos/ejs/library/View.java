package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

/** Stand-in for the EJS library's view interface: what the simulation asks of a view. */
public interface View {
  ControlElement getElement(String _name);

  /** Clears what the elements gathered (the trails). */
  void initialize();

  /** Back to the initial state. */
  void reset();

  /** Takes the model's values and shows them. */
  void update();
}
