package org.opensourcephysics.drawing3d;

/** Stand-in for the OSP 3D arrow: keeps its values; nothing draws it. */
public class ElementArrow extends Element {
}
