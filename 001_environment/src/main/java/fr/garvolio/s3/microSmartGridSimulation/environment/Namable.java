package fr.garvolio.s3.microSmartGridSimulation.environment;

/**
 * An interface which must be implemented by all the entities of the component based simulation. 
 * It should return the name of the entity.
 */
public interface Namable {
	/**
	 * @return the name of the entity
	 */
	public String getName();
	
}
