package fr.garvolio.s3.microSmartGridSimulation.electricalGrid;

/**
 * An interface which must be implemented by the energy storages of the electrical grid.
 */
public interface Storage {
}
