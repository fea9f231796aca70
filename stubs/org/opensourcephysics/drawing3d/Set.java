package org.opensourcephysics.drawing3d;

/** Stand-in for the OSP 3D set of shapes: keeps its values; nothing draws it. */
public class Set extends Element {
}
