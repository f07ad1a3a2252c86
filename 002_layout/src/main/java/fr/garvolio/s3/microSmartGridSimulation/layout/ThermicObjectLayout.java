/*
 * Joins Layout placement with ThermicObject; the atmosphere and heater layouts build on it.
 */
package fr.garvolio.s3.microSmartGridSimulation.layout;

import fr.garvolio.s3.microSmartGridSimulation.temperature.ThermicObject;

public interface ThermicObjectLayout extends Layout, ThermicObject {
}
