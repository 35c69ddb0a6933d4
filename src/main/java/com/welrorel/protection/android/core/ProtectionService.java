/*
 * Runs an Android bound service whose work happens on a background HandlerThread. The constructor
 * names that thread with a string built by decode, which assembles chars using reflective methods
 * fetched from MethodRegistry. onCreate runs ProtectionBootstrap.initialize, starts the thread and
 * wraps a ProtectionHandler on its Looper in a Messenger, and onBind hands that Messenger's binder
 * to clients. The static counters are stepped modulo 128 by decode and by each lifecycle callback,
 * and some steps end in throw null when the new value is even. Since messenger is only set in
 * onCreate, onBind relies on the platform calling onCreate first.
 */
package com.welrorel.protection.android.core;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Messenger;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.tango.internal.DecodeState;
import app.tango.internal.MethodRegistry;
import app.tango.internal.ProtectionBootstrap;
import app.tango.internal.ProtectionHandler;

import java.lang.reflect.Method;

public final class ProtectionService extends Service {
    /**
     * Deltas read by buildString; initTables replaces this null with an empty array during class
     * initialization, so buildString takes its non-null branch.
     */
    private static byte[] byteTable = null;
    private static int tableSeed;
    // Opaque counters updated on every decode and lifecycle call
    private static int decodeCounter;
    private static int decodeToggle;
    private static int callCounter;
    private static int callToggle;
    /**
     * Passed as the second int argument to the per-char transform in decode; fixed once in the
     * static block.
     */
    private static int decodeKey;
    /**
     * Set in onCreate around a ProtectionHandler and read by onBind; it stays null until onCreate
     * has run.
     */
    private Messenger messenger;
    /**
     * Created in the constructor but only started in onCreate, so its Looper exists from onCreate
     * onward.
     */
    private HandlerThread handlerThread;

    static {
        // Runs after the byteTable = null initializer above, so the empty table from initTables
        // wins; the toggles start at 1 and feed the first modulo-128 steps.
        initTables();
        decodeCounter = 0;
        decodeToggle = 1;
        callCounter = 0;
        callToggle = 1;
        decodeKey = -35031354;
    }

    // Builds a string from a start value and the running deltas in byteTable
    private static String buildString(short start, short half, int offset) {
        int value = start * 4 + 111;
        byte[] table = byteTable;
        // length is always odd: half 0 gives 1, half 3 gives 7.
        int length = half * 2 + 1;
        int position = 4 - offset * 4;
        byte[] bytes = new byte[length];
        int index;
        // Without a table the start value is replaced by length + position and reading begins one
        // entry later.
        if (table == null) {
            value = length + position;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        // Each byte is written before the length check, so the last byte needs no delta; with
        // all-zero arguments length is 1 and the single byte 111 is returned without reading the
        // table, which is why the empty table is enough for the callers in decode.
        while (true) {
            int next = index + 1;
            bytes[index] = (byte) value;
            if (next == length) {
                // The hibyte-0 String constructor turns each byte into the char with that unsigned
                // value.
                return new String(bytes, 0);
            }
            value += table[position];
            position++;
            index = next;
        }
    }

    public ProtectionService() {
        // The decode arguments come from framework calls on zero or empty inputs plus constants;
        // the interned result names the HandlerThread that onCreate later starts.
        int rotation = View.MeasureSpec.getSize(0) + 1;
        int charOffset = TextUtils.indexOf("", "") + 229;
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        int length = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 25;
        Object[] result = new Object[1];
        decode("",
                false, rotation, charOffset, length, result);
        String threadName = ((String) result[0]).intern();
        handlerThread = new HandlerThread(threadName);
    }

    // Decodes an obfuscated string: shifts and transforms each char, then rotates and optionally reverses the result
    private static void decode(String encoded, boolean reverse, int rotation, int charOffset, int length, Object[] out) {
        try {
            // With the initial toggle 1 this sets decodeCounter to 34; a non-null input then moves
            // decodeToggle to 105.
            decodeCounter = (decodeToggle + 33) % 128;
            Object source;
            if (encoded != null) {
                source = encoded.toCharArray();
                decodeToggle = (decodeCounter + 71) % 128;
            } else {
                source = encoded;
            }
            // A null encoded stays null, so when length is positive the first input read throws a
            // NullPointerException that leaves through sneakyThrow.
            char[] input = (char[]) source;
            DecodeState state = new DecodeState();
            // length, not the input length, sizes the output; the input must hold at least length
            // chars or indexing throws.
            char[] output = new char[length];
            state.index = 0;
            Throwable failure;
            // Each pass handles state.index; the loop leaves normally only once state.index
            // reaches length, and any reflective failure breaks out with failure set.
            outer: while (true) {
                int index = state.index;
                if (index >= length) {
                    // Left-rotates the output by rotation: for length 5 and rotation 2, abcde
                    // becomes cdeab, as the first two chars move to the tail and the rest shift
                    // forward; a rotation above length makes arraycopy throw.
                    if (rotation > 0) {
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(output, 0, copy, 0, length);
                        int shift = state.rotation;
                        System.arraycopy(copy, 0, output, length - shift, shift);
                        int shiftAgain = state.rotation;
                        System.arraycopy(copy, shiftAgain, output, 0, length - shiftAgain);
                    }
                    // Reversal runs after rotation and uses the same reflective advance, so
                    // state.index is reset to 0 first and reversed is filled from the end of
                    // output.
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (true) {
                            int reverseIndex = state.index;
                            if (reverseIndex >= length) {
                                output = reversed;
                                break;
                            }
                            reversed[reverseIndex] = output[length - reverseIndex - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // When cached yields null for this id, resolve builds the Method
                                // from a key, size and offset computed from framework calls on
                                // zero inputs.
                                Object advance = MethodRegistry.cached(1010541339);
                                if (advance == null) {
                                    char methodKey = (char) (View.MeasureSpec.getMode(0) + 30511);
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int size = 46 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                                    int offset = (ViewConfiguration.getPressedStateDuration() >> 16) + 1746;
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    advance = MethodRegistry.resolve(methodKey, size, offset, 1521995152, false,
                                            buildString(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                                }
                                ((Method) advance).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break outer;
                            }
                        }
                    }
                    String decoded = new String(output);
                    // Even step values end in throw null; on the first call decodeCounter is 34,
                    // so step is 125, odd, and the string is returned.
                    int step = decodeCounter + 91;
                    decodeToggle = step % 128;
                    if (step % 2 == 0) {
                        throw null;
                    }
                    out[0] = decoded;
                    return;
                }
                // Adds charOffset to the input char, truncated to 16 bits by the char cast, and
                // keeps the raw char in state.current.
                char current = output[index] = (char) (charOffset + (state.current = input[index]));
                int key = ProtectionService.decodeKey;
                char transformed;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) current;
                    // The transform gets the shifted char and decodeKey as ints and returns a
                    // Character that replaces output[index].
                    Object transform = MethodRegistry.cached(1397395330);
                    if (transform == null) {
                        char methodKey = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 34321);
                        int size = Color.alpha(0) + 33;
                        int offset = 148 - TextUtils.indexOf("", "", 0, 0);
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        transform = MethodRegistry.resolve(methodKey, size, offset, 902226185, false, "", types);
                    }
                    transformed = (Character) ((Method) transform).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                output[index] = transformed;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // Nothing else in this loop changes state.index, so progress to the next char
                    // depends on this call.
                    Object advance = MethodRegistry.cached(1010541339);
                    if (advance == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        char methodKey = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                + 30510);
                        int size = 46 - (ViewConfiguration.getScrollBarSize() >> 8);
                        int offset = Color.alpha(0) + 1746;
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        advance = MethodRegistry.resolve(methodKey, size, offset, 1521995152, false, buildString(zero, zeroCopy, (byte) zeroCopy),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, args);
                    continue;
                } catch (Throwable t) {
                    failure = t;
                }
                break;
            }
            // Reflective invoke wraps exceptions, so the cause is rethrown when present; the catch
            // below passes everything on unchecked.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static void initTables() {
        byteTable = new byte[]{};
        tableSeed = 13;
    }

    @Override
    public final void attachBaseContext(Context context) {
        // From the initial toggle 1, callCounter becomes 4 before the super call and 32 after it.
        callCounter = (callToggle + 3) % 128;
        super.attachBaseContext(context);
        callCounter = (callToggle + 31) % 128;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // After attachBaseContext and onCreate, step is 32 + 15 = 47, odd, so the binder is
        // returned and callCounter becomes 70.
        int step = callCounter + 15;
        callToggle = step % 128;
        int parity = step % 2;
        Messenger messenger = this.messenger;
        if (parity == 0) {
            messenger.getBinder();
            throw null;
        }
        IBinder binder = messenger.getBinder();
        callCounter = (callToggle + 23) % 128;
        return binder;
    }

    @Override
    public final void onCreate() {
        // Bootstrap runs before the thread starts; getLooper waits until the started thread has
        // prepared its Looper, so ProtectionHandler runs on that thread.
        super.onCreate();
        ProtectionBootstrap.initialize(null);
        handlerThread.start();
        messenger = new Messenger(new ProtectionHandler(getApplicationContext(), handlerThread.getLooper()));
        // With callCounter 32 from attachBaseContext, step is 111, odd, so no throw happens.
        int step = callCounter + 79;
        callToggle = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Only steps the counter; nothing is queued, and the existing constant says the service is
        // not restarted.
        callCounter = (callToggle + 37) % 128;
        // Service.START_NOT_STICKY
        return 2;
    }

    /**
     * The unchecked cast to T lets checked throwables escape without a throws clause; it never
     * returns, and the RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
