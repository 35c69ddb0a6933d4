/*
 * Loads named settings from a text file into a ConfigValues object when an instance is created,
 * and hands that object out through getTop. Each literal that load needs (the file path, the
 * separator, the recognised setting names and an error message) is rebuilt at run time by decode
 * from the shared encodedChars table. decode does its per-character work through three static
 * methods that it looks up through MethodCache and invokes by reflection. The static initializer
 * runs initKeys first, so buildName sees keyBytes set. The counters loadState, loadStep,
 * decodeState and decodeStep are static fields that calls update in place.
 */
package app.tango.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrorel.protection.functional.Receiver;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;

public final class ConfigFileLoader {
    /**
     * Byte table walked by buildName. initKeys sets it from the static initializer, so it is set
     * before any instance exists.
     */
    private static byte[] keyBytes;
    private static int keySeed;
    /**
     * These counters stay in the range 0 to 127 because each update takes the result % 128.
     */
    private static int decodeState = 0;
    private static int decodeStep = 1;
    private static int loadState = 0;
    private static int loadStep = 1;
    /**
     * Source table for decode. decode reads its characters from it at positions derived from the
     * offset argument.
     */
    private static char[] encodedChars = new char[]{};
    /**
     * decode passes this value unchanged to the per-character transform, alongside the position
     * and the key char.
     */
    private static long decodeKey = 2529862071946322553L;
    /**
     * Built eagerly during construction, so each new ConfigFileLoader reads the file again. An
     * IOException is reported and absorbed inside load, while any other Throwable propagates out
     * of the constructor.
     */
    private final ConfigValues config = load();

    static {
        // Static initialisation finishes before any instance field initializer runs, so load and
        // buildName see the values that initKeys sets.
        initKeys();
    }

    // Rebuilds the name of a reflectively resolved method from the key bytes.
    private static String buildName(int start, byte offset, int length) {
        // The first output byte is start + 97. Each later byte is the previous value minus the
        // next keyBytes entry, reading from index 4 - 2 * offset.
        int value = start + 97;
        int index = 4 - offset * 2;
        // The result holds length * 2 + 1 bytes, because the loop writes positions 0 through last
        // inclusive. Example: with length 0, last is 0, so the result is the single byte start +
        // 97 and key is never read.
        int last = length * 2;
        byte[] key = keyBytes;
        byte[] result = new byte[last + 1];
        int position;
        // When keyBytes is null, value and index are adjusted first. A one-byte result still
        // returns before key is touched.
        if (key == null) {
            value += -index;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                // new String(byte[], hibyte) with hibyte 0 maps each byte to a char from 0 to 255.
                return new String(result, 0);
            }
            position++;
            value += -key[index];
            index++;
        }
    }

    // Decodes length chars of encodedChars starting at offset and stores the string in out[0].
    private static void decode(int length, char key, int offset, Object[] out) {
        try {
            // Neither loop changes counter.index itself. The only place it can move is the
            // reflective call that receives the counter as both arguments.
            LoopCounter counter = new LoopCounter();
            // The first pass fills decoded with one long per output char. The second pass narrows
            // each long to a char.
            long[] decoded = new long[length];
            counter.index = 0;
            Throwable failure;
            while (true) {
                int index = counter.index;
                // Once the first pass has covered all length entries, the counter is reset to 0
                // and the second pass builds the string.
                if (index >= length) {
                    char[] chars = new char[length];
                    counter.index = 0;
                    while (true) {
                        int charIndex = counter.index;
                        if (charIndex >= length) {
                            // out[0] is the only result channel, and callers cast it and intern
                            // it. With length 0, both passes end at once and an empty string is
                            // stored.
                            out[0] = new String(chars);
                            return;
                        }
                        decodeState = (decodeStep + 5) % 128;
                        chars[charIndex] = (char) (int) decoded[charIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = counter;
                            args[0] = counter;
                            // find is tried first. The seed values are computed, and resolve is
                            // called, only when find returns null.
                            Object method = MethodCache.find(-923208391);
                            if (method == null) {
                                // The seed arguments combine framework calls on zero or empty
                                // inputs with fixed offsets.
                                char seedChar = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                int lowSeed = TextUtils.indexOf("", "", 0, 0) + 42;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int highSeed = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1602;
                                byte base = (byte) 5;
                                byte shift = (byte) (base - 5);
                                method = MethodCache.resolve(seedChar, lowSeed, highSeed, -1368089678, false,
                                        buildName(base, shift, (byte) shift), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // A failure in either pass breaks out of both loops with failure set,
                            // and the failure is handled after them.
                            failure = e;
                            break;
                        }
                    }
                    break;
                }
                // decodeStep + 97 both updates decodeState and, through its parity, chooses which
                // branch reads the next encoded char.
                int step = decodeStep + 97;
                decodeState = step % 128;
                int parity = step % 2;
                Class<Long> longType = long.class;
                Class<Integer> intType = int.class;
                if (parity != 0) {
                    // This branch indexes encodedChars with offset >> index, while the other
                    // branch uses offset + index. Both then run the same two reflective steps.
                    char encoded = encodedChars[offset >> index];
                    Long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        // Converts the encoded char, widened to int, into a Long that feeds the
                        // transform below.
                        Object method = MethodCache.find(-576387942);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            char seedChar = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                    + 24488);
                            int lowSeed = 34 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int highSeed = 1684 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                            byte base = (byte) 0;
                            byte shift = (byte) base;
                            method = MethodCache.resolve(seedChar, lowSeed, highSeed, -1154913775, false,
                                    buildName(base, shift, (byte) shift), new Class[]{intType});
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    long position = counter.index;
                    long mixKey = ConfigFileLoader.decodeKey;
                    long decodedValue;
                    try {
                        // The argument order matches the Class[] given to resolve: the Long from
                        // the previous step, the current position, decodeKey, and the key char
                        // widened to int.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = mixKey;
                        args[1] = position;
                        args[0] = charValue;
                        Object method = MethodCache.find(895200471);
                        if (method == null) {
                            char seedChar = (char) (21892 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                            int lowSeed = 48 - (ViewConfiguration.getEdgeSlop() >> 16);
                            int highSeed = ExpandableListView.getPackedPositionType(0L) + 446;
                            byte base = (byte) 3;
                            byte shift = (byte) (base - 3);
                            method = MethodCache.resolve(seedChar, lowSeed, highSeed, 1406648924, false,
                                    buildName(base, shift, (byte) shift),
                                    new Class[]{longType, longType, longType, intType});
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    // The transformed value goes into this char's slot before the counter is
                    // advanced.
                    decoded[index] = decodedValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        Object method = MethodCache.find(-923208391);
                        if (method == null) {
                            char seedChar = (char) Color.green(0);
                            int lowSeed = (ViewConfiguration.getFadingEdgeLength() >> 16) + 42;
                            int highSeed = 1602 - View.MeasureSpec.getMode(0);
                            byte base = (byte) 5;
                            byte shift = (byte) (base - 5);
                            method = MethodCache.resolve(seedChar, lowSeed, highSeed, -1368089678, false,
                                    buildName(base, shift, (byte) shift), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // continue starts the next iteration of the first pass. Execution falls
                        // through to the break below only when the advance call threw.
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                } else {
                    // Even case: the char is read at offset plus the current index.
                    char encoded = encodedChars[offset + index];
                    Long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = MethodCache.find(-576387942);
                        if (method == null) {
                            char seedChar = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 24489);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int lowSeed = 33 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                            int highSeed = 1682 - MotionEvent.axisFromString("");
                            byte base = (byte) 0;
                            byte shift = (byte) base;
                            method = MethodCache.resolve(seedChar, lowSeed, highSeed, -1154913775, false,
                                    buildName(base, shift, (byte) shift), new Class[]{intType});
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    long position = counter.index;
                    long mixKey = ConfigFileLoader.decodeKey;
                    long decodedValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = mixKey;
                        args[1] = position;
                        args[0] = charValue;
                        Object method = MethodCache.find(895200471);
                        if (method == null) {
                            char seedChar = (char) (21892 - TextUtils.getCapsMode("", 0, 0));
                            int lowSeed = TextUtils.lastIndexOf("", '0', 0) + 49;
                            int highSeed = 446 - View.resolveSize(0, 0);
                            byte base = (byte) 3;
                            byte shift = (byte) (base - 3);
                            method = MethodCache.resolve(seedChar, lowSeed, highSeed, 1406648924, false,
                                    buildName(base, shift, (byte) shift),
                                    new Class[]{longType, longType, longType, intType});
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    // Same slot store as the odd branch, followed by the same advance call.
                    decoded[index] = decodedValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        Object method = MethodCache.find(-923208391);
                        if (method == null) {
                            char seedChar = (char) (ViewConfiguration.getTapTimeout() >> 16);
                            int lowSeed = TextUtils.indexOf("", '0') + 43;
                            int highSeed = TextUtils.indexOf("", "") + 1602;
                            byte base = (byte) 5;
                            byte shift = (byte) (base - 5);
                            method = MethodCache.resolve(seedChar, lowSeed, highSeed, -1368089678, false,
                                    buildName(base, shift, (byte) shift), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // This break is reached only after a failure was recorded, so failure is non-null
                // on the path below.
                break;
            }
            // Reflection wraps the real failure; rethrow the underlying cause when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked Throwables leave a method that declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Resets keyBytes to an empty table and keySeed to 68. With an empty table, buildName
     * completes only when the requested length is 0.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        keySeed = 68;
    }

    // Reads "name<separator>value" lines from the config file into a ConfigValues instance.
    private static ConfigValues load() {
        try {
            // loaded is created before the file is opened, so the IOException handler can still
            // return it, either empty or partly filled.
            ConfigValues loaded = new ConfigValues();
            try {
                // The length, key and offset for decoding the path come from framework calls on
                // zero or empty inputs plus fixed numbers.
                int pathLength = 13 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                char pathKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                int pathOffset = TextUtils.getOffsetBefore("", 0);
                Object[] pathOut = new Object[1];
                decode(pathLength, pathKey, pathOffset, pathOut);
                String path = ((String) pathOut[0]).intern();
                // FileReader uses the platform default charset. A missing or unreadable file
                // raises an IOException, which is handled below.
                BufferedReader reader = new BufferedReader(new FileReader(path));
                try {
                    // Lines are processed one at a time until readLine returns null at end of
                    // file.
                    String line = reader.readLine();
                    while (line != null) {
                        loadState = (loadStep + 3) % 128;
                        // The separator is decoded again for every line.
                        int separatorLength = 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        char separatorKey = (char) View.resolveSize(0, 0);
                        int separatorOffset = TextUtils.indexOf("", '0') + 14;
                        Object[] separatorOut = new Object[1];
                        decode(separatorLength, separatorKey, separatorOffset, separatorOut);
                        // With limit 2, only the first match splits the line, so a value may
                        // itself contain the separator. split treats the separator as a regular
                        // expression.
                        String[] parts = line.split(((String) separatorOut[0]).intern(), 2);
                        // A line without the separator yields one part and is skipped.
                        if (parts.length > 1) {
                            // Both sides are trimmed, so whitespace around the separator and at
                            // the line ends is ignored.
                            String name = parts[0].trim();
                            String value = parts[1].trim();
                            int kind = -1;
                            // The hashCode switch narrows the name to one candidate, and equals
                            // then confirms it, because different strings can share a hash. kind
                            // stays -1 for any unrecognised name.
                            switch (name.hashCode()) {
                                case -1509145992: {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int nameLength = 14 - (packedPositionForChild < 0L ? -1
                                            : packedPositionForChild == 0L ? 0 : 1);
                                    char nameKey = (char) ExpandableListView.getPackedPositionGroup(0L);
                                    int nameOffset = Color.alpha(0) + 23;
                                    Object[] nameOut = new Object[1];
                                    decode(nameLength, nameKey, nameOffset, nameOut);
                                    if (name.equals(((String) nameOut[0]).intern())) {
                                        kind = 1;
                                    }
                                    break;
                                }
                                case -1085970574: {
                                    int nameLength = -16777207 - Color.rgb(0, 0, 0);
                                    char nameKey = (char) Color.blue(0);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int nameOffset = 15 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                    Object[] nameOut = new Object[1];
                                    decode(nameLength, nameKey, nameOffset, nameOut);
                                    if (name.equals(((String) nameOut[0]).intern())) {
                                        kind = 0;
                                    }
                                    break;
                                }
                                case 1256489867: {
                                    int nameLength = 8 - TextUtils.indexOf("", "", 0);
                                    char nameKey = (char) (View.getDefaultSize(0, 0) + 35638);
                                    int nameOffset = 48 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                    Object[] nameOut = new Object[1];
                                    decode(nameLength, nameKey, nameOffset, nameOut);
                                    if (name.equals(((String) nameOut[0]).intern())) {
                                        kind = 3;
                                    }
                                    break;
                                }
                                case 2046689570: {
                                    int nameLength = 10 - (KeyEvent.getMaxKeyCode() >> 16);
                                    char nameKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    int nameOffset = TextUtils.getTrimmedLength("") + 38;
                                    Object[] nameOut = new Object[1];
                                    decode(nameLength, nameKey, nameOffset, nameOut);
                                    if (name.equals(((String) nameOut[0]).intern())) {
                                        loadStep = (loadState + 51) % 128;
                                        kind = 2;
                                    }
                                    break;
                                }
                                default:
                                    break;
                            }
                            // Kinds 0 and 1 share one handler, kinds 2 and 3 another.
                            if (kind != 0 && kind != 1) {
                                // A name with kind -1 reaches neither dispatch, so it is ignored.
                                // A name that appears more than once is dispatched once per
                                // occurrence against the same loaded object.
                                if (kind == 2 || kind == 3) {
                                    // The target object and the raw value string go in one array,
                                    // together with two fixed constants and the identity hash of
                                    // loaded.
                                    ConfigValues.dispatch(new Object[]{loaded, value}, 1273841131, -1273841128,
                                            System.identityHashCode(loaded));
                                }
                            } else {
                                ConfigValues.dispatch(new Object[]{loaded, value}, 1217471377, -1217471375,
                                        System.identityHashCode(loaded));
                            }
                        }
                        line = reader.readLine();
                    }
                } catch (Throwable failure) {
                    try {
                        reader.close();
                    } catch (Throwable closeFailure) {
                        failure.addSuppressed(closeFailure);
                    }
                    throw failure;
                }
                // An IOException thrown by this close is also caught by the handler below, which
                // still returns loaded.
                reader.close();
                return loaded;
            } catch (IOException e) {
                // An IOException is reported through ErrorReporter.receiver as a decoded prefix
                // followed by e.getMessage(). If the message is null, StringBuilder appends the
                // text null. The method then returns whatever was loaded before the failure.
                Receiver receiver = ErrorReporter.receiver;
                StringBuilder builder = new StringBuilder();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int messageLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 33;
                char messageKey = (char) (7769 - View.getDefaultSize(0, 0));
                int messageOffset = TextUtils.getOffsetBefore("", 0) + 56;
                Object[] messageOut = new Object[1];
                decode(messageLength, messageKey, messageOffset, messageOut);
                receiver.accept(builder.append(((String) messageOut[0]).intern()).append(e.getMessage()).toString());
                return loaded;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the ConfigValues built at construction and advances the static loadState and
     * loadStep counters on each call.
     */
    public final ConfigValues getTop() {
        int state = loadState = (loadStep + 65) % 128;
        ConfigValues current = this.config;
        int next = state + 9;
        loadStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return current;
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the original Throwable is thrown unchanged and the method never returns.
        // The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
