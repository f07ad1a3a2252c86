package fr.garvolio.s3.microSmartGridSimulation.temperature;

import fr.garvolio.s3.microSmartGridSimulation.environment.Namable;

/**
 * An interface which must be implemented by all the entities of the simulation which have a temperature.
 */
public interface ThermicObject extends Namable {
	/**
	 * @return the current temperature of the entity
	 */
	public float getCurrentTemperature();
}
