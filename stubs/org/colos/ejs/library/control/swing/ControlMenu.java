package org.colos.ejs.library.control.swing;

import javax.swing.JMenu;

/** Stand-in for the EJS library's JMenu control. */
public class ControlMenu extends ControlSwingElement {
  public ControlMenu() { super(new JMenu()); }
}
