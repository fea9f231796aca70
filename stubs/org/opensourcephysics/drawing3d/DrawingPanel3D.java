package org.opensourcephysics.drawing3d;

import javax.swing.JPanel;

/** Stand-in for the OSP 3D drawing panel, a renderer: a plain panel that paints its background. */
public class DrawingPanel3D extends JPanel {
}
