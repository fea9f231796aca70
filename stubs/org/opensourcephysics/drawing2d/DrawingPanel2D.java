package org.opensourcephysics.drawing2d;

import javax.swing.JPanel;

/** Stand-in for the OSP 2D drawing panel, a renderer: a plain panel that paints its background. */
public class DrawingPanel2D extends JPanel {
}
