/*
 * Opens the applet through host.AppletViewer, which builds it by reflection, turns each name=value
 * argument into a parameter, and calls init and start before showing its frame. The tests then
 * read the model and view from the applet's _model field. With locale=es, texts the bundle lacks
 * keep their English defaults, because translateString returns the default on
 * MissingResourceException. Without a MoodleURL parameter the test expects no eMersion connection;
 * with one, it expects a connection.
 */
package users.Eg.ahmed.SpheresOfEudoxus_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

import host.AppletViewer;

/** The applet in a page, through the host stand-in: its start, parameters and the page's calls. */
public class SpheresOfEudoxusAppletTest extends ProgramTest {
  private static final String APPLET = SpheresOfEudoxusApplet.class.getName();

  @Test
  public void localeParameterTranslatesTheViewWhereTheBundleHasTheText() throws Exception {
    SpheresOfEudoxusApplet applet = (SpheresOfEudoxusApplet) AppletViewer.open(APPLET, "locale=es");
    SpheresOfEudoxusView view = ((SpheresOfEudoxus) applet._model)._getView();
    assertEquals("Esferas", ((JFrame) view.spheresFrame).getTitle());
    assertEquals("Elementos", view.elementsMenu.getText());
    // No Spanish text for this menu, so the default stays.
    assertEquals("Options", view.optionsMenu.getText());
    assertNull(((SpheresOfEudoxus) applet._model)._getSimulation().eMersion);
    applet.stop();
  }

  @Test
  public void pageRunsTheSimulationInsideTheApplet() throws Exception {
    SpheresOfEudoxusApplet applet = (SpheresOfEudoxusApplet) AppletViewer.open(APPLET, "MoodleURL=http://localhost/course");
    SpheresOfEudoxus model = (SpheresOfEudoxus) applet._model;
    SpheresOfEudoxusView view = model._getView();
    assertTrue(SwingUtilities.isDescendingFrom(view.spheresPanel, applet));
    assertFalse(view.spheresFrame.isVisible());
    assertEquals("Elements", applet.getJMenuBar().getMenu(0).getText());
    assertNotNull(model._getSimulation().eMersion);
    assertNotNull(view.playPauseButton.getIcon()); // the images are found through the applet's search paths
    type(view.tiltValue, "45", true);
    click(view.playPauseButton);
    // waitUntil gives up silently after 100 polls of 50 ms, so the asserts below are what catch a
    // stalled timer.
    waitUntil(() -> model.t > 0.2);
    onEdt(applet::_initialize);
    // _initializeModel sets t to 0. The tolerance leaves room for one more timer step of dt = 0.05
    // before the read.
    assertEquals(0, model.t, 0.06);
    // Initialization keeps the parameters, so the typed tilt survives.
    assertEquals(45, model.thdeg, 0);
    onEdt(applet::stop);
    assertTrue(model._getSimulation().isPaused());
    // _resetModel restores every default, so thdeg goes back to 30.
    onEdt(applet::_reset);
    assertEquals(30, model.thdeg, 0);
    assertFalse(view.spheresFrame.isVisible());
  }
}
