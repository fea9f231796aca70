package org.colos.ejs.library;

/**
 * Stand-in for the EJS library's model base: what the simulation and the applet ask of a model.
 */
public abstract class Model {
  public abstract Simulation _getSimulation();

  public abstract View _getView();

  /** The applet that runs the model, or null in the program. */
  public abstract LauncherApplet _getApplet();

  /** Every variable back to its default, then the initialization. */
  public abstract void _resetModel();

  /** The initialization, keeping the current parameters. */
  public abstract void _initializeModel();

  /** One step of the evolution. */
  public abstract void _step();

  /** The relations that hold after every step and every change of the user's. */
  public abstract void _fixedRelations();
}
