package org.colos.ejs.library.control.swing;

import javax.swing.JMenuBar;

/** Stand-in for the EJS library's JMenuBar control. */
public class ControlMenuBar extends ControlSwingElement {
  public ControlMenuBar() { super(new JMenuBar()); }
}
