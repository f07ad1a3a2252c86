package fr.garvolio.s3.microSmartGridSimulation.electricalGrid;

/**
 * An interface which must be implemented by the lamps of the electrical grid.
 */
public interface Lamp {
}
