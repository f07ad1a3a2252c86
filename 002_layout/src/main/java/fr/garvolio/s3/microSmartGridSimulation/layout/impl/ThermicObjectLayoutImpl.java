/*
 * Wraps a required ThermicObject in a box with a position, size and layer (x, y, width, height,
 * layer) and forwards temperature and name queries to that object. Every field read or write goes
 * through a __get/__set pair, which uses the plain field unless a per-field flag hands access to
 * the InstanceManager. Every public method checks a per-method flag that decides whether the call
 * is wrapped in onEntry/onExit/onError notifications. Only _setInstanceManager sets these flags,
 * and only the constructor calls it, so an instance built with the public no-arg constructor keeps
 * every flag false and behaves as a plain object.
 */
package fr.garvolio.s3.microSmartGridSimulation.layout.impl;

import fr.garvolio.s3.microSmartGridSimulation.layout.Layout;
import fr.garvolio.s3.microSmartGridSimulation.layout.ThermicObjectLayout;
import fr.garvolio.s3.microSmartGridSimulation.temperature.ThermicObject;

import org.apache.felix.ipojo.annotations.Component;
import org.apache.felix.ipojo.annotations.Property;
import org.apache.felix.ipojo.annotations.Provides;
import org.apache.felix.ipojo.annotations.Requires;

@Component(name = "ThermicObjectLayout", immediate = true)
@Provides(specifications = {ThermicObjectLayout.class, Layout.class})
public class ThermicObjectLayoutImpl implements ThermicObjectLayout, org.apache.felix.ipojo.Pojo
{


    // The manager that takes over field access and method notifications; it stays null when no
    // manager is given, and then nothing reads it because every flag stays false.
    private org.apache.felix.ipojo.InstanceManager __IM;
    // Each __F flag is true when the manager registered the field of that name, so the matching
    // __get and __set accessors go through the manager instead of the field.
    private boolean __Fx;
    private boolean __Fy;
    private boolean __Fwidth;
    private boolean __Fheight;
    private boolean __Flayer;
    private boolean __FthermicObject;
    // Each __M flag is true when the manager registered the method of that name, so the public
    // method reports its entry, exit and errors to the manager.
    private boolean __Mx;
    private boolean __My;
    private boolean __Mwidth;
    private boolean __Mheight;
    private boolean __Mlayer;
    private boolean __MgetCurrentTemperature;
    private boolean __MgetName;
    int __getx () {
        if (! __Fx) {
            return x;
        } else {
            // onGet returns an Object and the cast unboxes it, so a null from the manager would
            // throw NullPointerException here.
            return (int) __IM.onGet(this, "x");
        }
    }
    void __setx (int p) {
        if (! __Fx) {
            this.x = p;
        } else {
            // Boxes the int because onSet takes an Object; the field itself is not written in this
            // branch.
            __IM.onSet(this, "x", new Integer (p));
        }
    }
    // Configurable integer property; x, y, width, height and layer are read only through their
    // __get accessors, so the manager's value wins once the field is registered.
    @Property
    public int x ;
    int __gety () {
        if (! __Fy) {
            return y;
        } else {
            return (int) __IM.onGet(this, "y");
        }
    }
    void __sety (int p) {
        if (! __Fy) {
            this.y = p;
        } else {
            __IM.onSet(this, "y", new Integer (p));
        }
    }
    @Property
    public int y ;
    int __getwidth () {
        if (! __Fwidth) {
            return width;
        } else {
            return (int) __IM.onGet(this, "width");
        }
    }
    void __setwidth (int p) {
        if (! __Fwidth) {
            this.width = p;
        } else {
            __IM.onSet(this, "width", new Integer (p));
        }
    }
    @Property
    public int width ;
    int __getheight () {
        if (! __Fheight) {
            return height;
        } else {
            return (int) __IM.onGet(this, "height");
        }
    }
    void __setheight (int p) {
        if (! __Fheight) {
            this.height = p;
        } else {
            __IM.onSet(this, "height", new Integer (p));
        }
    }
    @Property
    public int height ;
    int __getlayer () {
        if (! __Flayer) {
            return layer;
        } else {
            return (int) __IM.onGet(this, "layer");
        }
    }
    void __setlayer (int p) {
        if (! __Flayer) {
            this.layer = p;
        } else {
            __IM.onSet(this, "layer", new Integer (p));
        }
    }
    @Property
    public int layer ;
    fr.garvolio.s3.microSmartGridSimulation.temperature.ThermicObject __getthermicObject () {
        if (! __FthermicObject) {
            return thermicObject;
        } else {
            return (fr.garvolio.s3.microSmartGridSimulation.temperature.ThermicObject) __IM.onGet(this, "thermicObject");
        }
    }
    void __setthermicObject (fr.garvolio.s3.microSmartGridSimulation.temperature.ThermicObject p) {
        if (! __FthermicObject) {
            this.thermicObject = p;
        } else {
            __IM.onSet(this, "thermicObject", p);
        }
    }
    // Required dependency with id "thermicObject"; temperature and name come from it, read through
    // __getthermicObject so that the manager can supply it.
    @Requires(id = "thermicObject")
    public ThermicObject thermicObject ;
        // Passes null, so _setInstanceManager returns at once and every flag stays false.
        public ThermicObjectLayoutImpl () {
        this(null);
    }
    private ThermicObjectLayoutImpl(org.apache.felix.ipojo.InstanceManager manager) {
        _setInstanceManager(manager);

    }
    @Override
    public  int x () {
        // Fast path when "x" is not registered: the value comes straight from the field accessor
        // with no notifications; y, width, height and layer follow the same pattern.
        if (! __Mx) {
            return __x();
        } else {
            // Wrapped path: onEntry with an empty argument array, then the value, then onExit with
            // the boxed result; any throwable is passed to onError and rethrown unchanged, which
            // needs no throws clause because the body can only throw unchecked ones.
            try {
                __IM.onEntry(this, "x", new Object[] {});
                int result = __x();
                __IM.onExit(this, "x", new Integer(result));
                return result;
            } catch (Throwable throwable) {
                __IM.onError(this, "x", throwable);
                throw throwable;
            }
        }
    }
    private int __x() {
        return __getx();
    }
    @Override
    public  int y () {
        if (! __My) {
            return __y();
        } else {
            try {
                __IM.onEntry(this, "y", new Object[] {});
                int result = __y();
                __IM.onExit(this, "y", new Integer(result));
                return result;
            } catch (Throwable throwable) {
                __IM.onError(this, "y", throwable);
                throw throwable;
            }
        }
    }
    private int __y() {
        return __gety();
    }
    @Override
    public  int width () {
        if (! __Mwidth) {
            return __width();
        } else {
            try {
                __IM.onEntry(this, "width", new Object[] {});
                int result = __width();
                __IM.onExit(this, "width", new Integer(result));
                return result;
            } catch (Throwable throwable) {
                __IM.onError(this, "width", throwable);
                throw throwable;
            }
        }
    }
    private int __width() {
        return __getwidth();
    }
    @Override
    public  int height () {
        if (! __Mheight) {
            return __height();
        } else {
            try {
                __IM.onEntry(this, "height", new Object[] {});
                int result = __height();
                __IM.onExit(this, "height", new Integer(result));
                return result;
            } catch (Throwable throwable) {
                __IM.onError(this, "height", throwable);
                throw throwable;
            }
        }
    }
    private int __height() {
        return __getheight();
    }
    @Override
    public  int layer () {
        if (! __Mlayer) {
            return __layer();
        } else {
            try {
                __IM.onEntry(this, "layer", new Object[] {});
                int result = __layer();
                __IM.onExit(this, "layer", new Integer(result));
                return result;
            } catch (Throwable throwable) {
                __IM.onError(this, "layer", throwable);
                throw throwable;
            }
        }
    }
    private int __layer() {
        return __getlayer();
    }
    @Override
    public  float getCurrentTemperature () {
        if (! __MgetCurrentTemperature) {
            return __getCurrentTemperature();
        } else {
            try {
                __IM.onEntry(this, "getCurrentTemperature", new Object[] {});
                float result = __getCurrentTemperature();
                // The float result is boxed as a Float because onExit takes an Object.
                __IM.onExit(this, "getCurrentTemperature", new Float(result));
                return result;
            } catch (Throwable throwable) {
                __IM.onError(this, "getCurrentTemperature", throwable);
                throw throwable;
            }
        }
    }
    private float __getCurrentTemperature() {
        // Asks whatever ThermicObject the field accessor yields; if that is null this throws
        // NullPointerException, and the wrapped path reports it to onError before rethrowing.
        return __getthermicObject().getCurrentTemperature();
    }
    @Override
    public  String getName () {
        if (! __MgetName) {
            return __getName();
        } else {
            try {
                __IM.onEntry(this, "getName", new Object[] {});
                String result = __getName();
                // A String needs no boxing, so the result goes to onExit as is.
                __IM.onExit(this, "getName", result);
                return result;
            } catch (Throwable throwable) {
                __IM.onError(this, "getName", throwable);
                throw throwable;
            }
        }
    }
    private String __getName() {
        return __getthermicObject().getName();
    }

    private void _setInstanceManager(org.apache.felix.ipojo.InstanceManager manager) {
        // Without a manager there are no registration sets to query, so returning here keeps __IM
        // null and all flags false.
        if (manager == null) { return; }
        __IM = manager;
        // Flags are only ever set to true, never reset, so the order of these checks does not
        // matter, and a null set leaves every field on direct access; for example, a set holding
        // only "x" and "layer" sends __getx and __getlayer to the manager while y, width, height
        // and thermicObject stay direct.
        java.util.Set registeredFields = __IM.getRegistredFields();
        if (registeredFields != null) {
                if (registeredFields.contains("height")) {__Fheight = true ;}
                if (registeredFields.contains("width")) {__Fwidth = true ;}
                if (registeredFields.contains("layer")) {__Flayer = true ;}
                if (registeredFields.contains("thermicObject")) {__FthermicObject = true ;}
                if (registeredFields.contains("y")) {__Fy = true ;}
                if (registeredFields.contains("x")) {__Fx = true ;}
                    }
    // Method flags are set the same way, and a method missing from the set keeps its fast path.
    java.util.Set registeredMethods = __IM.getRegistredMethods();
        if (registeredMethods != null) {
            if (registeredMethods.contains("x")) { __Mx = true ;}
            if (registeredMethods.contains("y")) { __My = true ;}
            if (registeredMethods.contains("width")) { __Mwidth = true ;}
            if (registeredMethods.contains("height")) { __Mheight = true ;}
            if (registeredMethods.contains("layer")) { __Mlayer = true ;}
            if (registeredMethods.contains("getCurrentTemperature")) { __MgetCurrentTemperature = true ;}
            if (registeredMethods.contains("getName")) { __MgetName = true ;}
        }
    }
  // Returns the manager as this object's component instance; this is null for an instance built
  // with the public constructor.
  public org.apache.felix.ipojo.ComponentInstance getComponentInstance() {
   return __IM;
   }
}
