/*
 * Declares integer x, y, width, height and layer accessors that the other layout interfaces
 * inherit.
 */
package fr.garvolio.s3.microSmartGridSimulation.layout;

public interface Layout {
	int x();
	int y();
	int width();
	int height();
	int layer();
}
