package org.colos.ejs.library.control.swing;

import java.net.URL;
import java.util.Objects;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.opensourcephysics.tools.ResourceLoader;

/** Stand-in for the EJS library's button control: a JButton with an image that runs its "action". */
public class ControlButton extends ControlSwingElement {
  private Object image;

  public ControlButton() {
    super(new JButton());
    ((JButton) getObject()).addActionListener(_event -> runAction(actionProperty()));
  }

  /** The property that holds the action a press runs. */
  protected String actionProperty() { return "action"; }

  protected void applyProperty(String _property, Object _value) {
    if ("image".equals(_property)) setImage(_value);
    else super.applyProperty(_property, _value);
  }

  /** Shows the image resource of that name, found through ResourceLoader; looked up only when the name changes. */
  protected void setImage(Object _name) {
    if (Objects.equals(_name, image)) return;
    image = _name;
    URL url = _name == null ? null : ResourceLoader.getResource(_name.toString());
    ((JButton) getObject()).setIcon(url == null ? null : new ImageIcon(url));
  }
}
