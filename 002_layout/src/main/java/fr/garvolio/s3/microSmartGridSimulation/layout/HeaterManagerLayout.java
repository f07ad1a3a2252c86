/*
 * Joins the Layout placement accessors with the HeaterManager contract; declares nothing new.
 */
package fr.garvolio.s3.microSmartGridSimulation.layout;

import fr.garvolio.s3.microSmartGridSimulation.management.resources.monolithicHeaterManager.HeaterManager;

public interface HeaterManagerLayout extends Layout, HeaterManager{

}
