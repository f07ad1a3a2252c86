package fr.garvolio.s3.microSmartGridSimulation.temperature.impl;

import fr.garvolio.s3.microSmartGridSimulation.environment.Time;
import fr.garvolio.s3.microSmartGridSimulation.environment.Updatable;
import fr.garvolio.s3.microSmartGridSimulation.temperature.Atmosphere;

import org.apache.felix.ipojo.annotations.Component;
import org.apache.felix.ipojo.annotations.Property;
import org.apache.felix.ipojo.annotations.Provides;
import org.apache.felix.ipojo.annotations.Requires;

/**
 * The outside air of the simulation: its temperature swings around the base temperature over one
 * simulated day.
 */
@Component(name="Atmosphere", immediate=true)
@Provides
public class AtmosphereImpl implements Atmosphere, Updatable {

	@Property(name="instance.name")
	public String name;

	@Property(name="baseTemperature")
	public float baseTemperature;

	@Property(name="amplitude")
	public float amplitude;

	@Property(name="period")
	public int period;

	// Optional: Time requires an Updatable, so a mandatory Time here would make a cycle in which
	// neither instance becomes valid.
	@Requires(optional=true)
	public Time time;

	/**
	 * The temperature computed by the last update, null before the first one
	 */
	private Float currentTemperature;

	@Override
	public String getName() {
		return name;
	}

	@Override
	public float getCurrentTemperature() {
		return currentTemperature == null ? baseTemperature : currentTemperature;
	}

	@Override
	public float getBaseTemperature() {
		return baseTemperature;
	}

	@Override
	public void setBaseTemperature(float temperature) {
		baseTemperature = temperature;
	}

	@Override
	public int getPeriod() {
		return period;
	}

	@Override
	public void update() {
		double angle = 2 * Math.PI * time.dayTime() / time.dayLength();
		currentTemperature = (float) (baseTemperature + amplitude * Math.sin(angle));
	}
}
