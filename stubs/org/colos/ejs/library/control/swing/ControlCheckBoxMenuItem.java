package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBoxMenuItem;

/** Stand-in for the EJS library's check box menu item control: a check box kept in a menu. */
public class ControlCheckBoxMenuItem extends ControlCheckBox {
  public ControlCheckBoxMenuItem() { super(new JCheckBoxMenuItem()); }
}
