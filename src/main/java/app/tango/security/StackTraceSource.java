/*
 * Supplies snapshots of the current call stack as StackFrame arrays. create and get both go
 * through the static dispatch, whose three integer arguments yield a selector for construction,
 * reading or collection. get reaches collection through stackSnapshot, which re-enters dispatch.
 * Collection takes the stack trace of a fresh exception and copies each element's class, file and
 * method names and line number into a new StackFrame, passing each name through Defaults.dispatch
 * together with an empty string. The seed and state fields are shared static counters rewritten
 * along the way.
 */
package app.tango.security;

import java.util.ArrayList;

public final class StackTraceSource implements Source<StackFrame[]> {
    private static int seed = 1;
    private static int state = 0;

    static StackTraceSource create() {
        return (StackTraceSource) dispatch(new Object[0], -1645894596, 1645894598, (int) System.currentTimeMillis());
    }

    /**
     * Private, so instances come only from create; an instance holds no state, because every
     * snapshot is built anew.
     */
    private StackTraceSource() {
    }

    // The selector value picks the operation: 1 reads the frames for get(), 2 constructs,
    // anything else collects the current stack frames.
    public static Object dispatch(Object[] par, int base, int key, int anchor) {
        int notKey = ~key;
        int notBase = ~base;
        int selector = base * -500 + key * -500 + (~(notKey | base) | ~(notBase | key | anchor)) * 501
                + ~(notKey | notBase) * 1002 + ~(notBase | ~anchor | key) * 501;
        if (selector != 1) {
            if (selector != 2) {
                return dispatchInjected();
            }
            StackTraceSource created = new StackTraceSource();
            state = (seed + 0x49) % 128;
            return created;
        }
        return dispatchRegular(par);
    }

    private static Object dispatchRegular(Object[] par) {
        StackTraceSource o = (StackTraceSource) par[0];
        int step = seed + 97;
        state = step % 128;
        if (step % 2 != 0) {
            StackFrame[] snapshot = stackSnapshot();
            throw null;
        }
        return stackSnapshot();
    }

    private static Object dispatchInjected() {
        ArrayList output = new ArrayList();
        // A new Exception records the stack at the moment it is constructed, so the frames include
        // this collection method and the dispatch calls above it as well as the caller's frames.
        StackTraceElement[] elements = (StackTraceElement[]) Defaults.dispatch(new Object[]{new Exception()
                .getStackTrace(), new StackTraceElement[0]}, -2068331869, 2068331869,
                (int) System.currentTimeMillis());
        int max = elements.length;
        seed = (state + 0x6f) % 128;
        // Builds one StackFrame per element in the trace's order, innermost call first; an empty
        // trace yields an empty array.
        for (int position = 0; position < max; position++) {
            StackTraceElement element = elements[position];
            String className = (String) Defaults.dispatch(new Object[]{element.getClassName(), ""}, -2068331869, 2068331869, (int) System.currentTimeMillis());
            String fileName = (String) Defaults.dispatch(new Object[]{element.getFileName(), ""}, -2068331869, 2068331869, (int) System.currentTimeMillis());
            String methodName = (String) Defaults.dispatch(new Object[]{element.getMethodName(), ""}, -2068331869, 2068331869, (int) System.currentTimeMillis());
            // The line number is kept as reported and may be negative when the runtime has no line
            // information for that frame.
            int lineNumber = element.getLineNumber();
            output.add(new StackFrame(className, fileName, methodName, lineNumber));
            state = (seed + 0x6f) % 128;
        }
        // Passing a zero-length array makes toArray allocate a StackFrame array of exactly the
        // list's size.
        StackFrame[] tokenArray = (StackFrame[]) output.toArray(new StackFrame[0]);
        state = (seed + 5) % 128;
        return tokenArray;
    }

    private static StackFrame[] stackSnapshot() {
        return (StackFrame[]) dispatch(new Object[0], -1187991534, 1187991534, (int) System.currentTimeMillis());
    }

    @Override
    public final StackFrame[] get() {
        // Every call builds a fresh array, so a caller can change the result without affecting any
        // other caller.
        return (StackFrame[]) dispatch(new Object[]{this}, 1286530526, -1286530525, System.identityHashCode(this));
    }
}
