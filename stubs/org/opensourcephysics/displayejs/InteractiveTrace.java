package org.opensourcephysics.displayejs;

import org.opensourcephysics.drawing3d.MultiTrail;

/** Stand-in for the OSP 2D trace: keeps its points like the 3D trail; nothing draws it. */
public class InteractiveTrace extends MultiTrail {
}
