package org.opensourcephysics.drawing2d;

import org.opensourcephysics.drawing3d.Element;

/** Stand-in for the OSP 2D shape: keeps its values; nothing draws it. */
public class ElementShape extends Element {
}
