package fr.garvolio.s3.microSmartGridSimulation.temperature;

/**
 * An interface which must be implemented by the atmosphere of the simulation, a thermic object whose temperature swings around a base temperature.
 */
public interface Atmosphere extends ThermicObject {
	/**
	 * @return the base temperature of the atmosphere
	 */
	public float getBaseTemperature();
	
	/**
	 * @param temperature the new base temperature of the atmosphere
	 */
	public void setBaseTemperature(float temperature);
}
