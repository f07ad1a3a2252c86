package fr.garvolio.s3.microSmartGridSimulation.management.resources.monolithicHeaterManager;

/**
 * An interface which must be implemented by the managers of the heaters.
 */
public interface HeaterManager {
}
