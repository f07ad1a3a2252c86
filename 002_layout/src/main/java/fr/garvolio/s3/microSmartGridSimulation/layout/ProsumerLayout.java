/*
 * Joins the Layout placement accessors with the Prosumer contract; declares nothing new.
 */
package fr.garvolio.s3.microSmartGridSimulation.layout;

import fr.garvolio.s3.microSmartGridSimulation.electricalGrid.Prosumer;

public interface ProsumerLayout extends Layout, Prosumer{

}
