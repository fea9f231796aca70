/*
 * Each test builds the model as main does and drives it through the view's controls on the Swing
 * thread, using the ProgramTest helpers. It then checks both the model's variables and the
 * properties the view's elements report. JUnit runs this class's @After before ProgramTest's, so
 * the timer is paused before every window is disposed. The geometry tests set t directly and call
 * _fixedRelations, bypassing the timer. The last test runs a program in its own JVM so that
 * closing the main window can end it.
 */
package users.Eg.ahmed.SpheresOfEudoxus_pkg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.opensourcephysics.drawing3d.Element;

/** The program's jobs, started as main starts it and driven through the view's controls, then the model's rules. */
public class SpheresOfEudoxusTest extends ProgramTest {
  private SpheresOfEudoxus model;
  private SpheresOfEudoxusView view;

  @Before
  public void start() {
    // Autoplay allowed, yet the start is expected paused (see the first test).
    model = new SpheresOfEudoxus(null, null, null, null, new String[0], true);
    view = model._getView();
  }

  @After
  public void stop() throws Exception { onEdt(model::_onExit); }

  /**
   * For rotationZ(a), entry [1][0] is sin a; for rotationX(a), entry [2][1] is sin a. The tests
   * read the angles back through these entries.
   */
  private static double[][] transformation(Element _group) { return (double[][]) _group.get("transformation"); }

  private static Object visible(Element _element) { return _element.get("visible"); }

  @Test
  public void startOpensTheFrameAtTheInitialValuesPaused() {
    JFrame frame = (JFrame) view.spheresFrame;
    assertTrue(frame.isVisible());
    assertEquals("Spheres Frame", frame.getTitle());
    assertEquals("Elements", frame.getJMenuBar().getMenu(0).getText());
    assertEquals("Options", frame.getJMenuBar().getMenu(1).getText());
    assertTrue(view.spheresPanel.isShowing() && view.tiltSlider.isShowing() && view.tiltValue.isShowing());
    assertTrue(view.playPauseButton.isShowing() && view.stepButton.isShowing() && view.resetButton.isShowing());
    assertTrue(view.wBlueSlider.isShowing() && view.wGreenValue.isShowing());
    assertTrue(model._getSimulation().isPaused());
    assertEquals(0, model.t, 0);
    assertEquals(30, model.thdeg, 0);
    // At t = 0 every Z rotation is the identity, and the X rotations leave the x axis fixed. So
    // (r1,0,0) = (1,0,0) comes out unchanged.
    assertArrayEquals(new double[] {1, 0, 0}, new double[] {model.x, model.y, model.z}, 1e-12);
    assertEquals("30.0", view.tiltValue.getText());
    // The default w2 is -1.
    assertEquals(-1, view.wBlueSlider.getDoubleValue(), 1e-9);
  }

  @Test
  public void playRunsTimeAndPauseStopsIt() throws Exception {
    click(view.playPauseButton);
    assertTrue(model._getSimulation().isPlaying());
    waitUntil(() -> model.t > 0.3);
    click(view.playPauseButton);
    assertTrue(model._getSimulation().isPaused());
    double t = model.t;
    Thread.sleep(200);
    assertEquals(t, model.t, 0);
    assertTrue(t > 0.3);
    // Once t > 0.3 the planet has left (1,0,0), so both angles are nonzero.
    assertNotEquals(0, model.lng, 1e-3);
    assertNotEquals(0, model.lat, 1e-3);
    assertEquals(Math.sin(model.w1 * t), transformation(view.innerGroup)[1][0], 1e-12);
    // The view reads x after the fixed relations, so the two values must match exactly.
    assertEquals(model.x, (Double) view.planet.get("x"), 0);
  }

  @Test
  public void stepAdvancesOneTimeStep() throws Exception {
    click(view.stepButton);
    // One click is one frame of one model step: t = 0 + 0.05.
    assertEquals(model.dt, model.t, 1e-15);
    assertTrue(model._getSimulation().isPaused());
    // middleGroup is rotationZ(w2*t) = rotationZ(-1 * 0.05).
    assertEquals(Math.sin(-0.05), transformation(view.middleGroup)[1][0], 1e-12);
    assertNotEquals(1, model.x, 1e-6);
  }

  @Test
  public void resetBringsBackTheInitialValues() throws Exception {
    type(view.tiltValue, "45", true);
    click(view.traceBox);
    click(view.stepButton);
    click(view.stepButton);
    click(view.resetButton);
    assertEquals(0, model.t, 0);
    assertEquals(30, model.thdeg, 0);
    assertTrue(model.trace);
    assertEquals("30.0", view.tiltValue.getText());
    assertTrue(view.traceBox.isSelected());
    // After reset, the view's update starts the trails again at the planet. The 3D trail may hold
    // up to two points, while the sky trail holds exactly one.
    assertTrue(view.planetTrail.getNumberOfPoints() <= 2);
    assertEquals(1, view.trailSV2.getNumberOfPoints());
  }

  @Test
  public void clearTracesEmptiesBothTrails() throws Exception {
    click(view.stepButton);
    click(view.stepButton);
    // The starting point plus two steps give at least three points.
    assertTrue(view.planetTrail.getNumberOfPoints() >= 3);
    assertTrue(view.trailSV2.getNumberOfPoints() >= 3);
    click(view.clearTraces); // the update after the action starts them anew at the planet
    assertTrue(view.planetTrail.getNumberOfPoints() <= 2);
    assertEquals(1, view.trailSV2.getNumberOfPoints());
  }

  @Test
  public void tiltFollowsTheSliderAndTheFieldAndRefusesText() throws Exception {
    // The test expects slider value 500 to mean 45 degrees, so theta = 45*pi/180 = pi/4.
    onEdt(() -> view.tiltSlider.setValue(500));
    assertEquals(45, model.thdeg, 1e-9);
    assertEquals(Math.PI / 4, model.theta, 1e-9);
    assertEquals("45.0", view.tiltValue.getText());
    assertEquals(Math.sin(Math.PI / 4), transformation(view.tiltGroup)[2][1], 1e-9);
    // Without Enter the text is not committed, so the step's update neither overwrites it nor
    // changes thdeg.
    type(view.tiltValue, "60", false);
    click(view.stepButton); // an update while the text is typed leaves it
    assertEquals("60", view.tiltValue.getText());
    assertEquals(45, model.thdeg, 1e-9);
    type(view.tiltValue, "60", true);
    assertEquals(60, model.thdeg, 0);
    assertEquals(60, view.tiltSlider.getDoubleValue(), 0.1);
    // Text that is not a number is refused: thdeg keeps 60 and the field shows the formatted value
    // again.
    type(view.tiltValue, "abc", true);
    assertEquals(60, model.thdeg, 0);
    assertEquals("60.0", view.tiltValue.getText());
    click(view.resetButton); // the refused text left the variable free for updates
    assertEquals("30.0", view.tiltValue.getText());
  }

  @Test
  public void speedsOfTheBlueAndGreenSpheresFollowTheirControls() throws Exception {
    // The test expects slider value 750 to give w2 = 1.
    onEdt(() -> view.wBlueSlider.setValue(750));
    assertEquals(1, model.w2, 1e-9);
    assertEquals("1.0", view.wBlueValue.getText());
    type(view.wGreenValue, "0.5", true);
    assertEquals(0.5, model.w3, 0);
    assertEquals(0.5, view.wGreenSlider.getDoubleValue(), 1e-3);
    click(view.stepButton);
    // middleGroup is rotationZ(1 * 0.05) and outerGroup is rotationZ(0.5 * 0.05) =
    // rotationZ(0.025).
    assertEquals(Math.sin(0.05), transformation(view.middleGroup)[1][0], 1e-12);
    assertEquals(Math.sin(0.025), transformation(view.outerGroup)[1][0], 1e-12);
  }

  @Test
  public void linkedSpeedsForceTheBlueSpeedAndLockItsControls() throws Exception {
    // w2 is moved away from -w1 first, so linking visibly forces it back to -1.
    onEdt(() -> view.wBlueSlider.setValue(750));
    click(view.linkSpeedsBox);
    assertTrue(model.linkSpeeds);
    assertEquals(-model.w1, model.w2, 0);
    assertEquals(-1, view.wBlueSlider.getDoubleValue(), 1e-9);
    // The enabled and editable properties follow !linkSpeeds.
    assertFalse(view.wBlueSlider.isEnabled());
    assertFalse(view.wBlueValue.isEditable());
    click(view.linkSpeedsBox);
    assertTrue(view.wBlueSlider.isEnabled());
    assertTrue(view.wBlueValue.isEditable());
  }

  @Test
  public void dailyRotationTurnsTheCelestialSphere() throws Exception {
    click(view.stepButton);
    // With dailyRotation false the angle is 0, so the entry is exactly 0.
    assertEquals(0, transformation(view.dailyRotationGroup)[1][0], 0);
    click(view.dailyRotationBox);
    click(view.stepButton);
    assertTrue(model.dailyRotation);
    // After two steps t = 0.1, so the entry is sin(2 * 0.1).
    assertEquals(Math.sin(model.w4 * model.t), transformation(view.dailyRotationGroup)[1][0], 1e-12);
  }

  @Test
  public void traceBoxShowsAndHidesThePlanetTrail() throws Exception {
    assertEquals(true, visible(view.planetTrail));
    click(view.traceBox);
    assertFalse(model.trace);
    assertEquals(false, visible(view.planetTrail));
  }

  @Test
  public void elementsMenuShowsAndHidesTheSpheres() throws Exception {
    // showArrow starts false.
    assertEquals(false, visible(view.positionArrow));
    click(view.arrowBox);
    click(view.innerBox);
    click(view.middleBox);
    click(view.outerBox);
    click(view.celestialBox);
    assertEquals(true, visible(view.positionArrow));
    assertEquals(false, visible(view.innerSphere));
    assertEquals(false, visible(view.equator2));
    assertEquals(false, visible(view.axis3));
    assertEquals(false, visible(view.stars3D));
    assertEquals(false, visible(view.celestialSphere));
    // The arrow is scaled by r4/r1, so it points to the planet's place on the celestial sphere.
    assertEquals(model.r4 * model.x / model.r1, (Double) view.positionArrow.get("sizeX"), 0);
  }

  @Test
  public void skyViewShowsStarsEclipticAndPlanet() throws Exception {
    assertFalse(view.skyViewFrame.isVisible());
    click(view.checkBox);
    assertTrue(view.skyViewFrame.isVisible());
    // assertSame requires the sky view to hold the model's own lonES array, not a copy.
    assertSame(model.lonES, view.starsSV2.get("x"));
    assertEquals(model.nstar, view.starsSV2.get("numberOfElements"));
    // The ecliptic line starts at -pi and spans 2*pi, matching the panel's range from -pi to pi.
    assertEquals(-Math.PI, (Double) view.ecliptic2.get("x"), 0);
    click(view.stepButton);
    // lng comes from atan2, so it already lies within the panel's range.
    assertEquals(model.lng, (Double) view.planetSV2.get("x"), 0);
    click(view.eclipticBox2);
    click(view.trailSVBox2);
    assertEquals(false, visible(view.ecliptic2));
    assertEquals(false, visible(view.trailSV2));
    click(view.checkBox);
    assertFalse(view.skyViewFrame.isVisible());
  }

  @Test
  public void trailsKeepTheNewestPointsAndTheSkyTrailSkipsRepeats() throws Exception {
    int sky = view.trailSV2.getNumberOfPoints();
    // This update leaves t unchanged. The sky trail skips the repeated point, while the 3D trail
    // still appends it.
    click(view.arrowBox); // an update with the planet at rest
    assertEquals(sky, view.trailSV2.getNumberOfPoints());
    assertEquals(sky + 1, view.planetTrail.getNumberOfPoints());
    // 120 steps exceed the capacity, so both trails keep only their 100 newest points.
    for (int i = 0; i < 120; i++) click(view.stepButton);
    assertEquals(100, view.planetTrail.getNumberOfPoints());
    assertEquals(100, view.trailSV2.getNumberOfPoints());
  }

  /** With w2 = -w1 and w3 = 0 the planet draws the figure-eight: back at (r1,0,0) after 2 pi, |z| at most r1(1 - cos theta)/2. */
  @Test
  public void figureEightReturnsAndKeepsItsWidth() throws Exception {
    // w1 = 1 and w2 = -1 by default, and w3 = 0 holds the outer sphere still.
    type(view.wGreenValue, "0", true);
    double largest = 0;
    for (int i = 0; i <= 4000; i++) {
      // 4001 samples of t from 0 to 2*pi. _fixedRelations is called directly, without the view.
      model.t = 2 * Math.PI * i / 4000;
      model._fixedRelations();
      largest = Math.max(largest, Math.abs(model.z));
    }
    // At t = 2*pi the inner and middle rotations have each turned once, so the planet is back at
    // (r1,0,0).
    assertArrayEquals(new double[] {model.r1, 0, 0}, new double[] {model.x, model.y, model.z}, 1e-12);
    // With theta = 30 degrees, the bound is 1 * (1 - 0.866) / 2, about 0.067.
    assertEquals(model.r1 * (1 - Math.cos(model.theta)) / 2, largest, 1e-6);
  }

  /** The planet stays on the inner sphere, lng and lat give its place, and the stars lie on the celestial sphere. */
  @Test
  public void planetAndStarsAgreeWithTheirCoordinates() {
    // Rotations keep length, so |p| stays r1. lat = asin(z/r1) and lng = atan2(y, x), so together
    // they rebuild x, y and z.
    for (double t = 0; t < 20; t += 0.7) {
      model.t = t;
      model._fixedRelations();
      assertEquals(model.r1, Math.sqrt(model.x * model.x + model.y * model.y + model.z * model.z), 1e-12);
      assertEquals(model.x, model.r1 * Math.cos(model.lat) * Math.cos(model.lng), 1e-12);
      assertEquals(model.y, model.r1 * Math.cos(model.lat) * Math.sin(model.lng), 1e-12);
      assertEquals(model.z, model.r1 * Math.sin(model.lat), 1e-12);
    }
    for (int i = 0; i < model.nstar; i++) {
      // Longitudes above 180 degrees were shifted by -360, so atan2 returns the stored value and
      // stays within [-pi, pi].
      assertEquals(model.lonES[i], Math.atan2(model.yst[i], model.xst[i]), 1e-12);
      assertEquals(model.r4 * Math.sin(model.latES[i]), model.zst[i], 1e-12);
      assertTrue(Math.abs(model.lonES[i]) <= Math.PI);
    }
  }

  /** Closing the main window stops the animation and ends the program, in a program of its own. */
  @Test
  public void closingTheMainWindowEndsTheProgram() throws Exception {
    // The child uses the same java binary and class path as this test.
    String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
    Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), CloseMainWindow.class.getName())
      .redirectErrorStream(true).start();
    // readAllBytes returns only when the child closes its output. waitFor then bounds the wait at
    // 60 s.
    String output = new String(process.getInputStream().readAllBytes());
    assertTrue(process.waitFor(60, TimeUnit.SECONDS));
    assertEquals(output, 0, process.exitValue());
    // The shutdown hook prints whether the timer was still running at exit.
    assertTrue(output, output.contains("playing at exit: false"));
  }

  public static class CloseMainWindow {
    public static void main(String[] _args) throws Exception {
      // Starts, plays, and sends WINDOW_CLOSING on the Swing thread. If closing does not end the
      // program within 20 s, exit code 3 fails the exit-value check.
      SpheresOfEudoxus model = new SpheresOfEudoxus(null, null, null, null, _args, true);
      SwingUtilities.invokeAndWait(() -> model._getView().playPauseButton.doClick());
      Runtime.getRuntime().addShutdownHook(new Thread(() -> System.out.println("playing at exit: " + model._getSimulation().isPlaying())));
      JFrame frame = (JFrame) model._getView().spheresFrame;
      SwingUtilities.invokeLater(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
      Thread.sleep(20000);
      System.exit(3);
    }
  }
}
