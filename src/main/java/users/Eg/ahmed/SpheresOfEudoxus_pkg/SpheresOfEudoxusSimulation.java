/*
 * Joins the spheres model to its view and sets up how it runs. The constructor stores the codebase
 * and model, puts a back reference to itself in the model, builds the view, sets timing, resets,
 * and then picks a locale. setViewLocale sends translated titles, sizes, formats, tooltips and
 * images to named view elements before handing over to the superclass. getWindowsList and
 * getMainWindow name the two frames. initEmersion adds a Moodle connection when the applet
 * supplies a URL.
 */
package users.Eg.ahmed.SpheresOfEudoxus_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

class SpheresOfEudoxusSimulation extends Simulation {

	public SpheresOfEudoxusSimulation(SpheresOfEudoxus _model, String _next, Frame _view, URL _codebase, boolean _paused) {
		videoUtil = new VideoUtilClass();
		// Reading a system property can throw a SecurityException under a security manager, for
		// example in a sandboxed applet; in that case the simulation is treated as not running
		// under Ejs.
		try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); }
		catch (Exception exc) { setUnderEjs(false); } // ignored
		
		setCodebase(_codebase);
		setModel(_model);
		// The back reference is in place before the view is constructed, so it already exists
		// while SpheresOfEudoxusView is being built.
		_model._simulation = this; // to make back reference
		// One expression stores the new view both in the model's _view field and in this
		// simulation.
		setView(_model._view = new SpheresOfEudoxusView(this,_next,_view));
		// When run as an applet, the main window "spheresFrame" is captured by the applet; this
		// name must match getMainWindow and the view element of that name.
		if (_model._isApplet()) 
			_model._getApplet().captureWindow(_model,"spheresFrame");
		
		// At 20 frames per second with, say, 4 steps per display, the model steps 20 times a
		// second and the view refreshes 5 times a second.
		setFPS(20); // Determines how often the model step is called
		setStepsPerDisplay(_model._getPreferredStepsPerDisplay()); // Determines how often the view step is called
		
		// Both branches finish with autoplay off and reset done. The only difference is order:
		// here autoplay is turned off before reset, while the other branch resets while autoplay
		// still holds its earlier value.
		if (_paused) {
			setAutoplay(false);
			reset();
		}
		else {
			reset();
			setAutoplay(false); 
		}
		
		// A "locale" applet parameter takes priority; without an applet or that parameter, the
		// current locale item is applied again, so the view text is always set at least once.
		if (_model._getApplet() != null && _model._getApplet().getParameter("locale") != null) 
			setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false);	
		else setLocaleItem(getLocaleItem(),false);
	} 

	/**
	 * Lists the main frame first and the sky view frame second; these names must match the frame
	 * elements that setViewLocale looks up.
	 */
	public List<String> getWindowsList () {
		List<String> list = new ArrayList<String> ();
		list.add("spheresFrame");
		list.add("skyViewFrame");
		return list;
	}

	public String getMainWindow () { return "spheresFrame"; }

	/**
	 * Each translated value is looked up under the key "View.<element>.<property>". If no
	 * translation exists, the default is used, which is written as a quoted literal, for example
	 * "\"558,512\"" for the frame size.
	 */
	protected void setViewLocale() {  // This function is called when the locale changes
		getView().getElement("spheresFrame")
			.setProperty("title", translateString("View.spheresFrame.title","\"Spheres Frame\""))
			.setProperty("size", translateString("View.spheresFrame.size","\"558,512\""))
		;
		// Elements with no translatable property are fetched but nothing is set on them.
		getView().getElement("spheresMenuBar");
		getView().getElement("elementsMenu")
			.setProperty("text", translateString("View.elementsMenu.text","\"Elements\""))
		;
		getView().getElement("arrowBox")
			.setProperty("text", translateString("View.arrowBox.text","\"Show Arrow Pointing to Apparent Location\""))
		;
		getView().getElement("innerBox")
			.setProperty("text", translateString("View.innerBox.text","\"Show Inner Sphere\""))
		;
		getView().getElement("middleBox")
			.setProperty("text", translateString("View.middleBox.text","\"Show Middle Sphere\""))
		;
		getView().getElement("outerBox")
			.setProperty("text", translateString("View.outerBox.text","\"Show Outer Sphere\""))
		;
		getView().getElement("celestialBox")
			.setProperty("text", translateString("View.celestialBox.text","\"Show Celestial Sphere and Stars\""))
		;
		getView().getElement("optionsMenu")
			.setProperty("text", translateString("View.optionsMenu.text","\"Options\""))
		;
		getView().getElement("traceBox")
			.setProperty("text", translateString("View.traceBox.text","\"Trace Path of Planet\""))
		;
		getView().getElement("dailyRotationBox")
			.setProperty("text", translateString("View.dailyRotationBox.text","\"Let Celestial Sphere Rotate\""))
		;
		getView().getElement("linkSpeedsBox")
			.setProperty("text", translateString("View.linkSpeedsBox.text","\"Link Speeds of Red and Blue Spheres\""))
		;
		getView().getElement("spheresPanel");
		getView().getElement("celestialSphere");
		getView().getElement("celestialEquator");
		getView().getElement("celestialAxis");
		getView().getElement("dailyRotationGroup");
		getView().getElement("celestialGroup");
		getView().getElement("stars3D");
		getView().getElement("positionArrow");
		getView().getElement("planet");
		getView().getElement("planetTrail");
		getView().getElement("eclipticRegion");
		getView().getElement("outerGroup");
		getView().getElement("equator3");
		getView().getElement("meridian3");
		getView().getElement("axis3");
		getView().getElement("outerSphere");
		getView().getElement("eclipticGroup");
		getView().getElement("middleGroup");
		getView().getElement("axis2");
		getView().getElement("equator2");
		getView().getElement("meridian2");
		getView().getElement("middleSphere");
		getView().getElement("tiltGroup");
		getView().getElement("innerGroup");
		getView().getElement("axis1");
		getView().getElement("equator");
		getView().getElement("innerSphere");
		getView().getElement("meridian1");
		getView().getElement("tiltPanel");
		getView().getElement("tiltLabel")
			.setProperty("text", translateString("View.tiltLabel.text","\"Tilt\""))
			.setProperty("tooltip", translateString("View.tiltLabel.tooltip","\"Angle Between Inner (red) Axis and Middle (blue) Axis, in degrees.\""))
		;
		getView().getElement("tiltSlider")
			.setProperty("tooltip", translateString("View.tiltSlider.tooltip","\"Angle Between Inner (red) Axis and Middle (blue) Axis, in degrees.\""))
		;
		getView().getElement("tiltValue")
			.setProperty("format", translateString("View.tiltValue.format","\"0.0\""))
			.setProperty("tooltip", translateString("View.tiltValue.tooltip","\"Angle Between Inner (red) Axis and Middle (blue) Axis, in degrees.\""))
		;
		getView().getElement("controlPanel");
		getView().getElement("buttonPanel");
		// The play/pause button is a two-state button, so it gets two images, imageOn and
		// imageOff, and both paths are translatable like any text.
		getView().getElement("playPauseButton")
			.setProperty("size", translateString("View.playPauseButton.size","\"80,35\""))
			.setProperty("tooltip", translateString("View.playPauseButton.tooltip","\"Play/pause simulation.\""))
			.setProperty("imageOn", translateString("View.playPauseButton.imageOn","\"_data/_data3/play.gif\""))
			.setProperty("imageOff", translateString("View.playPauseButton.imageOff","\"_data/_data3/pause.gif\""))
		;
		getView().getElement("stepButton")
			.setProperty("image", translateString("View.stepButton.image","\"_data/_data3/step.gif\""))
			.setProperty("size", translateString("View.stepButton.size","\"80,35\""))
			.setProperty("tooltip", translateString("View.stepButton.tooltip","\"Advance by one time step.\""))
		;
		getView().getElement("resetButton")
			.setProperty("image", translateString("View.resetButton.image","\"_data/_data3/reset.gif\""))
			.setProperty("size", translateString("View.resetButton.size","\"80,35\""))
			.setProperty("tooltip", translateString("View.resetButton.tooltip","\"Reset the simulation.\""))
		;
		getView().getElement("clearTraces")
			.setProperty("image", translateString("View.clearTraces.image","\"_data/_data3/clear.gif\""))
			.setProperty("size", translateString("View.clearTraces.size","\"80,35\""))
			.setProperty("tooltip", translateString("View.clearTraces.tooltip","\"Clear all traces.\""))
		;
		// The checkbox text ends with a trailing space, which is part of the default value.
		getView().getElement("checkBox")
			.setProperty("text", translateString("View.checkBox.text","\"show sky \""))
		;
		getView().getElement("parameterPanel");
		getView().getElement("middleSpherePanel");
		// Each speed is given as a value relative to the inner sphere's speed, as the tooltip
		// says; the label, slider and number field all use the same tooltip text.
		getView().getElement("wBlueLabel")
			.setProperty("text", translateString("View.wBlueLabel.text","\"  $\\omega$  (Blue) : \""))
			.setProperty("tooltip", translateString("View.wBlueLabel.tooltip","\"Angular speed of middle (blue) sphere (ang speed of inner sphere is 1).\""))
		;
		getView().getElement("wBlueSlider")
			.setProperty("tooltip", translateString("View.wBlueSlider.tooltip","\"Angular speed of middle (blue) sphere (ang speed of inner sphere is 1).\""))
		;
		getView().getElement("wBlueValue")
			.setProperty("format", translateString("View.wBlueValue.format","\"0.0\""))
			.setProperty("tooltip", translateString("View.wBlueValue.tooltip","\"Angular speed of middle (blue) sphere (ang speed of inner sphere is 1).\""))
		;
		getView().getElement("outerSpherePanel");
		getView().getElement("wGreenLabel")
			.setProperty("text", translateString("View.wGreenLabel.text","\" $\\omega$ (Green) : \""))
			.setProperty("tooltip", translateString("View.wGreenLabel.tooltip","\"Angular speed of outer (green) sphere (ang speed of inner sphere is 1).\""))
		;
		getView().getElement("wGreenSlider")
			.setProperty("tooltip", translateString("View.wGreenSlider.tooltip","\"Angular speed of outer (green) sphere (ang speed of inner sphere is 1).\""))
		;
		getView().getElement("wGreenValue")
			.setProperty("format", translateString("View.wGreenValue.format","\"0.0\""))
			.setProperty("tooltip", translateString("View.wGreenValue.tooltip","\"Angular speed of outer (green) sphere (ang speed of inner sphere is 1).\""))
		;
		// The sky view frame's default size is wide and short, 957 by 138, which matches a
		// strip-shaped sky panel.
		getView().getElement("skyViewFrame")
			.setProperty("title", translateString("View.skyViewFrame.title","\"Sky View Frame\""))
			.setProperty("size", translateString("View.skyViewFrame.size","\"957,138\""))
		;
		getView().getElement("skyViewPanel");
		getView().getElement("starsSV2");
		getView().getElement("ecliptic2");
		getView().getElement("trailSV2");
		getView().getElement("planetSV2");
		getView().getElement("skyViewMenuBar");
		getView().getElement("skyViewOptionsMenu2")
			.setProperty("text", translateString("View.skyViewOptionsMenu2.text","\"Sky View Options\""))
		;
		getView().getElement("eclipticBox2")
			.setProperty("text", translateString("View.eclipticBox2.text","\"Show Ecliptic Line\""))
		;
		getView().getElement("trailSVBox2")
			.setProperty("text", translateString("View.trailSVBox2.text","\"Show Trace of Planet's Motion\""))
		;
		// The superclass is called only after every element has received its translated
		// properties.
		super.setViewLocale();
	}

	/**
	 * Returns whatever applet the superclass gives back. A MoodleConnection replaces eMersion only
	 * when that applet exists and has a "MoodleURL" parameter; in every other case eMersion keeps
	 * the value the superclass left.
	 */
	public LauncherApplet initEmersion() {
		LauncherApplet _app = super.initEmersion();
		if (_app!=null) {
			String murl = _app.getParameter("MoodleURL");
			// The parameter is printed even when it is missing, in which case the output reads
			// "MoodleURL = null".
			System.out.println("MoodleURL = " + murl);
			if (murl!=null) eMersion=new MoodleConnection(_app,this);
		}
		return _app;
	}

}
