package org.colos.ejs.library;

import java.net.URL;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.Timer;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * Stand-in for the EJS library's simulation: runs the model on a Swing timer, stepsPerDisplay model steps a
 * frame and FPS frames a second, each frame ending with the fixed relations and the view's update; resets and
 * initializes model and view; translates the view's texts from a resource bundle named after the model class.
 */
public class Simulation {
  public VideoUtilClass videoUtil;
  public MoodleConnection eMersion;
  private Model model;
  private View view;
  private int stepsPerDisplay = 1;
  private boolean autoplay;
  private LocaleItem localeItem = new LocaleItem(Locale.getDefault());
  private final Timer timer = new Timer(50, _event -> step());

  public void setUnderEjs(boolean _underEjs) { } // no EJS editor here

  public void setCodebase(URL _codebase) { } // resources are found through ResourceLoader

  public void setModel(Model _model) { model = _model; }

  public Model getModel() { return model; }

  public void setView(View _view) { view = _view; }

  public View getView() { return view; }

  public void setFPS(int _fps) { timer.setDelay(1000 / _fps); }

  public void setStepsPerDisplay(int _steps) { stepsPerDisplay = _steps; }

  public void setAutoplay(boolean _autoplay) { autoplay = _autoplay; }

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !timer.isRunning(); }

  public void play() { timer.start(); }

  public void pause() { timer.stop(); }

  /** One frame. */
  public void step() {
    for (int i = 0; i < stepsPerDisplay; i++) model._step();
    updateAfterModelAction();
  }

  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    view.update();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    view.initialize();
    view.update();
  }

  public void updateAfterModelAction() {
    model._fixedRelations();
    view.update();
  }

  public void setLocaleItem(LocaleItem _item, boolean _default) {
    localeItem = _item;
    setViewLocale();
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  /** The key's text in the model's resource bundle for the current locale, else the default. */
  public String translateString(String _key, String _default) {
    try {
      ResourceBundle.Control control = ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES);
      return ResourceBundle.getBundle(model.getClass().getName(), localeItem.getLocale(), control).getString(_key);
    }
    catch (MissingResourceException exc) { return _default; }
  }

  /** The view's texts are set by the subclass. */
  protected void setViewLocale() { }

  /** The applet that runs the model, or null in the program. */
  public LauncherApplet initEmersion() { return model._getApplet(); }
}
