package org.opensourcephysics.drawing3d;

/** Stand-in for the OSP 3D group: keeps its transformation and other values; nothing draws it. */
public class Group extends Element {
}
