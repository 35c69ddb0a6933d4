/*
 * Hands each received object, cast to FetchResult, to ProtectionController.access$3100 together
 * with the stored controller and filter. The static members support a reflective setup path.
 * decryptInto rebuilds a string one character at a time through methods fetched from MethodCache.
 * initReflection uses such a string as the name of a static Boolean method. That method's result
 * is passed to StateFactory.BuildConfig, and BuildConfig's result is stored in
 * ProtectionException.blockingGetToken. All instances read and rewrite the same static counters.
 */
package app.tango.internal;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

final class ForwardingReceiver implements com.welrorel.protection.functional.Receiver
{
    /**
     * Delta table that decodeString walks, one entry per output byte after the first. initKeys
     * replaces it with an empty array when the class loads.
     */
    private static byte[] keyBytes = null;
    private static int keyBase;
    private static int stateIndex = 0;
    private static int stateStep = 1;
    private static int branchCounter = 0;
    private static int branchStep = 1;
    /**
     * Mixed into every decoded value in decryptInto as seed ^ 0x556e6406af8bf65eL.
     */
    private static long seed = -6012804274375374938L;

    /**
     * The controller passed to access$3100 on every accept, along with filter.
     */
    private final ProtectionController target;

    private final ResultFilter filter;

    static
    {
        // Runs once during class initialization, so keyBytes is set before any decode can read it.
        initKeys();
    }

    static void initKeys()
    {
        keyBytes = new byte[]{};
        keyBase = 54;
    }

    private static void initReflection()
    {
        try
        {
            // Sets branchCounter to branchStep + 15 and then branchStep to the old branchStep +
            // 38, each mod 128.
            branchStep = ((branchCounter = (branchStep + 15) % 128) + 23) % 128;
            Object created;
            try
            {
                Object[] factoryArgs = new Object[1];
                Object[] invokeArgs = {Boolean.TRUE};
                int key = 41398 - TextUtils.lastIndexOf("", '0', 0);
                Object[] decoded = new Object[1];
                decryptInto("", key, decoded);
                // The decoded text is interned and used as the name of a static Boolean method
                // that takes one boolean. That method is then invoked with true.
                String methodName = ((String) decoded[0]).intern();
                Class[] paramTypes = {boolean.class};
                Method method = Boolean.class.getMethod(methodName, paramTypes);
                method.setAccessible(true);
                factoryArgs[0] = method.invoke(null, invokeArgs);
                Class[] factoryTypes = {Object.class};
                // The invoke result above becomes the single argument of
                // StateFactory.BuildConfig(Object), which is looked up by that exact name.
                Method factory = StateFactory.class.getMethod("BuildConfig", factoryTypes);
                factory.setAccessible(true);
                created = factory.invoke(null, factoryArgs);
            }
            catch (Throwable e)
            {
                // A reflective invoke wraps the callee's own exception, so its cause is rethrown
                // when present and callers see the original.
                Throwable cause = e.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw e;
            }
            // blockingGetToken is a static field, so the target object is null. The value stored
            // is whatever BuildConfig returned.
            ProtectionException.class.getField("blockingGetToken").set(null, created);
            int i = branchStep + 53;
            branchCounter = i % 128;
            if (i % 2 != 0)
            {
                throw null;
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    public ForwardingReceiver(ProtectionController controller, ResultFilter filter)
    {
        target = controller;
        this.filter = filter;
    }

    @Override
    public final void accept(Object obj)
    {
        branchStep = (branchCounter + 33) % 128;
        // Anything that is not a FetchResult fails the cast with ClassCastException; null passes
        // the cast.
        ProtectionController.access$3100(target, filter, (FetchResult) obj);
        int i = branchStep + 109;
        branchCounter = i % 128;
        if (i % 2 != 0)
        {
            int trap = 83 / 0;
        }
    }

    /**
     * Produces len = 1 - 4 * i bytes. The first byte is 4 * i2 + 114, and each later byte adds the
     * next keyBytes delta, starting at index 4 - 3 * b. When keyBytes is null, the start index and
     * the first byte shift by 1 and by len. With i = 0, one byte is written and the loop returns
     * before it reads keyBytes. new String(bytes, 0) uses each byte as the low 8 bits of a char
     * whose high byte is 0.
     */
    private static String decodeString(int i, int i2, byte b)
    {
        int index = 4 - b * 3;
        int len = 1 - i * 4;
        byte[] dict = keyBytes;
        int next = i2 * 4 + 114;
        byte[] result = new byte[len];
        int position;
        if (dict == null)
        {
            position = 0;
            index++;
            next = len + next;
        }
        else
        {
            position = 0;
        }
        while (true)
        {
            result[position] = (byte) next;
            if (++position == len)
            {
                return new String(result, 0);
            }
            byte delta = dict[index];
            index++;
            next += delta;
        }
    }

    /**
     * Converts each char of encrypted into a long through a cached reflective method and XORs it
     * with seed ^ 0x556e6406af8bf65eL. A second pass narrows each long back to a char and stores
     * the resulting String in output[0].
     */
    private static void decryptInto(String encrypted, int key, Object[] output)
    {
        try
        {
            char[] sourceChars = encrypted != null ? encrypted.toCharArray() : null;
            // The same cursor goes to every reflective call. position is never incremented in this
            // method, so both loops rely on the 885933754 method to advance cursor.position;
            // without that they would not end.
            DecodeState cursor = new DecodeState();
            cursor.key = key;
            // A null encrypted leaves sourceChars null, so this line throws NullPointerException,
            // which the outer catch rethrows.
            int length = sourceChars.length;
            long[] buffer = new long[length];
            cursor.position = 0;
            int tempFlag = stateStep + 45;
            Throwable failure;
            while (true)
            {
                stateIndex = tempFlag % 128;
                int position = cursor.position;
                if (position < sourceChars.length)
                {
                    stateIndex = (stateStep + 93) % 128;
                    char sourceChar = sourceChars[position];
                    long value;
                    try
                    {
                        Object[] args = new Object[3];
                        args[2] = cursor;
                        args[1] = cursor;
                        args[0] = (int) sourceChar;
                        // The method is looked up by numeric id first. It is resolved from the
                        // computed arguments only on a cache miss, and is cast to Method either
                        // way.
                        Object method = MethodCache.get(1764520781);
                        if (method == null)
                        {
                            char tag = (char) (51714 - ExpandableListView.getPackedPositionType(0L));
                            int size = 28 - ExpandableListView.getPackedPositionType(0L);
                            int offset = KeyEvent.getDeadChar(0, 0) + 719;
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            method = MethodCache.resolve(tag, size, offset, 262151622, false,
                                    decodeString(first, second, (byte) second),
                                    new Class[]{int.class, Object.class, Object.class});
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e)
                    {
                        failure = e;
                        break;
                    }
                    buffer[position] = value ^ (seed ^ 0x556e6406af8bf65eL);
                    try
                    {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = MethodCache.get(885933754);
                        if (method == null)
                        {
                            char tag = (char) (8937 - TextUtils.lastIndexOf("", '0', 0));
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = MethodCache.resolve(tag,
                                    (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 26,
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2986, 1380067377, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e)
                    {
                        failure = e;
                        break;
                    }
                    tempFlag = stateStep + 17;
                    continue;
                }
                // Second pass over the same cursor, reset to 0. Only the low 16 bits of each long
                // survive the char cast; for example, 0x10041 becomes the char 0x0041.
                char[] copy = new char[length];
                cursor.position = 0;
                while (true)
                {
                    int copyPosition = cursor.position;
                    if (copyPosition >= sourceChars.length)
                    {
                        // The only successful exit; every other way out of the loops ends in a
                        // throw.
                        output[0] = new String(copy);
                        return;
                    }
                    stateIndex = (stateStep + 5) % 128;
                    copy[copyPosition] = (char) (int) buffer[copyPosition];
                    try
                    {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = MethodCache.get(885933754);
                        if (method == null)
                        {
                            float maxVolume = AudioTrack.getMaxVolume();
                            long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            method = MethodCache.resolve((char) (8939
                                            - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                    (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 25,
                                    2986 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                    1380067377, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e)
                    {
                        failure = e;
                        break;
                    }
                }
                // Reached only after a reflective call in the copy loop failed. The first loop
                // breaks directly to the same handling, so failure is always set below.
                break;
            }
            // An InvocationTargetException carries the callee's exception as its cause. That cause
            // is rethrown when present; otherwise failure itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null)
            {
                throw cause;
            }
            throw failure;
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // T is inferred at each call site, so the unchecked cast lets a checked exception escape
        // undeclared. The RuntimeException return type exists so callers can write throw
        // sneakyThrow(x) and the compiler treats that path as ending.
        throw (T) thrown;
    }
}
