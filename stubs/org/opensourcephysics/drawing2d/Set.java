package org.opensourcephysics.drawing2d;

import org.opensourcephysics.drawing3d.Element;

/** Stand-in for the OSP 2D set of shapes: keeps its values; nothing draws it. */
public class Set extends Element {
}
