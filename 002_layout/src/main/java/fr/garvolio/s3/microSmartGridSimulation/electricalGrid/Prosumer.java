package fr.garvolio.s3.microSmartGridSimulation.electricalGrid;

/**
 * An interface which must be implemented by the prosumers (producers and consumers of energy) of the electrical grid.
 */
public interface Prosumer {
}
