package org.opensourcephysics.drawing3d;

/** Stand-in for the OSP 3D sphere: keeps its values; nothing draws it. */
public class ElementSphere extends Element {
}
