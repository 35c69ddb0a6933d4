package app.tango.internal;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class ReceiverTokenInstaller extends NamedBase {
    private static byte[] cipherBytes;
    private static int cipherOffset;
    private static short[] shortData;
    private static int stateA;
    private static int stateB;
    private static int stateIndex;
    private static int stateIndexNext;
    private static int keyA;
    private static int keyB;
    private static int keyC;
    private static byte[] encodedData;

    // Builds a short string by walking cipherBytes backwards from a computed start.
    private static String decodeString(short start, byte lengthFactor, int base) {
        int value = base + 98;
        int lengthUnit = lengthFactor * 4;
        byte[] source = cipherBytes;
        int position = 3 - start * 2;
        byte[] chars = new byte[1 - lengthUnit];
        int last = 0 - lengthUnit;
        int index;
        if (source == null) {
            value = position + -last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            chars[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                return new String(chars, 0);
            }
            position++;
            value += -source[position];
            index = next;
        }
    }

    public ReceiverTokenInstaller(final String initiatingUrl) {
        super(initiatingUrl);
    }

    // Resolves a Boolean method by its decoded name, hands its result to TokenBuilder
    // and stores the outcome in Receiver.
    public static void setupCipher(long first, long second) {
        try {
            stateIndexNext = (stateIndex + 5) % 128;
            Object token;
            try {
                final Object[] success = new Object[1];
                final Object[] array = {Boolean.TRUE};
                int seed = (ViewConfiguration.getLongPressTimeout() >> 16) + 1979398121;
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int key = 1730513503 + (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                byte mask = (byte) (ViewConfiguration.getJumpTapTimeout() >> 16);
                int offset = (android.os.Process.myPid() >> 22) - 105;
                short shift = (short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                Object[] decoded = new Object[1];
                decodeChars(seed, key, mask, offset, shift, decoded);
                final Method declaredMethod = Boolean.class.getMethod(((String) decoded[0]).intern(), Boolean.TYPE);
                declaredMethod.setAccessible(true);
                success[0] = declaredMethod.invoke(null, array);
                final Method declaredMethod2 = TokenBuilder.class.getMethod("BuildConfig", Object.class);
                declaredMethod2.setAccessible(true);
                token = declaredMethod2.invoke(null, success);
            } catch (Throwable t) {
                final Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            Receiver.class.getDeclaredField("blockingGetToken").set(null, token);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes a string from the encoded tables and stores it in out[0].
    private static void decodeChars(final int start, final int key, final byte mask, final int offset, final short shift, final Object[] out) {
        try {
            final DecodeState state = new DecodeState();
            final StringBuilder sb = new StringBuilder();
            int lengthKey = keyB;
            Throwable failure;
            decode: {
                Object[] lengthArgs;
                Object lengthMethod;
                try {
                    lengthArgs = new Object[2];
                    lengthArgs[1] = lengthKey;
                    lengthArgs[0] = offset;
                    lengthMethod = MethodCache.get(1947553325);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                Class<Integer> intType = int.class;
                int length;
                try {
                    if (lengthMethod == null) {
                        char tag = (char) (54759 - Color.alpha(0));
                        int count = 47 - View.resolveSize(0, 0);
                        int position = 2260 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        lengthMethod = MethodCache.resolve(tag, count, position, 312025254, false,
                                decodeString(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{intType, intType});
                    }
                    length = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                int fromTable;
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    byte[] table = encodedData;
                    if (table != null) {
                        stateB = (stateA + 113) % 128;
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int j = 0; j < tableLength; j++) {
                            byte value = table[j];
                            byte decodedValue;
                            try {
                                Object[] byteArgs = {(int) value};
                                Object byteMethod = MethodCache.get(319600832);
                                if (byteMethod == null) {
                                    char tag = (char) (19400 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int count = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 34;
                                    int position = 1526 - AndroidCharacter.getMirror('0');
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    byteMethod = MethodCache.resolve(tag, count, position, 1971377739, false,
                                            decodeString(zero, zeroCopy, (byte) (zeroCopy + 3)), new Class[]{intType});
                                }
                                decodedValue = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            decoded[j] = decodedValue;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        byte[] rawTable = ReceiverTokenInstaller.encodedData;
                        int indexKey = ReceiverTokenInstaller.keyA;
                        int tableIndex;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = indexKey;
                            indexArgs[0] = start;
                            Object indexMethod = MethodCache.get(1947553325);
                            if (indexMethod == null) {
                                char tag = (char) (TextUtils.indexOf("", "") + 54759);
                                int count = 46 - TextUtils.indexOf("", '0');
                                int position = 2259 - TextUtils.lastIndexOf("", '0', 0, 0);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                indexMethod = MethodCache.resolve(tag, count, position, 312025254, false,
                                        decodeString(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{intType, intType});
                            }
                            tableIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        length = (byte) ((byte) (int) (rawTable[tableIndex] ^ 0xdd0a22c5de4a0d9eL)
                                + (int) (keyB ^ 0xdd0a22c5de4a0d9eL));
                    } else {
                        length = (short) ((short) (int) (shortData[start
                                + (int) (ReceiverTokenInstaller.keyA ^ 0xdd0a22c5de4a0d9eL)] ^ 0xdd0a22c5de4a0d9eL)
                                + (int) (keyB ^ 0xdd0a22c5de4a0d9eL));
                    }
                }
                if (length > 0) {
                    state.index = start + length - 2
                            + (int) (ReceiverTokenInstaller.keyA ^ 0xdd0a22c5de4a0d9eL) + fromTable;
                    int firstKey = keyC;
                    Object firstResult;
                    try {
                        Object[] firstArgs = new Object[4];
                        firstArgs[3] = sb;
                        firstArgs[2] = firstKey;
                        firstArgs[1] = key;
                        firstArgs[0] = state;
                        Object firstMethod = MethodCache.get(-2133981330);
                        if (firstMethod == null) {
                            char tag = (char) (30510 - TextUtils.indexOf("", '0', 0, 0));
                            int count = Color.alpha(0) + 46;
                            int position = 1746 - KeyEvent.normalizeMetaState(0);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            firstMethod = MethodCache.resolve(tag, count, position, -431855131, false,
                                    decodeString(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{Object.class, intType, intType, Object.class});
                        }
                        firstResult = ((Method) firstMethod).invoke(null, firstArgs);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                    ((StringBuilder) firstResult).append(state.current);
                    state.previous = state.current;
                    byte[] table = ReceiverTokenInstaller.encodedData;
                    if (table != null) {
                        stateB = (stateA + 73) % 128;
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int j = 0; j < tableLength; j++) {
                            decoded[j] = (byte) (int) (table[j] ^ 0xdd0a22c5de4a0d9eL);
                        }
                        table = decoded;
                    }
                    int step;
                    int useTable;
                    if (table != null) {
                        stateA = (stateB + 101) % 128;
                        step = 1;
                        useTable = 1;
                    } else {
                        step = 1;
                        useTable = 0;
                    }
                    while (true) {
                        state.position = step;
                        if (state.position >= length) {
                            break;
                        }
                        if (useTable != 0) {
                            stateA = (stateB + 107) % 128;
                            byte value = (byte) (int) (ReceiverTokenInstaller.encodedData[state.index--]
                                    ^ 0xdd0a22c5de4a0d9eL);
                            state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (shortData[state.index--] ^ 0xdd0a22c5de4a0d9eL);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                        }
                        sb.append(state.current);
                        state.previous = state.current;
                        step = state.position + 1;
                    }
                }
                out[0] = sb.toString();
                return;
            }
            final Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    static void initStatics() {
        cipherBytes = new byte[]{};
        ReceiverTokenInstaller.cipherOffset = 105;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T)t;
    }

    static {
        initStatics();
        ReceiverTokenInstaller.stateA = 0;
        ReceiverTokenInstaller.stateB = 1;
        ReceiverTokenInstaller.stateIndex = 0;
        ReceiverTokenInstaller.stateIndexNext = 1;
        ReceiverTokenInstaller.keyA = 1414448521;
        ReceiverTokenInstaller.keyB = -565572106;
        ReceiverTokenInstaller.keyC = 1183873929;
        ReceiverTokenInstaller.encodedData = new byte[]{};
    }
}
