package fr.garvolio.s3.microSmartGridSimulation.environment;

/**
 * An interface which must be implemented by all entities of the component based simulation. 
 * In order to provide the functionality of a time physical entity, a component must implements the updatable interface.
 * An updatable entity gives the 'update' method which is periodically called with respect to the update period.
 */
public interface Updatable {
	/**
	 * @return the update period of the entity
	 */
	public int getPeriod();
	
	/**
	 * A method which is periodically called and which contains the scheduled actions
	 */
	public void update();
}
