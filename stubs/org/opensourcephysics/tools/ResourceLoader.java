package org.opensourcephysics.tools;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the OSP resource loader: finds a resource on the class path as it is named, else under each
 * search path in turn (a class path folder, or a URL such as the applet's code base).
 */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  public static void addAppletSearchPath(String _path) { addSearchPath(_path); }

  public static void addSearchPath(String _path) {
    if (!searchPaths.contains(_path)) searchPaths.add(_path);
  }

  /** The URL of the first place that holds the resource, or null. */
  public static URL getResource(String _name) {
    List<String> paths = new ArrayList<>(searchPaths);
    paths.add(0, "");
    for (String path : paths) {
      String name = path + _name;
      try {
        URL url = name.contains(":") ? new URL(name)
          : ResourceLoader.class.getClassLoader().getResource(name.startsWith("/") ? name.substring(1) : name);
        if (url != null) {
          url.openStream().close();
          return url;
        }
      }
      catch (IOException exc) { } // not there: try the next path
    }
    return null;
  }
}
