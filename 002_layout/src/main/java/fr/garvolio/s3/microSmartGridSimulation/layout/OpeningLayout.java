/*
 * Joins the Layout placement accessors with the Opening contract; declares nothing new.
 */
package fr.garvolio.s3.microSmartGridSimulation.layout;

import fr.garvolio.s3.microSmartGridSimulation.temperature.Opening;

public interface OpeningLayout extends  Layout, Opening{

}
