/*
 * Produces TypedKey instances for KeyedItem values: keyFor joins a decoded prefix with the
 * encoding of the item's UTF-8 bytes and wraps the joined name. The prefix comes from decode,
 * which expands a character array through DecoderState and then rewrites each character after a
 * four-character header, using a method fetched reflectively through MethodLoader and cached by
 * id. The static branch counters are shared by both methods and updated on every call.
 */
package app.tango.internal;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

public final class KeyFactory {
    private static int decodeBranchState;
    private static int decodeBranchCounter = 1;
    private static int branchCounter = 1;
    /**
     * Seed shared by decode: XORed with a constant to prepare the buffer, and passed unchanged to
     * the per-character method.
     */
    private static long cipherSeed = 1958018543891711131L;
    private static int branchState;

    // Builds a key from a decoded prefix followed by the encoded value of the item.
    public static TypedKey<KeyedItem> keyFor(KeyedItem item) {
        StringBuilder builder = new StringBuilder();
        // Shifting the pid right by 22 bits gives 0 for any pid below 4194304, so the offset is
        // then 1.
        int offset = 1 - (android.os.Process.myPid() >> 22);
        Object[] decoded = new Object[1];
        decode("", offset, decoded);
        // The name is the interned prefix followed by the string Encoders.dispatch returns for the
        // item's UTF-8 bytes; a null item or value fails here with NullPointerException.
        String name = builder.append(((String) decoded[0]).intern())
                .append((String) Encoders.dispatch(new Object[]{item.value.getBytes(StandardCharsets.UTF_8)},
                1018637353, -1018637352, (int) System.currentTimeMillis())).toString();
        TypedKey<KeyedItem> key = new TypedKey<>(name);
        // branchCounter is never written in this class, so next is 58 and the even path returns
        // the key.
        int next = branchCounter + 57;
        branchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return key;
    }

    // Decodes the input characters; the first four decoded characters are a header and are skipped.
    private static void decode(String input, int offset, Object[] output) {
        try {
            int counter = decodeBranchCounter;
            decodeBranchState = (counter + 105) % 128;
            Object chars;
            if (input != null) {
                counter += 25;
                decodeBranchState = counter % 128;
                if (counter % 2 != 0) {
                    chars = input.toCharArray();
                    int trap = 82 / 0;
                } else {
                    chars = input.toCharArray();
                }
            } else {
                chars = input;
            }
            char[] inputChars = (char[]) chars;
            DecoderState state = new DecoderState();
            // prepare returns the working buffer; the loop below rewrites it in place, and its
            // first four entries act as keys for the rest.
            char[] decoded = DecoderState.prepare(KeyFactory.cipherSeed ^ 0x607db3a859344eL, inputChars, offset);
            // Starting at 4 skips the header; decoded[index % 4] below picks one header entry, so
            // index 6, for example, is XORed with decoded[2].
            state.index = 4;
            decodeBranchCounter = (decodeBranchState + 43) % 128;
            while (true) {
                int index = state.index;
                if (index >= decoded.length) {
                    break;
                }
                // position counts from 0 at the first character after the header and is also
                // stored in state.offset.
                int position = state.offset = index - 4;
                long value = decoded[index] ^ decoded[index % 4];
                long positionValue = position;
                long seed = KeyFactory.cipherSeed;
                Throwable error;
                failure: {
                    char decodedChar;
                    try {
                        Object[] charArgs = new Object[3];
                        charArgs[2] = seed;
                        charArgs[1] = positionValue;
                        charArgs[0] = value;
                        // The reflected method is looked up once by id and then cached. On a miss,
                        // the loader gets arguments built from platform calls that yield fixed
                        // values, with a signature of three longs that matches charArgs.
                        Object method = MethodLoader.cached(1224876437);
                        if (method == null) {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            char loaderChar = (char) (56897 - (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1));
                            int loaderStart = View.combineMeasuredStates(0, 0) + 44;
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            int loaderOffset = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 103;
                            Class[] types = new Class[3];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            method = MethodLoader.load(loaderChar, loaderStart, loaderOffset, 797855518, false, "", types);
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, charArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failure;
                    }
                    // Writing back in place does not disturb later steps, because index % 4 is
                    // below 4, inside the header that the loop never rewrites.
                    decoded[index] = decodedChar;
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = state;
                        advanceArgs[0] = state;
                        // The second reflected method receives the state twice; the loop ends only
                        // when state.index reaches decoded.length, so this call must move the
                        // index forward.
                        Object method = MethodLoader.cached(1411697879);
                        if (method == null) {
                            method = MethodLoader.load((char) (34321 - Gravity.getAbsoluteGravity(0, 0)),
                                    33 - TextUtils.getTrimmedLength(""), TextUtils.indexOf("", "", 0) + 148, 849912412,
                                    false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, advanceArgs);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                }
                // Reflection wraps a thrown exception in InvocationTargetException, so the cause
                // is rethrown when present, and otherwise the throwable itself.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Drops the four header characters; the buffer must hold at least four, or the count
            // is negative and the String constructor throws.
            output[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Erasure leaves the cast unchecked, so any Throwable, checked or not, leaves unchanged; the
     * declared return type lets callers write throw rethrow(...).
     */
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
