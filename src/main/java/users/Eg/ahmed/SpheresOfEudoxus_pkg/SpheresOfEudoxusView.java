/*
 * Builds and keeps in step the Swing windows and the 3D and 2D drawings for a model of nested
 * rotating spheres, binding each widget or drawing property to a named model variable or a model
 * method. The constructor resets the model, builds every element on the Swing event thread, and
 * registers one listener per variable name. read(String) copies one changed view value into the
 * model field of the same name, and propagateValues writes model fields back into the view. A
 * per-variable flag, cleared by blockVariable and set again by read or reset, decides which
 * variables propagateValues may overwrite. reset restores the fixed look of each element and
 * reopens all flags before the superclass reset.
 */
package users.Eg.ahmed.SpheresOfEudoxus_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.drawing2d.ControlSegment2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlShapeSet2D;
import org.colos.ejs.library.control.drawing3d.ControlArrow3D;
import org.colos.ejs.library.control.drawing3d.ControlDrawingPanel3D;
import org.colos.ejs.library.control.drawing3d.ControlGroup3D;
import org.colos.ejs.library.control.drawing3d.ControlPolygon3D;
import org.colos.ejs.library.control.drawing3d.ControlSegment3D;
import org.colos.ejs.library.control.drawing3d.ControlShape3D;
import org.colos.ejs.library.control.drawing3d.ControlShapeSet3D;
import org.colos.ejs.library.control.drawing3d.ControlSphere3D;
import org.colos.ejs.library.control.drawing3d.ControlTrail3D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlCheckBoxMenuItem;
import org.colos.ejs.library.control.swing.ControlDialog;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlMenu;
import org.colos.ejs.library.control.swing.ControlMenuBar;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing3d.DrawingPanel3D;
import org.opensourcephysics.drawing3d.ElementArrow;
import org.opensourcephysics.drawing3d.ElementPolygon;
import org.opensourcephysics.drawing3d.ElementSegment;
import org.opensourcephysics.drawing3d.ElementShape;
import org.opensourcephysics.drawing3d.ElementSphere;
import org.opensourcephysics.drawing3d.Group;
import org.opensourcephysics.drawing3d.MultiTrail;
import org.opensourcephysics.drawing3d.Set;

/**
 * Acts as the View for the simulation. The element tree is declared through addElement with string
 * properties. The model's public fields are reached directly, keyed by the same name strings that
 * the listeners, read, propagateValues and blockVariable all switch on.
 */
class SpheresOfEudoxusView extends EjsControl implements View {
  /**
   * Supplies the play and pause state pushed on each propagateValues, and translateString for
   * every user-visible label, tooltip, size and image path.
   */
  private SpheresOfEudoxusSimulation _simulation;
  /**
   * Taken from the simulation and cast once in the constructor. read writes into this model's
   * public fields, and propagateValues reads them.
   */
  private SpheresOfEudoxus  _model;

// --------------------------
// Variable declarations
// --------------------------

  public Component spheresFrame;
  /**
   * These public widget and drawing fields are filled from the getObject result of each addElement
   * chain in createControl and createControl50. They stay null until those have run, which the
   * constructor ensures before it returns.
   */
  public JMenuBar spheresMenuBar;
  public JMenu elementsMenu;
  public JCheckBoxMenuItem arrowBox;
  public JCheckBoxMenuItem innerBox;
  public JCheckBoxMenuItem middleBox;
  public JCheckBoxMenuItem outerBox;
  public JCheckBoxMenuItem celestialBox;
  public JMenu optionsMenu;
  public JCheckBoxMenuItem traceBox;
  public JCheckBoxMenuItem dailyRotationBox;
  public JCheckBoxMenuItem linkSpeedsBox;
  /**
   * The 3D panel that is the root of the sphere scene. Every 3D element and group below is
   * attached to it directly or through a chain of nested groups.
   */
  public DrawingPanel3D spheresPanel;
  public ElementShape celestialSphere;
  public ElementPolygon celestialEquator;
  public ElementSegment celestialAxis;
  /**
   * The nine Group fields form a single chain: dailyRotationGroup, celestialGroup, outerGroup,
   * eclipticGroup, middleGroup, tiltGroup, innerGroup. Each group's transformation comes from a
   * model method, so an inner sphere moves with all the rotations above it.
   */
  public Group dailyRotationGroup;
  public Group celestialGroup;
  public Set stars3D;
  public ElementArrow positionArrow;
  public ElementShape planet;
  public MultiTrail planetTrail;
  public ElementSphere eclipticRegion;
  public Group outerGroup;
  public ElementPolygon equator3;
  public ElementPolygon meridian3;
  public ElementSegment axis3;
  public ElementShape outerSphere;
  public Group eclipticGroup;
  public Group middleGroup;
  public ElementSegment axis2;
  public ElementPolygon equator2;
  public ElementPolygon meridian2;
  public ElementShape middleSphere;
  public Group tiltGroup;
  public Group innerGroup;
  public ElementSegment axis1;
  public ElementPolygon equator;
  public ElementShape innerSphere;
  public ElementPolygon meridian1;
  /**
   * The Swing panels and fields from here on hold the tilt control, the button column, the speed
   * sliders and the separate sky-view dialog.
   */
  public JPanel tiltPanel;
  public JLabel tiltLabel;
  public JSliderDouble tiltSlider;
  public JTextField tiltValue;
  public JPanel controlPanel;
  public JPanel buttonPanel;
  public JButton playPauseButton;
  public JButton stepButton;
  public JButton resetButton;
  public JButton clearTraces;
  public JCheckBox checkBox;
  public JPanel parameterPanel;
  public JPanel middleSpherePanel;
  public JLabel wBlueLabel;
  public JSliderDouble wBlueSlider;
  public JTextField wBlueValue;
  public JPanel outerSpherePanel;
  public JLabel wGreenLabel;
  public JSliderDouble wGreenSlider;
  public JTextField wGreenValue;
  public JDialog skyViewFrame;
  public DrawingPanel2D skyViewPanel;
  /**
   * Written with full names because the drawing2d Set, ElementSegment and ElementShape share
   * simple names with the imported drawing3d types.
   */
  public org.opensourcephysics.drawing2d.Set starsSV2;
  public org.opensourcephysics.drawing2d.ElementSegment ecliptic2;
  public InteractiveTrace trailSV2;
  public org.opensourcephysics.drawing2d.ElementShape planetSV2;
  public JMenuBar skyViewMenuBar;
  public JMenu skyViewOptionsMenu2;
  public JCheckBoxMenuItem eclipticBox2;
  public JCheckBoxMenuItem trailSVBox2;

// --------------------------
// Constructor
// --------------------------

  public SpheresOfEudoxusView(SpheresOfEudoxusSimulation _simulation, String _name, Frame _frame) {
    // The superclass receives the simulation, the view name and the owning frame before any
    // element or listener exists.
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    // The model instance is shared with the simulation rather than created here. The cast assumes
    // the simulation's model is a SpheresOfEudoxus.
    this._model = (SpheresOfEudoxus) _simulation.getModel();
    // Gives the model a back-reference to this view before anything else runs, so model code can
    // reach the view's elements once they exist.
    _model._view = this;

    // Registers the simulation and model under the names "_simulation" and "_model". These are the
    // prefixes used by the action and property strings below, such as
    // "_model._method_for_resetButton_action()".
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);

    // Runs before any element is built, so the first update and the element bindings start from
    // the model's initial values.
    _model._resetModel(); // makes sure the model is set to the init state
    initialize(); // creates elements, open windows, sets simulation...
    // Simulation updating stays off while the view is assembled. It is switched back on only after
    // the elements and menu entries exist, so half-built controls do not feed values into a
    // running update.
    setUpdateSimulation(false);


    // Reads the codebase from the jnlp.codebase system property. Any exception, for example when
    // the property is absent, leaves the codebase unchanged and construction goes on.
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); }
    catch (Exception exc) { /* ignore exception */ } // Silent if not available
    update(); // Sets the inital view
    // Swing components must be created on the event dispatch thread. Off that thread,
    // invokeAndWait runs createControl there and blocks until it finishes, so the public element
    // fields are set before the next line.
    if (SwingUtilities.isEventDispatchThread()) {
      createControl();
    }
    else {
      // If createControl throws, the exception is wrapped in InvocationTargetException and only
      // printed. Construction then continues with whatever elements were added before the failure.
      try { SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          createControl();
          }
        });
      }
      catch (InvocationTargetException e) { e.printStackTrace(); }
      catch (InterruptedException e) { e.printStackTrace(); }
    }
    // Runs after createControl has returned on either path, so the menu entries are added to a
    // view whose elements already exist.
    addElementsMenuEntries();
    // Second update, now with elements present, so bound widgets and drawings show the model's
    // current values before simulation updating is re-enabled.
    update(); // Sets the inital view
    setUpdateSimulation(true); // Make sure simulation is updated

    // Each variable name gets a listener whose action string is apply of that same name. A new
    // variable therefore needs a matching listener here, a branch in read(String), in
    // propagateValues and in blockVariable, and its own flag field and reset line.
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("r1","apply(\"r1\")");
    addListener("r2","apply(\"r2\")");
    addListener("r3","apply(\"r3\")");
    addListener("w1","apply(\"w1\")");
    addListener("theta","apply(\"theta\")");
    addListener("w2","apply(\"w2\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("z","apply(\"z\")");
    addListener("w3","apply(\"w3\")");
    addListener("ps","apply(\"ps\")");
    addListener("circ","apply(\"circ\")");
    addListener("lat","apply(\"lat\")");
    addListener("lng","apply(\"lng\")");
    addListener("thdeg","apply(\"thdeg\")");
    addListener("r4","apply(\"r4\")");
    addListener("w4","apply(\"w4\")");
    addListener("showpanel","apply(\"showpanel\")");
    addListener("nstar","apply(\"nstar\")");
    addListener("lonES","apply(\"lonES\")");
    addListener("latES","apply(\"latES\")");
    addListener("magES","apply(\"magES\")");
    addListener("xst","apply(\"xst\")");
    addListener("yst","apply(\"yst\")");
    addListener("zst","apply(\"zst\")");
    addListener("rst","apply(\"rst\")");
    addListener("trace","apply(\"trace\")");
    addListener("showCelestial","apply(\"showCelestial\")");
    addListener("showOuter","apply(\"showOuter\")");
    addListener("showMiddle","apply(\"showMiddle\")");
    addListener("showInner","apply(\"showInner\")");
    addListener("showArrow","apply(\"showArrow\")");
    addListener("dailyRotation","apply(\"dailyRotation\")");
    addListener("showEcliptic","apply(\"showEcliptic\")");
    addListener("showTrailSV","apply(\"showTrailSV\")");
    addListener("linkSpeeds","apply(\"linkSpeeds\")");
  }

// --------------------------
// Method to read from the view to the model
// --------------------------

  public void read() {
  }

  /**
   * Copies the view's current value for one named variable into the model field of that name, then
   * sets that variable's flag true so propagateValues may write it again. Each branch compares
   * with equals on a literal, so a null or unknown name matches nothing and changes nothing. The
   * branches are not chained with else, but the literals are distinct, so at most one branch runs
   * per call.
   */
  public void read(String _reference) {
    if("t".equals(_reference)) {
      // getDouble reads the view-side value registered under the same name used in the listener
      // and in propagateValues.
      _model.t = getDouble("t");
      // Setting the flag after the copy means the model value, now equal to the view's, is again
      // allowed to overwrite the view on the next propagateValues.
      __t_canBeChanged__= true;
    }

    if("dt".equals(_reference)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__= true;
    }

    if("r1".equals(_reference)) {
      _model.r1 = getDouble("r1");
      __r1_canBeChanged__= true;
    }

    if("r2".equals(_reference)) {
      _model.r2 = getDouble("r2");
      __r2_canBeChanged__= true;
    }

    if("r3".equals(_reference)) {
      _model.r3 = getDouble("r3");
      __r3_canBeChanged__= true;
    }

    if("w1".equals(_reference)) {
      _model.w1 = getDouble("w1");
      __w1_canBeChanged__= true;
    }

    if("theta".equals(_reference)) {
      _model.theta = getDouble("theta");
      __theta_canBeChanged__= true;
    }

    if("w2".equals(_reference)) {
      _model.w2 = getDouble("w2");
      __w2_canBeChanged__= true;
    }

    if("x".equals(_reference)) {
      _model.x = getDouble("x");
      __x_canBeChanged__= true;
    }

    if("y".equals(_reference)) {
      _model.y = getDouble("y");
      __y_canBeChanged__= true;
    }

    if("z".equals(_reference)) {
      _model.z = getDouble("z");
      __z_canBeChanged__= true;
    }

    if("w3".equals(_reference)) {
      _model.w3 = getDouble("w3");
      __w3_canBeChanged__= true;
    }

    if("ps".equals(_reference)) {
      _model.ps = getDouble("ps");
      __ps_canBeChanged__= true;
    }

    if("circ".equals(_reference)) {
          // Array variables are copied element by element into the model's existing array instead
          // of replacing its reference, so the model keeps the same array object. The view value
          // is cast to double[][], and a view value of another type would throw
          // ClassCastException.
          double[][] tempObject = ((double[][]) getValue("circ").getObject());
          // Rows copied are limited to the shorter of the two arrays. For example, a model circ
          // with 3 rows and an incoming array with 2 rows updates only rows 0 and 1, and row 2
          // keeps its old numbers.
          for (int i=0; i<_model.circ.length && i<tempObject.length; i++) {
             // The column bound is checked per row, so ragged arrays are handled. A model row of
             // 50 entries receiving a row of 60 takes the first 50, and one receiving 40 keeps its
             // last 10 unchanged.
             for (int j = 0; j<_model.circ[i].length && j<tempObject[i].length; j++) {
                 _model.circ[i][j] = tempObject[i][j];
             }
          }
          // The flag is set only after the whole copy, so a failing cast above leaves the circ
          // flag as it was.
          __circ_canBeChanged__ = true;
    }

    if("lat".equals(_reference)) {
      _model.lat = getDouble("lat");
      __lat_canBeChanged__= true;
    }

    if("lng".equals(_reference)) {
      _model.lng = getDouble("lng");
      __lng_canBeChanged__= true;
    }

    if("thdeg".equals(_reference)) {
      _model.thdeg = getDouble("thdeg");
      __thdeg_canBeChanged__= true;
    }

    if("r4".equals(_reference)) {
      _model.r4 = getDouble("r4");
      __r4_canBeChanged__= true;
    }

    if("w4".equals(_reference)) {
      _model.w4 = getDouble("w4");
      __w4_canBeChanged__= true;
    }

    if("showpanel".equals(_reference)) {
      // showpanel is the variable behind the "show sky" check box and the sky-view dialog's
      // visible property, so reading it here is what opens or closes that dialog.
      _model.showpanel = getBoolean("showpanel");
      __showpanel_canBeChanged__= true;
    }

    if("nstar".equals(_reference)) {
      // nstar is read as an int. It sets the number of star shapes in both stars3D and starsSV2.
      _model.nstar = getInt("nstar");
      __nstar_canBeChanged__= true;
    }

    if("lonES".equals(_reference)) {
          // One-dimensional arrays follow the same shorter-length rule as circ. If the model's
          // lonES has 5 entries and the view offers 3, only indices 0 to 2 change and indices 3
          // and 4 keep their values.
          double[] tempObject = ((double[]) getValue("lonES").getObject());
          for (int i=0; i<_model.lonES.length&&i<tempObject.length; i++) {
              _model.lonES[i] = tempObject[i];
          }
          __lonES_canBeChanged__ = true;
    }

    if("latES".equals(_reference)) {
          double[] tempObject = ((double[]) getValue("latES").getObject());
          for (int i=0; i<_model.latES.length&&i<tempObject.length; i++) {
              _model.latES[i] = tempObject[i];
          }
          __latES_canBeChanged__ = true;
    }

    if("magES".equals(_reference)) {
          double[] tempObject = ((double[]) getValue("magES").getObject());
          for (int i=0; i<_model.magES.length&&i<tempObject.length; i++) {
              _model.magES[i] = tempObject[i];
          }
          __magES_canBeChanged__ = true;
    }

    if("xst".equals(_reference)) {
          // xst, yst, zst and rst are the per-star arrays that stars3D uses for position and size.
          // rst also sizes the sky-view stars, so a change here affects both drawings.
          double[] tempObject = ((double[]) getValue("xst").getObject());
          for (int i=0; i<_model.xst.length&&i<tempObject.length; i++) {
              _model.xst[i] = tempObject[i];
          }
          __xst_canBeChanged__ = true;
    }

    if("yst".equals(_reference)) {
          double[] tempObject = ((double[]) getValue("yst").getObject());
          for (int i=0; i<_model.yst.length&&i<tempObject.length; i++) {
              _model.yst[i] = tempObject[i];
          }
          __yst_canBeChanged__ = true;
    }

    if("zst".equals(_reference)) {
          double[] tempObject = ((double[]) getValue("zst").getObject());
          for (int i=0; i<_model.zst.length&&i<tempObject.length; i++) {
              _model.zst[i] = tempObject[i];
          }
          __zst_canBeChanged__ = true;
    }

    if("rst".equals(_reference)) {
          double[] tempObject = ((double[]) getValue("rst").getObject());
          for (int i=0; i<_model.rst.length&&i<tempObject.length; i++) {
              _model.rst[i] = tempObject[i];
          }
          __rst_canBeChanged__ = true;
    }

    if("trace".equals(_reference)) {
      // trace is the variable behind the trace menu item and the 3D planet trail's visibility.
      _model.trace = getBoolean("trace");
      __trace_canBeChanged__= true;
    }

    if("showCelestial".equals(_reference)) {
      // The show flags from here on are booleans that the check box menu items write and that the
      // visible properties of the matching drawing elements read.
      _model.showCelestial = getBoolean("showCelestial");
      __showCelestial_canBeChanged__= true;
    }

    if("showOuter".equals(_reference)) {
      _model.showOuter = getBoolean("showOuter");
      __showOuter_canBeChanged__= true;
    }

    if("showMiddle".equals(_reference)) {
      _model.showMiddle = getBoolean("showMiddle");
      __showMiddle_canBeChanged__= true;
    }

    if("showInner".equals(_reference)) {
      _model.showInner = getBoolean("showInner");
      __showInner_canBeChanged__= true;
    }

    if("showArrow".equals(_reference)) {
      _model.showArrow = getBoolean("showArrow");
      __showArrow_canBeChanged__= true;
    }

    if("dailyRotation".equals(_reference)) {
      // dailyRotation is written by the "Let Celestial Sphere Rotate" menu item. No element in
      // this view binds it to a property directly.
      _model.dailyRotation = getBoolean("dailyRotation");
      __dailyRotation_canBeChanged__= true;
    }

    if("showEcliptic".equals(_reference)) {
      _model.showEcliptic = getBoolean("showEcliptic");
      __showEcliptic_canBeChanged__= true;
    }

    if("showTrailSV".equals(_reference)) {
      _model.showTrailSV = getBoolean("showTrailSV");
      __showTrailSV_canBeChanged__= true;
    }

    if("linkSpeeds".equals(_reference)) {
      // linkSpeeds is written by its Options menu item. The blue slider's enabled and the blue
      // field's editable come from model methods instead of from this variable directly.
      _model.linkSpeeds = getBoolean("linkSpeeds");
      __linkSpeeds_canBeChanged__= true;
    }

  }

// --------------------------
// Method to write from the model to the view
// --------------------------

  @Override
  public void propagateValues() {
    // The play and pause state is pushed on every call, whatever the variable flags say.
    // playPauseButton is bound to _isPaused, so its image follows the simulation state even though
    // no model field holds it.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());

    // Each model variable is written to the view only while its flag is true. After blockVariable
    // clears a flag, that variable's view value stays as it is until read of that name or reset
    // sets the flag again.
    if(__t_canBeChanged__) {
      setValue("t",_model.t);
    }

    if(__dt_canBeChanged__) {
      setValue("dt",_model.dt);
    }

    if(__r1_canBeChanged__) {
      setValue("r1",_model.r1);
    }

    if(__r2_canBeChanged__) {
      setValue("r2",_model.r2);
    }

    if(__r3_canBeChanged__) {
      setValue("r3",_model.r3);
    }

    if(__w1_canBeChanged__) {
      setValue("w1",_model.w1);
    }

    if(__theta_canBeChanged__) {
      setValue("theta",_model.theta);
    }

    if(__w2_canBeChanged__) {
      setValue("w2",_model.w2);
    }

    if(__x_canBeChanged__) {
      setValue("x",_model.x);
    }

    if(__y_canBeChanged__) {
      setValue("y",_model.y);
    }

    if(__z_canBeChanged__) {
      setValue("z",_model.z);
    }

    if(__w3_canBeChanged__) {
      setValue("w3",_model.w3);
    }

    if(__ps_canBeChanged__) {
      setValue("ps",_model.ps);
    }

    if(__circ_canBeChanged__) {
        // Array variables are handed to setValue as the model's own array reference for circ,
        // lonES, latES, magES, xst, yst, zst and rst.
        setValue("circ", _model.circ);
    }

    if(__lat_canBeChanged__) {
      setValue("lat",_model.lat);
    }

    if(__lng_canBeChanged__) {
      setValue("lng",_model.lng);
    }

    if(__thdeg_canBeChanged__) {
      setValue("thdeg",_model.thdeg);
    }

    if(__r4_canBeChanged__) {
      setValue("r4",_model.r4);
    }

    if(__w4_canBeChanged__) {
      setValue("w4",_model.w4);
    }

    if(__showpanel_canBeChanged__) {
      setValue("showpanel",_model.showpanel);
    }

    if(__nstar_canBeChanged__) {
      // nstar is pushed like the scalar doubles. Both star sets take their element count from it.
      setValue("nstar",_model.nstar);
    }

    if(__lonES_canBeChanged__) {
        setValue("lonES", _model.lonES);
    }

    if(__latES_canBeChanged__) {
        setValue("latES", _model.latES);
    }

    if(__magES_canBeChanged__) {
        setValue("magES", _model.magES);
    }

    if(__xst_canBeChanged__) {
        setValue("xst", _model.xst);
    }

    if(__yst_canBeChanged__) {
        setValue("yst", _model.yst);
    }

    if(__zst_canBeChanged__) {
        setValue("zst", _model.zst);
    }

    if(__rst_canBeChanged__) {
        setValue("rst", _model.rst);
    }

    if(__trace_canBeChanged__) {
      setValue("trace",_model.trace);
    }

    if(__showCelestial_canBeChanged__) {
      setValue("showCelestial",_model.showCelestial);
    }

    if(__showOuter_canBeChanged__) {
      setValue("showOuter",_model.showOuter);
    }

    if(__showMiddle_canBeChanged__) {
      setValue("showMiddle",_model.showMiddle);
    }

    if(__showInner_canBeChanged__) {
      setValue("showInner",_model.showInner);
    }

    if(__showArrow_canBeChanged__) {
      setValue("showArrow",_model.showArrow);
    }

    if(__dailyRotation_canBeChanged__) {
      setValue("dailyRotation",_model.dailyRotation);
    }

    if(__showEcliptic_canBeChanged__) {
      setValue("showEcliptic",_model.showEcliptic);
    }

    if(__showTrailSV_canBeChanged__) {
      setValue("showTrailSV",_model.showTrailSV);
    }

    if(__linkSpeeds_canBeChanged__) {
      setValue("linkSpeeds",_model.linkSpeeds);
    }

  }

  /**
   * One flag per listened variable, 38 in all, each starting true so the first propagateValues
   * writes every value. Only blockVariable clears them. read sets one back to true, and reset sets
   * all of them back to true.
   */
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __r1_canBeChanged__ = true;
  private boolean __r2_canBeChanged__ = true;
  private boolean __r3_canBeChanged__ = true;
  private boolean __w1_canBeChanged__ = true;
  private boolean __theta_canBeChanged__ = true;
  private boolean __w2_canBeChanged__ = true;
  private boolean __x_canBeChanged__ = true;
  private boolean __y_canBeChanged__ = true;
  private boolean __z_canBeChanged__ = true;
  private boolean __w3_canBeChanged__ = true;
  private boolean __ps_canBeChanged__ = true;
  private boolean __circ_canBeChanged__ = true;
  private boolean __lat_canBeChanged__ = true;
  private boolean __lng_canBeChanged__ = true;
  private boolean __thdeg_canBeChanged__ = true;
  private boolean __r4_canBeChanged__ = true;
  private boolean __w4_canBeChanged__ = true;
  private boolean __showpanel_canBeChanged__ = true;
  private boolean __nstar_canBeChanged__ = true;
  private boolean __lonES_canBeChanged__ = true;
  private boolean __latES_canBeChanged__ = true;
  private boolean __magES_canBeChanged__ = true;
  private boolean __xst_canBeChanged__ = true;
  private boolean __yst_canBeChanged__ = true;
  private boolean __zst_canBeChanged__ = true;
  private boolean __rst_canBeChanged__ = true;
  private boolean __trace_canBeChanged__ = true;
  private boolean __showCelestial_canBeChanged__ = true;
  private boolean __showOuter_canBeChanged__ = true;
  private boolean __showMiddle_canBeChanged__ = true;
  private boolean __showInner_canBeChanged__ = true;
  private boolean __showArrow_canBeChanged__ = true;
  private boolean __dailyRotation_canBeChanged__ = true;
  private boolean __showEcliptic_canBeChanged__ = true;
  private boolean __showTrailSV_canBeChanged__ = true;
  private boolean __linkSpeeds_canBeChanged__ = true;

// --------------------------
// Method to synchronize the variables with the fields
// --------------------------

  public void blockVariable(String _reference) {
    // Clears the flag of the named variable so propagateValues stops overwriting it in the view. A
    // null or unmatched name leaves every flag unchanged. Calling it twice for one name has the
    // same effect as calling it once.
    if("t".equals(_reference)) {
      __t_canBeChanged__= false;
    }

    if("dt".equals(_reference)) {
      __dt_canBeChanged__= false;
    }

    if("r1".equals(_reference)) {
      __r1_canBeChanged__= false;
    }

    if("r2".equals(_reference)) {
      __r2_canBeChanged__= false;
    }

    if("r3".equals(_reference)) {
      __r3_canBeChanged__= false;
    }

    if("w1".equals(_reference)) {
      __w1_canBeChanged__= false;
    }

    if("theta".equals(_reference)) {
      __theta_canBeChanged__= false;
    }

    if("w2".equals(_reference)) {
      __w2_canBeChanged__= false;
    }

    if("x".equals(_reference)) {
      __x_canBeChanged__= false;
    }

    if("y".equals(_reference)) {
      __y_canBeChanged__= false;
    }

    if("z".equals(_reference)) {
      __z_canBeChanged__= false;
    }

    if("w3".equals(_reference)) {
      __w3_canBeChanged__= false;
    }

    if("ps".equals(_reference)) {
      __ps_canBeChanged__= false;
    }

    if("circ".equals(_reference)) {
      __circ_canBeChanged__= false;
    }

    if("lat".equals(_reference)) {
      __lat_canBeChanged__= false;
    }

    if("lng".equals(_reference)) {
      __lng_canBeChanged__= false;
    }

    if("thdeg".equals(_reference)) {
      __thdeg_canBeChanged__= false;
    }

    if("r4".equals(_reference)) {
      __r4_canBeChanged__= false;
    }

    if("w4".equals(_reference)) {
      __w4_canBeChanged__= false;
    }

    if("showpanel".equals(_reference)) {
      __showpanel_canBeChanged__= false;
    }

    if("nstar".equals(_reference)) {
      __nstar_canBeChanged__= false;
    }

    if("lonES".equals(_reference)) {
      __lonES_canBeChanged__= false;
    }

    if("latES".equals(_reference)) {
      __latES_canBeChanged__= false;
    }

    if("magES".equals(_reference)) {
      __magES_canBeChanged__= false;
    }

    if("xst".equals(_reference)) {
      __xst_canBeChanged__= false;
    }

    if("yst".equals(_reference)) {
      __yst_canBeChanged__= false;
    }

    if("zst".equals(_reference)) {
      __zst_canBeChanged__= false;
    }

    if("rst".equals(_reference)) {
      __rst_canBeChanged__= false;
    }

    if("trace".equals(_reference)) {
      __trace_canBeChanged__= false;
    }

    if("showCelestial".equals(_reference)) {
      __showCelestial_canBeChanged__= false;
    }

    if("showOuter".equals(_reference)) {
      __showOuter_canBeChanged__= false;
    }

    if("showMiddle".equals(_reference)) {
      __showMiddle_canBeChanged__= false;
    }

    if("showInner".equals(_reference)) {
      __showInner_canBeChanged__= false;
    }

    if("showArrow".equals(_reference)) {
      __showArrow_canBeChanged__= false;
    }

    if("dailyRotation".equals(_reference)) {
      __dailyRotation_canBeChanged__= false;
    }

    if("showEcliptic".equals(_reference)) {
      __showEcliptic_canBeChanged__= false;
    }

    if("showTrailSV".equals(_reference)) {
      __showTrailSV_canBeChanged__= false;
    }

    if("linkSpeeds".equals(_reference)) {
      __linkSpeeds_canBeChanged__= false;
    }

  }

// --------------------------
// Create the elements
// --------------------------


  private void createControl() {
    // An invisible frame added first under the name "_TOP_SECRET_", with waitForReset set and a
    // 100 by 100 size. No other element names it as a parent.
    this.addElement(new ControlFrame(),"_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
    // Main window. Every element after the hidden frame registers updateAfterModelAction() as its
    // second action. exit is true and onExit calls _model._onExit(). Its border layout places
    // children by their position property: menu bar north, 3D panel center, tilt panel east,
    // control panel south.
    spheresFrame = (Component) this.addElement(new ControlFrame(),"spheresFrame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.spheresFrame.title","\"Spheres Frame\""))
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","299,25")
      .setProperty("size",_simulation.translateString("View.spheresFrame.size","\"558,512\""))
      .getObject();
    // Each element names its parent by the element name, and each parent is added earlier in the
    // sequence, so the order of addElement calls matters when moving elements.
    spheresMenuBar = (JMenuBar) this.addElement(new ControlMenuBar(),"spheresMenuBar")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","spheresFrame")
      .setProperty("background","200,220,208")
      .setProperty("foreground","128,64,0")
      .getObject();
    // Menu whose items toggle the visibility variables of the sphere layers, the arrow and the
    // celestial sphere.
    elementsMenu = (JMenu) this.addElement(new ControlMenu(),"elementsMenu")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","spheresMenuBar")
      .setProperty("text",_simulation.translateString("View.elementsMenu.text","\"Elements\""))
      .getObject();
    // Check box items write their variable through the listener for that name. showArrow is the
    // same variable that positionArrow's visible property reads.
    arrowBox = (JCheckBoxMenuItem) this.addElement(new ControlCheckBoxMenuItem(),"arrowBox")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","elementsMenu")
      .setProperty("variable","showArrow")
      .setProperty("text",_simulation.translateString("View.arrowBox.text","\"Show Arrow Pointing to Apparent Location\""))
      .getObject();
    // showInner controls axis1, equator, innerSphere and meridian1, all children of innerGroup.
    innerBox = (JCheckBoxMenuItem) this.addElement(new ControlCheckBoxMenuItem(),"innerBox")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","elementsMenu")
      .setProperty("variable","showInner")
      .setProperty("text",_simulation.translateString("View.innerBox.text","\"Show Inner Sphere\""))
      .getObject();
    // showMiddle controls axis2, equator2, meridian2 and middleSphere inside middleGroup.
    middleBox = (JCheckBoxMenuItem) this.addElement(new ControlCheckBoxMenuItem(),"middleBox")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","elementsMenu")
      .setProperty("variable","showMiddle")
      .setProperty("text",_simulation.translateString("View.middleBox.text","\"Show Middle Sphere\""))
      .getObject();
    // showOuter controls equator3, meridian3, axis3 and outerSphere inside outerGroup.
    outerBox = (JCheckBoxMenuItem) this.addElement(new ControlCheckBoxMenuItem(),"outerBox")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","elementsMenu")
      .setProperty("variable","showOuter")
      .setProperty("text",_simulation.translateString("View.outerBox.text","\"Show Outer Sphere\""))
      .getObject();
    // showCelestial controls celestialSphere, celestialEquator, celestialAxis, stars3D and
    // eclipticRegion together.
    celestialBox = (JCheckBoxMenuItem) this.addElement(new ControlCheckBoxMenuItem(),"celestialBox")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","elementsMenu")
      .setProperty("variable","showCelestial")
      .setProperty("text",_simulation.translateString("View.celestialBox.text","\"Show Celestial Sphere and Stars\""))
      .getObject();
    optionsMenu = (JMenu) this.addElement(new ControlMenu(),"optionsMenu")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","spheresMenuBar")
      .setProperty("text",_simulation.translateString("View.optionsMenu.text","\"Options\""))
      .getObject();
    // trace is the visible property of planetTrail. The trail keeps its points while hidden unless
    // the clear action removes them.
    traceBox = (JCheckBoxMenuItem) this.addElement(new ControlCheckBoxMenuItem(),"traceBox")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","optionsMenu")
      .setProperty("variable","trace")
      .setProperty("text",_simulation.translateString("View.traceBox.text","\"Trace Path of Planet\""))
      .getObject();
    // Writes dailyRotation. dailyRotationGroup's transformation is computed by a model method
    // rather than bound to this variable.
    dailyRotationBox = (JCheckBoxMenuItem) this.addElement(new ControlCheckBoxMenuItem(),"dailyRotationBox")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","optionsMenu")
      .setProperty("variable","dailyRotation")
      .setProperty("text",_simulation.translateString("View.dailyRotationBox.text","\"Let Celestial Sphere Rotate\""))
      .getObject();
    linkSpeedsBox = (JCheckBoxMenuItem) this.addElement(new ControlCheckBoxMenuItem(),"linkSpeedsBox")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","optionsMenu")
      .setProperty("variable","linkSpeeds")
      .setProperty("text",_simulation.translateString("View.linkSpeedsBox.text","\"Link Speeds of Red and Blue Spheres\""))
      .getObject();
    // Scene bounds are fixed at minus 2 to 2 on every axis, with perspective projection off, a
    // fixed camera position aimed at the origin, the SIMPLE3D implementation, no decoration and a
    // black background. reset restores all of these, so user camera changes are undone there.
    spheresPanel = (DrawingPanel3D) this.addElement(new ControlDrawingPanel3D(),"spheresPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","spheresFrame")
      .setProperty("minimumX","-2.0")
      .setProperty("maximumX","2.0")
      .setProperty("minimumY","-2.0")
      .setProperty("maximumY","2.0")
      .setProperty("minimumZ","-2.0")
      .setProperty("maximumZ","2.0")
      .setProperty("projectionMode","PERSPECTIVE_OFF")
      .setProperty("cameraX","-4.9249549405091315")
      .setProperty("cameraY","7.368242528796321")
      .setProperty("cameraZ","4.631826947414151")
      .setProperty("cameraFocusX","0.0")
      .setProperty("cameraFocusY","0.0")
      .setProperty("cameraFocusZ","0.0")
      .setProperty("cameraRotation","0.0")
      .setProperty("cameraDistanceToScreen","10.0")
      .setProperty("implementation","SIMPLE3D")
      .setProperty("decorationType","NONE")
      .setProperty("background","black")
      .getObject();
    // Outline of the celestial sphere, placed at the origin with its three sizes from model
    // methods. drawingFill is false, so only lines are drawn. It is attached to the panel
    // directly, outside dailyRotationGroup, so that group's transformation does not move it.
    celestialSphere = (ElementShape) this.addElement(new ControlShape3D(),"celestialSphere")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","spheresPanel")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("z","0")
      .setProperty("sizeX","%_model._method_for_celestialSphere_sizeX()%")
      .setProperty("sizeY","%_model._method_for_celestialSphere_sizeY()%")
      .setProperty("sizeZ","%_model._method_for_celestialSphere_sizeZ()%")
      .setProperty("visible","showCelestial")
      .setProperty("lineColor","white")
      .setProperty("drawingFill","false")
      .getObject();
    // All seven equator and meridian polygons share the data array circ and are scaled per axis by
    // a size variable. Here r4 scales it, matching the eclipticRegion radius, so editing circ
    // reshapes every circle at once.
    celestialEquator = (ElementPolygon) this.addElement(new ControlPolygon3D(),"celestialEquator")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","spheresPanel")
      .setProperty("data","circ")
      .setProperty("sizeX","r4")
      .setProperty("sizeY","r4")
      .setProperty("sizeZ","r4")
      .setProperty("visible","showCelestial")
      .setProperty("lineColor","white")
      .setProperty("drawingFill","false")
      .getObject();
    // The axis segment has zero x and y size, so it lies along the z axis of the panel's frame.
    // Its starting z and length come from model methods.
    celestialAxis = (ElementSegment) this.addElement(new ControlSegment3D(),"celestialAxis")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","spheresPanel")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("z","%_model._method_for_celestialAxis_z()%")
      .setProperty("sizeX","0")
      .setProperty("sizeY","0")
      .setProperty("sizeZ","%_model._method_for_celestialAxis_sizeZ()%")
      .setProperty("visible","showCelestial")
      .setProperty("lineColor","white")
      .getObject();
    // Outermost group of the rotating hierarchy. Every element from celestialGroup down is drawn
    // through this transformation first.
    dailyRotationGroup = (Group) this.addElement(new ControlGroup3D(),"dailyRotationGroup")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","spheresPanel")
      .setProperty("transformation","%_model._method_for_dailyRotationGroup_transformation()%")
      .getObject();
    // Nested inside dailyRotationGroup. The stars, planet, arrow, trail, ecliptic band and the
    // outer group all live here and share its transformation.
    celestialGroup = (Group) this.addElement(new ControlGroup3D(),"celestialGroup")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","dailyRotationGroup")
      .setProperty("transformation","%_model._method_for_celestialGroup_transformation()%")
      .getObject();
    // A set of nstar ellipse shapes whose positions come from the arrays xst, yst and zst and
    // whose three sizes all come from rst, one entry per star index.
    stars3D = (Set) this.addElement(new ControlShapeSet3D(),"stars3D")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","celestialGroup")
      .setProperty("numberOfElements","nstar")
      .setProperty("x","xst")
      .setProperty("y","yst")
      .setProperty("z","zst")
      .setProperty("sizeX","rst")
      .setProperty("sizeY","rst")
      .setProperty("sizeZ","rst")
      .setProperty("visible","showCelestial")
      .setProperty("style","ELLIPSE")
      .setProperty("lineColor","white")
      .setProperty("fillColor","white")
      .getObject();
    // Arrow from the origin whose components come from model methods. It is drawn in
    // celestialGroup's frame and shown only while showArrow is true.
    positionArrow = (ElementArrow) this.addElement(new ControlArrow3D(),"positionArrow")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","celestialGroup")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("z","0")
      .setProperty("sizeX","%_model._method_for_positionArrow_sizeX()%")
      .setProperty("sizeY","%_model._method_for_positionArrow_sizeY()%")
      .setProperty("sizeZ","%_model._method_for_positionArrow_sizeZ()%")
      .setProperty("visible","showArrow")
      .setProperty("lineColor","MAGENTA")
      .setProperty("fillColor","MAGENTA")
      .setProperty("lineWidth","2")
      .getObject();
    // The planet sits at x, y, z in celestialGroup's frame with a fixed size of 0.15 on each axis.
    // It has no visible property here, so showing or hiding the sphere layers does not hide it.
    planet = (ElementShape) this.addElement(new ControlShape3D(),"planet")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","celestialGroup")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("z","z")
      .setProperty("sizeX","0.15")
      .setProperty("sizeY","0.15")
      .setProperty("sizeZ","0.15")
      .setProperty("lineColor","MAGENTA")
      .setProperty("fillColor","MAGENTA")
      .getObject();
    // Trail points come from three model methods. At most 100 points are kept, and it is shown
    // only while trace is true.
    planetTrail = (MultiTrail) this.addElement(new ControlTrail3D(),"planetTrail")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","celestialGroup")
      .setProperty("inputX","%_model._method_for_planetTrail_inputX()%")
      .setProperty("inputY","%_model._method_for_planetTrail_inputY()%")
      .setProperty("inputZ","%_model._method_for_planetTrail_inputZ()%")
      .setProperty("visible","trace")
      .setProperty("maximumPoints","100")
      .setProperty("lineColor","MAGENTA")
      .getObject();
    // A sphere of radius r4 drawn only between vertical angles of minus 18 and 18, with open top
    // and bottom and no lines. This leaves a translucent white band about the equator of
    // celestialGroup's frame.
    eclipticRegion = (ElementSphere) this.addElement(new ControlSphere3D(),"eclipticRegion")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","celestialGroup")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("z","0")
      .setProperty("radius","r4")
      .setProperty("minimumAngleV","-18")
      .setProperty("maximumAngleV","18")
      .setProperty("visible","showCelestial")
      .setProperty("closedTop","false")
      .setProperty("closedBottom","false")
      .setProperty("fillColor","255,255,255,50")
      .setProperty("drawingLines","false")
      .setProperty("resolution","1,72,20")
      .getObject();
    // Outer sphere layer, drawn in green, with its own transformation from a model method applied
    // inside celestialGroup.
    outerGroup = (Group) this.addElement(new ControlGroup3D(),"outerGroup")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","celestialGroup")
      .setProperty("transformation","%_model._method_for_outerGroup_transformation()%")
      .getObject();
    equator3 = (ElementPolygon) this.addElement(new ControlPolygon3D(),"equator3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","outerGroup")
      .setProperty("data","circ")
      .setProperty("sizeX","r3")
      .setProperty("sizeY","r3")
      .setProperty("sizeZ","r3")
      .setProperty("visible","showOuter")
      .setProperty("lineColor","green")
      .setProperty("lineWidth","2")
      .setProperty("drawingFill","false")
      .getObject();
    // Meridians reuse circ with an extra transformation from a model method that turns the circle
    // away from its equator. Equators have no such transformation.
    meridian3 = (ElementPolygon) this.addElement(new ControlPolygon3D(),"meridian3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","outerGroup")
      .setProperty("data","circ")
      .setProperty("sizeX","r3")
      .setProperty("sizeY","r3")
      .setProperty("sizeZ","r3")
      .setProperty("transformation","%_model._method_for_meridian3_transformation()%")
      .setProperty("visible","showOuter")
      .setProperty("lineColor","green")
      .setProperty("lineWidth","2")
      .setProperty("drawingFill","false")
      .getObject();
    // Axis segments follow the celestial axis pattern, with zero x and y size so they lie along
    // the local z axis of their group.
    axis3 = (ElementSegment) this.addElement(new ControlSegment3D(),"axis3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","outerGroup")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("z","%_model._method_for_axis3_z()%")
      .setProperty("sizeX","0")
      .setProperty("sizeY","0")
      .setProperty("sizeZ","%_model._method_for_axis3_sizeZ()%")
      .setProperty("visible","showOuter")
      .setProperty("lineColor","green")
      .setProperty("lineWidth","2")
      .getObject();
    // Outer sphere sized by model methods and filled with translucent green. Its lines and fill
    // are restored by reset.
    outerSphere = (ElementShape) this.addElement(new ControlShape3D(),"outerSphere")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","outerGroup")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("z","0")
      .setProperty("sizeX","%_model._method_for_outerSphere_sizeX()%")
      .setProperty("sizeY","%_model._method_for_outerSphere_sizeY()%")
      .setProperty("sizeZ","%_model._method_for_outerSphere_sizeZ()%")
      .setProperty("visible","showOuter")
      .setProperty("lineColor","green")
      .setProperty("fillColor","0,255,0,50")
      .getObject();
    // Carries only a transformation and no drawables of its own. It sits between outerGroup and
    // middleGroup, so its change of orientation applies to the middle and inner layers but not to
    // the outer one.
    eclipticGroup = (Group) this.addElement(new ControlGroup3D(),"eclipticGroup")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","outerGroup")
      .setProperty("transformation","%_model._method_for_eclipticGroup_transformation()%")
      .getObject();
    // Middle sphere layer, drawn in blue, nested under eclipticGroup.
    middleGroup = (Group) this.addElement(new ControlGroup3D(),"middleGroup")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","eclipticGroup")
      .setProperty("transformation","%_model._method_for_middleGroup_transformation()%")
      .getObject();
    axis2 = (ElementSegment) this.addElement(new ControlSegment3D(),"axis2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","middleGroup")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("z","%_model._method_for_axis2_z()%")
      .setProperty("sizeX","0")
      .setProperty("sizeY","0")
      .setProperty("sizeZ","%_model._method_for_axis2_sizeZ()%")
      .setProperty("visible","showMiddle")
      .setProperty("lineColor","blue")
      .setProperty("lineWidth","2")
      .getObject();
    equator2 = (ElementPolygon) this.addElement(new ControlPolygon3D(),"equator2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","middleGroup")
      .setProperty("data","circ")
      .setProperty("sizeX","r2")
      .setProperty("sizeY","r2")
      .setProperty("sizeZ","r2")
      .setProperty("visible","showMiddle")
      .setProperty("lineColor","blue")
      .setProperty("lineWidth","2")
      .setProperty("drawingFill","false")
      .getObject();
    meridian2 = (ElementPolygon) this.addElement(new ControlPolygon3D(),"meridian2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","middleGroup")
      .setProperty("data","circ")
      .setProperty("sizeX","r2")
      .setProperty("sizeY","r2")
      .setProperty("sizeZ","r2")
      .setProperty("transformation","%_model._method_for_meridian2_transformation()%")
      .setProperty("visible","showMiddle")
      .setProperty("lineColor","blue")
      .setProperty("lineWidth","2")
      .setProperty("drawingFill","false")
      .getObject();
    middleSphere = (ElementShape) this.addElement(new ControlShape3D(),"middleSphere")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","middleGroup")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("z","0")
      .setProperty("sizeX","%_model._method_for_middleSphere_sizeX()%")
      .setProperty("sizeY","%_model._method_for_middleSphere_sizeY()%")
      .setProperty("sizeZ","%_model._method_for_middleSphere_sizeZ()%")
      .setProperty("visible","showMiddle")
      .setProperty("lineColor","BLUE")
      .setProperty("fillColor","0,0,255,80")
      .getObject();
    // Carries only a transformation and sits between middleGroup and innerGroup, so it changes the
    // inner layer's orientation relative to the middle one.
    tiltGroup = (Group) this.addElement(new ControlGroup3D(),"tiltGroup")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","middleGroup")
      .setProperty("transformation","%_model._method_for_tiltGroup_transformation()%")
      .getObject();
    // Deepest group: the inner layer is drawn through all seven group transformations above it,
    // from dailyRotationGroup to its own.
    innerGroup = (Group) this.addElement(new ControlGroup3D(),"innerGroup")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","tiltGroup")
      .setProperty("transformation","%_model._method_for_innerGroup_transformation()%")
      .getObject();
    axis1 = (ElementSegment) this.addElement(new ControlSegment3D(),"axis1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","innerGroup")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("z","%_model._method_for_axis1_z()%")
      .setProperty("sizeX","0")
      .setProperty("sizeY","0")
      .setProperty("sizeZ","%_model._method_for_axis1_sizeZ()%")
      .setProperty("visible","showInner")
      .setProperty("lineColor","red")
      .setProperty("lineWidth","2")
      .getObject();
    // Equator of the inner layer, scaled by r1, with no extra transformation, unlike meridian1.
    equator = (ElementPolygon) this.addElement(new ControlPolygon3D(),"equator")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","innerGroup")
      .setProperty("data","circ")
      .setProperty("sizeX","r1")
      .setProperty("sizeY","r1")
      .setProperty("sizeZ","r1")
      .setProperty("visible","showInner")
      .setProperty("lineColor","red")
      .setProperty("lineWidth","2")
      .setProperty("drawingFill","false")
      .getObject();
    innerSphere = (ElementShape) this.addElement(new ControlShape3D(),"innerSphere")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","innerGroup")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("z","0")
      .setProperty("sizeX","%_model._method_for_innerSphere_sizeX()%")
      .setProperty("sizeY","%_model._method_for_innerSphere_sizeY()%")
      .setProperty("sizeZ","%_model._method_for_innerSphere_sizeZ()%")
      .setProperty("visible","showInner")
      .setProperty("lineColor","red")
      .setProperty("fillColor","255,0,0,120")
      .getObject();
    meridian1 = (ElementPolygon) this.addElement(new ControlPolygon3D(),"meridian1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","innerGroup")
      .setProperty("data","circ")
      .setProperty("sizeX","r1")
      .setProperty("sizeY","r1")
      .setProperty("sizeZ","r1")
      .setProperty("transformation","%_model._method_for_meridian1_transformation()%")
      .setProperty("visible","showInner")
      .setProperty("lineColor","red")
      .setProperty("lineWidth","2")
      .setProperty("drawingFill","false")
      .getObject();
    // Vertical tilt control on the east side of the main window, with its label, slider and field
    // arranged north, center and south.
    tiltPanel = (JPanel) this.addElement(new ControlPanel(),"tiltPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","spheresFrame")
      .setProperty("layout","border")
      .setProperty("background","200,220,208")
      .setProperty("foreground","192,0,0")
      .getObject();
    tiltLabel = (JLabel) this.addElement(new ControlLabel(),"tiltLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","tiltPanel")
      .setProperty("text",_simulation.translateString("View.tiltLabel.text","\"Tilt\""))
      .setProperty("alignment","CENTER")
      .setProperty("tooltip",_simulation.translateString("View.tiltLabel.tooltip","\"Angle Between Inner (red) Axis and Middle (blue) Axis, in degrees.\""))
      .getObject();
    // Slider bound to thdeg over the range 0 to 90. The text field below is bound to the same
    // variable, so a change in either reaches the model through read and appears in the other
    // through propagateValues.
    tiltSlider = (JSliderDouble) this.addElement(new ControlSlider(),"tiltSlider")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","tiltPanel")
      .setProperty("variable","thdeg")
      .setProperty("value","0.0")
      .setProperty("minimum","0.0")
      .setProperty("maximum","90")
      .setProperty("orientation","VERTICAL")
      .setProperty("tooltip",_simulation.translateString("View.tiltSlider.tooltip","\"Angle Between Inner (red) Axis and Middle (blue) Axis, in degrees.\""))
      .getObject();
    // Numeric field bound to thdeg, with a "0.0" format and 3 columns.
    tiltValue = (JTextField) this.addElement(new ControlParsedNumberField(),"tiltValue")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","tiltPanel")
      .setProperty("variable","thdeg")
      .setProperty("format",_simulation.translateString("View.tiltValue.format","\"0.0\""))
      .setProperty("columns","3")
      .setProperty("tooltip",_simulation.translateString("View.tiltValue.tooltip","\"Angle Between Inner (red) Axis and Middle (blue) Axis, in degrees.\""))
      .getObject();
    // Bottom area of the main window: buttons on the west and the speed sliders in the center.
    controlPanel = (JPanel) this.addElement(new ControlPanel(),"controlPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","spheresFrame")
      .setProperty("layout","border")
      .setProperty("background","200,220,208")
      .getObject();
    // Holds play and pause, step, reset, clear traces and the "show sky" check box.
    buttonPanel = (JPanel) this.addElement(new ControlPanel(),"buttonPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","controlPanel")
      .setProperty("layout","GRID:3,1,0,0")
      .getObject();
    // A two-state button bound to _isPaused, which propagateValues sets from the simulation.
    // Pressing it runs actionOn or actionOff on the model, depending on its state, and each state
    // has its own image.
    playPauseButton = (JButton) this.addElement(new ControlTwoStateButton(),"playPauseButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","buttonPanel")
      .setProperty("variable","_isPaused")
      .setProperty("size",_simulation.translateString("View.playPauseButton.size","\"80,35\""))
      .setProperty("tooltip",_simulation.translateString("View.playPauseButton.tooltip","\"Play/pause simulation.\""))
      .setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","\"_data/_data3/play.gif\""))
      .setProperty("actionOn","_model._method_for_playPauseButton_actionOn()")
      .setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","\"_data/_data3/pause.gif\""))
      .setProperty("actionOff","_model._method_for_playPauseButton_actionOff()")
      .getObject();
    // Runs the model's step action once per press.
    stepButton = (JButton) this.addElement(new ControlButton(),"stepButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonPanel")
      .setProperty("image",_simulation.translateString("View.stepButton.image","\"_data/_data3/step.gif\""))
      .setProperty("action","_model._method_for_stepButton_action()")
      .setProperty("size",_simulation.translateString("View.stepButton.size","\"80,35\""))
      .setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","\"Advance by one time step.\""))
      .getObject();
    // Building continues in a second method. It must run after this one, because its first
    // elements name buttonPanel and parameterPanel's parent controlPanel, which are created above.
    createControl50();
  }

  /**
   * Adds the remaining buttons, the two speed rows and the whole sky-view dialog, in
   * parent-before-child order, continuing the same sequence of addElement calls.
   */
  private void createControl50() {
    // Runs the model's reset action. The view's own reset below restores only fixed properties.
    resetButton = (JButton) this.addElement(new ControlButton(),"resetButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","buttonPanel")
      .setProperty("image",_simulation.translateString("View.resetButton.image","\"_data/_data3/reset.gif\""))
      .setProperty("action","_model._method_for_resetButton_action()")
      .setProperty("size",_simulation.translateString("View.resetButton.size","\"80,35\""))
      .setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","\"Reset the simulation.\""))
      .getObject();
    // Runs the model's clear action for traces.
    clearTraces = (JButton) this.addElement(new ControlButton(),"clearTraces")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","buttonPanel")
      .setProperty("image",_simulation.translateString("View.clearTraces.image","\"_data/_data3/clear.gif\""))
      .setProperty("action","_model._method_for_clearTraces_action()")
      .setProperty("size",_simulation.translateString("View.clearTraces.size","\"80,35\""))
      .setProperty("tooltip",_simulation.translateString("View.clearTraces.tooltip","\"Clear all traces.\""))
      .getObject();
    // Writes showpanel, which is the skyViewFrame's visible property, so this box opens and closes
    // the sky-view dialog.
    checkBox = (JCheckBox) this.addElement(new ControlCheckBox(),"checkBox")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonPanel")
      .setProperty("variable","showpanel")
      .setProperty("text",_simulation.translateString("View.checkBox.text","\"show sky \""))
      .setProperty("alignment","CENTER")
      .setProperty("foreground","128,0,192")
      .getObject();
    // Two grid rows: the blue middle-sphere speed row above the green outer-sphere speed row.
    parameterPanel = (JPanel) this.addElement(new ControlPanel(),"parameterPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","controlPanel")
      .setProperty("layout","GRID:2,1,0,0")
      .setProperty("borderType","LOWERED_ETCHED")
      .getObject();
    middleSpherePanel = (JPanel) this.addElement(new ControlPanel(),"middleSpherePanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","parameterPanel")
      .setProperty("layout","border")
      .setProperty("background","LIGHTGRAY")
      .getObject();
    wBlueLabel = (JLabel) this.addElement(new ControlLabel(),"wBlueLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","middleSpherePanel")
      .setProperty("text",_simulation.translateString("View.wBlueLabel.text","\"  $\\omega$  (Blue) : \""))
      .setProperty("alignment","RIGHT")
      .setProperty("foreground","BLUE")
      .setProperty("tooltip",_simulation.translateString("View.wBlueLabel.tooltip","\"Angular speed of middle (blue) sphere (ang speed of inner sphere is 1).\""))
      .getObject();
    // Slider bound to w2 over the range minus 2 to 2. Whether it is enabled comes from a model
    // method, so the model can lock it.
    wBlueSlider = (JSliderDouble) this.addElement(new ControlSlider(),"wBlueSlider")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","middleSpherePanel")
      .setProperty("variable","w2")
      .setProperty("value","0.0")
      .setProperty("minimum","-2")
      .setProperty("maximum","2")
      .setProperty("enabled","%_model._method_for_wBlueSlider_enabled()%")
      .setProperty("tooltip",_simulation.translateString("View.wBlueSlider.tooltip","\"Angular speed of middle (blue) sphere (ang speed of inner sphere is 1).\""))
      .getObject();
    // Field bound to w2, the same variable as the slider. Whether it is editable comes from a
    // model method, in step with the slider's enabled state.
    wBlueValue = (JTextField) this.addElement(new ControlParsedNumberField(),"wBlueValue")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","middleSpherePanel")
      .setProperty("variable","w2")
      .setProperty("value","-1.0")
      .setProperty("format",_simulation.translateString("View.wBlueValue.format","\"0.0\""))
      .setProperty("editable","%_model._method_for_wBlueValue_editable()%")
      .setProperty("columns","4")
      .setProperty("tooltip",_simulation.translateString("View.wBlueValue.tooltip","\"Angular speed of middle (blue) sphere (ang speed of inner sphere is 1).\""))
      .getObject();
    outerSpherePanel = (JPanel) this.addElement(new ControlPanel(),"outerSpherePanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","parameterPanel")
      .setProperty("layout","border")
      .setProperty("background","LIGHTGRAY")
      .setProperty("foreground","64,128,0")
      .getObject();
    wGreenLabel = (JLabel) this.addElement(new ControlLabel(),"wGreenLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","outerSpherePanel")
      .setProperty("text",_simulation.translateString("View.wGreenLabel.text","\" $\\omega$ (Green) : \""))
      .setProperty("alignment","RIGHT")
      .setProperty("tooltip",_simulation.translateString("View.wGreenLabel.tooltip","\"Angular speed of outer (green) sphere (ang speed of inner sphere is 1).\""))
      .getObject();
    // Slider bound to w3 over the range 0 to 1.5. The field beside it shares w3.
    wGreenSlider = (JSliderDouble) this.addElement(new ControlSlider(),"wGreenSlider")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","outerSpherePanel")
      .setProperty("variable","w3")
      .setProperty("value","0")
      .setProperty("minimum","0.0")
      .setProperty("maximum","1.5")
      .setProperty("tooltip",_simulation.translateString("View.wGreenSlider.tooltip","\"Angular speed of outer (green) sphere (ang speed of inner sphere is 1).\""))
      .getObject();
    wGreenValue = (JTextField) this.addElement(new ControlParsedNumberField(),"wGreenValue")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","outerSpherePanel")
      .setProperty("variable","w3")
      .setProperty("format",_simulation.translateString("View.wGreenValue.format","\"0.0\""))
      .setProperty("columns","4")
      .setProperty("tooltip",_simulation.translateString("View.wGreenValue.tooltip","\"Angular speed of outer (green) sphere (ang speed of inner sphere is 1).\""))
      .getObject();
    // A separate dialog whose visible property is bound to showpanel rather than fixed. For that
    // reason reset restores only its title.
    skyViewFrame = (JDialog) this.addElement(new ControlDialog(),"skyViewFrame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.skyViewFrame.title","\"Sky View Frame\""))
      .setProperty("layout","border")
      .setProperty("visible","showpanel")
      .setProperty("location","296,727")
      .setProperty("size",_simulation.translateString("View.skyViewFrame.size","\"957,138\""))
      .getObject();
    // Autoscale is off on both axes. The horizontal range comes from model methods and the
    // vertical range is fixed at minus 0.3 to 0.3.
    skyViewPanel = (DrawingPanel2D) this.addElement(new ControlDrawingPanel(),"skyViewPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","skyViewFrame")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","%_model._method_for_skyViewPanel_minimumX()%")
      .setProperty("maximumX","%_model._method_for_skyViewPanel_maximumX()%")
      .setProperty("minimumY","-0.3")
      .setProperty("maximumY","0.3")
      .setProperty("background","black")
      .getObject();
    // Sky-view stars use the same nstar count and rst sizes as stars3D, placed at lonES and latES
    // and scaled by 0.5 on each axis.
    starsSV2 = (org.opensourcephysics.drawing2d.Set) this.addElement(new ControlShapeSet2D(),"starsSV2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","skyViewPanel")
      .setProperty("numberOfElements","nstar")
      .setProperty("x","lonES")
      .setProperty("y","latES")
      .setProperty("sizeX","rst")
      .setProperty("sizeY","rst")
      .setProperty("scalex","0.5")
      .setProperty("scaley","0.5")
      .setProperty("style","ELLIPSE")
      .setProperty("lineColor","white")
      .setProperty("fillColor","white")
      .getObject();
    // A horizontal line at height 0, because y and sizeY are both 0. Its start and length come
    // from model methods, and it is shown only while showEcliptic is true.
    ecliptic2 = (org.opensourcephysics.drawing2d.ElementSegment) this.addElement(new ControlSegment2D(),"ecliptic2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","skyViewPanel")
      .setProperty("x","%_model._method_for_ecliptic2_x()%")
      .setProperty("y","0")
      .setProperty("sizeX","%_model._method_for_ecliptic2_sizeX()%")
      .setProperty("sizeY","0")
      .setProperty("visible","showEcliptic")
      .setProperty("lineColor","green")
      .getObject();
    // Trace of the planet's lng and lat, keeping at most 100 connected points, with norepeat set.
    // It is shown only while showTrailSV is true.
    trailSV2 = (InteractiveTrace) this.addElement(new ControlTrace(),"trailSV2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","skyViewPanel")
      .setProperty("x","lng")
      .setProperty("y","lat")
      .setProperty("visible","showTrailSV")
      .setProperty("maxpoints","100")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("color","MAGENTA")
      .getObject();
    // Marker at lng and lat, the same position the trace follows, so the marker sits at the
    // trace's newest point.
    planetSV2 = (org.opensourcephysics.drawing2d.ElementShape) this.addElement(new ControlShape2D(),"planetSV2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","skyViewPanel")
      .setProperty("x","lng")
      .setProperty("y","lat")
      .setProperty("sizeX","0.03")
      .setProperty("sizeY","0.03")
      .setProperty("lineColor","MAGENTA")
      .setProperty("fillColor","MAGENTA")
      .getObject();
    // Menu bar of the sky-view dialog, holding the two sky-view options.
    skyViewMenuBar = (JMenuBar) this.addElement(new ControlMenuBar(),"skyViewMenuBar")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","skyViewFrame")
      .setProperty("background","200,220,208")
      .setProperty("foreground","128,64,0")
      .getObject();
    skyViewOptionsMenu2 = (JMenu) this.addElement(new ControlMenu(),"skyViewOptionsMenu2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","skyViewMenuBar")
      .setProperty("text",_simulation.translateString("View.skyViewOptionsMenu2.text","\"Sky View Options\""))
      .getObject();
    // Writes showEcliptic, the visible property of ecliptic2.
    eclipticBox2 = (JCheckBoxMenuItem) this.addElement(new ControlCheckBoxMenuItem(),"eclipticBox2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","skyViewOptionsMenu2")
      .setProperty("variable","showEcliptic")
      .setProperty("text",_simulation.translateString("View.eclipticBox2.text","\"Show Ecliptic Line\""))
      .getObject();
    // Writes showTrailSV, the visible property of trailSV2.
    trailSVBox2 = (JCheckBoxMenuItem) this.addElement(new ControlCheckBoxMenuItem(),"trailSVBox2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","skyViewOptionsMenu2")
      .setProperty("variable","showTrailSV")
      .setProperty("text",_simulation.translateString("View.trailSVBox2.text","\"Show Trace of Planet\'s Motion\""))
      .getObject();
  }

// --------------------------
// Method to reset the elements to their initial state
// --------------------------

  @Override
  public void reset() {
    // Re-applies only the literal properties set in createControl and createControl50. Properties
    // bound to variables or model methods are left out, so after reset they follow the model
    // again.
    getElement("spheresFrame")
      .setProperty("title",_simulation.translateString("View.spheresFrame.title","\"Spheres Frame\""))
      .setProperty("visible","true");
    getElement("spheresMenuBar")
      .setProperty("background","200,220,208")
      .setProperty("foreground","128,64,0");
    getElement("elementsMenu")
      .setProperty("text",_simulation.translateString("View.elementsMenu.text","\"Elements\""));
    getElement("arrowBox")
      .setProperty("text",_simulation.translateString("View.arrowBox.text","\"Show Arrow Pointing to Apparent Location\""));
    getElement("innerBox")
      .setProperty("text",_simulation.translateString("View.innerBox.text","\"Show Inner Sphere\""));
    getElement("middleBox")
      .setProperty("text",_simulation.translateString("View.middleBox.text","\"Show Middle Sphere\""));
    getElement("outerBox")
      .setProperty("text",_simulation.translateString("View.outerBox.text","\"Show Outer Sphere\""));
    getElement("celestialBox")
      .setProperty("text",_simulation.translateString("View.celestialBox.text","\"Show Celestial Sphere and Stars\""));
    getElement("optionsMenu")
      .setProperty("text",_simulation.translateString("View.optionsMenu.text","\"Options\""));
    getElement("traceBox")
      .setProperty("text",_simulation.translateString("View.traceBox.text","\"Trace Path of Planet\""));
    getElement("dailyRotationBox")
      .setProperty("text",_simulation.translateString("View.dailyRotationBox.text","\"Let Celestial Sphere Rotate\""));
    getElement("linkSpeedsBox")
      .setProperty("text",_simulation.translateString("View.linkSpeedsBox.text","\"Link Speeds of Red and Blue Spheres\""));
    // Restores the fixed bounds and camera, so a view rotated or zoomed by the user returns to the
    // starting camera.
    getElement("spheresPanel")
      .setProperty("minimumX","-2.0")
      .setProperty("maximumX","2.0")
      .setProperty("minimumY","-2.0")
      .setProperty("maximumY","2.0")
      .setProperty("minimumZ","-2.0")
      .setProperty("maximumZ","2.0")
      .setProperty("projectionMode","PERSPECTIVE_OFF")
      .setProperty("cameraX","-4.9249549405091315")
      .setProperty("cameraY","7.368242528796321")
      .setProperty("cameraZ","4.631826947414151")
      .setProperty("cameraFocusX","0.0")
      .setProperty("cameraFocusY","0.0")
      .setProperty("cameraFocusZ","0.0")
      .setProperty("cameraRotation","0.0")
      .setProperty("cameraDistanceToScreen","10.0")
      .setProperty("implementation","SIMPLE3D")
      .setProperty("decorationType","NONE")
      .setProperty("background","black");
    getElement("celestialSphere")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("z","0")
      .setProperty("lineColor","white")
      .setProperty("drawingFill","false");
    getElement("celestialEquator")
      .setProperty("lineColor","white")
      .setProperty("drawingFill","false");
    getElement("celestialAxis")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("sizeX","0")
      .setProperty("sizeY","0")
      .setProperty("lineColor","white");
    // Groups have only a computed transformation, so there is no fixed property to restore for
    // them.
    getElement("dailyRotationGroup");
    getElement("celestialGroup");
    getElement("stars3D")
      .setProperty("style","ELLIPSE")
      .setProperty("lineColor","white")
      .setProperty("fillColor","white");
    getElement("positionArrow")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("z","0")
      .setProperty("lineColor","MAGENTA")
      .setProperty("fillColor","MAGENTA")
      .setProperty("lineWidth","2");
    getElement("planet")
      .setProperty("sizeX","0.15")
      .setProperty("sizeY","0.15")
      .setProperty("sizeZ","0.15")
      .setProperty("lineColor","MAGENTA")
      .setProperty("fillColor","MAGENTA");
    getElement("planetTrail")
      .setProperty("maximumPoints","100")
      .setProperty("lineColor","MAGENTA");
    getElement("eclipticRegion")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("z","0")
      .setProperty("minimumAngleV","-18")
      .setProperty("maximumAngleV","18")
      .setProperty("closedTop","false")
      .setProperty("closedBottom","false")
      .setProperty("fillColor","255,255,255,50")
      .setProperty("drawingLines","false")
      .setProperty("resolution","1,72,20");
    getElement("outerGroup");
    getElement("equator3")
      .setProperty("lineColor","green")
      .setProperty("lineWidth","2")
      .setProperty("drawingFill","false");
    getElement("meridian3")
      .setProperty("lineColor","green")
      .setProperty("lineWidth","2")
      .setProperty("drawingFill","false");
    getElement("axis3")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("sizeX","0")
      .setProperty("sizeY","0")
      .setProperty("lineColor","green")
      .setProperty("lineWidth","2");
    getElement("outerSphere")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("z","0")
      .setProperty("lineColor","green")
      .setProperty("fillColor","0,255,0,50");
    getElement("eclipticGroup");
    getElement("middleGroup");
    getElement("axis2")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("sizeX","0")
      .setProperty("sizeY","0")
      .setProperty("lineColor","blue")
      .setProperty("lineWidth","2");
    getElement("equator2")
      .setProperty("lineColor","blue")
      .setProperty("lineWidth","2")
      .setProperty("drawingFill","false");
    getElement("meridian2")
      .setProperty("lineColor","blue")
      .setProperty("lineWidth","2")
      .setProperty("drawingFill","false");
    getElement("middleSphere")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("z","0")
      .setProperty("lineColor","BLUE")
      .setProperty("fillColor","0,0,255,80");
    getElement("tiltGroup");
    getElement("innerGroup");
    getElement("axis1")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("sizeX","0")
      .setProperty("sizeY","0")
      .setProperty("lineColor","red")
      .setProperty("lineWidth","2");
    getElement("equator")
      .setProperty("lineColor","red")
      .setProperty("lineWidth","2")
      .setProperty("drawingFill","false");
    getElement("innerSphere")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("z","0")
      .setProperty("lineColor","red")
      .setProperty("fillColor","255,0,0,120");
    getElement("meridian1")
      .setProperty("lineColor","red")
      .setProperty("lineWidth","2")
      .setProperty("drawingFill","false");
    getElement("tiltPanel")
      .setProperty("background","200,220,208")
      .setProperty("foreground","192,0,0");
    getElement("tiltLabel")
      .setProperty("text",_simulation.translateString("View.tiltLabel.text","\"Tilt\""))
      .setProperty("alignment","CENTER")
      .setProperty("tooltip",_simulation.translateString("View.tiltLabel.tooltip","\"Angle Between Inner (red) Axis and Middle (blue) Axis, in degrees.\""));
    // The slider's literal starting value, range and orientation are re-applied. thdeg itself
    // comes back from the model once its flag is reopened.
    getElement("tiltSlider")
      .setProperty("value","0.0")
      .setProperty("minimum","0.0")
      .setProperty("maximum","90")
      .setProperty("orientation","VERTICAL")
      .setProperty("tooltip",_simulation.translateString("View.tiltSlider.tooltip","\"Angle Between Inner (red) Axis and Middle (blue) Axis, in degrees.\""));
    getElement("tiltValue")
      .setProperty("format",_simulation.translateString("View.tiltValue.format","\"0.0\""))
      .setProperty("columns","3")
      .setProperty("tooltip",_simulation.translateString("View.tiltValue.tooltip","\"Angle Between Inner (red) Axis and Middle (blue) Axis, in degrees.\""));
    getElement("controlPanel")
      .setProperty("background","200,220,208");
    getElement("buttonPanel");
    getElement("playPauseButton")
      .setProperty("size",_simulation.translateString("View.playPauseButton.size","\"80,35\""))
      .setProperty("tooltip",_simulation.translateString("View.playPauseButton.tooltip","\"Play/pause simulation.\""))
      .setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","\"_data/_data3/play.gif\""))
      .setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","\"_data/_data3/pause.gif\""));
    getElement("stepButton")
      .setProperty("image",_simulation.translateString("View.stepButton.image","\"_data/_data3/step.gif\""))
      .setProperty("size",_simulation.translateString("View.stepButton.size","\"80,35\""))
      .setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","\"Advance by one time step.\""));
    getElement("resetButton")
      .setProperty("image",_simulation.translateString("View.resetButton.image","\"_data/_data3/reset.gif\""))
      .setProperty("size",_simulation.translateString("View.resetButton.size","\"80,35\""))
      .setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","\"Reset the simulation.\""));
    getElement("clearTraces")
      .setProperty("image",_simulation.translateString("View.clearTraces.image","\"_data/_data3/clear.gif\""))
      .setProperty("size",_simulation.translateString("View.clearTraces.size","\"80,35\""))
      .setProperty("tooltip",_simulation.translateString("View.clearTraces.tooltip","\"Clear all traces.\""));
    getElement("checkBox")
      .setProperty("text",_simulation.translateString("View.checkBox.text","\"show sky \""))
      .setProperty("alignment","CENTER")
      .setProperty("foreground","128,0,192");
    getElement("parameterPanel")
      .setProperty("borderType","LOWERED_ETCHED");
    getElement("middleSpherePanel")
      .setProperty("background","LIGHTGRAY");
    getElement("wBlueLabel")
      .setProperty("text",_simulation.translateString("View.wBlueLabel.text","\"  $\\omega$  (Blue) : \""))
      .setProperty("alignment","RIGHT")
      .setProperty("foreground","BLUE")
      .setProperty("tooltip",_simulation.translateString("View.wBlueLabel.tooltip","\"Angular speed of middle (blue) sphere (ang speed of inner sphere is 1).\""));
    getElement("wBlueSlider")
      .setProperty("value","0.0")
      .setProperty("minimum","-2")
      .setProperty("maximum","2")
      .setProperty("tooltip",_simulation.translateString("View.wBlueSlider.tooltip","\"Angular speed of middle (blue) sphere (ang speed of inner sphere is 1).\""));
    // The field's literal value of minus 1.0 is re-applied here, alongside its format and columns.
    getElement("wBlueValue")
      .setProperty("value","-1.0")
      .setProperty("format",_simulation.translateString("View.wBlueValue.format","\"0.0\""))
      .setProperty("columns","4")
      .setProperty("tooltip",_simulation.translateString("View.wBlueValue.tooltip","\"Angular speed of middle (blue) sphere (ang speed of inner sphere is 1).\""));
    getElement("outerSpherePanel")
      .setProperty("background","LIGHTGRAY")
      .setProperty("foreground","64,128,0");
    getElement("wGreenLabel")
      .setProperty("text",_simulation.translateString("View.wGreenLabel.text","\" $\\omega$ (Green) : \""))
      .setProperty("alignment","RIGHT")
      .setProperty("tooltip",_simulation.translateString("View.wGreenLabel.tooltip","\"Angular speed of outer (green) sphere (ang speed of inner sphere is 1).\""));
    getElement("wGreenSlider")
      .setProperty("value","0")
      .setProperty("minimum","0.0")
      .setProperty("maximum","1.5")
      .setProperty("tooltip",_simulation.translateString("View.wGreenSlider.tooltip","\"Angular speed of outer (green) sphere (ang speed of inner sphere is 1).\""));
    getElement("wGreenValue")
      .setProperty("format",_simulation.translateString("View.wGreenValue.format","\"0.0\""))
      .setProperty("columns","4")
      .setProperty("tooltip",_simulation.translateString("View.wGreenValue.tooltip","\"Angular speed of outer (green) sphere (ang speed of inner sphere is 1).\""));
    // Only the title is restored, because the dialog's visibility is bound to showpanel.
    getElement("skyViewFrame")
      .setProperty("title",_simulation.translateString("View.skyViewFrame.title","\"Sky View Frame\""));
    getElement("skyViewPanel")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumY","-0.3")
      .setProperty("maximumY","0.3")
      .setProperty("background","black");
    getElement("starsSV2")
      .setProperty("scalex","0.5")
      .setProperty("scaley","0.5")
      .setProperty("style","ELLIPSE")
      .setProperty("lineColor","white")
      .setProperty("fillColor","white");
    getElement("ecliptic2")
      .setProperty("y","0")
      .setProperty("sizeY","0")
      .setProperty("lineColor","green");
    getElement("trailSV2")
      .setProperty("maxpoints","100")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("color","MAGENTA");
    getElement("planetSV2")
      .setProperty("sizeX","0.03")
      .setProperty("sizeY","0.03")
      .setProperty("lineColor","MAGENTA")
      .setProperty("fillColor","MAGENTA");
    getElement("skyViewMenuBar")
      .setProperty("background","200,220,208")
      .setProperty("foreground","128,64,0");
    getElement("skyViewOptionsMenu2")
      .setProperty("text",_simulation.translateString("View.skyViewOptionsMenu2.text","\"Sky View Options\""));
    getElement("eclipticBox2")
      .setProperty("text",_simulation.translateString("View.eclipticBox2.text","\"Show Ecliptic Line\""));
    getElement("trailSVBox2")
      .setProperty("text",_simulation.translateString("View.trailSVBox2.text","\"Show Trace of Planet\'s Motion\""));
    // Every flag is set back to true so the next propagateValues writes all model values into the
    // view, including any variable that blockVariable left blocked.
    __t_canBeChanged__= true;
    __dt_canBeChanged__= true;
    __r1_canBeChanged__= true;
    __r2_canBeChanged__= true;
    __r3_canBeChanged__= true;
    __w1_canBeChanged__= true;
    __theta_canBeChanged__= true;
    __w2_canBeChanged__= true;
    __x_canBeChanged__= true;
    __y_canBeChanged__= true;
    __z_canBeChanged__= true;
    __w3_canBeChanged__= true;
    __ps_canBeChanged__= true;
    __circ_canBeChanged__ = true;
    __lat_canBeChanged__= true;
    __lng_canBeChanged__= true;
    __thdeg_canBeChanged__= true;
    __r4_canBeChanged__= true;
    __w4_canBeChanged__= true;
    __showpanel_canBeChanged__= true;
    __nstar_canBeChanged__= true;
    __lonES_canBeChanged__ = true;
    __latES_canBeChanged__ = true;
    __magES_canBeChanged__ = true;
    __xst_canBeChanged__ = true;
    __yst_canBeChanged__ = true;
    __zst_canBeChanged__ = true;
    __rst_canBeChanged__ = true;
    __trace_canBeChanged__= true;
    __showCelestial_canBeChanged__= true;
    __showOuter_canBeChanged__= true;
    __showMiddle_canBeChanged__= true;
    __showInner_canBeChanged__= true;
    __showArrow_canBeChanged__= true;
    __dailyRotation_canBeChanged__= true;
    __showEcliptic_canBeChanged__= true;
    __showTrailSV_canBeChanged__= true;
    __linkSpeeds_canBeChanged__= true;
    // The superclass reset runs last, after the fixed properties and the flags are restored.
    super.reset();
  }

}
