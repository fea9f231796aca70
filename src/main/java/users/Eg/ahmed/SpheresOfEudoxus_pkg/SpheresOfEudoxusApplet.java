/*
 * Starts the spheres model inside an applet. Before any instance exists, a static block turns off
 * several OSPRuntime tools. init then registers resource search paths, builds the model with or
 * without the parent frame, takes its simulation and view, and starts emersion.
 */
package users.Eg.ahmed.SpheresOfEudoxus_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class SpheresOfEudoxusApplet extends LauncherApplet {

  static {
    OSPRuntime.loadTranslatorTool = false;
    OSPRuntime.loadDataTool = false;
    OSPRuntime.loadFourierTool = false;
    OSPRuntime.loadExportTool = false;
  }

  public void init() {
    super.init();
  	ResourceLoader.addAppletSearchPath("/users/Eg/ahmed/");
    ResourceLoader.addSearchPath(this.getCodeBase()+"users/Eg/ahmed/");
    ResourceLoader.addSearchPath("users/Eg/ahmed/");
    // With a parent frame, the model is given the "spheresFrame" name and that frame; otherwise
    // both arguments are null.
    if (this.getParentFrame() != null) {
      	_model = new SpheresOfEudoxus("spheresFrame", this.getParentFrame(), this.getCodeBase(), this, null, true);
      	_simulation = _model._getSimulation();
  		_view = _model._getView();
    } 
    else {
    	_model = new SpheresOfEudoxus(null, null, this.getCodeBase(), this, null, true);
    	_simulation = _model._getSimulation();
  		_view = _model._getView();
    }
    _simulation.initEmersion();
  }
  
  public void _reset() {
    ((SpheresOfEudoxus)_model)._reset();
  }
  
  public void _initialize() {
    ((SpheresOfEudoxus)_model)._initialize();
  }

  public void stop() {
    ((SpheresOfEudoxus)_model)._onExit();
  }
}
