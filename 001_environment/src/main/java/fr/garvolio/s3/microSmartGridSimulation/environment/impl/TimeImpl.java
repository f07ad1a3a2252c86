/*
 * Provides the simulation clock. The time of day is the wall clock in milliseconds modulo a
 * configured day length, and each bound Updatable runs on one shared java.util.Timer at its own
 * period. Each public method hands off to a private do-method. When the instance manager registers
 * that method, the call is wrapped in its onEntry, onExit and onError callbacks. Reads and writes
 * of dayLength, tasks and timer go through the read/write helpers, which use the manager for
 * registered fields. The tasks map lets unbind find and cancel an entity's task, and after stop
 * clears the timer the next bind makes a new one.
 */
package fr.garvolio.s3.microSmartGridSimulation.environment.impl;

import fr.garvolio.s3.microSmartGridSimulation.environment.Time;
import fr.garvolio.s3.microSmartGridSimulation.environment.Updatable;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.felix.ipojo.annotations.Bind;
import org.apache.felix.ipojo.annotations.Component;
import org.apache.felix.ipojo.annotations.Invalidate;
import org.apache.felix.ipojo.annotations.Property;
import org.apache.felix.ipojo.annotations.Provides;
import org.apache.felix.ipojo.annotations.Unbind;
import org.apache.felix.ipojo.annotations.Validate;

/**
 * A class which contains the implementation of the infrastructure of time.
 */
@Component(name="Time", immediate=true)
@Provides(specifications = {Time.class})
public class TimeImpl implements Time, org.apache.felix.ipojo.Pojo  {

	// Stays null when the public no-arg constructor is used; every flag then stays false and
	// fields are read and written directly.
	private org.apache.felix.ipojo.InstanceManager __IM;
	
	// Each read/write pair picks direct field access or the manager's onGet/onSet by the matching
	// Managed flag, so all state access goes through these helpers.
	long readDayLength() {
		if (! dayLengthManaged) {
			return dayLength;
		} else {
			return ((Long) __IM.onGet(this, "dayLength")).longValue();		
		}
	}
	
	void writeDayLength(long p) {
		if (! dayLengthManaged) {
			dayLength = p;
		} else {	
			__IM.onSet(this, "dayLength", new Long(p));
		}
	}
	
	ConcurrentHashMap readTasks() {
		if (! tasksManaged) {
			return tasks;
		} else {
			return (ConcurrentHashMap) __IM.onGet(this, "tasks");		
		}
	}
	
	void writeTasks(ConcurrentHashMap p) {
		if (! tasksManaged) {
			tasks = p;
		} else {	
			__IM.onSet(this, "tasks", p);
		}
	}
	
	Timer readTimer() {
		if (! timerManaged) {
			return timer;
		} else {
			return (Timer) __IM.onGet(this, "timer");		
		}
	}
	
	void writeTimer(Timer p) {
		if (! timerManaged) {
			timer = p;
		} else {	
			__IM.onSet(this, "timer", p);
		}
	}
	
	// Each flag is false until _setInstanceManager finds the matching name registered with the
	// manager.
	private boolean startIntercepted = false;
	private boolean bindIntercepted = false;
private boolean unbindIntercepted = false;
private boolean tasksManaged = false;

// Maps each bound entity to its scheduled task, so unbind can cancel exactly that task.
public ConcurrentHashMap<Updatable, UpdatableWrapper> tasks;
private boolean timerManaged = false;

private Timer timer;
private boolean dayLengthManaged = false;

// Day length in ms; it is the divisor in doDayTime, so a value of zero makes dayTime throw
// ArithmeticException.
@Property(name = "dayLength", mandatory = true)
public long dayLength;
private boolean dayTimeIntercepted = false;
private boolean dayLengthIntercepted = false;
private boolean stopIntercepted = false;

  public TimeImpl() {
    this(null);
  }
  
  // The manager is set first so the flags are known before the initial map and timer are written
  // through the helpers.
  private TimeImpl(org.apache.felix.ipojo.InstanceManager instanceManager) {
  	_setInstanceManager(instanceManager);
  	writeTasks(new ConcurrentHashMap<Updatable, UpdatableWrapper>());
    writeTimer(new Timer());
  }
  
public void start() {
	if (! startIntercepted) {
  		doStart();
  	} else {
  		try {
  			__IM.onEntry(this, "start", new Object[0]);
  			doStart();
  			__IM.onExit(this, "start", null);
  		} catch (Throwable throwable) {
  			__IM.onError(this, "start", throwable); 
  			// The manager sees the failure through onError, then the same throwable reaches the
  			// caller.
  			throw throwable;
  		}
  	}
  }
  	
  @Validate
  private void doStart() {
  }

public void bind(Updatable updatable) {
	if (! bindIntercepted) {
  		doBind(updatable);
  	} else {
  		try {
  			__IM.onEntry(this, "bind$fr_garvolio_s3_microSmartGridSimulation_environment_Updatable", new Object[] {updatable});
  			doBind(updatable);
  			__IM.onExit(this, "bind$fr_garvolio_s3_microSmartGridSimulation_environment_Updatable", null);
  		} catch (Throwable throwable) {
  			__IM.onError(this, "bind$fr_garvolio_s3_microSmartGridSimulation_environment_Updatable", throwable); 
  			throw throwable;
  		}
  	}
  }
  	
  @Bind(id="updatables", aggregate=true, specification="fr.garvolio.s3.microSmartGridSimulation.environment.Updatable")
  private void doBind(Updatable updatable) {
	UpdatableWrapper t = new UpdatableWrapper(updatable);

	// A second bind of the same entity replaces its map entry with the new wrapper.
	readTasks().put(updatable, t);
	if (readTimer() == null) {
		writeTimer(new Timer());
	}
	// The first update runs 3000 ms after binding, then every getPeriod() ms; a period of zero or
	// less makes scheduleAtFixedRate throw IllegalArgumentException.
	readTimer().scheduleAtFixedRate(t, 3000, updatable.getPeriod());
  }
  
public void unbind(Updatable updatable) {
	if (! unbindIntercepted) {
  		doUnbind(updatable);
  	} else {
  		try {
  			__IM.onEntry(this, "unbind$fr_garvolio_s3_microSmartGridSimulation_environment_Updatable", new Object[] {updatable});
  			doUnbind(updatable);
  			__IM.onExit(this, "unbind$fr_garvolio_s3_microSmartGridSimulation_environment_Updatable", null);
  		} catch (Throwable throwable) {
  			__IM.onError(this, "unbind$fr_garvolio_s3_microSmartGridSimulation_environment_Updatable", throwable); 
  			throw throwable;
  		}
  	}
  }
  	
  @Unbind(id="updatables", specification="fr.garvolio.s3.microSmartGridSimulation.environment.Updatable")
  private void doUnbind(Updatable updatable) {
	  ((UpdatableWrapper) readTasks().get(updatable)).cancel();
	  readTasks().remove(updatable);
  }

@Override
public long dayTime() {
	if (! dayTimeIntercepted) {
  		return doDayTime();
  	} else {
  		try {
  			__IM.onEntry(this, "dayTime", new Object[0]);
  			long result = doDayTime();
  			__IM.onExit(this, "dayTime", new java.lang.Long(result));
  			return result;
  		} catch (Throwable throwable) {
  			__IM.onError(this, "dayTime", throwable); 
  			throw throwable;
  		}
  	}
  }
  	
  private long doDayTime() {
	// Example: with dayLength 60000 and a clock of 1,000,050,000 ms, 1,000,050,000 % 60000 gives
	// 30000, so the day is half over.
	return System.currentTimeMillis() % readDayLength();
  }

@Override
public long dayLength() {
	if (! dayLengthIntercepted) {
  		return doDayLength();
  	} else {
  		try {
  			__IM.onEntry(this, "dayLength", new Object[0]);
  			long result = doDayLength();
  			__IM.onExit(this, "dayLength", new java.lang.Long(result));
  			return result;
  		} catch (Throwable throwable) {
  			__IM.onError(this, "dayLength", throwable); 
  			throw throwable;
  		}
  	}
  }
  	
  private long doDayLength() {
	return readDayLength();
  }

public void stop() {
	if (! stopIntercepted) {
  		doStop();
  	} else {
  		try {
  			__IM.onEntry(this, "stop", new Object[0]);
  			doStop();
  			__IM.onExit(this, "stop", null);
  		} catch (Throwable throwable) {
  			__IM.onError(this, "stop", throwable); 
  			throw throwable;
  		}
  	}
  }
  	
  @Invalidate
  private void doStop() {
	// A cancelled Timer accepts no new tasks, so the next bind creates a fresh one. Later binds
	// can then still be scheduled.
	if (readTimer() != null) {
		readTimer().cancel();
	}
	// Reading timer as null is what makes doBind create a fresh Timer.
	writeTimer(null);
  }

  private void _setInstanceManager(org.apache.felix.ipojo.InstanceManager instanceManager) {
  	if (instanceManager == null) {
  		return;
  	}
  	this.__IM = instanceManager;
  	// The field names registered with the manager decide which read/write helpers route through
  	// onGet/onSet.
  	java.util.Set registeredFields = this.__IM.getRegistredFields();
  	if (registeredFields != null) {
  		if (registeredFields.contains("dayLength")) {
  			dayLengthManaged = true;
  		}
  		if (registeredFields.contains("timer")) {
  			timerManaged = true;
  		}
  		if (registeredFields.contains("tasks")) {
  			tasksManaged = true;
  		}
  	}
  	// Each method name registered here turns on the onEntry/onExit/onError wrapping in its public
  	// method.
  	java.util.Set registeredMethods = this.__IM.getRegistredMethods();
  	if (registeredMethods != null) {
  		if (registeredMethods.contains("start")) {
  			startIntercepted = true;
  		}
  		// Bind and unbind are registered as the method name joined by $ to the parameter type's
  		// name with dots replaced by underscores.
  		if (registeredMethods.contains("bind$fr_garvolio_s3_microSmartGridSimulation_environment_Updatable")) {
  			bindIntercepted = true;
  		}
  		if (registeredMethods.contains("unbind$fr_garvolio_s3_microSmartGridSimulation_environment_Updatable")) {
  			unbindIntercepted = true;
  		}
  		if (registeredMethods.contains("dayTime")) {
  			dayTimeIntercepted = true;
  		}
  		if (registeredMethods.contains("dayLength")) {
  			dayLengthIntercepted = true;
  		}
  		if (registeredMethods.contains("stop")) {
  			stopIntercepted = true;
  		}
  	}
  }
  
  // Returns null when the instance was built without a manager.
  public org.apache.felix.ipojo.ComponentInstance getComponentInstance() {
  	return __IM;
  }

/**
 * A wrapper used to execute the "update()" of an updatable entity in an asynchronous thread
 */
	private class UpdatableWrapper extends TimerTask	{
		
		/**
		 * The entity whose update() this task calls on each timer run.
		 */
		private Updatable updatable;
		
		public UpdatableWrapper(Updatable updatable) {
			this.updatable = updatable;
		}
		
		/**
		 * Every wrapper shares the single thread of the Timer. A slow update() delays all other
		 * entities. An exception thrown here is printed, and the thread goes on with the others.
		 */
		public void  run()	{
			try {
				updatable.update();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}		
	}
	 
}
