package fr.garvolio.s3.microSmartGridSimulation.environment;

/**
 * An interface which must be implemented by the infrastructure of time of the component based simulation.
 * It computes the current instant (ms) of the day and the length of the day (ms).
 */
public interface Time {
	/**
	 * @return the current instant (ms) of the day
	 */  
	public long dayTime();
	
	/**
	 * @return the length of the day (ms)
	 */
	public long dayLength();
}
