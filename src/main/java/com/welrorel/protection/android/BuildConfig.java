package com.welrorel.protection.android;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.tango.internal.DecodeState;
import app.tango.internal.MethodLoader;

import java.lang.reflect.Method;

public final class BuildConfig {
    // Mask applied to every table value and seed before use.
    private static final long XOR_KEY = 0xdd0a22c5de4a0d9eL;

    private static byte[] decodeTable;
    private static int decodeSeed;
    private static int lengthSeed;
    public static final boolean DEBUG = false;
    private static short[] shortTable;
    public static final boolean USE_BACKGROUND = false;
    private static int indexSeed;
    private static byte[] byteTable;
    private static int charSeed;
    private static int branchCounter;
    private static int branchState;
    private static int initCounter;
    private static int initState;
    public static final String VERSION_NAME;
    public static final String SERVICE_NAME;
    public static final String BUILD_TYPE;
    public static final String LIBRARY_PACKAGE_NAME;

    static {
        initDecodeTable();
        branchCounter = 0;
        branchState = 1;
        initCounter = 0;
        initState = 1;
        initTables();

        int versionOffset = KeyEvent.keyCodeFromString("") + 1606394882;
        int versionCharKey = TextUtils.indexOf("", "") - 1863074048;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        byte versionMask = (byte) (-124 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        int versionLengthKey = View.resolveSize(0, 0) - 86;
        short versionShift = (short) (49 - TextUtils.lastIndexOf("", '0', 0));
        Object[] versionOut = new Object[1];
        decode(versionOffset, versionCharKey, versionMask, versionLengthKey, versionShift, versionOut);
        VERSION_NAME = ((String) versionOut[0]).intern();

        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int serviceOffset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1606394886;
        int serviceCharKey = -1863074041 - Drawable.resolveOpacity(0, 0);
        byte serviceMask = (byte) (ImageFormat.getBitsPerPixel(0) + 18);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int serviceLengthKey = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 87;
        short serviceShift = (short) ((KeyEvent.getMaxKeyCode() >> 16) + 38);
        Object[] serviceOut = new Object[1];
        decode(serviceOffset, serviceCharKey, serviceMask, serviceLengthKey, serviceShift, serviceOut);
        SERVICE_NAME = ((String) serviceOut[0]).intern();

        int buildTypeOffset = 1606394907 - TextUtils.indexOf("", '0');
        int buildTypeCharKey = -1863073985 - (KeyEvent.getMaxKeyCode() >> 16);
        byte buildTypeMask = (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) - 5);
        int buildTypeLengthKey = -86 - TextUtils.getTrimmedLength("");
        short buildTypeShift = (short) (TextUtils.indexOf("", "") + 36);
        Object[] buildTypeOut = new Object[1];
        decode(buildTypeOffset, buildTypeCharKey, buildTypeMask, buildTypeLengthKey, buildTypeShift, buildTypeOut);
        BUILD_TYPE = ((String) buildTypeOut[0]).intern();

        int packageOffset = 1606394915 - Color.argb(0, 0, 0, 0);
        int packageCharKey = (ViewConfiguration.getLongPressTimeout() >> 16) - 1863074000;
        byte packageMask = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 90);
        int packageLengthKey = TextUtils.indexOf("", "", 0, 0) - 86;
        short packageShift = (short) (View.combineMeasuredStates(0, 0) + 38);
        Object[] packageOut = new Object[1];
        decode(packageOffset, packageCharKey, packageMask, packageLengthKey, packageShift, packageOut);
        LIBRARY_PACKAGE_NAME = ((String) packageOut[0]).intern();

        initCounter = (initState + 27) % 128;
    }

    // Builds a method name for the reflective loader from the decode table.
    private static String decodeString(byte offsetStep, byte lengthStep, byte start) {
        int length = 1 - lengthStep * 2;
        byte[] table = decodeTable;
        int index = 4 - offsetStep * 4;
        int value = start + 98;
        byte[] result = new byte[length];
        decoding: {
            int delta;
            int written;
            if (table == null) {
                delta = index;
                written = 0;
            } else {
                int position = 0;
                written = position + 1;
                result[position] = (byte) value;
                if (written == length) {
                    break decoding;
                }
                delta = table[index];
            }
            while (true) {
                index++;
                value += -delta;
                int position = written;
                written = position + 1;
                result[position] = (byte) value;
                if (written == length) {
                    break;
                }
                delta = table[index];
            }
        }
        return new String(result, 0);
    }

    // Decodes an obfuscated string constant and stores it in out[0].
    private static void decode(int offset, int charKey, byte mask, int lengthKey, short shift, Object[] out) {
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthSeedValue = lengthSeed;
            Throwable failure;
            decoding: {
                Object[] lengthArgs;
                Object lengthMethod;
                try {
                    lengthArgs = new Object[2];
                    lengthArgs[1] = lengthSeedValue;
                    lengthArgs[0] = lengthKey;
                    lengthMethod = MethodLoader.cached(1947553325);
                } catch (Throwable e) {
                    failure = e;
                    break decoding;
                }
                Class<Integer> intType = int.class;
                int length;
                try {
                    if (lengthMethod == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        char loaderKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54758);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int loaderLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 47;
                        int loaderOffset = 2260 - View.resolveSize(0, 0);
                        lengthMethod = MethodLoader.load(loaderKey, loaderLength, loaderOffset, 312025254, false,
                                decodeString((byte) 0, (byte) 0, (byte) 1), new Class[]{intType, intType});
                    }
                    length = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
                } catch (Throwable e) {
                    failure = e;
                    break decoding;
                }
                int fromTable;
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    branchState = (branchCounter + 19) % 128;
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] converted = new byte[tableLength];
                        int index = 0;
                        while (index < tableLength) {
                            int flow = branchCounter + 91;
                            branchState = flow % 128;
                            if (flow % 2 == 0) {
                                byte raw = table[index];
                                byte convertedByte;
                                try {
                                    Object[] byteArgs = {(int) raw};
                                    Object byteMethod = MethodLoader.cached(319600832);
                                    if (byteMethod == null) {
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        char loaderKey = (char) ((zoomControlsTimeout < 0L ? -1
                                                : zoomControlsTimeout == 0L ? 0 : 1) + 19399);
                                        int loaderLength = 35 - (ViewConfiguration.getTapTimeout() >> 16);
                                        int loaderOffset = TextUtils.lastIndexOf("", '0') + 1479;
                                        byteMethod = MethodLoader.load(loaderKey, loaderLength, loaderOffset, 1971377739,
                                                false, decodeString((byte) 0, (byte) 0, (byte) 3), new Class[]{intType});
                                    }
                                    convertedByte = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                                converted[index] = convertedByte;
                                index <<= 1;
                                continue;
                            }
                            byte raw = table[index];
                            byte convertedByte;
                            try {
                                Object[] byteArgs = {(int) raw};
                                Object byteMethod = MethodLoader.cached(319600832);
                                if (byteMethod == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    char loaderKey = (char) ((complexToFraction > 0.0F ? 1
                                            : complexToFraction == 0.0F ? 0 : -1) + 19400);
                                    int loaderLength = Color.blue(0) + 35;
                                    int loaderOffset = TextUtils.indexOf("", "", 0) + 1478;
                                    byteMethod = MethodLoader.load(loaderKey, loaderLength, loaderOffset, 1971377739,
                                            false, decodeString((byte) 0, (byte) 0, (byte) 3), new Class[]{intType});
                                }
                                convertedByte = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            converted[index] = convertedByte;
                            index++;
                        }
                        table = converted;
                    }
                    if (table != null) {
                        byte[] originalTable = byteTable;
                        int indexSeedValue = indexSeed;
                        int tableIndex;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = indexSeedValue;
                            indexArgs[0] = offset;
                            Object indexMethod = MethodLoader.cached(1947553325);
                            if (indexMethod == null) {
                                char loaderKey = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 54759);
                                int loaderLength = TextUtils.getCapsMode("", 0, 0) + 47;
                                int loaderOffset = 2260 - KeyEvent.getDeadChar(0, 0);
                                indexMethod = MethodLoader.load(loaderKey, loaderLength, loaderOffset, 312025254, false,
                                        decodeString((byte) 0, (byte) 0, (byte) 1), new Class[]{intType, intType});
                            }
                            tableIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        length = (byte) ((byte) (int) (originalTable[tableIndex] ^ XOR_KEY)
                                + (int) (lengthSeed ^ XOR_KEY));
                    } else {
                        length = (short) ((short) (int) (shortTable[offset + (int) (indexSeed ^ XOR_KEY)] ^ XOR_KEY)
                                + (int) (lengthSeed ^ XOR_KEY));
                    }
                }
                if (length > 0) {
                    int flow = (branchCounter + 59) % 128;
                    branchState = flow;
                    int start = offset + length - 2 + (int) (indexSeed ^ XOR_KEY);
                    int extra;
                    if (fromTable != 0) {
                        flow += 121;
                        branchCounter = flow % 128;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    state.index = start + extra;
                    int charSeedValue = charSeed;
                    Object firstResult;
                    try {
                        Object[] charArgs = new Object[4];
                        charArgs[3] = builder;
                        charArgs[2] = charSeedValue;
                        charArgs[1] = charKey;
                        charArgs[0] = state;
                        Object charMethod = MethodLoader.cached(-2133981330);
                        if (charMethod == null) {
                            char loaderKey = (char) (30511 - ExpandableListView.getPackedPositionType(0L));
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int loaderLength = 46 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            int loaderOffset = KeyEvent.keyCodeFromString("") + 1746;
                            charMethod = MethodLoader.load(loaderKey, loaderLength, loaderOffset, -431855131, false,
                                    decodeString((byte) 0, (byte) 0, (byte) 0),
                                    new Class[]{Object.class, intType, intType, Object.class});
                        }
                        firstResult = ((Method) charMethod).invoke(null, charArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break decoding;
                    }
                    ((StringBuilder) firstResult).append(state.current);
                    state.previous = state.current;
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] unmasked = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            unmasked[index] = (byte) (int) (table[index] ^ XOR_KEY);
                        }
                        table = unmasked;
                    }
                    int step;
                    int useTable;
                    if (table != null) {
                        step = 1;
                        useTable = 1;
                    } else {
                        step = 1;
                        useTable = 0;
                    }
                    // Each character is derived from the previous one.
                    while (true) {
                        state.counter = step;
                        if (state.counter >= length) {
                            break;
                        }
                        int loopFlow = branchCounter;
                        branchState = (loopFlow + 55) % 128;
                        if (useTable != 0) {
                            byte raw = (byte) (int) (byteTable[state.index--] ^ XOR_KEY);
                            state.current = (char) (state.previous + ((byte) (raw + shift) ^ mask));
                        } else {
                            short raw = (short) (int) (shortTable[state.index--] ^ XOR_KEY);
                            state.current = (char) (state.previous + ((short) (raw + shift) ^ mask));
                            loopFlow += 51;
                            branchState = loopFlow % 128;
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        step = state.counter + 1;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static void initTables() {
        indexSeed = 2114606688;
        lengthSeed = -565572149;
        charSeed = -1320792915;
        byteTable = new byte[]{};
    }

    static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeSeed = 15;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
