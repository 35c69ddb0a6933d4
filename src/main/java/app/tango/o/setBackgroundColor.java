package app.tango.o;

/** A supplier of one value (obfuscated name, as its callers use it). */
public interface setBackgroundColor {
    Object Protection();
}
