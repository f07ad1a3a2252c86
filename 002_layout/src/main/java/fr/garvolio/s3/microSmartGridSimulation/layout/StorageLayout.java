/*
 * Extends the prosumer layout with the Storage contract; declares nothing new.
 */
package fr.garvolio.s3.microSmartGridSimulation.layout;

import fr.garvolio.s3.microSmartGridSimulation.electricalGrid.Storage;

public interface StorageLayout extends ProsumerLayout, Storage{

}
