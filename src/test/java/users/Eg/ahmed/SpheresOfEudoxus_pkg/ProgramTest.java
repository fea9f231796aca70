package users.Eg.ahmed.SpheresOfEudoxus_pkg;

import java.awt.Window;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;

/** Shared steps of the tests: the user's actions on the Swing thread, and closing every window afterwards. */
abstract class ProgramTest {

  interface Action { void run() throws Exception; }

  static void onEdt(Action _action) throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      try { _action.run(); }
      catch (Exception exc) { throw new IllegalStateException(exc); }
    });
  }

  static void click(AbstractButton _button) throws Exception { onEdt(_button::doClick); }

  /** Types the text into the field and, where _enter, presses Enter. */
  static void type(JTextField _field, String _text, boolean _enter) throws Exception {
    onEdt(() -> {
      _field.setText(_text);
      if (_enter) _field.postActionEvent();
    });
  }

  static void waitUntil(BooleanSupplier _condition) throws InterruptedException {
    for (int i = 0; i < 100 && !_condition.getAsBoolean(); i++) Thread.sleep(50);
  }

  @After
  public void closeWindows() throws Exception {
    onEdt(() -> {
      for (Window window : Window.getWindows()) window.dispose();
    });
  }
}
