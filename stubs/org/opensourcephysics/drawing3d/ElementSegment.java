package org.opensourcephysics.drawing3d;

/** Stand-in for the OSP 3D segment: keeps its values; nothing draws it. */
public class ElementSegment extends Element {
}
