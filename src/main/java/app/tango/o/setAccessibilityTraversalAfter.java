/*
 * Serves token requests from a client that talks to it through a Messenger. A message with what 1
 * carries a request parcel and a replyTo messenger. The handler builds a URL from the request and
 * starts a thread. That thread reaches pollListener through access$2700 and startPolling, asks a
 * token source for a token about once a second, and sends each changed token back as a what 2
 * message. Fetch failures go back through sendError as error parcels and polling goes on; the loop
 * ends when the client's binder is dead or a send fails. Bundle keys come from lookupString, and
 * the static counters only choose branches.
 */
package app.tango.o;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.welrorel.protection.model.InternalFailureException;
import com.welrorel.protection.model.NetworkFailureException;

import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

public final class setAccessibilityTraversalAfter extends Handler {

  // Data used by decryptString, filled in by init().
  private static byte[] cipherBytes;
  private static int cipherOffset;
  // Counters that only feed the opaque predicates of lookupString.
  private static int decodeState = 0;
  private static int decodeNext = 1;
  static int tokenState = 0;
  static int tokenNext = 1;
  /**
   * Combined with a fixed constant in lookupString, it gives the mask XORed onto every encoded
   * character value.
   */
  private static long xorKey = -5677244484468825029L;
  /**
   * Only its application context is used, to build the token source in pollListener.
   */
  private final Context context;

  static {
    // Runs at class load, so cipherBytes holds an array before decryptString can read it.
    init();
  }

  // Wraps the failure into a parcelable and sends it back to the client messenger.
  private static void sendError(Throwable innerThrowable, Messenger messageTargetMessage) {
    // The message code depends on the counter: with tokenState 0 the sum is 65, odd, so what is 3;
    // with tokenState 1 it is 66, even, so what is 2.
    int next = tokenState + 65;
    tokenNext = next % 128;
    Message error;
    if (next % 2 == 0) {
      error = Message.obtain();
      error.what = 2;
    } else {
      error = Message.obtain();
      error.what = 3;
    }
    setIsHandwritingDelegate failure;
    // Each of the two known failure types maps to its own category. Both keep the message, the
    // cause converted by the same protection call, and a timestamp from setScrollingCacheEnabled;
    // any other throwable is converted as a whole.
    if (innerThrowable instanceof InternalFailureException) {
      failure = new setIsHandwritingDelegate(setIsHandwritingDelegate.getToken.blockingGetToken, innerThrowable.getMessage(), (setIsHandwritingDelegate) setIsHandwritingDelegate.protection(new Object[]{innerThrowable.getCause()}, 197178995, -197178994, (int) System.currentTimeMillis()), ((Long) setScrollingCacheEnabled.protection(new Object[0], -1244362419, 1244362419, (int) System.currentTimeMillis())).longValue());
    } else if (innerThrowable instanceof NetworkFailureException) {
      failure = new setIsHandwritingDelegate(setIsHandwritingDelegate.getToken.Protection, innerThrowable.getMessage(), (setIsHandwritingDelegate) setIsHandwritingDelegate.protection(new Object[]{innerThrowable.getCause()}, 197178995, -197178994, (int) System.currentTimeMillis()), ((Long) setScrollingCacheEnabled.protection(new Object[0], -1244362419, 1244362419, (int) System.currentTimeMillis())).longValue());
      tokenNext = (tokenState + 77) % 128;
    } else {
      failure = (setIsHandwritingDelegate) setIsHandwritingDelegate.protection(new Object[]{innerThrowable}, 197178995, -197178994, (int) System.currentTimeMillis());
    }
    Bundle data = error.getData();
    Object[] key = new Object[1];
    // lastIndexOf returns -1 when the character is absent, so the decoder gets 11497.
    lookupString("", 11496 - TextUtils.lastIndexOf("", '0'), key);
    data.putParcelable(((String) key[0]).intern(), failure);
    try {
      // A RemoteException here becomes a RuntimeException that escapes pollListener and ends the
      // polling thread.
      messageTargetMessage.send(error);
      return;
    } catch (RemoteException remoteException) {
      throw new RuntimeException(remoteException);
    }
  }

  // Polls for tokens every second while the client is alive and sends each new token to it.
  private void pollListener(URL url, String endpointId, boolean useSecondaryHeader, Messenger finalMessenger) {
    // Built once per polling session and reused on every pass; it gets the application context,
    // the URL, a value derived from endpointId and the header flag.
    setRevealOnFocusHint tokenSource = (setRevealOnFocusHint) setRevealOnFocusHint.Protection(new Object[]{context.getApplicationContext(), url, setDuplicateParentStateEnabled.blockingGetToken(endpointId).getToken(setContentDescription.getToken), Boolean.valueOf(useSecondaryHeader)}, -1491972752, 1491972755, (int) System.currentTimeMillis());
    tokenState = (tokenNext + 117) % 128;
    String lastToken = null;
    boolean firstRun = true;
    while (true) {
      // The first pass skips the pause so the client gets a token at once; each later pass waits
      // one second.
      if ((firstRun ^ true) == true) {
        try {
          Thread.sleep(1000L);
        } catch (InterruptedException exception) {
          throw new RuntimeException(exception);
        }
      }
      firstRun = false;
      // Checked before every fetch; a dead or unresponsive client binder is the normal way the
      // loop ends.
      if (!finalMessenger.getBinder().isBinderAlive() || !finalMessenger.getBinder().pingBinder()) {
        return;
      }
      setFindListener TokenAndExpiration;
      try {
        TokenAndExpiration = tokenSource.Protection();
      } catch (Throwable throwable) {
        sendError(throwable, finalMessenger);
        continue;
      }
      tokenNext = (tokenState + 75) % 128;
      // Only a changed token is sent; lastToken starts null, so the first non-null token goes out
      // and repeats are suppressed.
      if (!Objects.equals(TokenAndExpiration.getToken, lastToken)) {
        lastToken = TokenAndExpiration.getToken;
        Message message = Message.obtain();
        message.what = 2;
        // The last argument turns seconds into milliseconds: a value of 3600 becomes 3600000.
        setAllowedHandwritingDelegatePackage tokenParcel = new setAllowedHandwritingDelegatePackage(TokenAndExpiration.getToken, ((Long) setScrollingCacheEnabled.protection(new Object[0], -1244362419, 1244362419, (int) System.currentTimeMillis())).longValue(), TokenAndExpiration.Protection * 1000L);
        Bundle data = message.getData();
        Object[] key = new Object[1];
        // makeMeasureSpec(0, 0) is 0, so the decoder gets 54767.
        lookupString("", View.MeasureSpec.makeMeasureSpec(0, 0) + 54767, key);
        data.putParcelable(((String) key[0]).intern(), tokenParcel);
        try {
          finalMessenger.send(message);
        } catch (RemoteException exception) {
          throw new RuntimeException(exception);
        }
      }
    }
  }

  /**
   * The looper decides which thread runs handleMessage; polling itself runs on the thread started
   * for each request.
   */
  public setAccessibilityTraversalAfter(Context context, Looper looper) {
    super(looper);
    this.context = context;
  }

  /**
   * Blocks the calling thread until the client goes away; the request supplies the endpoint id
   * from its protection field and the header flag from its getToken field.
   */
  final void startPolling(URL url, setVisibility pollListenerMessage, Messenger messageTargetMessage) {
    int next = tokenState + 51;
    tokenNext = next % 128;
    if (next % 2 == 0) {
      pollListener(url, pollListenerMessage.protection, pollListenerMessage.getToken, messageTargetMessage);
      throw null;
    }
    pollListener(url, pollListenerMessage.protection, pollListenerMessage.getToken, messageTargetMessage);
  }

  /**
   * Static entry into startPolling; the counter updates around it only affect later branch
   * choices.
   */
  static void access$2700(setAccessibilityTraversalAfter handler, URL url, setVisibility pollListenerMessage, Messenger messageTargetMessage) {
    tokenState = (tokenNext + 49) % 128;
    handler.startPolling(url, pollListenerMessage, messageTargetMessage);
    tokenState = (tokenNext + 1) % 128;
  }

  /**
   * Every message goes through dispatch, which ignores its three int arguments.
   */
  @Override public final void handleMessage(Message message) {
    dispatch(new Object[] {this, message}, 648680998, -648680998, System.identityHashCode(

      this));
  }

  /**
   * Lets Handler's default handling take messages this class does not recognise.
   */
  private final void handleMessageSuper(Message message) {
    super.handleMessage(message);
  }

  public static Object dispatch(Object[] objArr, int j, int j2, int j3) {
    return createErrorStream(objArr);
  }

  // Handles a start request: reads the request parcel and starts polling on a new thread.
  private static Object createErrorStream(Object[] objArr) {
    setAccessibilityTraversalAfter setaccessibilitytraversalafter = (setAccessibilityTraversalAfter) objArr[0];
    Message message = (Message) objArr[1];

    int next = tokenState + 11;
    tokenNext = next % 128;
    if (next % 2 == 0) {
      int i = message.what;
      throw null;
    }
    if (message.what != 1) {
      setaccessibilitytraversalafter.handleMessageSuper(message);
      return null;
    }
    // With no replyTo there is nowhere to send tokens, so the request is dropped.
    if (message.replyTo == null) {
      return null;
    }
    // The class loader must be set before getParcelable so the Bundle can rebuild setVisibility.
    message.getData().setClassLoader(setVisibility.class.getClassLoader());
    Bundle data = message.getData();
    Object[] key = new Object[1];
    // getScrollDefaultDelay is far below 65536, so the shift gives 0 and the decoder gets 34871.
    lookupString("", 34871 - (ViewConfiguration.getScrollDefaultDelay() >> 16), key);
    setVisibility pollListenerMessage = (setVisibility) data.getParcelable(((String) key[0]).intern());
    if (pollListenerMessage != null) {
      URL url;
      try {
        // A malformed URL throws out of handleMessage on the looper thread.
        url = new URL(pollListenerMessage.BuildConfig);
      } catch (MalformedURLException exception) {
        throw new RuntimeException(exception);
      }
      Messenger replyTo = message.replyTo;
      // pollListener loops until the client dies, so it runs on its own thread to keep the looper
      // free.
      new Thread(new setScrollContainer(setaccessibilitytraversalafter, url, pollListenerMessage, replyTo)).start();
      int next2 = tokenState + 77;
      tokenNext = next2 % 128;
      if (next2 % 2 == 0) {
        throw null;
      }
      return null;
    }
    Object[] errorMessage = new Object[1];
    // indexOf of an empty string at 0 returns 0, so the decoder gets 15787; a request without the
    // parcel ends in this exception.
    lookupString("", TextUtils.indexOf("", "", 0) + 15787, errorMessage);
    throw new RuntimeException(((String) errorMessage[0]).intern());
  }

  // Decodes an obfuscated string through reflectively resolved helpers and stores it in out[0].
  private static void lookupString(String string, int i, Object[] out) {
    try {
      char[] array;
      if (string != null) {
        array = string.toCharArray();
        decodeState = (decodeNext + 65) % 128;
      } else {
        array = null;
      }
      // The decoder carries the seed i and the running index. Both helper methods are fetched by
      // id from setOnItemClickListener and built through getToken only when not yet cached.
      setRecyclerListener decoder = new setRecyclerListener();
      decoder.protection = i;
      int length = array.length;
      long[] jArr = new long[length];
      decoder.blockingGetToken = 0;
      try {
        // First pass: each character code goes through the encode helper, and the result is masked
        // with xorKey and the constant.
        while (decoder.blockingGetToken < array.length) {
          int index = decoder.blockingGetToken;
          char c = array[index];
          Object[] encodeArgs = new Object[3];
          encodeArgs[2] = decoder;
          encodeArgs[1] = decoder;
          encodeArgs[0] = (int) c;
          Object encode = setOnItemClickListener.blockingGetToken(1764520781);
          if (encode == null) {
            // getMaxVolume returns 1.0, so the comparison yields 1 and the seed is 51714. '0' has
            // no mirror, so the offset is 48 - 20 = 28, and the fling velocity shifted right by 16
            // is 0, giving 719.
            float maxVolume = AudioTrack.getMaxVolume();
            char seed = (char) (51715 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
            int mirrorOffset = AndroidCharacter.getMirror('0') - 20;
            int flingOffset = 719 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            byte zero = (byte) 0;
            encode = setOnItemClickListener.getToken(seed, mirrorOffset, flingOffset, 262151622, false, decryptString(zero, zero, zero),
              new Class[] {int.class, Object.class, Object.class});
          }
          long value = (Long) ((Method) encode).invoke(null, encodeArgs);
          jArr[index] = value ^ (xorKey ^ 0x556e6406af8bf65eL);
          Object[] advanceArgs = new Object[2];
          advanceArgs[1] = decoder;
          advanceArgs[0] = decoder;
          // The advance helper moves decoder.blockingGetToken forward; the loop ends only because
          // of it.
          Object advance = setOnItemClickListener.blockingGetToken(885933754);
          if (advance == null) {
            // The max key code shifted by 16, getSize(0) and getOffsetBefore("", 0) are each 0,
            // giving 8938, 26 and 2986.
            advance = setOnItemClickListener.getToken((char) ((KeyEvent.getMaxKeyCode() >> 16) + 8938), 26 - View.MeasureSpec.getSize(0), 2986 - TextUtils.getOffsetBefore("", 0), 1380067377,
              false, "", new Class[] {Object.class, Object.class});
          }
          ((Method) advance).invoke(null, advanceArgs);
        }
        // Second pass: each masked long is narrowed to its low 16 bits as a char.
        char[] cArr = new char[length];
        decoder.blockingGetToken = 0;
        while (decoder.blockingGetToken < array.length) {
          int index = decoder.blockingGetToken;
          decodeState = (decodeNext + 17) % 128;
          cArr[index] = (char) (int) jArr[index];
          Object[] advanceArgs = new Object[2];
          advanceArgs[1] = decoder;
          advanceArgs[0] = decoder;
          Object advance = setOnItemClickListener.blockingGetToken(885933754);
          if (advance == null) {
            // Color.red(0) is 0 and Color.rgb(0, 0, 0) is -16777216, so this yields the same 8938,
            // 26 and 2986 as the first pass.
            advance = setOnItemClickListener.getToken((char) (8938 - Color.red(0)), 26 - (KeyEvent.getMaxKeyCode() >> 16), -16774230 - Color.rgb(0, 0, 0), 1380067377,
              false, "", new Class[] {Object.class, Object.class});
          }
          ((Method) advance).invoke(null, advanceArgs);
        }
        out[0] = new String(cArr);
      } catch (Throwable failure) {
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
    } catch (Throwable throwable) {
      // rethrow lets checked throwables pass without a throws clause.
      throw rethrow(throwable);
    }
  }

  /**
   * Only cipherBytes is read by decryptString.
   */
  static void init() {
    cipherBytes = new byte[]{};
    cipherOffset = 204;
  }

  /**
   * Produces 1 - 2*b bytes: the first comes from s, and each later one adds the next byte of
   * cipherBytes, starting at index 4 - 4*i. The String(byte[], int) constructor then takes each
   * byte as a char with high byte 0.
   */
  private static String decryptString(short s, int i, byte b) {
    int length = b * 2;
    byte[] bytes = cipherBytes;
    int value = s * 3 + 114;
    int pos = 3 - i * 4;
    byte[] dst = new byte[1 - length];
    int last = 0 - length;
    int outPos = 0;
    if (bytes == null) {
      value += pos;
    }
    while (true) {
      pos++;
      dst[outPos] = (byte) value;
      int nextPos = outPos + 1;
      if (outPos == last) {
        return new String(dst, 0);
      }
      value += bytes[pos];
      outPos = nextPos;
    }
  }

  /**
   * The unchecked cast to T lets the compiler accept any Throwable; callers write throw
   * rethrow(t), so the method needs no return.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
