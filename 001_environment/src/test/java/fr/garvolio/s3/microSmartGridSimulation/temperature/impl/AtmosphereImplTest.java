package fr.garvolio.s3.microSmartGridSimulation.temperature.impl;

import static org.junit.Assert.assertEquals;

import fr.garvolio.s3.microSmartGridSimulation.environment.Time;

import org.junit.Test;

/**
 * The daily swing of the atmosphere's temperature, in POJO mode.
 */
public class AtmosphereImplTest {

	/**
	 * A time whose instant of the day is set by the test
	 */
	private static class FixedTime implements Time {
		long dayTime;

		public long dayTime() {
			return dayTime;
		}

		public long dayLength() {
			return 60000;
		}
	}

	@Test
	public void temperatureSwingsAroundTheBaseOverOneDay() {
		FixedTime time = new FixedTime();
		AtmosphereImpl atmosphere = new AtmosphereImpl();
		atmosphere.baseTemperature = 10;
		atmosphere.amplitude = 5;
		atmosphere.time = time;
		assertEquals(10, atmosphere.getCurrentTemperature(), 0.001);

		time.dayTime = 0;
		atmosphere.update();
		assertEquals(10, atmosphere.getCurrentTemperature(), 0.001);

		time.dayTime = 15000;
		atmosphere.update();
		assertEquals(15, atmosphere.getCurrentTemperature(), 0.001);

		atmosphere.setBaseTemperature(20);
		atmosphere.update();
		assertEquals(25, atmosphere.getCurrentTemperature(), 0.001);
	}
}
