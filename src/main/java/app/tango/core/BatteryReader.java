package app.tango.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class BatteryReader {
    private static byte[] nameBytes = null;
    private static int nameSeed;
    // Counters that only drive opaque branches.
    private static int flowCounter;
    private static int flowState;
    private static int readCounter;
    private static int readState;
    private static char[] alphabet;
    private static int alphabetKey;
    private static boolean useCharInput;
    private static boolean useByteInput;
    private final BatteryManager batteryManager;
    private final Context context;
    private final IntentFilter batteryFilter;

    static {
        nameSeed = 0;
        initNameTable();
        flowCounter = 0;
        flowState = 1;
        readCounter = 0;
        readState = 1;
        alphabet = new char[]{};
        alphabetKey = 152095656;
        useCharInput = true;
        useByteInput = true;
    }

    // Rebuilds a reflected method name from the name table.
    private static String decodeName(short base, byte count, short offset) {
        int value = base + 112;
        int length = count * 4;
        int index = 3 - offset * 4;
        byte[] table = nameBytes;
        byte[] result = new byte[1 - length];
        int last = 0 - length;
        int position = -1;
        if (table == null) {
            value = last + index;
            position = -1;
        }
        while (true) {
            position++;
            index++;
            result[position] = (byte) value;
            if (position == last) {
                return new String(result, 0);
            }
            value += table[index];
        }
    }

    public BatteryReader(Context context) {
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int serviceOffset = 126 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        Object[] serviceName = new Object[1];
        decode(null, null, "", serviceOffset, serviceName);
        this.batteryManager = (BatteryManager) context.getSystemService(((String) serviceName[0]).intern());
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int actionOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 126;
        Object[] actionName = new Object[1];
        decode(null, null,
                "",
                actionOffset, actionName);
        String action = ((String) actionName[0]).intern();
        this.context = context;
        this.batteryFilter = new IntentFilter(action);
    }

    // Decodes an obfuscated string into out[0]; the decoding steps are resolved reflectively.
    private static void decode(int[] codes, String charText, String byteText, int offset, Object[] out) {
        try {
            Object byteSource = byteText;
            int flow = flowCounter + 41;
            int state = flow % 128;
            flowState = state;
            if (flow % 2 == 0) {
                int trap = 69 / 0;
                if (byteText != null) {
                    state += 125;
                    flowCounter = state % 128;
                    byteSource = byteText.getBytes("ISO-8859-1");
                }
            } else if (byteText != null) {
                state += 125;
                flowCounter = state % 128;
                byteSource = byteText.getBytes("ISO-8859-1");
            }
            byte[] byteInput = (byte[]) byteSource;
            Object charSource;
            if (charText != null) {
                int charFlow = flowCounter + 11;
                flowState = charFlow % 128;
                if (charFlow % 2 == 0) {
                    charText.toCharArray();
                    throw null;
                }
                charSource = charText.toCharArray();
            } else {
                charSource = charText;
            }
            char[] charInput = (char[]) charSource;
            DecodeCursor cursor = new DecodeCursor();
            char[] table = BatteryReader.alphabet;
            Class<Integer> intClass = int.class;
            Throwable error;
            decoding: {
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int index = 0; index < length; index++) {
                        flowCounter = (flowState + 11) % 128;
                        char raw = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) raw};
                            Object method = ReflectionCache.get(1799549643);
                            if (method == null) {
                                char seed = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 54759);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int nameLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 46;
                                int nameOffset = 2259 - TextUtils.lastIndexOf("", '0', 0);
                                byte nameBase = (byte) 0;
                                byte nameCount = (byte) nameBase;
                                method = ReflectionCache.load(seed, nameLength, nameOffset, 231644224, false,
                                        decodeName(nameBase, nameCount, (byte) nameCount), new Class[]{intClass});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                        mapped[index] = charValue;
                    }
                    table = mapped;
                }
                int key = BatteryReader.alphabetKey;
                int shift;
                try {
                    Object[] args = {key};
                    Object method = ReflectionCache.get(-954697160);
                    if (method == null) {
                        char seed = (char) (TextUtils.indexOf("", '0', 0, 0) + 5691);
                        int nameLength = (KeyEvent.getMaxKeyCode() >> 16) + 26;
                        int nameOffset = 1538 - View.getDefaultSize(0, 0);
                        byte nameBase = (byte) (nameSeed & 7);
                        byte nameCount = (byte) (nameBase - 1);
                        method = ReflectionCache.load(seed, nameLength, nameOffset, -1584130893, false,
                                decodeName(nameBase, nameCount, (byte) nameCount), new Class[]{intClass});
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decoding;
                }
                if (useByteInput) {
                    char[] result = new char[cursor.length = byteInput.length];
                    cursor.position = 0;
                    while (true) {
                        int position = cursor.position;
                        int last = cursor.length;
                        if (position >= last) {
                            out[0] = new String(result);
                            return;
                        }
                        last--;
                        result[position] = (char) (table[byteInput[last - position] + offset] - shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.get(-467331003);
                            if (method == null) {
                                char seed = (char) (49581 - ExpandableListView.getPackedPositionChild(0L));
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int nameLength = 35 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                int nameOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 377;
                                byte nameBase = (byte) nameBytes.length;
                                byte nameCount = (byte) (nameBase - 4);
                                method = ReflectionCache.load(seed, nameLength, nameOffset, -2102823218, false,
                                        decodeName(nameBase, nameCount, (byte) nameCount), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                    }
                }
                if (useCharInput) {
                    char[] result = new char[cursor.length = charInput.length];
                    cursor.position = 0;
                    while (true) {
                        int position = cursor.position;
                        int last = cursor.length;
                        if (position >= last) {
                            out[0] = new String(result);
                            return;
                        }
                        last--;
                        result[position] = (char) (table[charInput[last - position] - offset] - shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.get(-467331003);
                            if (method == null) {
                                char seed = (char) (View.resolveSizeAndState(0, 0, 0) + 49582);
                                int nameLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 34;
                                int nameOffset = TextUtils.indexOf("", "", 0, 0) + 377;
                                byte nameBase = (byte) nameBytes.length;
                                byte nameCount = (byte) (nameBase - 4);
                                method = ReflectionCache.load(seed, nameLength, nameOffset, -2102823218, false,
                                        decodeName(nameBase, nameCount, (byte) nameCount), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                    }
                }
                int position = 0;
                char[] result = new char[cursor.length = codes.length];
                while (true) {
                    cursor.position = position;
                    position = cursor.position;
                    int last = cursor.length;
                    if (position >= last) {
                        break;
                    }
                    int codeFlow = flowCounter + 83;
                    flowState = codeFlow % 128;
                    if (codeFlow % 2 == 0) {
                        last++;
                        result[position] = (char) (table[codes[last / position] + offset] >> shift);
                        continue;
                    }
                    last--;
                    result[position] = (char) (table[codes[last - position] - offset] - shift);
                    position++;
                }
                out[0] = new String(result);
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private BatteryStatus readStatus() {
        // Property 4 of BatteryManager is the remaining capacity in percent.
        int intProperty = this.batteryManager.getIntProperty(4);
        // The sticky battery broadcast is read again on each call, so the charging state is current.
        Intent intent = this.context.registerReceiver(null, this.batteryFilter);
        int extraOffset = 126 - ExpandableListView.getPackedPositionChild(0L);
        boolean statusMatches = true;
        Object[] extraName = new Object[1];
        decode(null, null, "", extraOffset, extraName);
        if (intent.getIntExtra(((String) extraName[0]).intern(), -1) == 2) {
            readState = (readCounter + 11) % 128;
        } else {
            readCounter = (readState + 27) % 128;
            statusMatches = false;
        }
        return new BatteryStatus(intProperty, statusMatches);
    }

    static void initNameTable() {
        nameBytes = new byte[]{};
        nameSeed = 65;
    }

    public final BatteryStatus read() {
        readState = (readCounter + 51) % 128;
        BatteryStatus hovered = readStatus();
        readState = (readCounter + 77) % 128;
        return hovered;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
