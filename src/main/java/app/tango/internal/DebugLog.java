/*
 * Writes messages to the Android log, tagged with the calling stack frame. Every entry point
 * funnels into dispatch, which folds its three int arguments into a branch number through a fixed
 * arithmetic expression; each call site passes a fixed pair of ints plus the clock or a priority.
 * The branch that logs at priority 5 and the priority-3 branch both re-enter dispatch with the
 * printing pair, and printing re-enters it again with the tag pair to get the caller string. The
 * static state and token counters are rewritten on every pass and kept below 128 by the modulo,
 * and some branches test their parity.
 */
package app.tango.internal;

import android.util.Log;

public final class DebugLog {
    /**
     * Counter mixed with token on each call, reduced modulo 128; it is shared by all branches and
     * never read by callers.
     */
    private static int state = 1;
    private static int token;

    // The call arguments select the branch: 0 logs at priority 5, 1 at priority 3,
    // 2 returns the caller's tag and 3 prints with the given priority.
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        int notI = ~i;
        // Folds the three arguments into a selector: 1, 2 and 3 pick the named helpers below, and
        // any other value falls through to the priority-5 branch.
        int i4 = i * -432 + i2 * 434 + ~(~i3 | notI | i2) * 433 + (~(~i2 | i3) | notI) * -433
                + (~(i | i2) | ~(i3 | notI)) * 433;
        if (i4 != 1) {
            if (i4 != 2) {
                if (i4 != 3) {
                    // Builds the (priority, message) pair that printlnImpl expects, then re-enters
                    // dispatch with the same pair used by println and logDebug.
                    Object[] args = new Object[2];
                    String str = (String) objArr[0];
                    int i5 = state;
                    int i6 = i5 ^ 0x11;
                    token = (((i5 & 0x11 | i6) << 1) - ~-i6 - 1) % 128;
                    // Priority 5 is Android's WARN level.
                    args[0] = 5;
                    args[1] = str;
                    dispatch(args, 1351167776, -1351167773, 5);
                    int tokenValue = token;
                    state = ((tokenValue ^ 0x7d) + ((tokenValue & 0x7d) << 1)) % 128;
                    return null;
                }
                return printlnImpl(objArr);
            }
            return callerTag(objArr);
        }
        return logDebug(objArr);
    }

    /**
     * Forwards the message at priority 3, Android's DEBUG level; both parity branches make the
     * identical call, so what gets logged does not depend on token.
     */
    private static Object logDebug(Object[] objArr) {
        String str = (String) objArr[0];
        int tokenValue = token;
        int i = tokenValue ^ 0xb;
        int i1 = (tokenValue & 0xb | i) << 1;
        int i2 = -i;
        int i3 = (i1 & i2) + (i1 | i2);
        state = i3 % 128;
        if (i3 % 2 == 0) {
            dispatch(new Object[]{Integer.valueOf(3), str}, 1351167776, -1351167773, 3);
        } else {
            dispatch(new Object[]{Integer.valueOf(3), str}, 1351167776, -1351167773, 3);
        }
        int i4 = state + 29;
        token = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 28 / 0;
        }
        return null;
    }

    private static Object printlnImpl(Object[] objArr) {
        // objArr must hold a Number priority first and the message second; the priority is passed
        // unchanged to Log.println as an Android log level.
        int priority = ((Number) objArr[0]).intValue();
        String str = (String) objArr[1];
        int tokenValue = token;
        int i = ((tokenValue | 0x6d) << 1) - (tokenValue ^ 0x6d);
        state = i % 128;
        if (i % 2 == 0) {
            Log.println(priority,
                    (String) dispatch(new Object[0], 1260042478, -1260042476, (int) System.currentTimeMillis()),
                    str);
            throw null;
        }
        // The tag is recomputed on every print by re-entering dispatch, so it reflects the code
        // that called into the logger at that moment.
        Log.println(priority,
                (String) dispatch(new Object[0], 1260042478, -1260042476, (int) System.currentTimeMillis()), str);
        return null;
    }

    /**
     * Sends the message through dispatch with a fixed pair and the current time;
     * DebugReceiver.accept uses exactly the same pair.
     */
    public static void debug(String str) {
        dispatch(new Object[]{str}, -1919212236, 1919212236, (int) System.currentTimeMillis());
    }

    /**
     * Same shape as debug but with its own fixed pair, so dispatch takes a different branch.
     */
    public static void info(String str) {
        dispatch(new Object[]{str}, -1016354038, 1016354039, (int) System.currentTimeMillis());
    }

    /**
     * Same call printlnImpl makes to obtain the caller tag.
     */
    private static String tag() {
        return (String) dispatch(new Object[0], 1260042478, -1260042476, (int) System.currentTimeMillis());
    }

    // Tag of the first stack frame outside this class, as "class:method:line".
    private static Object callerTag(Object[] objArr) {
        try {
            // Throwing and catching a fresh exception is how the current call stack is captured
            // here.
            throw new Exception();
        } catch (Exception e) {
            StackTraceElement[] stackTrace = e.getStackTrace();
            int length = stackTrace.length;
            int i = 0;
            while (i < length) {
                int tokenValue = token;
                int i1 = tokenValue & 0x27;
                int i2 = i1 - ~(tokenValue ^ 0x27 | i1) - 1;
                state = i2 % 128;
                if (i2 % 2 == 0) {
                    stackTrace[i].getClassName().equals(DebugLog.class.getName());
                    throw null;
                }
                StackTraceElement element = stackTrace[i];
                if (!element.getClassName().equals(DebugLog.class.getName())) {
                    String str = new StringBuilder().append(element.getClassName()).append(':')
                            .append(element.getMethodName()).append(':').append(element.getLineNumber()).toString();
                    int i3 = state;
                    int i4 = (i3 & ~0x19 | ~i3 & 0x19) - ~((i3 & 0x19) << 1) - 1;
                    token = i4 % 128;
                    if (i4 % 2 != 0) {
                        throw null;
                    }
                    return str;
                }
                int i3 = i & 1;
                // Bit arithmetic that advances i by one: for i=2, i3=0 and (2^1|0)+0=3; for i=3,
                // i3=1 and (3^1|1)+1=4.
                i = (i ^ 1 | i3) + i3;
                int i4 = state;
                int i5 = i4 & 0x21;
                token = (((i4 ^ 0x21 | i5) << 1) - ~-((i4 | 0x21) & ~i5) - 1) % 128;
            }
            int i1 = state;
            int i2 = (i1 ^ 0x3b) - ~-(-((i1 & 0x3b) << 1)) - 1;
            token = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            // Empty tag when every frame on the stack belongs to this class.
            return "";
        }
    }

    /**
     * The priority is passed both in the payload and as the third selector argument.
     */
    private static void println(int i, String str) {
        dispatch(new Object[]{Integer.valueOf(i), str}, 1351167776, -1351167773, i);
    }
}
