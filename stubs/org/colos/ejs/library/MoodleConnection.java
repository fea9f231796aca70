package org.colos.ejs.library;

/** Stand-in for the EJS library's connection to a course server: there is no course server here, so it connects to nothing. */
public class MoodleConnection {
  public MoodleConnection(LauncherApplet _applet, Simulation _simulation) { }
}
