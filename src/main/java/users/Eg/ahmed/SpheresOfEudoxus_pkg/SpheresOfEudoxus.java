package users.Eg.ahmed.SpheresOfEudoxus_pkg;

import java.awt.Frame;
import java.net.URL;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Model for SpheresOfEudoxus. Nested spheres turn about their axes: the outer (green) sphere about the
 * ecliptic pole, the middle (blue) one about an axis in the ecliptic, the inner (red) one about an axis tilted
 * by theta against the middle one. The planet sits on the inner sphere's equator. The view draws each sphere
 * inside the groups whose transformations come from this class, and the model composes the same rotations to
 * place the planet in the ecliptic frame of the celestial sphere.
 */
public class SpheresOfEudoxus extends Model {

  SpheresOfEudoxusSimulation _simulation = null;
  SpheresOfEudoxusView _view = null;
  private LauncherApplet _applet = null;

  // Ecliptic tilted against the celestial equator, in degrees
  static private final double OBLIQUITY = 23.44;

  // Ecliptic longitude and latitude in degrees, and visual magnitude, of bright stars near the ecliptic
  static private final double[][] STARS = {
    {149.8, 0.5, 1.35}, // Regulus
    {203.8, -2.1, 0.97}, // Spica
    {249.8, -4.6, 1.06}, // Antares
    {69.8, -5.5, 0.86}, // Aldebaran
    {113.2, 6.7, 1.14}, // Pollux
    {110.2, 10.1, 1.58}, // Castor
    {82.6, 5.4, 1.65}, // Elnath
    {60.0, 4.1, 2.87}, // Alcyone
    {37.7, 10.0, 2.00}, // Hamal
    {34.0, 8.5, 2.64}, // Sheratan
    {171.6, 12.3, 2.11}, // Denebola
    {161.3, 14.3, 2.56}, // Zosma
    {190.1, 2.8, 2.74}, // Porrima
    {225.1, 0.3, 2.75}, // Zubenelgenubi
    {229.4, 8.5, 2.61}, // Zubeneschamali
    {242.6, -2.0, 2.29}, // Dschubba
    {243.2, 1.0, 2.62}, // Acrab
    {264.6, -13.8, 1.62}, // Shaula
    {275.0, -11.1, 1.85}, // Kaus Australis
    {282.4, -3.4, 2.05}, // Nunki
    {323.5, -2.6, 2.85}, // Deneb Algedi
    {333.9, -21.1, 1.16}, // Fomalhaut
    {353.5, 19.4, 2.48}, // Markab
    {88.8, -16.0, 0.50}, // Betelgeuse
    {80.9, -16.8, 1.64}, // Bellatrix
    {115.8, -16.0, 0.34}, // Procyon
    {204.2, 30.7, -0.05}, // Arcturus
    {301.8, 29.3, 0.77}, // Altair
  };

// --------------------------
// Variables
// --------------------------

  public double t; // time
  public double dt; // time step
  public double r1, r2, r3, r4; // radii of the inner, middle and outer spheres and of the celestial sphere
  public double w1, w2, w3, w4; // angular speeds of the inner, middle and outer spheres and of the daily rotation
  public double thdeg, theta; // tilt between the inner and middle axes, in degrees and in radians
  public double x, y, z; // planet in the ecliptic frame
  public double lng, lat; // planet's ecliptic longitude and latitude
  public double ps; // star size per magnitude
  public double[][] circ; // unit circle that every ring draws
  public int nstar;
  public double[] lonES, latES, magES; // stars' ecliptic longitude, latitude and magnitude
  public double[] xst, yst, zst, rst; // stars on the celestial sphere, and their sizes
  public boolean showpanel;
  public boolean trace, showCelestial, showOuter, showMiddle, showInner, showArrow;
  public boolean dailyRotation, showEcliptic, showTrailSV, linkSpeeds;

// --------------------------
// Starts
// --------------------------

  public static void main(String[] _args) {
    ResourceLoader.addSearchPath("users/Eg/ahmed/");
    new SpheresOfEudoxus(null, null, null, null, _args, true);
  }

  public SpheresOfEudoxus(String _mainFrame, Frame _parentFrame, URL _codebase, LauncherApplet _anApplet, String[] _args, boolean _allowAutoplay) {
    _applet = _anApplet;
    new SpheresOfEudoxusSimulation(this, _mainFrame, _parentFrame, _codebase, !_allowAutoplay);
  }

  public SpheresOfEudoxusSimulation _getSimulation() { return _simulation; }

  public SpheresOfEudoxusView _getView() { return _view; }

  public boolean _isApplet() { return _applet != null; }

  public LauncherApplet _getApplet() { return _applet; }

  public int _getPreferredStepsPerDisplay() { return 1; }

  public void _reset() { _simulation.reset(); }

  public void _initialize() { _simulation.initialize(); }

  public void _onExit() { _simulation.pause(); }

// --------------------------
// Initialization, evolution and fixed relations
// --------------------------

  public void _resetModel() {
    t = 0;
    dt = 0.05;
    r1 = 1.0;
    r2 = 1.15;
    r3 = 1.3;
    r4 = 1.8;
    w1 = 1;
    w2 = -1;
    w3 = 0.2;
    w4 = 2;
    thdeg = 30;
    ps = 0.02;
    circ = new double[73][3];
    nstar = STARS.length;
    lonES = new double[nstar];
    latES = new double[nstar];
    magES = new double[nstar];
    xst = new double[nstar];
    yst = new double[nstar];
    zst = new double[nstar];
    rst = new double[nstar];
    showpanel = false;
    trace = true;
    showCelestial = true;
    showOuter = true;
    showMiddle = true;
    showInner = true;
    showArrow = false;
    dailyRotation = false;
    showEcliptic = true;
    showTrailSV = true;
    linkSpeeds = false;
    _initializeModel();
  }

  public void _initializeModel() {
    t = 0;
    for (int i = 0; i < circ.length; i++) {
      double a = 2 * Math.PI * i / (circ.length - 1);
      circ[i][0] = Math.cos(a);
      circ[i][1] = Math.sin(a);
      circ[i][2] = 0;
    }
    for (int i = 0; i < nstar; i++) {
      // longitudes from -180 to 180, as the sky view shows them
      lonES[i] = Math.toRadians(STARS[i][0] > 180 ? STARS[i][0] - 360 : STARS[i][0]);
      latES[i] = Math.toRadians(STARS[i][1]);
      magES[i] = STARS[i][2];
      xst[i] = r4 * Math.cos(latES[i]) * Math.cos(lonES[i]);
      yst[i] = r4 * Math.cos(latES[i]) * Math.sin(lonES[i]);
      zst[i] = r4 * Math.sin(latES[i]);
      rst[i] = ps * (5 - magES[i]); // the brighter, the larger
    }
    _fixedRelations();
  }

  public void _step() {
    t += dt;
  }

  public void _fixedRelations() {
    theta = thdeg * Math.PI / 180;
    if (linkSpeeds) w2 = -w1;
    // the planet at (r1,0,0) of the inner sphere, carried out through every group down to the ecliptic frame
    double[] p = {r1, 0, 0};
    p = rotate(_method_for_innerGroup_transformation(), p);
    p = rotate(_method_for_tiltGroup_transformation(), p);
    p = rotate(_method_for_middleGroup_transformation(), p);
    p = rotate(_method_for_eclipticGroup_transformation(), p);
    p = rotate(_method_for_outerGroup_transformation(), p);
    x = p[0];
    y = p[1];
    z = p[2];
    lng = Math.atan2(y, x);
    lat = Math.asin(Math.max(-1, Math.min(1, z / r1)));
  }

  static private double[][] rotationX(double _angle) {
    double c = Math.cos(_angle), s = Math.sin(_angle);
    return new double[][] {{1, 0, 0}, {0, c, -s}, {0, s, c}};
  }

  static private double[][] rotationZ(double _angle) {
    double c = Math.cos(_angle), s = Math.sin(_angle);
    return new double[][] {{c, -s, 0}, {s, c, 0}, {0, 0, 1}};
  }

  static private double[] rotate(double[][] _matrix, double[] _vector) {
    double[] result = new double[3];
    for (int i = 0; i < 3; i++) {
      for (int j = 0; j < 3; j++) result[i] += _matrix[i][j] * _vector[j];
    }
    return result;
  }

// --------------------------
// Methods of the view's properties and actions
// --------------------------

  public double[][] _method_for_dailyRotationGroup_transformation() { return rotationZ(dailyRotation ? w4 * t : 0); }

  public double[][] _method_for_celestialGroup_transformation() { return rotationX(Math.toRadians(OBLIQUITY)); }

  public double[][] _method_for_outerGroup_transformation() { return rotationZ(w3 * t); }

  public double[][] _method_for_eclipticGroup_transformation() { return rotationX(Math.PI / 2); }

  public double[][] _method_for_middleGroup_transformation() { return rotationZ(w2 * t); }

  public double[][] _method_for_tiltGroup_transformation() { return rotationX(theta); }

  public double[][] _method_for_innerGroup_transformation() { return rotationZ(w1 * t); }

  public double[][] _method_for_meridian1_transformation() { return rotationX(Math.PI / 2); }

  public double[][] _method_for_meridian2_transformation() { return rotationX(Math.PI / 2); }

  public double[][] _method_for_meridian3_transformation() { return rotationX(Math.PI / 2); }

  public double _method_for_celestialSphere_sizeX() { return 2 * r4; }

  public double _method_for_celestialSphere_sizeY() { return 2 * r4; }

  public double _method_for_celestialSphere_sizeZ() { return 2 * r4; }

  public double _method_for_outerSphere_sizeX() { return 2 * r3; }

  public double _method_for_outerSphere_sizeY() { return 2 * r3; }

  public double _method_for_outerSphere_sizeZ() { return 2 * r3; }

  public double _method_for_middleSphere_sizeX() { return 2 * r2; }

  public double _method_for_middleSphere_sizeY() { return 2 * r2; }

  public double _method_for_middleSphere_sizeZ() { return 2 * r2; }

  public double _method_for_innerSphere_sizeX() { return 2 * r1; }

  public double _method_for_innerSphere_sizeY() { return 2 * r1; }

  public double _method_for_innerSphere_sizeZ() { return 2 * r1; }

  public double _method_for_celestialAxis_z() { return -1.1 * r4; }

  public double _method_for_celestialAxis_sizeZ() { return 2.2 * r4; }

  public double _method_for_axis3_z() { return -1.2 * r3; }

  public double _method_for_axis3_sizeZ() { return 2.4 * r3; }

  public double _method_for_axis2_z() { return -1.2 * r2; }

  public double _method_for_axis2_sizeZ() { return 2.4 * r2; }

  public double _method_for_axis1_z() { return -1.2 * r1; }

  public double _method_for_axis1_sizeZ() { return 2.4 * r1; }

  // The arrow and the trail show the planet's apparent place, out on the celestial sphere
  public double _method_for_positionArrow_sizeX() { return r4 * x / r1; }

  public double _method_for_positionArrow_sizeY() { return r4 * y / r1; }

  public double _method_for_positionArrow_sizeZ() { return r4 * z / r1; }

  public double _method_for_planetTrail_inputX() { return r4 * x / r1; }

  public double _method_for_planetTrail_inputY() { return r4 * y / r1; }

  public double _method_for_planetTrail_inputZ() { return r4 * z / r1; }

  public double _method_for_skyViewPanel_minimumX() { return -Math.PI; }

  public double _method_for_skyViewPanel_maximumX() { return Math.PI; }

  public double _method_for_ecliptic2_x() { return -Math.PI; }

  public double _method_for_ecliptic2_sizeX() { return 2 * Math.PI; }

  public boolean _method_for_wBlueSlider_enabled() { return !linkSpeeds; }

  public boolean _method_for_wBlueValue_editable() { return !linkSpeeds; }

  public void _method_for_playPauseButton_actionOn() { _simulation.play(); }

  public void _method_for_playPauseButton_actionOff() { _simulation.pause(); }

  public void _method_for_stepButton_action() { _simulation.step(); }

  public void _method_for_resetButton_action() { _simulation.reset(); }

  public void _method_for_clearTraces_action() {
    _view.planetTrail.clear();
    _view.trailSV2.clear();
  }

}
