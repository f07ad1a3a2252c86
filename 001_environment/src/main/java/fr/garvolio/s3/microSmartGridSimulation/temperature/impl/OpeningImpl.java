package fr.garvolio.s3.microSmartGridSimulation.temperature.impl;

import fr.garvolio.s3.microSmartGridSimulation.temperature.Opening;

import org.apache.felix.ipojo.annotations.Component;
import org.apache.felix.ipojo.annotations.Provides;

/**
 * An opening in a wall (a window or a door), closed when it is created.
 */
@Component(name="Opening", immediate=true)
@Provides
public class OpeningImpl implements Opening {

	private boolean open;

	@Override
	public void open() {
		open = true;
	}

	@Override
	public void close() {
		open = false;
	}

	@Override
	public boolean isOpen() {
		return open;
	}

	@Override
	public boolean isClosed() {
		return !open;
	}
}
