package fr.garvolio.s3.microSmartGridSimulation.appliances;

/**
 * An interface which must be implemented by the heaters of the simulation.
 */
public interface Heater {
}
