/*
 * Wraps a required Opening in a box with a position, size and layer and forwards open, close,
 * isOpen and isClosed to it, so one layout element can both change the opening's state and report
 * it. Field reads and writes go through __get/__set accessors, which use the plain field unless a
 * per-field flag routes them to the InstanceManager. Each public method checks its own flag to
 * choose between a direct call and a call wrapped in onEntry/onExit/onError notifications. The
 * constructor calls _setInstanceManager, the only place these flags are set, so an instance built
 * without a manager keeps all of them false.
 */
package fr.garvolio.s3.microSmartGridSimulation.layout.impl;

import fr.garvolio.s3.microSmartGridSimulation.layout.Layout;
import fr.garvolio.s3.microSmartGridSimulation.layout.OpeningLayout;
import fr.garvolio.s3.microSmartGridSimulation.temperature.Opening;

import org.apache.felix.ipojo.annotations.Component;
import org.apache.felix.ipojo.annotations.Property;
import org.apache.felix.ipojo.annotations.Provides;
import org.apache.felix.ipojo.annotations.Requires;

@Component(name = "WallLayout", immediate = true)
@Provides(specifications = {OpeningLayout.class, Layout.class})
public class WallLayoutImpl implements OpeningLayout, org.apache.felix.ipojo.Pojo
{


    // The manager behind field access and method notifications; it is null when construction
    // passes none, and every flag then stays false, so it is never dereferenced.
    private org.apache.felix.ipojo.InstanceManager __IM;
    // True when the manager registered field "x", making __getx and __setx use onGet and onSet;
    // the other __F flags do the same for their own fields.
    private boolean __Fx;
    private boolean __Fy;
    private boolean __Fwidth;
    private boolean __Fheight;
    private boolean __Flayer;
    private boolean __Fopening;
    // True when the manager registered method "x", making x() notify the manager; the other __M
    // flags, including those for open, close, isOpen and isClosed, work the same way.
    private boolean __Mx;
    private boolean __My;
    private boolean __Mwidth;
    private boolean __Mheight;
    private boolean __Mlayer;
    private boolean __Mopen;
    private boolean __Mclose;
    private boolean __MisOpen;
    private boolean __MisClosed;
    int __getx () {
        if (! __Fx) {
            return x;
        } else {
            // The Object from onGet is unboxed by the cast, so a null returned for a registered
            // field throws NullPointerException.
            return (int) __IM.onGet(this, "x");
        }
    }
    void __setx (int p) {
        if (! __Fx) {
            this.x = p;
        } else {
            // onSet takes an Object, hence the boxing; in this branch the manager, not the field,
            // holds the new value.
            __IM.onSet(this, "x", new Integer (p));
        }
    }
    // Configurable integer property; the geometry and layer values are read only through their
    // accessors, so registration decides where each value comes from.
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
    fr.garvolio.s3.microSmartGridSimulation.temperature.Opening __getopening () {
        if (! __Fopening) {
            return opening;
        } else {
            return (fr.garvolio.s3.microSmartGridSimulation.temperature.Opening) __IM.onGet(this, "opening");
        }
    }
    void __setopening (fr.garvolio.s3.microSmartGridSimulation.temperature.Opening p) {
        if (! __Fopening) {
            this.opening = p;
        } else {
            __IM.onSet(this, "opening", p);
        }
    }
    // Required dependency with id "opening"; every open or close call and every state query is
    // forwarded to it through __getopening.
    @Requires(id = "opening")
    public Opening opening ;
        // Delegates with a null manager, which leaves every field and method on its direct path.
        public WallLayoutImpl () {
        this(null);
    }
    private WallLayoutImpl(org.apache.felix.ipojo.InstanceManager manager) {
        _setInstanceManager(manager);

    }
    @Override
    public  int x () {
        // Fast path with no notifications when "x" is not registered; the other four geometry
        // getters repeat this split.
        if (! __Mx) {
            return __x();
        } else {
            // Wrapped path: onEntry with no arguments, the value, then onExit with the boxed int;
            // any throwable goes to onError and is rethrown as is, which compiles without a throws
            // clause because only unchecked throwables can arise.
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
    public  void open () {
        // When "open" is not registered the call goes straight through with no manager
        // involvement.
        if (! __Mopen) {
            __open();
        } else {
            try {
                __IM.onEntry(this, "open", new Object[] {});
                __open();
                // A void method has no result, so onExit receives null; the explicit return ends
                // the call before the method's closing brace.
                __IM.onExit(this, "open", null);
                return;
            } catch (Throwable throwable) {
                __IM.onError(this, "open", throwable);
                throw throwable;
            }
        }
    }
    private void __open() {
        // Changes the Opening's state directly; if the accessor yields null this throws
        // NullPointerException, which the wrapped path reports to onError and rethrows.
        __getopening().open();
    }
    @Override
    public  void close () {
        if (! __Mclose) {
            __close();
        } else {
            try {
                __IM.onEntry(this, "close", new Object[] {});
                __close();
                __IM.onExit(this, "close", null);
                return;
            } catch (Throwable throwable) {
                __IM.onError(this, "close", throwable);
                throw throwable;
            }
        }
    }
    private void __close() {
        // Mirrors __open, calling close on the same Opening, so both calls act on one shared
        // object.
        __getopening().close();
    }
    @Override
    public  boolean isOpen () {
        if (! __MisOpen) {
            return __isOpen();
        } else {
            try {
                __IM.onEntry(this, "isOpen", new Object[] {});
                boolean result = __isOpen();
                // The boolean is boxed because onExit takes an Object.
                __IM.onExit(this, "isOpen", new Boolean(result));
                return result;
            } catch (Throwable throwable) {
                __IM.onError(this, "isOpen", throwable);
                throw throwable;
            }
        }
    }
    private boolean __isOpen() {
        // The open state is read from the Opening on every call and never cached here, so it
        // always matches the dependency's current state.
        return __getopening().isOpen();
    }
    @Override
    public  boolean isClosed () {
        if (! __MisClosed) {
            return __isClosed();
        } else {
            try {
                __IM.onEntry(this, "isClosed", new Object[] {});
                boolean result = __isClosed();
                __IM.onExit(this, "isClosed", new Boolean(result));
                return result;
            } catch (Throwable throwable) {
                __IM.onError(this, "isClosed", throwable);
                throw throwable;
            }
        }
    }
    private boolean __isClosed() {
        // Asks the Opening directly rather than negating isOpen, so both answers come from the
        // dependency itself.
        return __getopening().isClosed();
    }

    private void _setInstanceManager(org.apache.felix.ipojo.InstanceManager manager) {
        // A null manager has no registration sets, so this returns before __IM or any flag is
        // touched.
        if (manager == null) { return; }
        __IM = manager;
        // Field flags are only switched on, so the check order is irrelevant; for example, a set
        // containing only "opening" sends __getopening to onGet while every geometry field stays
        // direct.
        java.util.Set registeredFields = __IM.getRegistredFields();
        if (registeredFields != null) {
                if (registeredFields.contains("height")) {__Fheight = true ;}
                if (registeredFields.contains("width")) {__Fwidth = true ;}
                if (registeredFields.contains("opening")) {__Fopening = true ;}
                if (registeredFields.contains("layer")) {__Flayer = true ;}
                if (registeredFields.contains("y")) {__Fy = true ;}
                if (registeredFields.contains("x")) {__Fx = true ;}
                    }
    // Each method listed here switches its public method to the wrapped path; a null set keeps all
    // nine methods on their fast paths.
    java.util.Set registeredMethods = __IM.getRegistredMethods();
        if (registeredMethods != null) {
            if (registeredMethods.contains("x")) { __Mx = true ;}
            if (registeredMethods.contains("y")) { __My = true ;}
            if (registeredMethods.contains("width")) { __Mwidth = true ;}
            if (registeredMethods.contains("height")) { __Mheight = true ;}
            if (registeredMethods.contains("layer")) { __Mlayer = true ;}
            if (registeredMethods.contains("open")) { __Mopen = true ;}
            if (registeredMethods.contains("close")) { __Mclose = true ;}
            if (registeredMethods.contains("isOpen")) { __MisOpen = true ;}
            if (registeredMethods.contains("isClosed")) { __MisClosed = true ;}
        }
    }
  // Exposes the manager as the component instance; this returns null when the public constructor
  // was used.
  public org.apache.felix.ipojo.ComponentInstance getComponentInstance() {
   return __IM;
   }
}
