package fr.garvolio.s3.microSmartGridSimulation.layout.impl;

import fr.garvolio.s3.microSmartGridSimulation.layout.AtmosphereLayout;
import fr.garvolio.s3.microSmartGridSimulation.layout.Layout;
import fr.garvolio.s3.microSmartGridSimulation.temperature.Atmosphere;

import java.util.Set;

import org.apache.felix.ipojo.ComponentInstance;
import org.apache.felix.ipojo.InstanceManager;
import org.apache.felix.ipojo.Pojo;
import org.apache.felix.ipojo.annotations.Component;
import org.apache.felix.ipojo.annotations.Property;
import org.apache.felix.ipojo.annotations.Provides;
import org.apache.felix.ipojo.annotations.Requires;

/**
 * Immediate, so the instance is created as soon as its atmosphere dependency is met rather than
 * waiting for a consumer to ask for it.
 */
@Component(name="AtmosphereLayout", immediate = true)
@Provides(specifications={AtmosphereLayout.class, Layout.class})
public class AtmosphereLayoutImpl implements AtmosphereLayout,Pojo {
	// Every temperature and name call delegates here; the instance cannot run until iPOJO binds an
	// Atmosphere under this id.
	@Requires(id="atmosphere")
	public Atmosphere atmosphere;
	
	// Geometry comes from instance configuration. In plain POJO mode these are plain public fields
	// that default to 0.
	@Property
	public int x;
	
	@Property
	public int y;
	
	@Property
	public int width;
	
	@Property
	public int height;
	
	@Property
	public int layer;

	/**
	 * The iPOJO instance manager
	 */
	private InstanceManager __IM;

	/**
	 * The {@link InstanceManager} field read access in the plain-POJO.
	 * @return the field value if the field is managed by the plain-POJO,
	 * otherwise the instance manager field value (i.e. injected value - see when the instance manager is invoked by an iPOJO handler)
	 */
	int __getx() {
		// The flag is set only when the instance manager registered x. Otherwise the plain field
		// is read, which is what happens in plain POJO mode.
		if (!__Fx) {
			return x;
		} else return ((Integer) __IM.onGet(this, "x")).intValue();
	}

	/**
	 * The {@link InstanceManager} field write access in the plain-POJO.
	 * @param __newvalue the new field value
	 */
	void __setx(int __newvalue) {
		if (!__Fx) {
			this.x = __newvalue;
		} else __IM.onSet(this, "x", __newvalue);
	}

	/**
	 * The {@link InstanceManager} field read access in the plain-POJO.
	 * @return the field value if the field is managed by the plain-POJO,
	 * otherwise the instance manager field value (i.e. injected value - see when the instance manager is invoked by an iPOJO handler)
	 */
	int __gety() {
		if (!__Fy) {
			return y;
		} else return ((Integer) __IM.onGet(this, "y")).intValue();
	}

	/**
	 * The {@link InstanceManager} field write access in the plain-POJO.
	 * @param __newvalue the new field value
	 */
	void __sety(int __newvalue) {
		if (!__Fy) {
			this.y = __newvalue;
		} else __IM.onSet(this, "y", __newvalue);
	}

	/**
	 * The {@link InstanceManager} field read access in the plain-POJO.
	 * @return the field value if the field is managed by the plain-POJO,
	 * otherwise the instance manager field value (i.e. injected value - see when the instance manager is invoked by an iPOJO handler)
	 */
	int __getwidth() {
		if (!__Fwidth) {
			return width;
		} else return ((Integer) __IM.onGet(this, "width")).intValue();
	}

	/**
	 * The {@link InstanceManager} field write access in the plain-POJO.
	 * @param __newvalue the new field value
	 */
	void __setwidth(int __newvalue) {
		if (!__Fwidth) {
			this.width = __newvalue;
		} else __IM.onSet(this, "width", __newvalue);
	}

	/**
	 * The {@link InstanceManager} field read access in the plain-POJO.
	 * @return the field value if the field is managed by the plain-POJO,
	 * otherwise the instance manager field value (i.e. injected value - see when the instance manager is invoked by an iPOJO handler)
	 */
	int __getheight() {
		if (!__Fheight) {
			return height;
		} else return ((Integer) __IM.onGet(this, "height")).intValue();
	}

	/**
	 * The {@link InstanceManager} field write access in the plain-POJO.
	 * @param __newvalue the new field value
	 */
	void __setheight(int __newvalue) {
		if (!__Fheight) {
			this.height = __newvalue;
		} else __IM.onSet(this, "height", __newvalue);
	}

	/**
	 * The {@link InstanceManager} field read access in the plain-POJO.
	 * @return the field value if the field is managed by the plain-POJO,
	 * otherwise the instance manager field value (i.e. injected value - see when the instance manager is invoked by an iPOJO handler)
	 */
	int __getlayer() {
		if (!__Flayer) {
			return layer;
		} else return ((Integer) __IM.onGet(this, "layer")).intValue();
	}

	/**
	 * The {@link InstanceManager} field write access in the plain-POJO.
	 * @param __newvalue the new field value
	 */
	void __setlayer(int __newvalue) {
		if (!__Flayer) {
			this.layer = __newvalue;
		} else __IM.onSet(this, "layer", __newvalue);
	}

	/**
	 * The {@link InstanceManager} field read access in the plain-POJO.
	 * @return the field value if the field is managed by the plain-POJO,
	 * otherwise the instance manager field value (i.e. injected value - see when the instance manager is invoked by an iPOJO handler)
	 */
	Atmosphere __getatmosphere() {
		if (!__Fatmosphere) {
			return atmosphere;
		} else return (Atmosphere) __IM.onGet(this, "atmosphere");
	}

	/**
	 * The {@link InstanceManager} field write access in the plain-POJO.
	 * @param __newvalue the new field value
	 */
	void __setatmosphere(Atmosphere __newvalue) {
		if (!__Fatmosphere) {
			this.atmosphere = __newvalue;
		} else __IM.onSet(this, "atmosphere", __newvalue);
	}

	// Field flags start false. Only _setInstanceManager sets them, once, so accesses on a plain
	// POJO never touch the null manager.
	private boolean __Fx;

	private boolean __Fy;

	private boolean __Fwidth;

	private boolean __Fheight;

	private boolean __Flayer;

	private boolean __Fatmosphere;

	/**
	 * Default constructor.
	 * This constructor is useful for POJO mode, when you don't care
	 * about the instance manager.
	 */
	public AtmosphereLayoutImpl() {
		// Plain POJO mode: with a null manager every flag stays false and all calls go straight to
		// the fields.
		this(null);   
	}

	/**
	 * Creates the POJO with the given instance manager.
	 * You should not call this constructor, iPOJO does it for you.
	 *  @param im : the instance manager
	 */
	private AtmosphereLayoutImpl(InstanceManager im) {
		_setInstanceManager(im);
	}

	/**
	 * Stores the instance manager and records which fields and methods it intercepts.
	 * @param manager: POJO instance manager
	 */
	private void _setInstanceManager(InstanceManager manager) {
		// Without a manager nothing is intercepted; __IM stays null and every flag stays false.
		if (manager == null) { return ; } 
		__IM = manager;
		// Each registered field name turns the matching flag on. Reads and writes of that field
		// then go through onGet and onSet instead of the plain field.
		Set set = __IM.getRegistredFields();
		if (set != null) {
			if (set.contains("height")) {
				__Fheight = true;
			}
			if (set.contains("width")) {
				__Fwidth = true;
			}
			if (set.contains("layer")) {
				__Flayer = true;
			}
			if (set.contains("atmosphere")) {
				__Fatmosphere = true;
			}
			if (set.contains("y")) {
				__Fy = true;
			}
			if (set.contains("x")) {
				__Fx = true;
			}
		}
		// Method names are keyed by name plus parameter types joined with '$', as in
		// setBaseTemperature$float. A renamed or re-typed method must keep this key in step or it
		// silently stops being intercepted.
		set = __IM.getRegistredMethods();
		if (set != null) {
			if (set.contains("getBaseTemperature")) {
				__MgetBaseTemperature = true;
			}
			if (set.contains("setBaseTemperature$float")) {
				__MsetBaseTemperature$float = true;
			}
			if (set.contains("getCurrentTemperature")) {
				__MgetCurrentTemperature = true;
			}
			if (set.contains("getName")) {
				__MgetName = true;
			}
			if (set.contains("x")) {
				__Mx = true;
			}
			if (set.contains("y")) {
				__My = true;
			}
			if (set.contains("width")) {
				__Mwidth = true;
			}
			if (set.contains("height")) {
				__Mheight = true;
			}
			if (set.contains("layer")) {
				__Mlayer = true;
			}
		}
	}

	/**
	 * Gets the current instance manager.
	 * @return the instance manager linked to the current POJO.
	 */
	public ComponentInstance getComponentInstance() {
		// Null in plain POJO mode.
		return __IM;
	}

	/**
	 * Runs __getBaseTemperature(), notifying the instance manager
	 * on entry, exit and error when the method is intercepted.
	 */
	@Override
	public float getBaseTemperature() {
		// An unregistered method skips the onEntry, onExit and onError callbacks and runs the body
		// directly.
		if (!__MgetBaseTemperature) {
			return __getBaseTemperature();
		}
		try {
			// The manager is told before the body runs, so it can see the call even if the
			// delegate then throws.
			__IM.onEntry(this, "getBaseTemperature", new Object[] {});
			float result = __getBaseTemperature();
			// The primitive result is boxed because onExit takes an Object.
			__IM.onExit(this, "getBaseTemperature", new Float(result));
			return result;
		}
		catch (Throwable throwable) {
			// The manager is notified and the same throwable is rethrown unchanged, so callers see
			// the delegate's own exception.
			__IM.onError(this, "getBaseTemperature", throwable);
			throw throwable;
		}
	}

	/**
	 * The plain-POJO getBaseTemperature() method
	 * (i.e the actual implementation of the getBaseTemperature() method).
	 * <p>
	 * <strong>IMPORTANT NOTE:</strong>
	 * This method is called by the wrapper getBaseTemperature() method after informing the
	 * instance manager.
	 */
	private float __getBaseTemperature() {
		// Reads through the field accessor, so the value comes from the manager when atmosphere is
		// registered. If no atmosphere is bound, this dereference fails.
		return __getatmosphere().getBaseTemperature();
	}

	/**
	 * Runs __setBaseTemperature(float), notifying the instance manager
	 * on entry, exit and error when the method is intercepted.
	 */
	@Override
	public void setBaseTemperature(float temperature) {
		if (!__MsetBaseTemperature$float) {
			__setBaseTemperature(temperature);
			return;
		}
		try {
			// The argument is boxed into the entry array in declaration order, so the manager sees
			// the actual temperature passed in.
			__IM.onEntry(this, "setBaseTemperature$float", new Object[] {new Float(temperature)});
			__setBaseTemperature(temperature);
			// Void methods report a null result on exit.
			__IM.onExit(this, "setBaseTemperature$float", null);
		}
		catch (Throwable throwable) {
			__IM.onError(this, "setBaseTemperature$float", throwable);
			throw throwable;
		}
	}

	/**
	 * The plain-POJO setBaseTemperature(float) method
	 * (i.e the actual implementation of the setBaseTemperature(float) method).
	 * <p>
	 * <strong>IMPORTANT NOTE:</strong>
	 * This method is called by the wrapper setBaseTemperature(float) method after informing the
	 * instance manager.
	 */
	private void __setBaseTemperature(float temperature) {
		// Writes to the shared atmosphere, so every other consumer of the same Atmosphere sees the
		// new base temperature.
		__getatmosphere().setBaseTemperature(temperature);
	}

	/**
	 * Runs __getCurrentTemperature(), notifying the instance manager
	 * on entry, exit and error when the method is intercepted.
	 */
	@Override
	public float getCurrentTemperature() {
		if (!__MgetCurrentTemperature) {
			return __getCurrentTemperature();
		}
		try {
			__IM.onEntry(this, "getCurrentTemperature", new Object[] {});
			float result = __getCurrentTemperature();
			__IM.onExit(this, "getCurrentTemperature", new Float(result));
			return result;
		}
		catch (Throwable throwable) {
			__IM.onError(this, "getCurrentTemperature", throwable);
			throw throwable;
		}
	}

	/**
	 * The plain-POJO getCurrentTemperature() method
	 * (i.e the actual implementation of the getCurrentTemperature() method).
	 * <p>
	 * <strong>IMPORTANT NOTE:</strong>
	 * This method is called by the wrapper getCurrentTemperature() method after informing the
	 * instance manager.
	 */
	private float __getCurrentTemperature() {
		return __getatmosphere().getCurrentTemperature();
	}

	/**
	 * Runs __getName(), notifying the instance manager
	 * on entry, exit and error when the method is intercepted.
	 */
	@Override
	public String getName() {
		if (!__MgetName) {
			return __getName();
		}
		try {
			__IM.onEntry(this, "getName", new Object[] {});
			String result = __getName();
			__IM.onExit(this, "getName", result);
			return result;
		}
		catch (Throwable throwable) {
			__IM.onError(this, "getName", throwable);
			throw throwable;
		}
	}

	/**
	 * The plain-POJO getName() method
	 * (i.e the actual implementation of the getName() method).
	 * <p>
	 * <strong>IMPORTANT NOTE:</strong>
	 * This method is called by the wrapper getName() method after informing the
	 * instance manager.
	 */
	private String __getName() {
		return __getatmosphere().getName();
	}

	/**
	 * Runs __x(), notifying the instance manager
	 * on entry, exit and error when the method is intercepted.
	 */
	@Override
	public int x() {
		if (!__Mx) {
			return __x();
		}
		try {
			__IM.onEntry(this, "x", new Object[] {});
			int result = __x();
			__IM.onExit(this, "x", new Integer(result));
			return result;
		}
		catch (Throwable throwable) {
			__IM.onError(this, "x", throwable);
			throw throwable;
		}
	}

	/**
	 * The plain-POJO x() method
	 * (i.e the actual implementation of the x() method).
	 * <p>
	 * <strong>IMPORTANT NOTE:</strong>
	 * This method is called by the wrapper x() method after informing the
	 * instance manager.
	 */
	private int __x() {
		// Goes through __getx rather than the field, so a configured x held by the manager is
		// returned instead of the field's default 0.
		return __getx();
	}

	/**
	 * Runs __y(), notifying the instance manager
	 * on entry, exit and error when the method is intercepted.
	 */
	@Override
	public int y() {
		if (!__My) {
			return __y();
		}
		try {
			__IM.onEntry(this, "y", new Object[] {});
			int result = __y();
			__IM.onExit(this, "y", new Integer(result));
			return result;
		}
		catch (Throwable throwable) {
			__IM.onError(this, "y", throwable);
			throw throwable;
		}
	}

	/**
	 * The plain-POJO y() method
	 * (i.e the actual implementation of the y() method).
	 * <p>
	 * <strong>IMPORTANT NOTE:</strong>
	 * This method is called by the wrapper y() method after informing the
	 * instance manager.
	 */
	private int __y() {
		return __gety();
	}

	/**
	 * Runs __width(), notifying the instance manager
	 * on entry, exit and error when the method is intercepted.
	 */
	@Override
	public int width() {
		if (!__Mwidth) {
			return __width();
		}
		try {
			__IM.onEntry(this, "width", new Object[] {});
			int result = __width();
			__IM.onExit(this, "width", new Integer(result));
			return result;
		}
		catch (Throwable throwable) {
			__IM.onError(this, "width", throwable);
			throw throwable;
		}
	}

	/**
	 * The plain-POJO width() method
	 * (i.e the actual implementation of the width() method).
	 * <p>
	 * <strong>IMPORTANT NOTE:</strong>
	 * This method is called by the wrapper width() method after informing the
	 * instance manager.
	 */
	private int __width() {
		return __getwidth();
	}

	/**
	 * Runs __height(), notifying the instance manager
	 * on entry, exit and error when the method is intercepted.
	 */
	@Override
	public int height() {
		if (!__Mheight) {
			return __height();
		}
		try {
			__IM.onEntry(this, "height", new Object[] {});
			int result = __height();
			__IM.onExit(this, "height", new Integer(result));
			return result;
		}
		catch (Throwable throwable) {
			__IM.onError(this, "height", throwable);
			throw throwable;
		}
	}

	/**
	 * The plain-POJO height() method
	 * (i.e the actual implementation of the height() method).
	 * <p>
	 * <strong>IMPORTANT NOTE:</strong>
	 * This method is called by the wrapper height() method after informing the
	 * instance manager.
	 */
	private int __height() {
		return __getheight();
	}

	/**
	 * Runs __layer(), notifying the instance manager
	 * on entry, exit and error when the method is intercepted.
	 */
	@Override
	public int layer() {
		if (!__Mlayer) {
			return __layer();
		}
		try {
			__IM.onEntry(this, "layer", new Object[] {});
			int result = __layer();
			__IM.onExit(this, "layer", new Integer(result));
			return result;
		}
		catch (Throwable throwable) {
			__IM.onError(this, "layer", throwable);
			throw throwable;
		}
	}

	/**
	 * The plain-POJO layer() method
	 * (i.e the actual implementation of the layer() method).
	 * <p>
	 * <strong>IMPORTANT NOTE:</strong>
	 * This method is called by the wrapper layer() method after informing the
	 * instance manager.
	 */
	private int __layer() {
		return __getlayer();
	}

	// Method flags follow the same rule as the field flags: false unless the manager registered
	// that method key.
	private boolean __MgetBaseTemperature;

	private boolean __MsetBaseTemperature$float;

	private boolean __MgetCurrentTemperature;

	private boolean __MgetName;

	private boolean __Mx;

	private boolean __My;

	private boolean __Mwidth;

	private boolean __Mheight;

	private boolean __Mlayer;
}
