package org.opensourcephysics.drawing3d;

/** Stand-in for the OSP 3D polygon: keeps its values; nothing draws it. */
public class ElementPolygon extends Element {
}
