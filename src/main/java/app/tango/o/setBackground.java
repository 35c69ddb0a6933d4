package app.tango.o;

/** A function of one argument (obfuscated name, as its callers use it). */
public interface setBackground {
    Object blockingGetToken(Object input);
}
