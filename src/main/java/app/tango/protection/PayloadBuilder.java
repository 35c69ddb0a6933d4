/*
 * Collects values into one Payload through a chainable builder: each add method forwards its
 * argument to the shared loader and returns this, and getLoader hands back that same Payload.
 * Builders come only from create, whose int keys choose between making a builder and running
 * initReflection. initReflection builds a flag by reflection and stores it in ProtectionRuntime's
 * static protection field. getInstance and log each supply one fixed key pair. decodeString
 * supplies the method name that initReflection looks up, and sneakyThrow rethrows its failures
 * unchecked.
 */
package app.tango.protection;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class PayloadBuilder {
    /**
     * decodeState and decodeSeed are touched only by decodeString. Like branchState and
     * branchSeed, they start at 0 or 1 and are only ever set to (other + constant) % 128, so each
     * stays in 0..127.
     */
    private static int decodeState;
    private static int decodeSeed = 1;
    private static int branchState;
    private static int branchSeed = 1;
    /**
     * Used twice during a decode: XORed with a constant to seed DecodeCursor.prepare, and passed
     * unchanged as the third argument of each per-character decode call.
     */
    private static long decodeKey = -5199575410541843708L;
    /**
     * The one Payload that every add method writes into. getLoader returns this reference itself
     * rather than a copy.
     */
    private final Payload loader = new Payload();

    // Creates a builder or runs the reflective setup, depending on the key arguments.
    public static Object create(Object[] args, int first, int second, int third) {
        int notFirst = ~first;
        int notSecond = ~second;
        int eitherNot = notFirst | notSecond;
        int notThird = ~third;
        // Bit by bit, the three 497-weighted terms add up to first + second, so the whole
        // expression equals first + second and third is never used. getInstance's keys give
        // -1099435106 + 1099435107 = 1 and build a builder. log's keys give -1078668801 +
        // 1078668801 = 0 and go to initReflection.
        if (first * -496 + second * -496 + ~eitherNot * 497
                + (~(eitherNot | third) | ~(notSecond | notThird | first)) * 497
                + (~(first | notSecond | third) | (~(second | notFirst) | ~(notFirst | notThird))) * 497 != 1) {
            // Any key sum other than 1 takes this path, so args must then hold the two Numbers
            // that initReflection reads.
            return initReflection(args);
        }
        PayloadBuilder builder = new PayloadBuilder();
        branchSeed = (branchState + 25) % 128;
        return builder;
    }

    public static void log(long first, long second) {
        // The two longs are boxed into args. Because the keys sum to 0, the call runs
        // initReflection and does not build a builder.
        create(new Object[]{Long.valueOf(first), Long.valueOf(second)}, -1078668801, 1078668801,
                (int) System.currentTimeMillis());
    }

    // Stores a reflectively created flag into the "protection" field.
    private static Object initReflection(Object[] args) {
        try {
            ((Number) args[0]).longValue();
            ((Number) args[1]).longValue();
            branchState = ((branchSeed = (branchState + 105) % 128) + 109) % 128;
            Object flag;
            try {
                Object[] factoryArgs = new Object[1];
                Object[] valueArgs = {Boolean.TRUE};
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // length is the sign of the zoom-controls timeout minus 1, so decodeString
                // receives -2, -1 or 0.
                int length = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1;
                Object[] decoded = new Object[1];
                decodeString("", length, decoded);
                // The decoded name is interned and used to find a public Boolean method that takes
                // a boolean. It is invoked statically with TRUE.
                String name = ((String) decoded[0]).intern();
                Class[] valueTypes = {boolean.class};
                Method valueMethod = Boolean.class.getMethod(name, valueTypes);
                valueMethod.setAccessible(true);
                factoryArgs[0] = valueMethod.invoke(null, valueArgs);
                Class[] factoryTypes = {Object.class};
                // The Boolean result is passed to FlagFactory.BuildConfig(Object), and its return
                // value becomes the flag stored below.
                Method factoryMethod = FlagFactory.class.getMethod("BuildConfig", factoryTypes);
                factoryMethod.setAccessible(true);
                flag = factoryMethod.invoke(null, factoryArgs);
            } catch (Throwable e) {
                // Reflection wraps an exception thrown inside the invoked method in an
                // InvocationTargetException. Rethrowing the cause exposes the original error, and
                // an exception without a cause is rethrown as it is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // getDeclaredField finds the protection field whatever its access level. Passing null
            // to set means the field must be static.
            ProtectionRuntime.class.getDeclaredField("protection").set(null, flag);
            int next = branchSeed + 59;
            branchState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static PayloadBuilder getInstance() {
        // These keys sum to 1, so create takes the builder path and the cast succeeds. The empty
        // args array is never read on that path.
        return (PayloadBuilder) create(new Object[0], -1099435106, 1099435107, (int) System.currentTimeMillis());
    }

    /**
     * Private, so new builders come only from create.
     */
    private PayloadBuilder() {
    }

    public final PayloadBuilder addLoader(Payload payload) {
        int next = branchSeed + 9;
        branchState = next % 128;
        if (next % 2 != 0) {
            this.loader.addLoader(payload);
            throw null;
        }
        this.loader.addLoader(payload);
        branchSeed = (branchState + 77) % 128;
        return this;
    }

    public final PayloadBuilder addLoaders(Iterable<Payload> iterable) {
        // Elements are added one at a time in iteration order. An empty iterable adds nothing, and
        // a null one throws NullPointerException at the loop.
        for (Payload payload : iterable) {
            this.loader.addLoader(payload);
            branchState = (branchSeed + 21) % 128;
        }
        branchState = (branchSeed + 125) % 128;
        return this;
    }

    public final PayloadBuilder addFloat(Float f) throws TamperException {
        // A null Float is passed to the payload unchecked. A non-null NaN or either infinity
        // raises the exception from TamperException.create before anything is added.
        if (f != null) {
            if (f.isNaN()) {
                throw (TamperException) TamperException.create(new Object[0], 1223826144, -1223826144,
                        (int) System.currentTimeMillis());
            }
            branchSeed = (branchState + 107) % 128;
            if (f.isInfinite()) {
                throw (TamperException) TamperException.create(new Object[0], 1223826144, -1223826144,
                        (int) System.currentTimeMillis());
            }
        }
        this.loader.addFloat(f);
        branchState = (branchSeed + 37) % 128;
        return this;
    }

    public final PayloadBuilder addInteger(Integer num) {
        int next = branchSeed + 75;
        branchState = next % 128;
        if (next % 2 != 0) {
            this.loader.addInteger(num);
            int trap = 33 / 0;
            return this;
        }
        this.loader.addInteger(num);
        return this;
    }

    public final PayloadBuilder addPackage(PackageSpec packageSpec) {
        int next = branchSeed + 81;
        branchState = next % 128;
        if (next % 2 != 0) {
            this.loader.addPackage(packageSpec);
            int trap = 21 / 0;
        } else {
            this.loader.addPackage(packageSpec);
        }
        int after = branchSeed + 5;
        branchState = after % 128;
        if (after % 2 != 0) {
            int trap = 76 / 0;
        }
        return this;
    }

    public final PayloadBuilder addString(String str) {
        branchState = (branchSeed + 29) % 128;
        this.loader.addString(str);
        branchSeed = (branchState + 89) % 128;
        return this;
    }

    public final PayloadBuilder addStrings(Iterable<String> iterable) {
        // Strings are forwarded one by one in iteration order, the same way addLoaders forwards
        // payloads.
        branchSeed = (branchState + 95) % 128;
        for (String string : iterable) {
            this.loader.addString(string);
            branchSeed = (branchState + 11) % 128;
        }
        return this;
    }

    public final PayloadBuilder addLong(Long l) {
        int next = branchSeed + 87;
        branchState = next % 128;
        if (next % 2 != 0) {
            this.loader.addLong(l);
            throw null;
        }
        this.loader.addLong(l);
        return this;
    }

    public final Payload getLoader() {
        int next = branchState + 75;
        int seed = next % 128;
        branchSeed = seed;
        int parity = next % 2;
        Payload result = this.loader;
        if (parity == 0) {
            int trap = 53 / 0;
        }
        seed += 39;
        branchState = seed % 128;
        if (seed % 2 != 0) {
            throw null;
        }
        return result;
    }

    // Decodes an obfuscated string through reflectively resolved helper methods.
    private static void decodeString(String str, int length, Object[] result) {
        try {
            Object chars;
            // A non-null str is copied into a new char array. A null str reaches
            // DecodeCursor.prepare as a null array.
            if (str != null) {
                int next = decodeSeed + 125;
                decodeState = next % 128;
                if (next % 2 != 0) {
                    chars = str.toCharArray();
                    int trap = 87 / 0;
                } else {
                    chars = str.toCharArray();
                }
                decodeState = (decodeSeed + 65) % 128;
            } else {
                chars = str;
            }
            char[] source = (char[]) chars;
            DecodeCursor cursor = new DecodeCursor();
            // prepare receives the key XORed with a fixed constant, the source and length, and
            // returns the working buffer. Work starts at index 4 because the first four chars
            // serve as a repeating mask and are left out of the result.
            char[] decoded = DecodeCursor.prepare(PayloadBuilder.decodeKey ^ 0x607db3a859344eL, source, length);
            cursor.position = 4;
            while (true) {
                int position = cursor.position;
                if (position >= decoded.length) {
                    break;
                }
                int offset = cursor.offset = position - 4;
                // Each char is XORed with one of the four leading chars, chosen by position % 4;
                // for example, position 6 uses index 2. The result, the offset (position - 4) and
                // the raw key are passed to the decode method.
                long value = decoded[position] ^ decoded[position % 4];
                long offsetValue = offset;
                long keyValue = PayloadBuilder.decodeKey;
                Throwable error;
                decode: {
                    char charValue;
                    try {
                        Object[] decodeArgs = new Object[3];
                        decodeArgs[2] = keyValue;
                        decodeArgs[1] = offsetValue;
                        decodeArgs[0] = value;
                        Object decodeMethod = MethodCache.get(1224876437);
                        // A null from the cache means the decode method is resolved here with
                        // MethodCache.load. The key values come from platform calls, and the
                        // method takes three long parameters.
                        if (decodeMethod == null) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            char keyChar = (char) (56897
                                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int keyLow = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 43;
                            int keyHigh = 104 - (KeyEvent.getMaxKeyCode() >> 16);
                            Class[] types = new Class[3];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            decodeMethod = MethodCache.load(keyChar, keyLow, keyHigh, 797855518, false, "", types);
                        }
                        charValue = (Character) ((Method) decodeMethod).invoke(null, decodeArgs);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    // The decoded char replaces its source char in place, so the buffer ends up
                    // holding the output.
                    decoded[position] = charValue;
                    try {
                        Object[] stepArgs = new Object[2];
                        // The step method receives the cursor in both slots. The loop ends only
                        // when cursor.position reaches decoded.length, and nothing else in the
                        // loop changes position, so this call must advance it.
                        stepArgs[1] = cursor;
                        stepArgs[0] = cursor;
                        Object stepMethod = MethodCache.get(1411697879);
                        if (stepMethod == null) {
                            stepMethod = MethodCache.load((char) (34321 - Color.alpha(0)),
                                    32 - ExpandableListView.getPackedPositionChild(0L),
                                    148 - TextUtils.indexOf("", "", 0), 849912412, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) stepMethod).invoke(null, stepArgs);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                // This point is reached only after a reflective call fails. As in initReflection,
                // a wrapped cause is rethrown in place of its wrapper.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The four mask chars are skipped, so the string has decoded.length - 4 characters.
            result[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // treats the path as ended.
        throw (T) thrown;
    }
}
