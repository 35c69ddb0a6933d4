/*
 * Turns a session token into an encoded payload. apply casts its input and calls buildScrollX.
 * That method reads two labels, an integer count and a boolean flag from the token through
 * dispatch calls. It pairs each value with a key string from decodeInto, adds the four pairs to
 * one PayloadBuilder, and wraps the built payload's text. decodeInto builds each string by reading
 * its input in reverse, indexing a remapped alphabet and subtracting a delta; the remap and the
 * delta come from methods resolved reflectively and cached in MethodCache. Static counters are
 * updated mod 128 on each pass, and the parity of their sums picks branches.
 */
package app.tango.o;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class ScrollXFunction implements ObjectFunction {
   /**
    * Byte table read by decodeString from offset start*4+4; replaced by initStatics during class
    * initialization.
    */
   private static byte[] encodedBytes = null;
   private static int ENCODED_LENGTH = 0;
   /**
    * Rolling state values kept mod 128; apply, decodeInto and buildScrollX store sums of them here
    * and branch on whether a sum is odd.
    */
   private static int encodeIndex;
   private static int decodeIndex;
   private static int counter;
   private static int offset;
   /**
    * Alphabet that decodeInto indexes into; each character is first passed through a resolved
    * method, and the mapped copy is what gets used.
    */
   private static char[] tokenChars;
   /**
    * Passed to a resolved method whose int result is subtracted from every output character in
    * decodeInto.
    */
   private static int seed;
   /**
    * With both flags true, the byte branch runs first and returns, so the char branch is reached
    * only when useByteInput is false.
    */
   private static boolean useCharInput;
   private static boolean useByteInput;

   static {
      // Runs after the field initializers above, so the values it sets replace their null and 0
      // defaults.
      initStatics();
      encodeIndex = 0;
      decodeIndex = 1;
      counter = 0;
      offset = 1;
      tokenChars = new char[]{};
      seed = 152095440;
      useCharInput = true;
      useByteInput = true;
   }

   /**
    * Builds a string of length 1 - 2*lengthSeed. The first byte is 116 - base, and each later byte
    * is the previous value minus the last step read from encodedBytes. With lengthSeed 0 the
    * length is 1, so only the first byte is written and the table is never read.
    */
   private static String decodeString(short start, byte lengthSeed, int base) {
      int index = start * 4 + 4;
      byte[] source = encodedBytes;
      int length = 1 - lengthSeed * 2;
      byte[] decoded = new byte[length];
      int step = 116 - base;
      decode: {
         int written;
         int value;
         // With no table, the first write is skipped and the running value starts from the start
         // offset instead.
         if (source == null) {
            written = 0;
            value = index;
         } else {
            value = step;
            int position = 0;
            written = position + 1;
            decoded[position] = (byte) value;
            // Stops before reading a step, so a one-byte result never touches the table.
            if (written == length) {
               break decode;
            }
            step = source[index];
         }
         while (true) {
            index++;
            value += -step;
            int position = written;
            written = position + 1;
            decoded[position] = (byte) value;
            if (written == length) {
               break;
            }
            step = source[index];
         }
      }
      // The hibyte-0 constructor turns each byte into a char whose high byte is zero.
      return new String(decoded, 0);
   }

   /**
    * With offset at 1, offset+25 is 26, which is even, so parity is 0, counter becomes 26, and the
    * payload path runs; counter is then reset to 84.
    */
   @Override
   public final Object apply(Object input) {
      int next = offset + 25;
      counter = next % 128;
      int parity = next % 2;
      SessionToken session = (SessionToken) input;
      if (parity != 0) {
         buildScrollX(session);
         throw null;
      }
      EncodedPayload payload = buildScrollX(session);
      counter = (offset + 83) % 128;
      return payload;
   }

   /**
    * Writes the result string into out[0]. It uses byte input if enabled, otherwise char input,
    * otherwise codes. Output position i reads the input element at length-1-i, shifts it by shift
    * (added for bytes, subtracted otherwise), indexes the alphabet, and subtracts delta. For
    * example, codes {5,7} with shift 2 give alphabet[5]-delta then alphabet[3]-delta.
    */
   private static void decodeInto(int[] codes, String charInput, String byteInput, int shift, Object[] out) {
      try {
         byte[] bytes = (byte[]) (byteInput != null ? byteInput.getBytes("") : byteInput);
         char[] chars = (char[]) (charInput != null ? charInput.toCharArray() : charInput);
         // Holds the index and length; in the byte and char loops only the reflective call at the
         // end of each pass can advance index, so those loops end only through it.
         DecodeCursor cursor = new DecodeCursor();
         char[] alphabet = tokenChars;
         Class<Integer> intType = int.class;
         Throwable failure;
         decode: {
            if (alphabet != null) {
               int next = decodeIndex + 83;
               encodeIndex = next % 128;
               int length;
               char[] mapped;
               int position;
               // An odd sum starts the remap at position 1 and leaves mapped[0] as the zero char.
               if (next % 2 != 0) {
                  length = alphabet.length;
                  mapped = new char[length];
                  position = 1;
               } else {
                  length = alphabet.length;
                  mapped = new char[length];
                  position = 0;
               }
               // each alphabet character is remapped through a reflectively resolved method
               for (; position < length; position++) {
                  char original = alphabet[position];
                  char mappedChar;
                  try {
                     Object[] charArgs = {(int) original};
                     // The cache is checked first; resolve runs only on a miss and is given a key
                     // built from platform calls.
                     Object method = MethodCache.lookup(1799549643);
                     if (method == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        char resolveKey = (char) (54760
                                - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                        int nameLength = View.resolveSize(0, 0) + 47;
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int nameOffset = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 2260;
                        byte zero = (byte) 0;
                        method = MethodCache.resolve(resolveKey, nameLength, nameOffset, 231644224, false,
                                decodeString(zero, (byte) zero, (byte) encodedBytes.length), new Class[]{intType});
                     }
                     // Static invocation with a null receiver; the char is passed as an int and
                     // the result unboxed as a Character.
                     mappedChar = (Character) ((Method) method).invoke(null, charArgs);
                  } catch (Throwable thrown) {
                     // Leaves the labeled block and goes to the unwrap step after it.
                     failure = thrown;
                     break decode;
                  }
                  mapped[position] = mappedChar;
               }
               alphabet = mapped;
            }
            // delta comes from seed through another cached or resolved method, so it is the same
            // for every character in one call.
            int seedValue = seed;
            int delta;
            try {
               Object[] seedArgs = {seedValue};
               Object method = MethodCache.lookup(-954697160);
               if (method == null) {
                  char resolveKey = (char) (5690 - Gravity.getAbsoluteGravity(0, 0));
                  int nameLength = ImageFormat.getBitsPerPixel(0) + 27;
                  int nameOffset = 1538 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                  byte zero = (byte) 0;
                  byte zeroByte = (byte) zero;
                  method = MethodCache.resolve(resolveKey, nameLength, nameOffset, -1584130893, false,
                          decodeString(zero, zeroByte, (byte) (zeroByte + 3)), new Class[]{intType});
               }
               delta = (Integer) ((Method) method).invoke(null, seedArgs);
            } catch (Throwable thrown) {
               failure = thrown;
               break decode;
            }
            if (useByteInput) {
               // Output length equals the byte count; the same expression stores it in the cursor.
               char[] result = new char[cursor.length = bytes.length];
               cursor.index = 0;
               while (true) {
                  int index = cursor.index;
                  int end = cursor.length;
                  if (index >= end) {
                     out[0] = new String(result);
                     return;
                  }
                  decodeIndex = (encodeIndex + 93) % 128;
                  end--;
                  // Reverse read: with 3 bytes, index 0 reads bytes[2]. The byte plus shift must
                  // land inside the alphabet.
                  result[index] = (char) (alphabet[bytes[end - index] + shift] - delta);
                  // the cursor is stepped by a reflectively resolved method
                  try {
                     Object[] cursorArgs = new Object[2];
                     // The same cursor fills both argument slots.
                     cursorArgs[1] = cursor;
                     cursorArgs[0] = cursor;
                     Object method = MethodCache.lookup(-467331003);
                     if (method == null) {
                        float complexValue = TypedValue.complexToFloat(0);
                        char resolveKey = (char) (49582 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1));
                        int nameLength = 34 - (ViewConfiguration.getEdgeSlop() >> 16);
                        long uptime = SystemClock.uptimeMillis();
                        int nameOffset = 378 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                        byte zero = (byte) 0;
                        byte zeroByte = (byte) zero;
                        method = MethodCache.resolve(resolveKey, nameLength, nameOffset, -2102823218, false,
                                decodeString(zero, zeroByte, (byte) zeroByte), new Class[]{Object.class, Object.class});
                     }
                     ((Method) method).invoke(null, cursorArgs);
                  } catch (Throwable thrown) {
                     failure = thrown;
                     break decode;
                  }
               }
            }
            if (useCharInput) {
               char[] result = new char[cursor.length = chars.length];
               cursor.index = 0;
               while (true) {
                  int index = cursor.index;
                  int end = cursor.length;
                  if (index >= end) {
                     String decoded = new String(result);
                     encodeIndex = (decodeIndex + 69) % 128;
                     out[0] = decoded;
                     return;
                  }
                  end--;
                  // Same reverse read as the byte branch, but shift is subtracted from each char.
                  result[index] = (char) (alphabet[chars[end - index] - shift] - delta);
                  try {
                     Object[] cursorArgs = new Object[2];
                     cursorArgs[1] = cursor;
                     cursorArgs[0] = cursor;
                     Object method = MethodCache.lookup(-467331003);
                     if (method == null) {
                        char resolveKey = (char) (android.os.Process.getGidForName("") + 49583);
                        int nameLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 34;
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int nameOffset = (degrees > 0.0 ? 1
                                : degrees == 0.0 ? 0 : -1) + 377;
                        byte zero = (byte) 0;
                        byte zeroByte = (byte) zero;
                        method = MethodCache.resolve(resolveKey, nameLength, nameOffset, -2102823218, false,
                                decodeString(zero, zeroByte, (byte) zeroByte), new Class[]{Object.class, Object.class});
                     }
                     ((Method) method).invoke(null, cursorArgs);
                  } catch (Throwable thrown) {
                     failure = thrown;
                     break decode;
                  }
               }
            }
            // Reached only when both input flags are false; this loop advances index itself and
            // copies it into the cursor each pass.
            int index = 0;
            char[] result = new char[cursor.length = codes.length];
            while (true) {
               cursor.index = index;
               index = cursor.index;
               int end = cursor.length;
               if (index >= end) {
                  break;
               }
               end--;
               result[index] = (char) (alphabet[codes[end - index] - shift] - delta);
               index++;
            }
            out[0] = new String(result);
            return;
         }
         // Method.invoke wraps thrown exceptions in InvocationTargetException, so the cause is
         // rethrown when present to surface the original error.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable thrown) {
         // rethrowUnchecked never returns normally; the throw keyword only lets this statement end
         // the block.
         throw rethrowUnchecked(thrown);
      }
   }

   /**
    * Called from the static block to fill the byte table and its length constant.
    */
   static void initStatics() {
      encodedBytes = new byte[]{};
      ENCODED_LENGTH = 61;
   }

   /**
    * Builds a payload from four fields of the session. Two label strings and an int count are
    * taken, then a boolean flag. Each field goes in through a three-slot entry of builder, key and
    * value passed to PayloadBuilder.dispatch. Each entry names the original builder, so all four
    * values accumulate on it before the final build call. The keys come from decodeInto with empty
    * byte input and per-key shifts, and are interned.
    */
   public static EncodedPayload buildScrollX(SessionToken session) {
      Object[] flagEntry = new Object[3];
      Object[] flagArgs = new Object[1];
      Object[] countEntry = new Object[3];
      Object[] countArgs = new Object[1];
      TokenFlags flags = session.flags();
      countArgs[0] = flags;
      Object[] secondLabelEntry = new Object[3];
      Object[] secondLabelArgs = new Object[1];
      Object[] firstLabelEntry = new Object[3];
      Object[] firstLabelArgs = new Object[1];
      TokenLabels labels = session.labels();
      firstLabelArgs[0] = labels;
      // With no arguments this dispatch yields a fresh builder; the last argument is the current
      // time truncated to int.
      PayloadBuilder builder = (PayloadBuilder) PayloadBuilder.dispatch(new Object[0], 550645989,
              -550645989, (int) System.currentTimeMillis());
      // Color.green(0) is 0, so the shift is 127.
      int firstKeyShift = Color.green(0) + 127;
      Object[] firstKeyOut = new Object[1];
      decodeInto(null, null, "", firstKeyShift, firstKeyOut);
      String firstKey = ((String) firstKeyOut[0]).intern();
      firstLabelEntry[0] = builder;
      firstLabelEntry[1] = firstKey;
      // Label values are fetched by dispatch on the labels object; the two label reads differ only
      // in their dispatch constants.
      firstLabelEntry[2] = (String) TokenLabels.dispatch(firstLabelArgs, -557739159, 557739159, System.identityHashCode(labels));
      secondLabelArgs[0] = labels;
      PayloadBuilder withFirstLabel = (PayloadBuilder) PayloadBuilder.dispatch(firstLabelEntry, -263574726, 263574730,
              System.identityHashCode(builder));
      int secondKeyShift = 126 - MotionEvent.axisFromString("");
      Object[] secondKeyOut = new Object[1];
      decodeInto(null, null, "", secondKeyShift, secondKeyOut);
      String secondKey = ((String) secondKeyOut[0]).intern();
      secondLabelEntry[0] = builder;
      secondLabelEntry[1] = secondKey;
      secondLabelEntry[2] = (String) TokenLabels.dispatch(secondLabelArgs, -1237963019, 1237963020, System.identityHashCode(labels));
      PayloadBuilder withSecondLabel = (PayloadBuilder) PayloadBuilder.dispatch(secondLabelEntry, -263574726, 263574730,
              System.identityHashCode(builder));
      int countKeyShift = 127 - KeyEvent.normalizeMetaState(0);
      Object[] countKeyOut = new Object[1];
      decodeInto(null, null, "", countKeyShift, countKeyOut);
      String countKey = ((String) countKeyOut[0]).intern();
      countEntry[0] = builder;
      countEntry[1] = countKey;
      // The count is unboxed to int and reboxed as an Integer when stored in the entry.
      countEntry[2] = ((Integer) TokenFlags.dispatch(countArgs, 905205578, -905205577, System.identityHashCode(flags)))
              .intValue();
      flagArgs[0] = flags;
      PayloadBuilder withCount = (PayloadBuilder) PayloadBuilder.dispatch(countEntry, 1229676975, -1229676970,
              System.identityHashCode(builder));
      int flagKeyShift = 127 - KeyEvent.normalizeMetaState(0);
      Object[] flagKeyOut = new Object[1];
      decodeInto(null, null, "", flagKeyShift, flagKeyOut);
      String flagKey = ((String) flagKeyOut[0]).intern();
      flagEntry[0] = builder;
      flagEntry[1] = flagKey;
      Boolean flagValue = (Boolean) TokenFlags.dispatch(flagArgs, 1271714686, -1271714686, System.identityHashCode(flags));
      flagEntry[2] = flagValue;
      flagValue.booleanValue();
      PayloadBuilder withFlag = (PayloadBuilder) PayloadBuilder.dispatch(flagEntry, 1884828004, -1884827997,
              System.identityHashCode(builder));
      // A dispatch with only the builder produces the Payload whose toString text becomes the
      // encoded payload.
      EncodedPayload payload = new EncodedPayload(((Payload) PayloadBuilder.dispatch(new Object[]{builder}, -328427287,
              328427288, System.identityHashCode(builder))).toString());
      // With offset at 1, offset+9 is 10, which is even, so counter becomes 10 and the payload is
      // returned.
      int next = offset + 9;
      counter = next % 128;
      if (next % 2 != 0) {
         throw null;
      }
      return payload;
   }

   /**
    * The unchecked cast to T lets checked exceptions propagate without being declared; the
    * RuntimeException return type lets callers write throw before the call.
    */
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
