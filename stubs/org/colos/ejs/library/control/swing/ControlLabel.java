package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

/** Stand-in for the EJS library's JLabel control. */
public class ControlLabel extends ControlSwingElement {
  public ControlLabel() { super(new JLabel()); }
}
