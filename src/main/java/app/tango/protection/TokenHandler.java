/*
 * Android Handler that receives a token, or a delegate able to produce one, as messages on its
 * Looper and serves that token to callers on other threads. handleMessage stores a parceled token
 * in cache when what is 2, or a TokenDelegate in delegate when what is 3, and then counts down the
 * ready latch. token blocks on that latch only while both fields are still null, and then calls
 * fetchToken. With no cache, fetchToken first dispatches the delegate, if there is one, and then
 * reads cache again. It returns the token while the cached value is valid at TimeSource time, and
 * otherwise throws InternalFailureException. Bundle keys and error messages are built at run time
 * by decodeInto.
 */
package app.tango.protection;

import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrorel.protection.model.InternalFailureException;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

public final class TokenHandler extends Handler {
    /**
     * Last token delivered by a what==2 message, with its creation time and lifetime; null until
     * then. It is written in handleMessage on the looper thread and read by fetchToken on caller
     * threads.
     */
    private ExpiringValue<TokenInfo> cache = null;
    /**
     * Delegate delivered by a what==3 message. It is cleared when a token arrives, so after that
     * an expired token fails without any further delegate dispatch.
     */
    private TokenDelegate delegate = null;

    /**
     * Count of one: the first message that reaches the end of handleMessage opens it for good, so
     * only calls to token made before that message wait.
     */
    private CountDownLatch ready = new CountDownLatch(1);

    static {
        // Runs initKeys when the class loads, so keyBytes and keyBase are set before any
        // decodeString call reads them.
        initKeys();
    }

    /**
     * guardA and guardB are counters kept modulo 128 and updated in handleMessage, token and
     * fetchToken; their parity chooses branches in handleMessage and fetchToken.
     */
    private static int guardA;

    private static int guardB = 1;

    private static int stateLow;

    private static int stateHigh = 1;

    private static byte[] keyBytes;

    private static int keyBase;

    /**
     * keyLong, keyInt and keyChar are each XORed with the same 64-bit constant inside decodeInto
     * and folded into every output char.
     */
    private static long keyLong = -1862295058990320561L;

    private static int keyInt = -1428565510;

    private static char keyChar = '\ud1fa';

    /**
     * Fills a byte array of length 1 - statePrimary*3 as a running sum. The first byte is 121 -
     * stateSecondary*2, and each later byte adds the next keyBytes entry, read from index
     * deadCode*2+4 onward. For example, with statePrimary 0 the array has one slot and
     * tableNegativeOffset is 0, so the loop stores one byte and returns before reading keyBytes.
     */
    private static String decodeString(byte statePrimary, short stateSecondary, int deadCode) {
        byte[] table = keyBytes;
        int tableOffset = statePrimary * 3;
        int tableSize = deadCode * 2 + 4;
        int tableA = 121 - stateSecondary * 2;
        byte[] tempBuffer = new byte[1 - tableOffset];
        int tableNegativeOffset = 0 - tableOffset;
        int statePointer;
        // With no table, the start value becomes deadCode*2+4 minus statePrimary*3, and the read
        // index moves one place further.
        if (table == null) {
            int previousIndex = tableSize;
            statePointer = 0;
            tableSize++;
            tableA = previousIndex + tableNegativeOffset;
        } else {
            statePointer = 0;
        }

        while (true) {
            tempBuffer[statePointer] = (byte) tableA;
            // The pointer stops at -statePrimary*3, the last slot, so each call fills exactly 1 -
            // statePrimary*3 bytes.
            if (statePointer == tableNegativeOffset) {
                // The String(byte[], int hibyte) constructor with high byte 0 turns each byte into
                // the char with that unsigned value.
                return new String(tempBuffer, 0);
            }
            statePointer++;
            byte step = table[tableSize];
            tableSize++;
            tableA += step;
        }
    }

    // Decodes an obfuscated string and stores the result in decodeOut[0].
    private static void decodeInto(String tableHash, final String tableSalam, final int stateSeed, String productName, final char decryptionKey, Object[] decodeOut) {
        // Turns the three strings into char arrays, perturbs copies of the key and user arrays,
        // and then produces one output char per char of tableHash. The output is built with
        // feedback through reflected helper methods that share spDecodeState.
        try {
            Object encodedName;
            if (productName != null) {
                encodedName = productName.toCharArray();
                stateHigh = (stateLow + 45) % 128;
            } else {
                encodedName = productName;
            }
            char[] encodedProductName = (char[]) encodedName;

            Object encryptedUserId;
            if (tableSalam != null) {
                stateHigh = (stateLow + 81) % 128;
                encryptedUserId = tableSalam.toCharArray();
            } else {
                encryptedUserId = tableSalam;
            }
            char[] encryptedUserIdChars = (char[]) encryptedUserId;

            Object productHash;
            if (tableHash != null) {
                stateLow = (stateHigh + 121) % 128;
                productHash = tableHash.toCharArray();
            } else {
                productHash = tableHash;
            }
            char[] productHashChars = (char[]) productHash;

            CipherState spDecodeState = new CipherState();

            // The loop rewrites key and user chars in place, and the copies keep those writes off
            // the arrays taken from the arguments.
            char[] encodedProductNameCopy = new char[encodedProductName.length];
            char[] encryptedUserIdCopy = new char[encryptedUserIdChars.length];
            System.arraycopy(encodedProductName, 0, encodedProductNameCopy, 0, encodedProductName.length);
            System.arraycopy(encryptedUserIdChars, 0, encryptedUserIdCopy, 0, encryptedUserIdChars.length);
            // decryptionKey changes the first key char and stateSeed the third user char before
            // the loop starts, so different seeds give different output for the same strings.
            encodedProductNameCopy[0] ^= decryptionKey;
            encryptedUserIdCopy[2] += (char) stateSeed;
            char[] confusedProductHashChars = new char[productHashChars.length];
            // spDecodeState carries the loop index, plus a result char that the reflected mix call
            // leaves behind for the feedback step below.
            spDecodeState.index = 0;
            while (spDecodeState.index < confusedProductHashChars.length) {
                try {
                    Object[] firstArgs = {spDecodeState};
                    // Each helper is looked up in MethodCache by an int id and loaded only on a
                    // miss; the load arguments come from Android API calls on fixed inputs.
                    Object firstMethod = MethodCache.get(1630867725);
                    if (firstMethod == null) {
                        char typeKey = (char) (ExpandableListView.getPackedPositionType(0L) + 128);
                        int nameLength = 44 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        firstMethod = MethodCache.load(typeKey, nameLength,
                                1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), 129597318, false,
                                "", new Class[]{Object.class});
                    }
                    // firstIndex and secondIndex are derived from spDecodeState by the two
                    // reflected calls and select positions in the user and key arrays.
                    int firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                    Object[] secondArgs = {spDecodeState};
                    Object secondMethod = MethodCache.get(-173530866);
                    if (secondMethod == null) {
                        char typeKey = (char) (TextUtils.indexOf("", '0', 0) + 30362);
                        int nameLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 45;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 673;
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        secondMethod = MethodCache.load(typeKey, nameLength, offset, -1826336891, false,
                                decodeString(zero, one, (byte) (one - 1)), new Class[]{Object.class});
                    }
                    int secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);

                    // The key char at index % 4, multiplied by 32718, and the user char at
                    // firstIndex are passed to the mix call, which updates spDecodeState.
                    int mixedKey = encodedProductNameCopy[spDecodeState.index % 4] * 32718;
                    char userChar = encryptedUserIdCopy[firstIndex];
                    Object[] mixArgs = new Object[3];
                    mixArgs[2] = (int) userChar;
                    mixArgs[1] = mixedKey;
                    mixArgs[0] = spDecodeState;
                    Object mixMethod = MethodCache.get(1752160344);
                    Class<Integer> intType = int.class;
                    if (mixMethod == null) {
                        char typeKey = (char) (3497 - KeyEvent.getDeadChar(0, 0));
                        int nameLength = 21 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int offset = 2397 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        byte zero = (byte) 0;
                        byte two = (byte) (zero + 2);
                        mixMethod = MethodCache.load(typeKey, nameLength, offset, 249804499, false,
                                decodeString(zero, two, (byte) (two - 2)), new Class[]{Object.class, intType, intType});
                    }
                    ((Method) mixMethod).invoke(null, mixArgs);

                    int secondKey = encodedProductNameCopy[secondIndex] * 32718;
                    char secondUserChar = encryptedUserIdCopy[firstIndex];
                    Object[] charArgs = new Object[2];
                    charArgs[1] = (int) secondUserChar;
                    charArgs[0] = secondKey;
                    Object charMethod = MethodCache.get(1690025634);
                    if (charMethod == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        char typeKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
                        int nameLength = 36 - TextUtils.indexOf("", '0', 0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int offset = 851 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        charMethod = MethodCache.load(typeKey, nameLength, offset, 37212201, false,
                                decodeString(zero, same, (byte) same), new Class[]{intType, intType});
                    }
                    char charValue = (Character) ((Method) charMethod).invoke(null, charArgs);

                    // Feedback step: the reflected char replaces a user char and
                    // spDecodeState.result replaces a key char, so each output char depends on
                    // every earlier step.
                    encryptedUserIdCopy[secondIndex] = charValue;
                    char stateChar = encodedProductNameCopy[secondIndex] = spDecodeState.result;
                    int position = spDecodeState.index;
                    // Output char = state char XOR input char XOR the three key fields, each first
                    // XORed with the shared constant; the char cast keeps the low 16 bits.
                    confusedProductHashChars[position] = (char) (int) (stateChar ^ productHashChars[position]
                            ^ (keyLong ^ 0x4213f173aad9d1faL)
                            ^ (int) (keyInt ^ 0x4213f173aad9d1faL)
                            ^ (char) (int) (keyChar ^ 0x4213f173aad9d1faL));
                    spDecodeState.index = position + 1;
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }
            // The decoded text goes into decodeOut[0] because the method returns void.
            decodeOut[0] = new String(confusedProductHashChars);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public TokenHandler(Looper looper) {
        super(looper);
    }

    private String fetchToken() throws InternalFailureException {
        // Initialization of the ProtectionManager singleton comes first, before either the cache
        // or the delegate is touched.
        ProtectionManager.getInstance(null).ensureInitialized();

        if (cache == null) {
            int counter = guardA + 95;
            guardB = counter % 128;
            Object[] args;
            if (counter % 2 == 0) {
                TokenDelegate pending = this.delegate;
                int crash = 93 / 0;
                if (pending != null) {
                    args = new Object[1];
                    TokenDelegate.dispatch(args, -1393132579, 1393132579,
                            System.identityHashCode(args[0] = this.delegate));
                    guardA = (guardB + 73) % 128;
                }
            } else if (this.delegate != null) {
                args = new Object[1];
                TokenDelegate.dispatch(args, -1393132579, 1393132579,
                        System.identityHashCode(args[0] = this.delegate));
                guardA = (guardB + 73) % 128;
            }
        }

        // cache is read once into current for the validity check and the failure paths; the token
        // itself is then taken from the ExpiringValue through dispatch.
        ExpiringValue<TokenInfo> current = cache;
        if (current != null) {
            long timestamp = ((Long) TimeSource.dispatch(new Object[0], -1244362419, 1244362419,
                    (int) System.currentTimeMillis())).longValue();
            // ExpiringValue.dispatch, given the current TimeSource time, reports whether the value
            // is still valid; only a valid value's TokenInfo token is returned.
            if ((Boolean) ExpiringValue.dispatch(new Object[]{current, Long.valueOf(timestamp)}, 422440525,
                    -422440520, System.identityHashCode(current))) {
                Object[] args = new Object[1];
                String token = ((TokenInfo) ExpiringValue.dispatch(args, 513362952, -513362949,
                        System.identityHashCode(args[0] = cache))).token;
                return token;
            }

            // The token has expired: the delegate, if present, is dispatched, and the call then
            // still fails with a decoded message and the current TimeSource time.
            TokenDelegate pending = this.delegate;
            if (pending != null) {
                TokenDelegate.dispatch(new Object[]{pending}, -1393132579, 1393132579,
                        System.identityHashCode(pending));
            }

            int defaultSize = View.getDefaultSize(0, 0);
            char key = (char) (android.os.Process.myTid() >> 22);
            Object[] decoded = new Object[1];
            decodeInto("", "", defaultSize, "", key, decoded);
            String errorMsg = ((String) decoded[0]).intern();
            InternalFailureException ex = new InternalFailureException(new Exception(errorMsg),
                    ((Long) TimeSource.dispatch(new Object[0], -1244362419, 1244362419,
                            (int) System.currentTimeMillis())).longValue());
            throw ex;
        }

        // No token arrived even after the delegate step, so the call fails the same way with a
        // differently seeded message.
        int seed = 1688964697 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        char key = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
        Object[] decoded = new Object[1];
        decodeInto("", "", seed, "", key, decoded);
        String errorMsg2 = ((String) decoded[0]).intern();
        InternalFailureException ex2 = new InternalFailureException(new Exception(errorMsg2),
                ((Long) TimeSource.dispatch(new Object[0], -1244362419, 1244362419,
                        (int) System.currentTimeMillis())).longValue());
        throw ex2;
    }

    /**
     * Called from the static initializer, so these values are in place before any instance or
     * decode exists.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        keyBase = 52;
    }

    @Override
    public final void handleMessage(Message msg) {
        int counter = guardB + 53;
        guardA = counter % 128;
        if (counter % 2 != 0) {
            int msgCode = msg.what;
            throw null;
        }
        int msgCode = msg.what;
        // what==2 carries a TokenParcel under a decoded Bundle key; the class loader is set first
        // so the Bundle can unparcel that app class.
        if (msgCode == 2) {
            msg.getData().setClassLoader(TokenParcel.class.getClassLoader());
            Bundle data = msg.getData();
            int seed = -1433572430 - TextUtils.getCapsMode("", 0, 0);
            char key = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 22133);
            Object[] decoded = new Object[1];
            decodeInto("", "", seed, "", key, decoded);
            TokenParcel pkg = (TokenParcel) data.getParcelable(((String) decoded[0]).intern());
            // The parcel's createdAt and lifetime bound how long the cached value counts as valid;
            // the same lifetime, cast to int, goes into TokenInfo along with the current
            // DeviceState.
            cache = new ExpiringValue<>(new TokenInfo(pkg.tokenValue, (int) pkg.lifetime, DeviceState.current()),
                    pkg.createdAt, pkg.lifetime);
            // Once a token is stored, the delegate is dropped, and later expiry no longer triggers
            // a delegate dispatch.
            delegate = null;
            guardB = (guardA + 97) % 128;
        } else if (msgCode == 3) {
            msg.getData().setClassLoader(TokenDelegate.class.getClassLoader());
            Bundle data = msg.getData();
            int seed = Gravity.getAbsoluteGravity(0, 0) - 1201953253;
            char key = (char) (View.MeasureSpec.getSize(0) + 31973);
            Object[] decoded = new Object[1];
            decodeInto("", "", seed, "", key, decoded);
            delegate = (TokenDelegate) data.getParcelable(((String) decoded[0]).intern());
        }

        // Any message that reaches this point, including codes other than 2 and 3, releases every
        // thread waiting in token.
        ready.countDown();
    }

    /**
     * Blocks on ready only while neither a token nor a delegate has arrived. Once the latch opens,
     * the call returns fetchToken's result or exception. An interrupt ends the wait early and goes
     * straight to fetchToken.
     */
    public final String token(int internalPtr) throws InternalFailureException {
        String token;

        int counter = (guardB + 121) % 128;
        guardA = counter;
        if (cache == null) {
            counter += 41;
            int next = counter % 128;
            guardB = next;
            if (delegate == null) {
                next += 97;
                guardA = next % 128;
                try {
                    ready.await();
                } catch (InterruptedException ignored) {
                    return fetchToken();
                }
                guardA = (guardB + 35) % 128;
            }
        }

        token = fetchToken();
        guardB = (guardA + 37) % 128;
        return token;
    }

    /**
     * Erasure lets the unchecked cast throw a checked Throwable undeclared; the return type only
     * allows the throw sneakyThrow(...) form.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
