package app.tango.o;

/** A function of one argument (obfuscated name, as its callers use it). */
public interface setForegroundGravity {
    Object BuildConfig(Object input);
}
