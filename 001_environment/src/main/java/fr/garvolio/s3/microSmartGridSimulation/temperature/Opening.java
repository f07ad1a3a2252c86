package fr.garvolio.s3.microSmartGridSimulation.temperature;

/**
 * An interface which must be implemented by the openings of the walls (windows, doors), which are either open or closed.
 */
public interface Opening {
	/**
	 * Opens the opening
	 */
	public void open();
	
	/**
	 * Closes the opening
	 */
	public void close();
	
	/**
	 * @return true if the opening is open
	 */
	public boolean isOpen();
	
	/**
	 * @return true if the opening is closed
	 */
	public boolean isClosed();
}
