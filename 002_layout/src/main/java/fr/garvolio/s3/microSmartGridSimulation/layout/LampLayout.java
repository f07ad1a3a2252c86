/*
 * Joins the Layout placement accessors with the Lamp contract; declares nothing new.
 */
package fr.garvolio.s3.microSmartGridSimulation.layout;

import fr.garvolio.s3.microSmartGridSimulation.electricalGrid.Lamp;

public interface LampLayout extends Layout, Lamp {
}
