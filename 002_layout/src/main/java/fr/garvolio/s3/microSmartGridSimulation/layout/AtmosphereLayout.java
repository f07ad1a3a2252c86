/*
 * Joins thermic-object placement with the Atmosphere contract; declares nothing new.
 */
package fr.garvolio.s3.microSmartGridSimulation.layout;

import fr.garvolio.s3.microSmartGridSimulation.temperature.Atmosphere;

public interface AtmosphereLayout extends ThermicObjectLayout, Atmosphere{
	
}
