package org.opensourcephysics.drawing3d;

/** Stand-in for the OSP 3D shape: keeps its values; nothing draws it. */
public class ElementShape extends Element {
}
