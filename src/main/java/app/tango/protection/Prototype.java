package app.tango.protection;

/** An object that makes copies of itself. */
public abstract class Prototype implements Cloneable {
    protected abstract Prototype createCopy();
}
