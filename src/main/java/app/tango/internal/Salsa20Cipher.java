/*
 * Implements a Salsa20-style stream cipher. init takes IV parameters that may wrap key parameters.
 * setKey loads the 16-word state from built-in constants, the key and the IV, and reset clears the
 * byte count and block counter, then fills the 64-byte buffer with the first key stream block.
 * processBytes XORs input with that buffer, and each time the buffer index wraps past 63 it steps
 * the counter in state words 8 and 9 and asks dispatch for a fresh block, which mixBlock computes
 * with rotations also routed through dispatch. The key constants and the error messages are built
 * at run time by decodeText and decodeChars, which read static tables and call helper methods
 * found through MethodCache; the static step counters stateA and stateB are shared by all
 * instances.
 */
package app.tango.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Salsa20-style stream cipher. Error texts and helper methods are decoded at run time.
 */
public class Salsa20Cipher {
    /**
     * Source of the byte deltas read by decodeString; initSeeds sets it, and decodeString starts
     * at a different read position when it is null.
     */
    private static byte[] seedBytes = null;
    private static int seedOffset = 0;
    /**
     * Passed as the third argument to the seeding helper in decodeText.
     */
    private static int seedKey;
    /**
     * Handed to the per-character mixing helper in decodeChars together with the position and the
     * caller's key.
     */
    private static long longKey;
    /**
     * Paired with the caller's length seed to get a string length in decodeText, and folded into a
     * length read from a table.
     */
    private static int intKey;
    /**
     * Combined with the caller's offset in decodeText to find the table slot holding a length and
     * the position where reading starts.
     */
    private static int offsetSeed;
    /**
     * Encoded characters read by decodeChars at the caller's offset plus the character position.
     */
    private static char[] charTable;
    /**
     * Read by decodeText for the length and the characters when byteTable is null; byteTable is
     * used when it is set.
     */
    private static short[] shortTable;
    private static byte[] byteTable;
    /**
     * Step counters kept in 0..127 by the % 128 on each update; only the two decoders and the
     * static initializer advance them.
     */
    private static int tempIndex;
    private static int tempSeed;
    /**
     * Shared step counters kept in 0..127 by the % 128 on each update. Several methods test the
     * parity of a stepped value to choose a branch, so the order of calls across all instances
     * decides which path a later call takes.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Words copied into state positions 0, 5, 10 and 15 by setKey; a 16-byte key reads entries 0
     * to 3 and a 32-byte key entries 4 to 7, so the array needs at least eight entries.
     */
    private static final int[] keyConstants;
    /**
     * Low word of the running byte count, treated as unsigned by advanceCounter; overflow and mask
     * hold the carries above it, and resetLimits clears all three.
     */
    private int position;
    private int overflow;
    private int mask;
    /**
     * Next byte of buffer to use, kept in 0..63 by the & 0x3f in processBytes; when it comes back
     * to 0 the block is used up and a new one is made.
     */
    private int index = 0;
    /**
     * The 16-word block input: constants at 0, 5, 10 and 15, key words handed to WordPacker with
     * target starts 1 and 11, IV words with target start 6, and the block counter at 8 (low) and 9
     * (high).
     */
    protected int[] state = new int[16];
    /**
     * Receives mixBlock's output for the current block before WordPacker turns it into bytes.
     */
    private int[] schedule = new int[16];
    /**
     * The current 64-byte key stream block that processBytes XORs into the data.
     */
    private byte[] buffer = new byte[64];
    /**
     * Set only at the end of a successful init; while false, processBytes throws and init rejects
     * an IV that comes without key parameters.
     */
    private boolean ready = false;
    /**
     * Round count handed to mixBlock, which needs an even value; describe adds it to the name when
     * it is not 20.
     */
    private int tag = 20;

    static {
        // The decoders read these tables and keys, so initSeeds and initStatics must run before
        // the first decodeText call below.
        initSeeds();
        tempIndex = 0;
        tempSeed = 1;
        stateA = 0;
        stateB = 1;
        initStatics();
        // Each decode argument is a constant adjusted by a platform call made on empty or zero
        // input.
        int constLength = -68 - TextUtils.lastIndexOf("", '0');
        int constOffset = Color.rgb(0, 0, 0) + 1285971451;
        byte constKey = (byte) (-1 - android.os.Process.getGidForName(""));
        int constSeed = KeyEvent.getDeadChar(0, 0) - 591242570;
        short constDelta = (short) (ExpandableListView.getPackedPositionChild(0L) + 74);
        Object[] packArgs = new Object[2];
        Object[] constText = new Object[1];
        decodeText(constLength, constOffset, constKey, constSeed, constDelta, constText);
        // The decoded text is converted and then packed by WordPacker into the int array stored as
        // keyConstants.
        packArgs[0] = TextConverter.convert(((String) constText[0]).intern());
        packArgs[1] = 0;
        keyConstants = (int[]) WordPacker.call(packArgs, 891336268, -891336268, 0);
        float length = PointF.length(0.0F, 0.0F);
        int extraLength = -67 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        int extraOffset = 1269194266 - TextUtils.lastIndexOf("", '0', 0, 0);
        byte extraKey = (byte) (ViewConfiguration.getFadingEdgeLength() >> 16);
        int extraSeed = -591242570 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        short extraDelta = (short) ((ViewConfiguration.getWindowTouchSlop() >> 8) - 49);
        Object[] extraText = new Object[1];
        decodeText(extraLength, extraOffset, extraKey, extraSeed, extraDelta, extraText);
        TextConverter.convert(((String) extraText[0]).intern());
        float complexToFloat = TypedValue.complexToFloat(0);
        int lastLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 16;
        char lastKey = (char) (34912 - TextUtils.getOffsetBefore("", 0));
        float fraction = TypedValue.complexToFloat(0);
        int lastOffset = 302 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        Object[] lastText = new Object[1];
        decodeChars(lastLength, lastKey, lastOffset, lastText);
        TextConverter.convert(((String) lastText[0]).intern());
        stateA = (stateB + 17) % 128;
    }

    /**
     * Leaves everything at the field defaults: not ready, buffer index 0 and 20 rounds, so init
     * must be called before processBytes.
     */
    public Salsa20Cipher() {
        this((byte) 0);
    }

    /**
     * Either generates one key stream block or rotates a word, chosen by the selector arguments.
     */
    public static Object dispatch(Object[] args, int selector, int check, int extra) {
        // The test below reduces algebraically to selector + check != 1, because the bitwise terms
        // cancel and extra drops out. Call sites pass 1693643499 and -1693643499 (sum 0) to build
        // a block, and -98468536 and 98468537 (sum 1) to rotate a word.
        int notSelector = ~selector;
        int notCheck = ~check;
        if (selector * 284 + check * -282 + (~(notSelector | check) | ~(notSelector | extra)) * -283
                + ~(selector | notCheck) * 283 + ~(notSelector | notCheck | extra) * 283 != 1) {
            Object[] packArgs = new Object[3];
            // args[0] is the cipher whose state is mixed and args[1] is the byte array that
            // receives the block; this branch returns null.
            Salsa20Cipher cipher = (Salsa20Cipher) args[0];
            byte[] output = (byte[]) args[1];
            stateA = (stateB + 113) % 128;
            // mixBlock only reads the state, so the counter must already have been stepped for
            // this call to give a new block.
            mixBlock(cipher.tag, cipher.state, cipher.schedule);
            packArgs[0] = cipher.schedule;
            packArgs[1] = output;
            packArgs[2] = 0;
            // Passes the 16 mixed words, the target byte array and offset 0 to WordPacker.
            WordPacker.call(packArgs, 1939410401, -1939410399, 0);
            stateB = (stateA + 37) % 128;
            return null;
        }
        // A sum of exactly 1 returns the rotated Integer from rotateLeft.
        return rotateLeft(args);
    }

    /**
     * XORs len bytes of input, always read from index 0, with the key stream into output starting
     * at outOffset, and returns len. The checks run in this order: the cipher must be ready, input
     * must hold len bytes, output must hold outOffset + len bytes, and advanceCounter must accept
     * len more bytes. The first check that fails throws, and the messages are decoded only at that
     * point.
     */
    public final int processBytes(byte[] input, int len, byte[] output, int outOffset) {
        int step = stateA + 79;
        stateB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        boolean ready = this.ready;
        int pos = 0;
        if (ready) {
            // len is compared with the whole input array because bytes are always read from
            // position 0.
            if (len <= input.length) {
                if (outOffset + len <= output.length) {
                    // advanceCounter adds len to the byte count up front; true means the limit is
                    // passed, and the LimitExceededException further down is thrown instead of
                    // processing.
                    if (!advanceCounter(len)) {
                        for (; pos < len; pos++) {
                            int branch = stateB + 89;
                            stateA = branch % 128;
                            if (branch % 2 != 0) {
                                byte[] buffer = this.buffer;
                                int index = this.index;
                                output[pos << outOffset] = (byte) (buffer[index] ^ input[pos]);
                                if ((this.index = index & 0x33) != 0) {
                                    continue;
                                }
                            } else {
                                byte[] buffer = this.buffer;
                                int index = this.index;
                                // Each output byte is the input byte XOR the buffer byte at index,
                                // so consecutive calls continue through the same block where the
                                // last call stopped.
                                output[pos + outOffset] = (byte) (buffer[index] ^ input[pos]);
                                // index wraps with & 0x3f. At index 63 the next value is 64 & 63 =
                                // 0, which falls through to build a new block; any nonzero value
                                // continues with the next byte.
                                if ((this.index = index + 1 & 0x3f) != 0) {
                                    continue;
                                }
                            }
                            // The counter is stepped before the new block is built, so the new
                            // block differs from the one just used up.
                            incrementCounter();
                            dispatch(new Object[]{this, this.buffer}, 1693643499, -1693643499,
                                    System.identityHashCode(this));
                        }
                        return len;
                    }
                    // Reached when advanceCounter reports that the byte limit is passed.
                    int textLength = Drawable.resolveOpacity(0, 0) - 67;
                    int textOffset = 1269194154 - ImageFormat.getBitsPerPixel(0);
                    byte textKey = (byte) (ExpandableListView.getPackedPositionChild(0L) + 1);
                    int textSeed = -591242622 - TextUtils.lastIndexOf("", '0');
                    short textDelta = (short) (-64 - (android.os.Process.myPid() >> 22));
                    Object[] decoded = new Object[1];
                    decodeText(textLength, textOffset, textKey, textSeed, textDelta, decoded);
                    String message = ((String) decoded[0]).intern();
                    throw new LimitExceededException(message);
                }
                // Reached when outOffset + len exceeds output.length.
                int textLength = -67 - TextUtils.getTrimmedLength("");
                int textOffset = Color.alpha(0) + 1269194132;
                byte textKey = (byte) (ViewConfiguration.getWindowTouchSlop() >> 8);
                int textSeed = TextUtils.getTrimmedLength("") - 591242560;
                short textDelta = (short) (4 - View.resolveSizeAndState(0, 0, 0));
                Object[] decoded = new Object[1];
                decodeText(textLength, textOffset, textKey, textSeed, textDelta, decoded);
                String message = ((String) decoded[0]).intern();
                throw new OutputTooShortException(message);
            }
            // Reached when len exceeds input.length.
            int textLength = ExpandableListView.getPackedPositionChild(0L) + 23;
            float length = PointF.length(0.0F, 0.0F);
            char textKey = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int textOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 247;
            Object[] decoded = new Object[1];
            decodeChars(textLength, textKey, textOffset, decoded);
            String message = ((String) decoded[0]).intern();
            throw new InputTooShortException(message);
        }
        // Reached when init has not completed; the message starts with describe().
        StringBuilder builder = new StringBuilder().append(describe());
        int textLength = (android.os.Process.myPid() >> 22) + 16;
        char textKey = (char) (40975 - Gravity.getAbsoluteGravity(0, 0));
        float complexToFloat = TypedValue.complexToFloat(0);
        int textOffset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 232;
        Object[] decoded = new Object[1];
        decodeChars(textLength, textKey, textOffset, decoded);
        String message = builder.append(((String) decoded[0]).intern()).toString();
        throw new IllegalStateException(message);
    }

    protected int getIvSize() {
        // Both parity tests look at stateA plus 11 and stateA plus 43. These differ by 32 and so
        // have the same parity, which means the method returns only on the path where size is 8.
        int current = Salsa20Cipher.stateA;
        int step = current + 11;
        stateB = step % 128;
        int size = step % 2 == 0 ? 59 : 8;
        current += 43;
        stateB = current % 128;
        if (current % 2 == 0) {
            throw null;
        }
        return size;
    }

    /**
     * Accepts only IvParameters. Its IV must be exactly getIvSize() bytes, and its inner
     * parameters must be null or KeyParams. With null, the existing key is kept and only the IV is
     * reloaded, which needs an earlier successful init; with KeyParams, both key and IV are
     * loaded. Either way, reset then restarts the stream and ready is set.
     */
    public final void init(CipherParams params) {
        int step = stateB + 125;
        stateA = step % 128;
        if (step % 2 != 0) {
            Object[] args = new Object[1];
            byte[] iv = (byte[]) IvParameters.call(args, 1408905290, -1408905290,
                    System.identityHashCode(args[0] = (IvParameters) params));
            throw null;
        }
        Object[] args = new Object[1];
        // A params object of any other type fails this cast with ClassCastException.
        IvParameters ivParams = (IvParameters) params;
        args[0] = ivParams;
        // The returned bytes are used as the IV; a null result or a length other than getIvSize()
        // goes to the IllegalArgumentException at the end of the method.
        byte[] iv = (byte[]) IvParameters.call(args, 1408905290, -1408905290, System.identityHashCode(ivParams));
        if (iv != null && iv.length == getIvSize()) {
            // The same call with other selector values yields the wrapped parameters; null is
            // handled as reuse of the current key.
            CipherParams inner = (CipherParams) IvParameters.call(new Object[]{ivParams}, 1712727486,
                    -1712727485, System.identityHashCode(ivParams));
            if (inner == null) {
                // Key reuse needs a key from an earlier init, since setKey(null, iv) leaves the
                // key words as they are.
                if (!ready) {
                    StringBuilder builder = new StringBuilder().append(describe());
                    int textLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54;
                    char textKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int textOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 104;
                    Object[] decoded = new Object[1];
                    decodeChars(textLength, textKey, textOffset, decoded);
                    String message = builder.append(((String) decoded[0]).intern()).toString();
                    throw new IllegalStateException(message);
                }
                setKey(null, iv);
                stateA = (stateB + 77) % 128;
            } else {
                // Inner parameters of any type other than KeyParams are rejected with
                // IllegalArgumentException.
                if (!(inner instanceof KeyParams)) {
                    StringBuilder builder = new StringBuilder().append(describe());
                    int textLength = ExpandableListView.getPackedPositionGroup(0L) + 66;
                    float minVolume = AudioTrack.getMinVolume();
                    char textKey = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int textOffset = 160 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                    Object[] decoded = new Object[1];
                    decodeChars(textLength, textKey, textOffset, decoded);
                    String message = builder.append(((String) decoded[0]).intern()).toString();
                    throw new IllegalArgumentException(message);
                }
                Object[] keyArgs = new Object[1];
                // The key bytes come from KeyParams.call, and setKey checks their length.
                setKey((byte[]) KeyParams.call(keyArgs, 1294694758, -1294694758,
                        System.identityHashCode(keyArgs[0] = (KeyParams) inner)), iv);
            }
            // reset runs after the key and IV are in place because it builds the first block from
            // state. ready is set last, so an exception above leaves the previous ready value as
            // it was.
            reset();
            ready = true;
            return;
        }
        // The message includes the required IV size taken from getIvSize().
        StringBuilder builder = new StringBuilder().append(describe());
        int textLength = 18 - TextUtils.getOffsetAfter("", 0);
        char textKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 31378);
        int textOffset = TextUtils.indexOf("", '0', 0, 0) + 76;
        Object[] decoded = new Object[1];
        decodeChars(textLength, textKey, textOffset, decoded);
        StringBuilder withSize = builder.append(((String) decoded[0]).intern()).append(getIvSize());
        int suffixLength = 12 - TextUtils.getOffsetBefore("", 0);
        char suffixKey = (char) (ImageFormat.getBitsPerPixel(0) + 4466);
        int suffixOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 93;
        Object[] suffix = new Object[1];
        decodeChars(suffixLength, suffixKey, suffixOffset, suffix);
        String message = withSize.append(((String) suffix[0]).intern()).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * Loads the key, when one is given, and always the IV into state. The counter words are not
     * touched here, so init follows this with reset, which zeroes them.
     */
    protected void setKey(byte[] key, byte[] iv) {
        if (key != null) {
            stateA = (stateB + 125) % 128;
            // Only 16- and 32-byte keys are accepted; the length is checked before any state word
            // is written.
            if (key.length != 16 && key.length != 32) {
                StringBuilder builder = new StringBuilder().append(describe());
                int textLength = 32 - View.resolveSize(0, 0);
                char textKey = (char) (22719 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int textOffset = 271 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                Object[] decoded = new Object[1];
                decodeChars(textLength, textKey, textOffset, decoded);
                String message = builder.append(((String) decoded[0]).intern()).toString();
                throw new IllegalArgumentException(message);
            }
            // Picks the constant set. A 16-byte key gives (16 - 16) / 4 = 0, so entries 0 to 3; a
            // 32-byte key gives (32 - 16) / 4 = 4, so entries 4 to 7.
            int constantOffset = (key.length - 16) / 4;
            Object[] firstArgs = new Object[5];
            firstArgs[0] = key;
            int[] stateWords = state;
            int[] constants = Salsa20Cipher.keyConstants;
            stateWords[0] = constants[constantOffset];
            stateWords[5] = constants[constantOffset + 1];
            stateWords[10] = constants[constantOffset + 2];
            stateWords[15] = constants[constantOffset + 3];
            firstArgs[1] = 0;
            firstArgs[2] = stateWords;
            firstArgs[3] = 1;
            firstArgs[4] = 4;
            // First four-word load: key bytes from offset 0, target start 1, count 4.
            WordPacker.call(firstArgs, -30629003, 30629007, 0);
            Object[] secondArgs = new Object[5];
            int length = key.length;
            secondArgs[0] = key;
            // Second load reads from byte length - 16. That is 16 for a 32-byte key, so its second
            // half goes to target start 11; it is 0 for a 16-byte key, so the same 16 bytes are
            // loaded a second time.
            int secondOffset = length - 16;
            int[] targetWords = state;
            secondArgs[1] = secondOffset;
            secondArgs[2] = targetWords;
            secondArgs[3] = 11;
            secondArgs[4] = 4;
            WordPacker.call(secondArgs, -30629003, 30629007, secondOffset);
        }
        Object[] ivArgs = new Object[5];
        ivArgs[0] = iv;
        int[] ivWords = state;
        ivArgs[1] = 0;
        ivArgs[2] = ivWords;
        ivArgs[3] = 6;
        ivArgs[4] = 2;
        // The IV is passed with target start 6 and count 2, which matches the eight-byte IV that
        // getIvSize requires.
        WordPacker.call(ivArgs, -30629003, 30629007, 0);
        int step = stateB + 95;
        stateA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    private Salsa20Cipher(byte marker) {}

    /**
     * Runs the same block generation that processBytes and reset use, writing into the given
     * array.
     */
    private void generateKeyStream(byte[] output) {
        dispatch(new Object[]{this, output}, 1693643499, -1693643499, System.identityHashCode(this));
    }

    /**
     * Builds the name used as the prefix of state and argument errors: a decoded base name, plus a
     * decoded suffix and the round count when tag is not 20.
     */
    public String describe() {
        stateB = (stateA + 49) % 128;
        float complexToFloat = TypedValue.complexToFloat(0);
        int nameLength = 7 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        char nameKey = (char) (TextUtils.getTrimmedLength("") + 11083);
        int nameOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 225;
        Object[] decoded = new Object[1];
        decodeChars(nameLength, nameKey, nameOffset, decoded);
        String name = ((String) decoded[0]).intern();
        if (tag != 20) {
            StringBuilder builder = new StringBuilder().append(name);
            int suffixLength = (ViewConfiguration.getWindowTouchSlop() >> 8) - 67;
            float fraction = TypedValue.complexToFloat(0);
            int suffixOffset = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 1269194131;
            byte suffixKey = (byte) (android.os.Process.getGidForName("") + 1);
            int suffixSeed = -591242624 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            short suffixDelta = (short) (-61 - View.MeasureSpec.makeMeasureSpec(0, 0));
            Object[] suffix = new Object[1];
            decodeText(suffixLength, suffixOffset, suffixKey, suffixSeed, suffixDelta, suffix);
            name = builder.append(((String) suffix[0]).intern()).append(tag).toString();
        }
        int step = stateA + 29;
        stateB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return name;
    }

    /**
     * Adds length to a three-word byte count and reports whether it passed the limit. position is
     * the low word, treated as unsigned: a sum smaller than length means it wrapped. For example,
     * position -16 (0xFFFFFFF0) plus 32 gives 16, which is below 32 and not negative, so overflow
     * is incremented. When overflow itself wraps to 0, mask is updated, and true is returned when
     * the test on the new mask value succeeds.
     */
    private boolean advanceCounter(int length) {
        int current = Salsa20Cipher.stateB;
        stateA = (current + 109) % 128;
        int total = position + length;
        position = total;
        if (total < length) {
            stateA = (current + 29) % 128;
            // A wrapped sum that is still negative does not carry into overflow.
            if (total >= 0 && ++overflow == 0) {
                current += 43;
                stateA = current % 128;
                if (current % 2 != 0 ? ((mask >>= 1) & 0x3e) != 0
                        : (++mask & 0x20) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Fills the decoder keys and tables; the static initializer calls it before any decode.
     */
    static void initStatics() {
        charTable = new char[]{};
        longKey = 2205055872889236332L;
        offsetSeed = 1779675123;
        intKey = -565572132;
        seedKey = -42489807;
        byteTable = new byte[]{};
    }

    /**
     * Rotates value left by distance through dispatch, whose selector and check sum to 1.
     */
    private static int rotate(int value, int distance) {
        return ((Integer) dispatch(new Object[]{Integer.valueOf(value), Integer.valueOf(distance)}, -98468536, 98468537, value))
                .intValue();
    }

    /**
     * Restarts the stream: the buffer index, the byte-count words and the block counter are
     * cleared, and then the block for counter 0 is generated into buffer. Clearing the counter has
     * to come before the dispatch call; otherwise the first block would use the old counter.
     */
    private void reset() {
        int step = stateA + 35;
        stateB = step % 128;
        if (step % 2 == 0) {
            index = 1;
            resetLimits();
            resetCounter();
            Object[] args = new Object[2];
            byte[] buffer = this.buffer;
            args[0] = this;
            args[1] = buffer;
            dispatch(args, 1693643499, -1693643499, System.identityHashCode(this));
            return;
        }
        index = 0;
        resetLimits();
        resetCounter();
        Object[] args = new Object[2];
        byte[] buffer = this.buffer;
        args[0] = this;
        args[1] = buffer;
        dispatch(args, 1693643499, -1693643499, System.identityHashCode(this));
    }

    /**
     * Steps the 64-bit block counter held in state words 8 (low) and 9 (high). state[9] grows only
     * when state[8] wraps to 0; for example, state[8] = -1 (0xFFFFFFFF) becomes 0 and state[9]
     * goes up by one.
     */
    private void incrementCounter() {
        int current = Salsa20Cipher.stateB;
        int step = current + 53;
        stateA = step % 128;
        if (step % 2 != 0) {
            if ((state[90] %= 1) != 0) {
                return;
            }
        } else if (++state[8] != 0) {
            return;
        }
        current += 53;
        int next = stateA = current % 128;
        state[9]++;
        stateB = (next + 15) % 128;
    }

    private static Object rotateLeft(Object[] args) {
        int value = ((Number) args[0]).intValue();
        int distance = ((Number) args[1]).intValue();
        int current = Salsa20Cipher.stateA;
        // Java uses only the low five bits of a shift count, so value >>> -distance shifts right
        // by 32 - distance for distances 1 to 31. For value 0x80000001 and distance 7, the left
        // shift gives 0x00000080, the right shift by 25 gives 0x00000040, and the OR is
        // 0x000000C0. Distance 0 returns value unchanged.
        int rotated = value >>> -distance | value << distance;
        int step = current + 15;
        stateB = step % 128;
        if (step % 2 == 0) {
            int trap = 36 / 0;
            return rotated;
        }
        return rotated;
    }

    /**
     * Runs the double rounds over the 16-word input and adds the input back into the output.
     */
    public static void mixBlock(int rounds, int[] input, int[] output) {
        int step = stateB + 11;
        stateA = step % 128;
        if (step % 2 != 0 ? input.length != 26 : input.length != 16) {
            throw new IllegalArgumentException();
        }
        // output must have 16 words; otherwise an IllegalArgumentException without a message is
        // thrown.
        if (output.length != 16) {
            throw new IllegalArgumentException();
        }
        // rounds must be even, because each loop pass does two. With tag 20 the loop runs 10
        // times. With rounds 0 the loop is skipped and each output word is twice its input word,
        // modulo 2^32.
        if (rounds % 2 == 0) {
            // Working copy of the 16 input words; input itself is read again only for the final
            // addition.
            int x0 = input[0];
            int x1 = input[1];
            int x2 = input[2];
            int x3 = input[3];
            int x4 = input[4];
            int x5 = input[5];
            int x6 = input[6];
            int x7 = input[7];
            int x8 = input[8];
            int x9 = input[9];
            int x10 = input[10];
            int x11 = input[11];
            int x12 = input[12];
            int x13 = input[13];
            int x14 = input[14];
            int x15 = input[15];
            while (rounds > 0) {
                stateA = (stateB + 103) % 128;
                Object[] xArgs15 = new Object[2];
                Object[] xArgs14 = new Object[2];
                Object[] xArgs13 = new Object[2];
                Object[] xArgs10 = new Object[2];
                Object[] xArgs9 = new Object[2];
                Object[] xArgs5 = new Object[2];
                Object[] xArgs4 = new Object[2];
                Object[] xArgs7 = new Object[2];
                Object[] xArgs6 = new Object[2];
                Object[] xArgs0 = new Object[2];
                Object[] xArgs3 = new Object[2];
                Object[] xArgs2 = new Object[2];
                Object[] xArgs1 = new Object[2];
                Object[] yArgs0 = new Object[2];
                Object[] yArgs12 = new Object[2];
                Object[] yArgs8 = new Object[2];
                Object[] yArgs4 = new Object[2];
                // Column pass: four quarter rounds on words (0,4,8,12), (5,9,13,1), (10,14,2,6)
                // and (15,3,7,11). Each step sets one word to word ^ rotate(sum of two others, k),
                // with k = 7, 9, 13 and 18 in turn, and each step uses the word produced just
                // before it.
                int ySum4 = x0 + x12;
                yArgs4[0] = ySum4;
                yArgs4[1] = 7;
                int y4 = ((Integer) dispatch(yArgs4, -98468536, 98468537, ySum4)).intValue() ^ x4;
                int ySum8 = y4 + x0;
                yArgs8[0] = ySum8;
                yArgs8[1] = 9;
                int y8 = x8 ^ ((Integer) dispatch(yArgs8, -98468536, 98468537, ySum8)).intValue();
                int ySum12 = y8 + y4;
                yArgs12[0] = ySum12;
                yArgs12[1] = 13;
                int y12 = x12 ^ ((Integer) dispatch(yArgs12, -98468536, 98468537, ySum12)).intValue();
                int ySum0 = y12 + y8;
                yArgs0[0] = ySum0;
                yArgs0[1] = 18;
                int y0 = x0 ^ ((Integer) dispatch(yArgs0, -98468536, 98468537, ySum0)).intValue();
                Object[] yArgs5 = new Object[2];
                Object[] yArgs1 = new Object[2];
                Object[] yArgs13 = new Object[2];
                Object[] yArgs9 = new Object[2];
                int ySum9 = x5 + x1;
                yArgs9[0] = ySum9;
                yArgs9[1] = 7;
                int y9 = x9 ^ ((Integer) dispatch(yArgs9, -98468536, 98468537, ySum9)).intValue();
                int ySum13 = y9 + x5;
                yArgs13[0] = ySum13;
                yArgs13[1] = 9;
                int y13 = x13 ^ ((Integer) dispatch(yArgs13, -98468536, 98468537, ySum13)).intValue();
                int ySum1 = y13 + y9;
                yArgs1[0] = ySum1;
                yArgs1[1] = 13;
                int y1 = ((Integer) dispatch(yArgs1, -98468536, 98468537, ySum1)).intValue() ^ x1;
                int ySum5 = y1 + y13;
                yArgs5[0] = ySum5;
                yArgs5[1] = 18;
                int y5 = x5 ^ ((Integer) dispatch(yArgs5, -98468536, 98468537, ySum5)).intValue();
                Object[] yArgs10 = new Object[2];
                Object[] yArgs6 = new Object[2];
                Object[] yArgs2 = new Object[2];
                Object[] yArgs14 = new Object[2];
                int ySum14 = x10 + x6;
                yArgs14[0] = ySum14;
                yArgs14[1] = 7;
                int y14 = x14 ^ ((Integer) dispatch(yArgs14, -98468536, 98468537, ySum14)).intValue();
                int ySum2 = y14 + x10;
                yArgs2[0] = ySum2;
                yArgs2[1] = 9;
                int y2 = ((Integer) dispatch(yArgs2, -98468536, 98468537, ySum2)).intValue() ^ x2;
                int ySum6 = y2 + y14;
                yArgs6[0] = ySum6;
                yArgs6[1] = 13;
                int y6 = x6 ^ ((Integer) dispatch(yArgs6, -98468536, 98468537, ySum6)).intValue();
                int ySum10 = y6 + y2;
                yArgs10[0] = ySum10;
                yArgs10[1] = 18;
                int y10 = x10 ^ ((Integer) dispatch(yArgs10, -98468536, 98468537, ySum10)).intValue();
                Object[] yArgs15 = new Object[2];
                Object[] yArgs11 = new Object[2];
                Object[] yArgs7 = new Object[2];
                Object[] yArgs3 = new Object[2];
                int ySum3 = x15 + x11;
                yArgs3[0] = ySum3;
                yArgs3[1] = 7;
                int y3 = ((Integer) dispatch(yArgs3, -98468536, 98468537, ySum3)).intValue() ^ x3;
                int ySum7 = y3 + x15;
                yArgs7[0] = ySum7;
                yArgs7[1] = 9;
                int y7 = x7 ^ ((Integer) dispatch(yArgs7, -98468536, 98468537, ySum7)).intValue();
                int ySum11 = y7 + y3;
                yArgs11[0] = ySum11;
                yArgs11[1] = 13;
                int y11 = x11 ^ ((Integer) dispatch(yArgs11, -98468536, 98468537, ySum11)).intValue();
                int ySum15 = y11 + y7;
                yArgs15[0] = ySum15;
                yArgs15[1] = 18;
                int y15 = x15 ^ ((Integer) dispatch(yArgs15, -98468536, 98468537, ySum15)).intValue();
                // Row pass: the same quarter round on (0,1,2,3), (5,6,7,4), (10,11,8,9) and
                // (15,12,13,14). It reads the column results y and writes back into x for the next
                // loop pass.
                int xSum1 = y0 + y3;
                xArgs1[0] = xSum1;
                xArgs1[1] = 7;
                x1 = y1 ^ ((Integer) dispatch(xArgs1, -98468536, 98468537, xSum1)).intValue();
                int xSum2 = x1 + y0;
                xArgs2[0] = xSum2;
                xArgs2[1] = 9;
                x2 = y2 ^ ((Integer) dispatch(xArgs2, -98468536, 98468537, xSum2)).intValue();
                int xSum3 = x2 + x1;
                xArgs3[0] = xSum3;
                xArgs3[1] = 13;
                x3 = y3 ^ ((Integer) dispatch(xArgs3, -98468536, 98468537, xSum3)).intValue();
                int xSum0 = x3 + x2;
                xArgs0[0] = xSum0;
                xArgs0[1] = 18;
                x0 = y0 ^ ((Integer) dispatch(xArgs0, -98468536, 98468537, xSum0)).intValue();
                int xSum6 = y5 + y4;
                xArgs6[0] = xSum6;
                xArgs6[1] = 7;
                x6 = ((Integer) dispatch(xArgs6, -98468536, 98468537, xSum6)).intValue() ^ y6;
                int xSum7 = x6 + y5;
                xArgs7[0] = xSum7;
                xArgs7[1] = 9;
                x7 = ((Integer) dispatch(xArgs7, -98468536, 98468537, xSum7)).intValue() ^ y7;
                int xSum4 = x7 + x6;
                xArgs4[0] = xSum4;
                xArgs4[1] = 13;
                x4 = y4 ^ ((Integer) dispatch(xArgs4, -98468536, 98468537, xSum4)).intValue();
                int xSum5 = x4 + x7;
                xArgs5[0] = xSum5;
                xArgs5[1] = 18;
                x5 = ((Integer) dispatch(xArgs5, -98468536, 98468537, xSum5)).intValue() ^ y5;
                int xSum11 = y10 + y9;
                x11 = y11 ^ ((Integer) dispatch(new Object[]{Integer.valueOf(xSum11), Integer.valueOf(7)}, -98468536,
                        98468537, xSum11)).intValue();
                int xSum8 = x11 + y10;
                x8 = ((Integer) dispatch(new Object[]{Integer.valueOf(xSum8), Integer.valueOf(9)}, -98468536, 98468537,
                        xSum8)).intValue() ^ y8;
                int xSum9 = x8 + x11;
                xArgs9[0] = xSum9;
                xArgs9[1] = 13;
                x9 = ((Integer) dispatch(xArgs9, -98468536, 98468537, xSum9)).intValue() ^ y9;
                int xSum10 = x9 + x8;
                xArgs10[0] = xSum10;
                xArgs10[1] = 18;
                x10 = y10 ^ ((Integer) dispatch(xArgs10, -98468536, 98468537, xSum10)).intValue();
                int xSum12 = y15 + y14;
                x12 = y12 ^ ((Integer) dispatch(new Object[]{Integer.valueOf(xSum12), Integer.valueOf(7)}, -98468536,
                        98468537, xSum12)).intValue();
                int xSum13 = x12 + y15;
                xArgs13[0] = xSum13;
                xArgs13[1] = 9;
                x13 = y13 ^ ((Integer) dispatch(xArgs13, -98468536, 98468537, xSum13)).intValue();
                int xSum14 = x13 + x12;
                xArgs14[0] = xSum14;
                xArgs14[1] = 13;
                x14 = y14 ^ ((Integer) dispatch(xArgs14, -98468536, 98468537, xSum14)).intValue();
                int xSum15 = x14 + x13;
                xArgs15[0] = xSum15;
                xArgs15[1] = 18;
                x15 = y15 ^ ((Integer) dispatch(xArgs15, -98468536, 98468537, xSum15)).intValue();
                // Two rounds are consumed per pass; an even count lets rounds reach exactly 0 and
                // end the loop.
                rounds -= 2;
                stateA = (stateB + 95) % 128;
            }
            // Feed-forward: each result word is the mixed word plus the original input word,
            // wrapping modulo 2^32.
            output[0] = x0 + input[0];
            output[1] = x1 + input[1];
            output[2] = x2 + input[2];
            output[3] = x3 + input[3];
            output[4] = x4 + input[4];
            output[5] = x5 + input[5];
            output[6] = x6 + input[6];
            output[7] = x7 + input[7];
            output[8] = x8 + input[8];
            output[9] = x9 + input[9];
            output[10] = x10 + input[10];
            output[11] = x11 + input[11];
            output[12] = x12 + input[12];
            output[13] = x13 + input[13];
            output[14] = x14 + input[14];
            output[15] = x15 + input[15];
            return;
        }
        // Odd round counts end here with IllegalArgumentException.
        int textLength = ExpandableListView.getPackedPositionChild(0L) - 66;
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int textOffset = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 1269194206;
        byte textKey = (byte) (ViewConfiguration.getTapTimeout() >> 16);
        int textSeed = -591242593 - Color.alpha(0);
        short textDelta = (short) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) - 69);
        Object[] decoded = new Object[1];
        decodeText(textLength, textOffset, textKey, textSeed, textDelta, decoded);
        String message = ((String) decoded[0]).intern();
        throw new IllegalArgumentException(message);
    }

    /**
     * Produces count * 2 + 1 bytes. The first byte is initial + 97, and each later byte is the
     * previous one minus the next delta from seedBytes, read forward from start * 3 + 4. Every
     * call site passes count 0, so a single byte is produced and the loop returns before reading
     * seedBytes. new String(bytes, 0) maps each byte to a char with high byte 0.
     */
    private static String decodeString(short start, short count, int initial) {
        byte[] source = seedBytes;
        int pos = start * 3 + 4;
        int length = count * 2 + 1;
        int value = initial + 97;
        byte[] result = new byte[length];
        int written;
        // With seedBytes null, the read position moves one further and the first value is reduced
        // by that position.
        if (source == null) {
            int next = pos;
            next++;
            value = -pos + value;
            pos = next;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            result[written] = (byte) value;
            if (next == length) {
                return new String(result, 0);
            }
            byte delta = source[pos];
            pos++;
            value = -delta + value;
            written = next;
        }
    }

    /**
     * Decodes a string from the character table through methods resolved at run time.
     */
    private static void decodeChars(int length, char key, int offset, Object[] out) {
        try {
            CounterHolder counter = new CounterHolder();
            // The first pass fills values with one mixed long per character; the second pass below
            // narrows each one to a char.
            long[] values = new long[length];
            counter.index = 0;
            Throwable error;
            while (true) {
                int current = counter.index;
                if (current < length) {
                    tempIndex = (tempSeed + 81) % 128;
                    // Each encoded char at offset + i is first widened to a long by a helper
                    // method.
                    char encoded = Salsa20Cipher.charTable[offset + current];
                    Object[] args;
                    Object method;
                    try {
                        args = new Object[]{(int) encoded};
                        // MethodCache.lookup is tried with a fixed id, and resolve is called only
                        // when it yields null, with a decoded name and the expected parameter
                        // types.
                        method = MethodCache.lookup(-576387942);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    Class<Integer> intType = int.class;
                    Long widened;
                    try {
                        if (method == null) {
                            char lookupKey = (char) (24537 - AndroidCharacter.getMirror('0'));
                            int lookupLength = KeyEvent.getDeadChar(0, 0) + 34;
                            int lookupOffset = 1683 - View.getDefaultSize(0, 0);
                            byte start = (byte) 0;
                            byte size = (byte) start;
                            method = MethodCache.resolve(lookupKey, lookupLength, lookupOffset, -1154913775, false,
                                    decodeString(start, size, (byte) size), new Class[]{intType});
                        }
                        widened = (Long) ((Method) method).invoke(null, args);
                        widened.longValue();
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    long position = counter.index;
                    long keyValue = longKey;
                    long mixed;
                    try {
                        Object[] mixArgs = new Object[4];
                        // The mixer receives the widened value, the position i, longKey and the
                        // caller's key, in that argument order.
                        mixArgs[3] = (int) key;
                        mixArgs[2] = keyValue;
                        mixArgs[1] = position;
                        mixArgs[0] = widened;
                        Object mixer = MethodCache.lookup(895200471);
                        if (mixer == null) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            char lookupKey = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                    + 21892);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int lookupLength = 49 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                            int lookupOffset = 445 - TextUtils.indexOf("", '0', 0, 0);
                            byte start = (byte) 0;
                            byte size = (byte) start;
                            String name = decodeString(start, size, (byte) (size + 3));
                            Class[] types = new Class[4];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            types[3] = intType;
                            mixer = MethodCache.resolve(lookupKey, lookupLength, lookupOffset, 1406648924, false, name, types);
                        }
                        mixed = (Long) ((Method) mixer).invoke(null, mixArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    values[current] = mixed;
                    try {
                        // The counter object is passed twice to a third helper. The loop relies on
                        // that call to advance counter.index, since nothing else here changes it
                        // after it is set to 0.
                        Object[] stepArgs = new Object[2];
                        stepArgs[1] = counter;
                        stepArgs[0] = counter;
                        Object stepper = MethodCache.lookup(-923208391);
                        if (stepper == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            char lookupKey = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int lookupLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 41;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int lookupOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1601;
                            byte start = (byte) 0;
                            byte size = (byte) start;
                            stepper = MethodCache.resolve(lookupKey, lookupLength, lookupOffset, -1368089678, false,
                                    decodeString(start, size, (byte) (size + 5)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) stepper).invoke(null, stepArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    tempSeed = (tempIndex + 47) % 128;
                    continue;
                }
                // The second pass resets the counter to 0 and advances it through the same
                // stepping helper.
                char[] chars = new char[length];
                counter.index = 0;
                while (true) {
                    int pos = counter.index;
                    if (pos >= length) {
                        out[0] = new String(chars);
                        return;
                    }
                    // Keeps the low 16 bits of each mixed value.
                    chars[pos] = (char) (int) values[pos];
                    try {
                        Object[] stepArgs = new Object[2];
                        stepArgs[1] = counter;
                        stepArgs[0] = counter;
                        Object stepper = MethodCache.lookup(-923208391);
                        if (stepper == null) {
                            char lookupKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            int lookupLength = MotionEvent.axisFromString("") + 43;
                            int lookupOffset = 1602 - View.resolveSize(0, 0);
                            byte start = (byte) 0;
                            byte size = (byte) start;
                            stepper = MethodCache.resolve(lookupKey, lookupLength, lookupOffset, -1368089678, false,
                                    decodeString(start, size, (byte) (size + 5)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) stepper).invoke(null, stepArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                }
                break;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is thrown when there is one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable failure) {
            // rethrow lets checked throwables leave this method, which declares none.
            throw rethrow(failure);
        }
    }

    /**
     * Decodes a string from the byte or short table through methods resolved at run time.
     */
    private static void decodeText(int lengthSeed, int offset, byte xorKey, int seed, short delta, Object[] out) {
        try {
            // decoder carries the read position, the loop counter and the previous and current
            // characters from one step to the next.
            TextDecodeState decoder = new TextDecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthKey = intKey;
            Throwable error;
            failed: {
                Object[] lengthArgs;
                Object method;
                try {
                    lengthArgs = new Object[2];
                    lengthArgs[1] = lengthKey;
                    lengthArgs[0] = lengthSeed;
                    // The string length comes from a helper given lengthSeed and intKey; a result
                    // of -1 means the length is stored in a table instead.
                    method = MethodCache.lookup(1947553325);
                } catch (Throwable thrown) {
                    error = thrown;
                    break failed;
                }
                Class<Integer> intType = int.class;
                int count;
                try {
                    if (method == null) {
                        char lookupKey = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54759);
                        int lookupLength = 47 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        int lookupOffset = 2259 - TextUtils.lastIndexOf("", '0');
                        byte start = (byte) 0;
                        byte size = (byte) start;
                        method = MethodCache.resolve(lookupKey, lookupLength, lookupOffset, 312025254, false,
                                decodeString(start, size, (byte) (size + 2)), new Class[]{intType, intType});
                    }
                    count = (Integer) ((Method) method).invoke(null, lengthArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break failed;
                }
                int fromTable;
                if (count == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                // Table case: when byteTable is set, it is converted byte by byte through another
                // helper, and the length is read at a slot computed from offset and offsetSeed.
                // When byteTable is null, shortTable supplies the length.
                if (fromTable != 0) {
                    int step = tempIndex + 37;
                    tempSeed = step % 128;
                    byte[] table;
                    converted: {
                        if (step % 2 == 0) {
                            table = Salsa20Cipher.byteTable;
                            int trap = 65 / 0;
                            if (table == null) {
                                break converted;
                            }
                        } else {
                            table = Salsa20Cipher.byteTable;
                            if (table == null) {
                                break converted;
                            }
                        }
                        int length = table.length;
                        byte[] plain = new byte[length];
                        for (int j = 0; j < length; j++) {
                            byte raw = table[j];
                            byte value;
                            try {
                                Object[] convertArgs = {(int) raw};
                                Object converter = MethodCache.lookup(319600832);
                                if (converter == null) {
                                    char lookupKey = (char) (19400 - TextUtils.indexOf("", "", 0, 0));
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int lookupLength = 36 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                    int lookupOffset = View.MeasureSpec.getSize(0) + 1478;
                                    byte start = (byte) 0;
                                    converter = MethodCache.resolve(lookupKey, lookupLength, lookupOffset, 1971377739, false,
                                            decodeString(start, (byte) start, (byte) seedBytes.length), new Class[]{intType});
                                }
                                value = (Byte) ((Method) converter).invoke(null, convertArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            plain[j] = value;
                        }
                        table = plain;
                    }
                    if (table != null) {
                        int branch = tempIndex + 117;
                        tempSeed = branch % 128;
                        int head;
                        if (branch % 2 == 0) {
                            byte[] source = Salsa20Cipher.byteTable;
                            int offsetKey = Salsa20Cipher.offsetSeed;
                            int slot;
                            try {
                                Object[] slotArgs = new Object[2];
                                slotArgs[1] = offsetKey;
                                slotArgs[0] = offset;
                                Object indexer = MethodCache.lookup(1947553325);
                                if (indexer == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    char lookupKey = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                                            + 54759);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int lookupLength = 48 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                    float length = PointF.length(0.0F, 0.0F);
                                    int lookupOffset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 2260;
                                    byte start = (byte) 0;
                                    byte size = (byte) start;
                                    indexer = MethodCache.resolve(lookupKey, lookupLength, lookupOffset, 312025254, false,
                                            decodeString(start, size, (byte) (size + 2)), new Class[]{intType, intType});
                                }
                                slot = (Integer) ((Method) indexer).invoke(null, slotArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            head = (byte) (int) (source[slot] - -2519162808327074402L)
                                    >>> (int) (intKey / -2519162808327074402L);
                        } else {
                            byte[] source = Salsa20Cipher.byteTable;
                            int offsetKey = Salsa20Cipher.offsetSeed;
                            int slot;
                            try {
                                Object[] slotArgs = new Object[2];
                                slotArgs[1] = offsetKey;
                                slotArgs[0] = offset;
                                Object indexer = MethodCache.lookup(1947553325);
                                if (indexer == null) {
                                    char lookupKey = (char) (54759 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int lookupLength = 47 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                                    int lookupOffset = 2260 - View.combineMeasuredStates(0, 0);
                                    byte start = (byte) 0;
                                    byte size = (byte) start;
                                    indexer = MethodCache.resolve(lookupKey, lookupLength, lookupOffset, 312025254, false,
                                            decodeString(start, size, (byte) (size + 2)), new Class[]{intType, intType});
                                }
                                slot = (Integer) ((Method) indexer).invoke(null, slotArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            head = (byte) (int) (source[slot] ^ 0xdd0a22c5de4a0d9eL)
                                    + (int) (intKey ^ 0xdd0a22c5de4a0d9eL);
                        }
                        count = (byte) head;
                    } else {
                        count = (short) ((short) (int) (shortTable[offset
                                + (int) (Salsa20Cipher.offsetSeed ^ 0xdd0a22c5de4a0d9eL)] ^ 0xdd0a22c5de4a0d9eL)
                                + (int) (intKey ^ 0xdd0a22c5de4a0d9eL));
                    }
                }
                // A length of 0 or less leaves the builder empty, and the result is the empty
                // string.
                if (count > 0) {
                    // Characters are read backwards from a start position derived from offset, the
                    // length and offsetSeed; in the table case the start is one further along.
                    int startPos = offset + count - 2 + (int) (Salsa20Cipher.offsetSeed ^ 0xdd0a22c5de4a0d9eL);
                    int adjust;
                    if (fromTable != 0) {
                        tempSeed = (tempIndex + 101) % 128;
                        adjust = 1;
                    } else {
                        adjust = 0;
                    }
                    decoder.position = startPos + adjust;
                    int seedValue = seedKey;
                    Object result;
                    try {
                        Object[] seedArgs = new Object[4];
                        seedArgs[3] = builder;
                        seedArgs[2] = seedValue;
                        seedArgs[1] = seed;
                        seedArgs[0] = decoder;
                        // The seeding helper receives decoder, seed, seedKey and builder;
                        // decoder.current is appended to the StringBuilder it returns as the first
                        // character.
                        Object seeder = MethodCache.lookup(-2133981330);
                        if (seeder == null) {
                            char lookupKey = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 30511);
                            int lookupLength = View.MeasureSpec.getSize(0) + 46;
                            float minVolume = AudioTrack.getMinVolume();
                            int lookupOffset = 1746 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            byte start = (byte) 0;
                            byte size = (byte) start;
                            seeder = MethodCache.resolve(lookupKey, lookupLength, lookupOffset, -431855131, false,
                                    decodeString(start, size, (byte) (size + 1)), new Class[]{Object.class, intType, intType, Object.class});
                        }
                        result = ((Method) seeder).invoke(null, seedArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    ((StringBuilder) result).append(decoder.current);
                    decoder.previous = decoder.current;
                    byte[] table = Salsa20Cipher.byteTable;
                    if (table != null) {
                        int length = table.length;
                        byte[] plain = new byte[length];
                        int j = 0;
                        while (j < length) {
                            plain[j] = (byte) (int) (table[j] ^ 0xdd0a22c5de4a0d9eL);
                            j++;
                            tempIndex = (tempSeed + 5) % 128;
                        }
                        table = plain;
                    }
                    int useTable;
                    int next;
                    if (table != null) {
                        useTable = 1;
                        next = 1;
                    } else {
                        next = 1;
                        useTable = 0;
                    }
                    // Each further character is the previous character plus ((raw + delta) ^
                    // xorKey). raw is the entry at decoder.position, which moves down by one per
                    // character, so a string of length n reads n - 1 entries. Whether byteTable is
                    // null decides which table supplies raw.
                    while (true) {
                        decoder.counter = next;
                        if (decoder.counter >= count) {
                            break;
                        }
                        if (useTable != 0) {
                            byte raw = (byte) (int) (Salsa20Cipher.byteTable[decoder.position--] ^ 0xdd0a22c5de4a0d9eL);
                            decoder.current = (char) (decoder.previous + ((byte) (raw + delta) ^ xorKey));
                        } else {
                            short raw = (short) (int) (shortTable[decoder.position--] ^ 0xdd0a22c5de4a0d9eL);
                            decoder.current = (char) (decoder.previous + ((short) (raw + delta) ^ xorKey));
                        }
                        builder.append(decoder.current);
                        decoder.previous = decoder.current;
                        next = decoder.counter + 1;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }

    /**
     * Sets the decodeString source and its offset; the static initializer calls this first.
     */
    static void initSeeds() {
        seedBytes = new byte[]{};
        seedOffset = 18;
    }

    /**
     * Zeroes both counter words, so the next block is generated for counter 0.
     */
    private void resetCounter() {
        int current = Salsa20Cipher.stateB;
        stateA = (current + 9) % 128;
        int[] words = state;
        words[9] = 0;
        words[8] = 0;
        int step = current + 117;
        stateA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Clears the three-word byte count used by advanceCounter, so after init the full limit is
     * available again.
     */
    private void resetLimits() {
        int current = Salsa20Cipher.stateA;
        position = 0;
        overflow = 0;
        mask = 0;
        stateB = (current + 97) % 128;
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so no throws clause is needed. The
        // unchecked cast does nothing at run time, and the declared RuntimeException return type
        // only lets callers write throw rethrow(x).
        throw (T) thrown;
    }
}
