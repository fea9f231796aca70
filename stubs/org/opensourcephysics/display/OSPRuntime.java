package org.opensourcephysics.display;

/** Stand-in for the OSP runtime settings: the flags that tell which OSP tools to load; the stand-in has no such tools. */
public class OSPRuntime {
  public static boolean loadTranslatorTool = true;
  public static boolean loadDataTool = true;
  public static boolean loadFourierTool = true;
  public static boolean loadExportTool = true;
}
