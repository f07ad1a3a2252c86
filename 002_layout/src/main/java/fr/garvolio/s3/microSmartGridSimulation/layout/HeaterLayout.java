/*
 * Joins thermic-object placement with the Heater contract; declares nothing new.
 */
package fr.garvolio.s3.microSmartGridSimulation.layout;

import fr.garvolio.s3.microSmartGridSimulation.appliances.Heater;

public interface HeaterLayout extends ThermicObjectLayout, Heater {

}
