package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

/** Stand-in for the EJS library's JPanel control. */
public class ControlPanel extends ControlSwingElement {
  public ControlPanel() { super(new JPanel()); }
}
