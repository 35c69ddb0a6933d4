/*
 * Sends the HTTP request described by an HttpRequest over an HttpURLConnection and turns the reply
 * into an HttpResponse. One shared requester, built in the static initializer around
 * ConnectionOpener.DEFAULT, is handed out by getInstance. A call to apply passes through dispatch
 * and invokeFetch to fetch, which asks the connection factory for a connection to the request URL
 * and hands it to execute. execute sets timeouts, method and headers, writes any body, reads the
 * success or error stream, records TLS details for HTTPS, and disconnects before it returns or
 * rethrows from its guarded stages. Texts for thrown IOExceptions are built by decryptString from
 * a static character table, and several methods update the shared static branch counters.
 */
package app.tango.core;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;

/**
 * Implements the raw ThrowingFunction type, so apply takes and returns Object and the request is
 * cast back to HttpRequest further down the call chain.
 */
public final class HttpRequester implements ThrowingFunction {
    // Byte table used by decodeString.
    private static byte[] stringBytes = null;
    private static int stringBytesSeed;
    // Character table used by decryptString.
    private static char[] encodedChars;
    // Branch counters driving the opaque predicates below.
    private static int decodeSeed;
    private static int decodeState;
    /**
     * Every update stores a sum modulo 128, so while the inputs stay non-negative, branchSeed and
     * branchState stay between 0 and 127.
     */
    static int branchSeed;
    static int branchState;
    /**
     * The shared requester returned by getInstance; it is created once, after the tables and
     * counters are set.
     */
    private static final ThrowingFunction<HttpRequest, HttpResponse, IOException> instance;
    private static final int readTimeoutMillis;
    private static final int connectTimeoutMillis;
    /**
     * Turns a URL into a fresh HttpURLConnection; fetch calls it once per request, so no
     * connection is reused.
     */
    private final ThrowingFunction<URL, HttpURLConnection, IOException> connectionFactory;

    static {
        // The byte and character tables must be set before anything can call decodeString or
        // decryptString, because both read these static arrays.
        initBytes();
        decodeSeed = 0;
        decodeState = 1;
        branchSeed = 0;
        branchState = 1;
        initChars();
        instance = new HttpRequester(ConnectionOpener.DEFAULT);
        TimeUnit unit = TimeUnit.SECONDS;
        // 75 seconds become 75000 milliseconds, which fits the int that the connection timeout
        // setters take.
        readTimeoutMillis = (int) unit.toMillis(75L);
        connectTimeoutMillis = (int) unit.toMillis(75L);
        // branchState is 1 at this point, so next is 48, branchSeed becomes 48, and because 48 is
        // even the throw below is not reached.
        int next = branchState + 47;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    private HttpRequester(ThrowingFunction<URL, HttpURLConnection, IOException> connectionFactory) {
        this.connectionFactory = connectionFactory;
    }

    /**
     * Unpacks args[0] as the requester and args[1] as the request; any other types fail with a
     * ClassCastException before a connection is opened.
     */
    private static Object invokeFetch(Object[] args) throws IOException {
        HttpRequester requester = (HttpRequester) args[0];
        Object request = args[1];
        int next = branchSeed + 93;
        branchState = next % 128;
        int parity = next % 2;
        HttpResponse response = requester.fetch((HttpRequest) request);
        if (parity == 0) {
            int unused = 83 / 0;
        }
        return response;
    }

    /**
     * If the factory throws while opening the connection, execute is never entered, so there is no
     * connection to disconnect.
     */
    private HttpResponse fetch(HttpRequest request) throws IOException {
        int next = branchSeed + 109;
        branchState = next % 128;
        int parity = next % 2;
        ThrowingFunction<URL, HttpURLConnection, IOException> factory = connectionFactory;
        if (parity == 0) {
            execute(factory.apply(request.url), request);
            throw null;
        }
        return execute(factory.apply(request.url), request);
    }

    private static HttpResponse execute(HttpURLConnection connection, HttpRequest request) throws IOException {
        // Both timeouts and the redirect setting must be applied before the connection is opened,
        // which happens later in getOutputStream or getInputStream.
        connection.setReadTimeout(readTimeoutMillis);
        connection.setConnectTimeout(connectTimeoutMillis);
        // Redirects are not followed, so a 3xx reply comes back to the caller as it is, with
        // successful set to false.
        connection.setInstanceFollowRedirects(false);
        try {
            // The enum constant's name, such as GET, becomes the method; setRequestMethod throws
            // ProtocolException, an IOException, for a method the connection does not support.
            connection.setRequestMethod(request.method.name());
            // Headers go on in the map's iteration order, and setRequestProperty replaces any
            // earlier value for the same key.
            for (Map.Entry<String, String> entry : request.headers.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
            Maybe body = request.body;
            // The first dispatch on the body yields a Boolean that decides whether a body is
            // written; only when it is true does the second dispatch supply the body text.
            if ((Boolean) Maybe.dispatch(new Object[]{body}, 173849595, -173849593,
                    System.identityHashCode(body))) {
                // Output must be enabled before getOutputStream is called, or the connection
                // refuses to hand out a stream.
                connection.setDoOutput(true);
                byte[] bytes = ((String) Maybe.dispatch(new Object[]{body}, -1245310223, 1245310223,
                        System.identityHashCode(body))).getBytes(TextEncoding.CHARSET);
                // The declared length is the encoded byte count, not the character count, so a
                // text with multi-byte characters declares more bytes than it has characters.
                connection.setFixedLengthStreamingMode(bytes.length);
                try (OutputStream outputStream = connection.getOutputStream()) {
                    outputStream.write(bytes);
                } catch (NullPointerException e) {
                    String text = e.toString();
                    Object[] marker = new Object[1];
                    decryptString(true, "", new int[]{}, marker);
                    if (!text.contains(((String) marker[0]).intern())) {
                        throw e;
                    }
                    Object[] message = new Object[1];
                    decryptString(false, "", new int[]{}, message);
                    throw new IOException(((String) message[0]).intern(), e);
                }
                branchState = (branchSeed + 79) % 128;
            }
        } catch (Throwable t) {
            connection.disconnect();
            throw t;
        }

        InputStream inputStream;
        try {
            try {
                // For 4xx and 5xx replies HttpURLConnection throws IOException here, so the error
                // stream is used instead and the body of an error reply is still read.
                inputStream = connection.getInputStream();
            } catch (IOException e) {
                inputStream = connection.getErrorStream();
                // getErrorStream returns null when the server sent no error data, and that case
                // surfaces as an IOException with a decoded message.
                if (inputStream == null) {
                    Object[] message = new Object[1];
                    decryptString(false, "", new int[]{}, message);
                    throw new IOException(((String) message[0]).intern());
                }
            } catch (SecurityException e) {
                Object[] message = new Object[1];
                decryptString(true, "", new int[]{}, message);
                throw new IOException(((String) message[0]).intern(), e);
            } catch (RuntimeException e) {
                if (!(e.getCause() instanceof SSLException)) {
                    throw e;
                }
                Object[] message = new Object[1];
                decryptString(false, "", new int[]{}, message);
                String text = ((String) message[0]).intern();
                throw new IOException(text, e.getCause());
            }
        } catch (Throwable t) {
            connection.disconnect();
            throw t;
        }

        HttpResponse response;
        try {
            // The input stream was opened above, so the status line has already been received and
            // this call does not open a new exchange.
            int responseCode = connection.getResponseCode();
            Maybe handshake;
            // TLS details are gathered only for HTTPS connections; plain HTTP gets an empty
            // handshake.
            if (connection instanceof HttpsURLConnection) {
                HttpsURLConnection secureConnection = (HttpsURLConnection) connection;
                // getCipherSuite can return null, which is why the value is wrapped with
                // ofNullable.
                Maybe cipherSuite = Maybe.ofNullable(secureConnection.getCipherSuite());
                Certificate[] serverCertificates = secureConnection.getServerCertificates();
                handshake = Maybe.of(new TlsHandshake(cipherSuite, serverCertificates));
                branchState = (branchSeed + 45) % 128;
            } else {
                handshake = Maybe.none();
            }
            // Only 200 through 299 count as success: 204 gives true, while 199 and 301 give false.
            boolean successful = responseCode >= 200 && responseCode < 300;
            Map<String, List<String>> headerFields = connection.getHeaderFields();
            // The Streams dispatch reads the chosen stream into a single String body.
            String bodyText = (String) Streams.dispatch(new Object[]{inputStream},
                    1944198799, -1944198799, (int) System.currentTimeMillis());
            // The response is built from the status code, success flag, header fields, handshake
            // and body text, passed in that order.
            response = (HttpResponse) HttpResponse.dispatch(
                    new Object[]{responseCode, successful, headerFields, handshake, bodyText},
                    -705611338, 705611338, responseCode);
        } catch (Throwable t) {
            // On failure the stream is closed before disconnecting; if closing also fails, that
            // close failure propagates and the earlier throwable is dropped.
            try {
                inputStream.close();
            } catch (Throwable closeFailure) {
                connection.disconnect();
                throw closeFailure;
            }
            connection.disconnect();
            throw t;
        }
        // Even after the response is built, a failure to close the stream disconnects and
        // propagates, so no response is returned.
        try {
            inputStream.close();
        } catch (Throwable t) {
            connection.disconnect();
            throw t;
        }
        connection.disconnect();
        return response;
    }

    public static ThrowingFunction<HttpRequest, HttpResponse, IOException> getInstance() {
        int state = branchState;
        ThrowingFunction<HttpRequest, HttpResponse, IOException> result = instance;
        branchSeed = (state + 85) % 128;
        return result;
    }

    /**
     * Sets the character table that decryptString reads; here the table is empty.
     */
    static void initChars() {
        encodedChars = new char[]{};
    }

    @Override
    public final Object apply(Object request) throws IOException {
        // Only the first argument reaches invokeFetch, so the selector, check and identity values
        // have no effect.
        return dispatch(new Object[]{this, request}, 258654723, -258654723, System.identityHashCode(this));
    }

    static HttpURLConnection createConnection(URL url) throws IOException {
        int next = branchState + 51;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            openConnection(url);
            throw null;
        }
        return openConnection(url);
    }

    // Builds a string of count * 2 + 1 bytes by accumulating entries of the byte table.
    private static String decodeString(short count, short start, short offset) {
        // value starts at start + 104 and the table is read from offset + 5 onward. With count 1,
        // size is 3: result[0] is start + 104, result[1] adds the table byte at offset + 5, and
        // result[2] adds the one at offset + 6, each sum cut to a byte.
        byte[] bytes = stringBytes;
        int value = start + 104;
        int position = offset + 4;
        int size = count * 2 + 1;
        byte[] result = new byte[size];
        int index;
        if (bytes == null) {
            index = 0;
            value += size;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (++index == size) {
                // The hibyte constructor with 0 turns each byte into the character with the same
                // unsigned value, from 0 to 255.
                return new String(result, 0);
            }
            position++;
            value += bytes[position];
        }
    }

    // Reflective entry point; the extra arguments are not used.
    public static Object dispatch(Object[] args, int selector, int check, int identity) throws IOException {
        // Every call goes straight to invokeFetch, whatever the other three arguments are.
        return invokeFetch(args);
    }

    static HttpURLConnection openConnection(URL url) throws IOException {
        branchState = (branchSeed + 43) % 128;
        // The cast fails with ClassCastException for URLs whose connection is not HTTP, such as
        // file URLs.
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        int next = branchState + 73;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            int unused = 52 / 0;
        }
        return connection;
    }

    // Decodes a slice of the character table, described by params, and stores the result in out[0].
    private static void decryptString(boolean reverse, String mask, int[] params, Object[] out) {
        // Any throwable raised below leaves through sneakyThrow, so checked exceptions escape
        // without being declared.
        try {
            byte[] maskBytes = null;
            if (mask != null) {
                decodeState = (decodeSeed + 7) % 128;
                maskBytes = mask.getBytes("");
            }
            Counter counter = new Counter();
            // params must hold at least four values: the slice offset, the slice length, the shift
            // and the rotation; offset + length must lie within the table.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = encodedChars;
            Class<Integer> intType = int.class;
            // Each table character is mapped through a method fetched from MethodCache into a new
            // array, so encodedChars itself is left unchanged.
            if (chars != null) {
                decodeSeed = (decodeState + 125) % 128;
                int count = chars.length;
                char[] decoded = new char[count];
                int index = 0;
                while (index < count) {
                    int next = decodeSeed + 71;
                    decodeState = next % 128;
                    if (next % 2 == 0) {
                        char source = chars[index];
                        char value;
                        try {
                            Object[] args = {(int) source};
                            // A cache miss returns null, and the method is then loaded once under
                            // the same key, so later characters reuse it.
                            Object method = MethodCache.get(69531020);
                            if (method == null) {
                                char loadKey = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                                int loadLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 31;
                                int loadOffset = TextUtils.indexOf("", "", 0, 0) + 2487;
                                byte seed = stringBytes[3];
                                byte size = (byte) (seed - 1);
                                method = MethodCache.load(loadKey, loadLength, loadOffset, 1655216903, false,
                                        decodeString(size, (byte) size, (byte) -seed), new Class[]{intType});
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            // Reflection wraps failures in InvocationTargetException, so the
                            // underlying cause is rethrown when there is one.
                            Throwable cause = t.getCause();
                            throw cause != null ? cause : t;
                        }
                        decoded[index] = value;
                        index /= 0;
                    } else {
                        char source = chars[index];
                        char value;
                        try {
                            Object[] args = {(int) source};
                            Object method = MethodCache.get(69531020);
                            if (method == null) {
                                char loadKey = (char) TextUtils.indexOf("", "");
                                int loadLength = 31 - View.MeasureSpec.getMode(0);
                                int loadOffset = Color.red(0) + 2487;
                                byte seed = stringBytes[3];
                                byte size = (byte) (seed - 1);
                                method = MethodCache.load(loadKey, loadLength, loadOffset, 1655216903, false,
                                        decodeString(size, (byte) size, (byte) -seed), new Class[]{intType});
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            throw cause != null ? cause : t;
                        }
                        decoded[index] = value;
                        index++;
                    }
                }
                chars = decoded;
            }
            char[] result = new char[length];
            // Copies the requested slice; arraycopy throws when offset or length reach outside the
            // table.
            System.arraycopy(chars, offset, result, 0, length);
            // With a mask, each character goes through one of two methods, chosen by whether its
            // mask byte is 1, and each method also gets the previous output character, starting
            // from a zero character.
            if (maskBytes != null) {
                char[] masked = new char[length];
                counter.value = 0;
                char previous = '\0';
                while (true) {
                    int index = counter.value;
                    if (index >= length) {
                        result = masked;
                        break;
                    }
                    if (maskBytes[index] == 1) {
                        char source = result[index];
                        char value;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) source;
                            Object method = MethodCache.get(1146642788);
                            if (method == null) {
                                char loadKey = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54824);
                                int loadLength = 53 - (ViewConfiguration.getTapTimeout() >> 16);
                                int loadOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1389;
                                byte seed = stringBytes[3];
                                byte size = (byte) (seed - 1);
                                method = MethodCache.load(loadKey, loadLength, loadOffset, 584323055, false,
                                        decodeString(size, (byte) (size + 3), (byte) -seed), new Class[]{intType, intType});
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            throw cause != null ? cause : t;
                        }
                        masked[index] = value;
                    } else {
                        char source = result[index];
                        char value;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) source;
                            Object method = MethodCache.get(1936305403);
                            if (method == null) {
                                char loadKey = (char) Color.alpha(0);
                                float minVolume = AudioTrack.getMinVolume();
                                int loadLength = 42 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                int loadOffset = 887 - (byte) KeyEvent.getModifierMetaStateMask();
                                byte[] bytes = stringBytes;
                                byte seed = bytes[3];
                                method = MethodCache.load(loadKey, loadLength, loadOffset, 367379056, false,
                                        decodeString((byte) (seed - 1), (byte) bytes.length, (byte) -seed),
                                        new Class[]{intType, intType});
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            throw cause != null ? cause : t;
                        }
                        masked[index] = value;
                        decodeState = (decodeSeed + 79) % 128;
                    }
                    // The output just written, not the input, becomes the previous character for
                    // the next position.
                    previous = masked[counter.value];
                    // Nothing else in this loop changes counter.value, so the loop ends only if
                    // this invoked method moves it forward.
                    try {
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        Object method = MethodCache.get(1821988305);
                        if (method == null) {
                            method = MethodCache.load((char) ExpandableListView.getPackedPositionType(0L),
                                    TextUtils.indexOf("", '0', 0, 0) + 31, View.getDefaultSize(0, 0) + 74,
                                    169163610, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        throw cause != null ? cause : t;
                    }
                }
            }
            // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab;
            // rotation must not exceed length, or split turns negative.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, result, split, rotation);
                System.arraycopy(copy, rotation, result, 0, split);
            }
            // Writes the characters in reverse order, so abc becomes cba; the outer loop is left
            // after a single full pass.
            if (reverse) {
                char[] reversed = new char[length];
                restart:
                while (true) {
                    counter.value = 0;
                    while (true) {
                        int index = counter.value;
                        if (index < length) {
                            int next = decodeSeed + 3;
                            decodeState = next % 128;
                            if (next % 2 == 0) {
                                reversed[index] = result[length % index % 0];
                                break;
                            }
                            reversed[index] = result[length - index - 1];
                            index++;
                            counter.value = index;
                            continue;
                        }
                        result = reversed;
                        break restart;
                    }
                }
            }
            // Subtracts the shift from each character with char wraparound: with a shift of 3, d
            // (100) becomes a (97).
            if (shift > 0) {
                counter.value = 0;
                while (true) {
                    int index = counter.value;
                    if (index >= length) {
                        break;
                    }
                    int next = decodeState + 49;
                    decodeSeed = next % 128;
                    if (next % 2 != 0) {
                        result[index] >>= params[2];
                        index /= 0;
                    } else {
                        result[index] -= params[2];
                        index++;
                    }
                    counter.value = index;
                }
            }
            // Callers take the text from out[0] and intern it before use.
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the byte table that decodeString and decryptString read; here it is empty.
     */
    static void initBytes() {
        stringBytes = new byte[]{};
        stringBytesSeed = 115;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any throwable, checked or not, is thrown as it
        // is; the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
