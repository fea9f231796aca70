package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.text.ParsePosition;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Stand-in for the EJS library's number field control: shows its "variable" with its "format". Typed text
 * blocks the variable until Enter commits it; text that is not a number is refused and the value shown again.
 */
public class ControlParsedNumberField extends ControlSwingElement {
  private DecimalFormat format = new DecimalFormat("0.0##");
  private double value;
  private boolean editing;

  public ControlParsedNumberField() {
    super(new JTextField());
    JTextField field = (JTextField) getObject();
    field.addActionListener(_event -> commit());
    field.getDocument().addDocumentListener(new DocumentListener() {
      public void insertUpdate(DocumentEvent _event) { typed(); }
      public void removeUpdate(DocumentEvent _event) { typed(); }
      public void changedUpdate(DocumentEvent _event) { }
    });
  }

  private void typed() {
    if (updating) return;
    editing = true;
    blockVariable();
  }

  private void commit() {
    editing = false;
    String text = ((JTextField) getObject()).getText().trim();
    ParsePosition position = new ParsePosition(0);
    // Only a plain number in the format is taken here, while the EJS library's parsed field also
    // evaluates an expression typed into it.
    Number number = format.parse(text, position);
    userChanged(number != null && position.getIndex() == text.length() ? number.doubleValue() : value);
  }

  private void show() { ((JTextField) getObject()).setText(format.format(value)); }

  protected void applyProperty(String _property, Object _value) {
    JTextField field = (JTextField) getObject();
    switch (_property) {
      case "variable":
        value = toDouble(_value);
        if (!editing) show();
        break;
      case "format": format = new DecimalFormat(_value.toString()); show(); break;
      case "editable": field.setEditable(toBoolean(_value)); break;
      case "columns": field.setColumns((int) toDouble(_value)); break;
      default: super.applyProperty(_property, _value);
    }
  }
}
