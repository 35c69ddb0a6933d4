/*
 * Hands out tokens for requests, backed by a refreshing cache of timestamped results. newInstance
 * packs its arguments into dispatch, which builds an HTTP fetcher, a preference-backed token store
 * and an optional saved token, then calls create to wire a TokenLoader into a RefreshingCache.
 * Synchronous reads pull the cache's current entry, run it through serializeToken, which notifies
 * the token listener and maps the token to text, and unwrap the result. Asynchronous reads
 * subscribe a TokenCallback through an executor instead. The static initializer must install the
 * decode tables before any string is decoded, and every method updates the static flow counters.
 */
package app.tango.security;

import android.accounts.AccountManager;
import android.content.Context;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.tango.o.ProtectionException;
import app.tango.o.Receiver;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.SecureRandom;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class CachedTokenProvider implements TokenProvider {
    /**
     * Delta bytes read by decodeName: each byte after the first is the previous byte plus the next
     * table entry.
     */
    private static byte[] decodeTable;
    private static int decodeSeed;
    /**
     * Source characters that decodeString unpacks before cutting out the requested window.
     */
    private static char[] encodedChars;
    // Flow counters of the string decoder; they only feed its parity checks.
    private static int decodeFlowCounter;
    private static int decodeFlowState;
    // Flow counters of this class; they only feed its parity checks.
    static int flowCounter;
    static int flowState;
    /**
     * Built once in the static initializer from decoded text; encodeToken uses it for every
     * payload.
     */
    private static final TokenSecret TOKEN_SECRET;
    /**
     * Holds the latest fetch outcome. Both synchronous getters read it, and requestTokenFromArgs
     * subscribes callbacks to it.
     */
    private final RefreshingCache<Result<Token, com.welrorel.protection.model.ProtectionException>> tokenCache;
    /**
     * Receives each successful token with its entry's timing; create supplies a TokenAgeLogger
     * here.
     */
    private final com.welrorel.protection.functional.Receiver<Timestamped<Token>> tokenListener;
    /**
     * Maps a Token to the String handed out to callers. The constructor builds it per instance.
     */
    private final Mapper<Token, String> tokenSerializer;

    static {
        // Both tables are installed before the first decodeString call below, which reads
        // encodedChars and, through decodeName, decodeTable; reversing this order would make that
        // call see null tables.
        initDecodeTable();
        decodeFlowCounter = 0;
        decodeFlowState = 1;
        flowCounter = 0;
        flowState = 1;
        initEncodedChars();
        int[] secretSpec = {};
        Object[] secret = new Object[1];
        decodeString(false, "",
                secretSpec, secret);
        // Interned so that repeated decodes of the same text share one String instance; the result
        // backs the class-wide TOKEN_SECRET.
        String secretText = ((String) secret[0]).intern();
        TOKEN_SECRET = new TokenSecret(secretText);
        int flow = flowState + 115;
        flowCounter = flow % 128;
        if (flow % 2 != 0) {
            throw null;
        }
    }

    /**
     * A malformed token yields an empty Maybe rather than an exception, so callers only need to
     * test for presence.
     */
    static Maybe parseToken(String token) {
        Maybe parsed;
        try {
            parsed = Maybe.of(TokenDecoder.decode(new EncodedToken(token)));
        } catch (TokenFormatException e) {
            return Maybe.empty();
        }
        flowState = (flowCounter + 75) % 128;
        return parsed;
    }

    // Routes a packed call to the static entry point selected by the key arguments.
    public static Object dispatch(Object[] args, int key, int check, int seed) {
        // Whatever the seed, the bitwise terms cancel and selector equals key + check. For
        // example, newInstance passes -1491972752 and 1491972755, giving 3, while reportAge passes
        // -496162276 and 496162276, giving 0.
        int selector = key * 306 + 610 + check * 306 + (~(key | check) | ~(key | seed)) * 305 + (~(key | ~seed) | ~check) * 305;
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    // Selector 0 and any value other than 1, 2 or 3 land here. The args must be
                    // laid out as {diagnosticsEnabled, logger, clock, entry}, as reportAge and
                    // access$2700 pack them.
                    return reportAgeFromArgs(args);
                }
                // Selector 3 builds a provider. The args layout {context, url, diagnostics,
                // loadSaved} matches what newInstance packs.
                Object[] storeArgs = new Object[4];
                Context context = (Context) args[0];
                URL url = (URL) args[1];
                Maybe diagnostics = (Maybe) args[2];
                boolean loadSaved = (Boolean) args[3];
                flowCounter = (flowState + 115) % 128;
                // One transport, log sink and clock are built here and shared by the fetcher and
                // the provider, so log lines and timestamps from both come from the same sources.
                IoFunction<HttpRequest, HttpResponse, IOException> transport = HttpClients.create();
                LogSink logSink = LogSink.INSTANCE;
                SystemClockSource clock = SystemClockSource.INSTANCE;
                int[] pathSpec = {};
                Object[] path = new Object[1];
                decodeString(false, "",
                        pathSpec, path);
                // The token endpoint is resolved against the caller's base URL, so the base
                // decides host and scheme.
                URL tokenUrl = Urls.resolve(url, ((String) path[0]).intern());
                Context applicationContext = context.getApplicationContext();
                // One SharedState instance is registered and then handed to the Receiver, the
                // protection object, the probe and the fetcher, so they all read and write the
                // same state.
                SharedState sharedState = (SharedState) SharedState.dispatch(new Object[0], -2132976904, 2132976907,
                        (int) System.currentTimeMillis());
                SharedStateRegistry.register(sharedState);
                int[] prefsSpec = {};
                Object[] prefsName = new Object[1];
                decodeString(false, "", prefsSpec, prefsName);
                // The preferences come from the application context and are opened with mode 0
                // (private), so the store outlives any activity context passed in.
                storeArgs[0] = applicationContext.getSharedPreferences(((String) prefsName[0]).intern(), 0);
                storeArgs[1] = TokenCodec.INSTANCE;
                storeArgs[2] = StoreConfig.DEFAULT;
                int[] keySpec = {};
                Object[] keyName = new Object[1];
                decodeString(true, "", keySpec, keyName);
                storeArgs[3] = ((String) keyName[0]).intern();
                // storeArgs holds preferences, codec, config and key name in that order. The
                // resulting store is passed to create twice, once as token sink and once as token
                // source.
                TokenStore store = (TokenStore) TokenStores.dispatch(storeArgs,
                        873490960, -873490960, (int) System.currentTimeMillis());
                // savedToken stays empty unless loadSaved is true and the stored Maybe passes the
                // same boolean query that create uses on the diagnostics Maybe.
                Maybe savedToken = Maybe.empty();
                if (loadSaved) {
                    flowCounter = (flowState + 81) % 128;
                    Object[] presentArgs = new Object[1];
                    Maybe stored = SavedTokens.forContext(context).load();
                    presentArgs[0] = stored;
                    if ((Boolean) Maybe.dispatch(presentArgs, 173849595, -173849593,
                            System.identityHashCode(stored))) {
                        // The stored value is unwrapped only after the check above has passed,
                        // then wrapped for the fetcher.
                        savedToken = Maybe.of(new SavedTokenWrapper((SavedToken) Maybe.dispatch(new Object[]{stored},
                                -1245310223, 1245310223, System.identityHashCode(stored))));
                    }
                }
                // The single-thread executor goes to the RefreshingCache, and a separate
                // three-thread pool backs the Receiver given to the fetcher, so the two never
                // share threads.
                return create(Executors.newSingleThreadExecutor(),
                        TokenFetchers.create(new Receiver(Executors.newFixedThreadPool(3), sharedState),
                        transport, tokenUrl,
                        (FetchSettings) FetchSettingsFactory.dispatch(new Object[0], 1122074724, -1122074713,
                        (int) System.currentTimeMillis()), ResponseHandler.INSTANCE, clock, logSink, diagnostics,
                        ProtectionException.Protection(applicationContext, applicationContext.getContentResolver(),
                        applicationContext.getResources(), applicationContext.getPackageManager(),
                        AccountManager.get(applicationContext), sharedState), new SharedStateProbe(sharedState), sharedState, savedToken),
                        store, store, clock, logSink, diagnostics);
            }
            // Selector 2: reached from access$2900 with a one-element array holding the payload.
            return encodeTokenFromArgs(args);
        }
        // Selector 1: reached from the asynchronous blockingGetToken with {provider, onSuccess,
        // onNetworkFailure, executor}.
        return requestTokenFromArgs(args);
    }

    /**
     * Encodes the payload with the class-wide TOKEN_SECRET, so every provider instance uses the
     * same secret.
     */
    private static EncodedToken encodeToken(TokenPayload payload) {
        flowState = (flowCounter + 3) % 128;
        EncodedToken encoded = TokenEncoder.encode(TOKEN_SECRET, payload);
        flowState = (flowCounter + 19) % 128;
        return encoded;
    }

    private static CachedTokenProvider create(Executor executor,
            Mapper<Maybe<Token>, Timestamped<Result<Token, com.welrorel.protection.model.ProtectionException>>> fetcher,
            com.welrorel.protection.functional.Receiver<Token> tokenSink,
            Source<Maybe<Token>> tokenSource, Source<Long> clock,
            com.welrorel.protection.functional.Receiver<String> logger,
            Maybe<DiagnosticsConfig> diagnostics) {
        Object[] cacheArgs = new Object[1];
        // The diagnostics flag is read once here and baked into the loader and the age logger;
        // changing the Maybe later has no effect on this provider.
        boolean diagnosticsEnabled = (Boolean) Maybe.dispatch(new Object[]{diagnostics}, 173849595,
                -173849593, System.identityHashCode(diagnostics));
        // cacheArgs[0] is filled while the last argument is evaluated, before the dispatch call
        // runs, so dispatch sees the new cache in its array.
        RefreshingCache cache = (RefreshingCache) RefreshingCache.dispatch(cacheArgs, 296779268,
                -296779262,
                System.identityHashCode(cacheArgs[0] = new RefreshingCache<>(new TokenLoader(fetcher,
                tokenSource, tokenSink, diagnosticsEnabled, logger, clock), executor, clock)));
        // The age logger becomes the provider's tokenListener and receives every token that
        // serializeToken sees succeed.
        TokenAgeLogger ageLogger = new TokenAgeLogger(diagnosticsEnabled, logger, clock);
        CachedTokenProvider provider = new CachedTokenProvider(cache, ageLogger);
        flowCounter = (flowState + 25) % 128;
        return provider;
    }

    /**
     * Reads the cache's current entry, serializes it (which also notifies the listener on success)
     * and unwraps the String through Results.dispatch. Nothing is caught here, so any failure
     * raised while unwrapping reaches the caller.
     */
    @Override
    public final String blockingGetToken() {
        flowState = (flowCounter + 85) % 128;
        Object[] resultArgs = new Object[1];
        Object[] cacheArgs = new Object[1];
        // As in create, cacheArgs is filled during argument evaluation, before
        // RefreshingCache.dispatch reads it.
        resultArgs[0] = serializeToken((Timestamped) RefreshingCache.dispatch(cacheArgs, -1984127654,
                1984127658, System.identityHashCode(cacheArgs[0] = tokenCache)));
        String token = (String) Results.dispatch(resultArgs, 2047715821, -2047715821,
                (int) System.currentTimeMillis());
        flowCounter = (flowState + 7) % 128;
        return token;
    }

    /**
     * Expects four elements: provider, success receiver, network-failure receiver and executor.
     */
    private static Object requestTokenFromArgs(Object[] args) {
        Object[] subscribeArgs = new Object[2];
        Object[] receiverArgs = new Object[2];
        CachedTokenProvider provider = (CachedTokenProvider) args[0];
        com.welrorel.protection.functional.Receiver onSuccess = (com.welrorel.protection.functional.Receiver) args[1];
        com.welrorel.protection.functional.Receiver onNetworkFailure = (com.welrorel.protection.functional.Receiver) args[2];
        Executor executor = (Executor) args[3];
        RefreshingCache<Result<Token, com.welrorel.protection.model.ProtectionException>> cache = provider.tokenCache;
        // The callback is created as an inner instance of this provider, so its handleResult can
        // serialize through the owning provider's serializer and listener.
        receiverArgs[0] = provider.new TokenCallback(onSuccess, onNetworkFailure);
        receiverArgs[1] = executor;
        subscribeArgs[0] = cache;
        // receiverArgs pairs the callback with the executor. The receiver that comes back is what
        // gets subscribed to the cache on the next call.
        subscribeArgs[1] = (com.welrorel.protection.functional.Receiver) ExecutorReceivers.dispatch(receiverArgs, 1276696933,
                -1276696931, (int) System.currentTimeMillis());
        RefreshingCache.dispatch(subscribeArgs, -143406042, 143406043, System.identityHashCode(cache));
        int flow = flowState + 123;
        flowCounter = flow % 128;
        if (flow % 2 != 0) {
            int unused = 36 / 0;
        }
        return null;
    }

    /**
     * Runs one fetch: the current token from tokenSource goes into the fetcher, a successful
     * result is passed to tokenSink, and the fetch time is logged when diagnostics are on. The
     * whole path is wrapped so that any Exception comes back as a failure entry instead of
     * propagating.
     */
    static Timestamped loadToken(Mapper fetcher, Source tokenSource,
            com.welrorel.protection.functional.Receiver tokenSink, boolean diagnosticsEnabled,
            com.welrorel.protection.functional.Receiver logger, Source clock) {
        flowCounter = (flowState + 1) % 128;
        Timestamped fetched;
        try {
            Object[] valueArgs = new Object[1];
            fetched = (Timestamped) fetcher.apply((Maybe) tokenSource.get());
            // Only a successful Result reaches tokenSink, so the sink never sees a failed fetch.
            valueArgs[0] = fetched;
            ((Result) Timestamped.dispatch(valueArgs, 513362952, -513362949,
                    System.identityHashCode(fetched))).onSuccess(tokenSink);
            // Without diagnostics the fetched entry returns at once and nothing is decoded or
            // logged.
            if (!diagnosticsEnabled) {
                return fetched;
            }
            StringBuilder builder = new StringBuilder();
            int[] prefixSpec = {};
            Object[] prefix = new Object[1];
            decodeString(false, "",
                    prefixSpec, prefix);
            // The time field is in milliseconds and is logged in whole seconds; for example, 1700
            // becomes 1.
            StringBuilder message = builder.append(((String) prefix[0]).intern()).append(fetched.time / 1000L);
            int[] suffixSpec = {};
            Object[] suffix = new Object[1];
            decodeString(false, "", suffixSpec, suffix);
            logger.accept(message.append(((String) suffix[0]).intern()).toString());
        } catch (Exception e) {
            // This also catches exceptions from tokenSink or the logger, so a fetch that succeeded
            // can still be reported as an InternalFailureException entry stamped with the current
            // clock.
            com.welrorel.protection.model.InternalFailureException failure = new com.welrorel.protection.model.InternalFailureException(new Exception(e),
                    ((Long) clock.get()).longValue());
            // The clock is read separately for the exception and for the entry, so the two
            // readings can differ. The last field is set to 0.
            return new Timestamped<>(Result.failure(failure),
                    ((Long) clock.get()).longValue(), 0L);
        }
        flowCounter = (flowState + 69) % 128;
        return fetched;
    }

    /**
     * Combines the cache entry and the token into a new Timestamped through Timestamped.dispatch
     * and hands it to tokenListener.
     */
    final void notifyToken(Timestamped source, Token token) {
        int flow = flowState + 93;
        flowCounter = flow % 128;
        int parity = flow % 2;
        com.welrorel.protection.functional.Receiver<Timestamped<Token>> listener = tokenListener;
        Object[] args = {source, token};
        int identityHashCode = System.identityHashCode(source);
        if (parity != 0) {
            listener.accept((Timestamped) Timestamped.dispatch(args, 1181737612,
                    -1181737610, identityHashCode));
            int unused = 65 / 0;
            return;
        }
        listener.accept((Timestamped) Timestamped.dispatch(args, 1181737612, -1181737610,
                identityHashCode));
    }

    /**
     * The Result is taken out of the entry; on success TokenNotifier sees it with the entry before
     * tokenSerializer maps the token to a String.
     */
    private Result<String, com.welrorel.protection.model.ProtectionException> serializeToken(Timestamped<Result<Token, com.welrorel.protection.model.ProtectionException>> entry) {
        Result serialized = ((Result) Timestamped.dispatch(new Object[]{entry},
                513362952, -513362949, System.identityHashCode(entry))).onSuccess(new TokenNotifier(this, entry))
                .map(tokenSerializer);
        flowCounter = (flowState + 67) % 128;
        return serialized;
    }

    /**
     * Forwards to dispatch with keys summing to 0, which reaches reportAgeFromArgs.
     */
    static void access$2700(boolean diagnosticsEnabled, com.welrorel.protection.functional.Receiver logger, Source clock,
            Timestamped entry) {
        int flow = flowCounter + 95;
        flowState = flow % 128;
        int parity = flow % 2;
        Object[] args = {diagnosticsEnabled, logger, clock, entry};
        int seed = (int) System.currentTimeMillis();
        if (parity == 0) {
            dispatch(args, -496162276, 496162276, seed);
            throw null;
        }
        dispatch(args, -496162276, 496162276, seed);
        int exitFlow = flowState + 35;
        flowCounter = exitFlow % 128;
        if (exitFlow % 2 != 0) {
            throw null;
        }
    }

    /**
     * Logs, when diagnostics are on, a long that Timestamped.dispatch derives from the entry and
     * the current clock reading, divided by 1000. With diagnostics off it only updates the flow
     * counters.
     */
    private static Object reportAgeFromArgs(Object[] args) {
        boolean diagnosticsEnabled = (Boolean) args[0];
        com.welrorel.protection.functional.Receiver logger = (com.welrorel.protection.functional.Receiver) args[1];
        Source clock = (Source) args[2];
        Timestamped entry = (Timestamped) args[3];
        // When diagnosticsEnabled is false, the clock is not read and nothing is decoded.
        flowCounter = (flowState + 63) % 128;
        if (diagnosticsEnabled) {
            StringBuilder builder = new StringBuilder();
            int[] prefixSpec = {};
            Object[] prefix = new Object[1];
            decodeString(false, "",
                    prefixSpec, prefix);
            StringBuilder message = builder.append(((String) prefix[0]).intern())
                    .append(((Long) Timestamped.dispatch(new Object[]{entry,
                    Long.valueOf(((Long) clock.get()).longValue())}, -1402566773, 1402566777,
                    System.identityHashCode(entry))).longValue() / 1000L);
            int[] suffixSpec = {};
            Object[] suffix = new Object[1];
            decodeString(false, "", suffixSpec, suffix);
            logger.accept(message.append(((String) suffix[0]).intern()).toString());
        }
        int flow = flowState + 67;
        flowCounter = flow % 128;
        if (flow % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Packs its arguments for dispatch with keys summing to 1, so the work happens in
     * requestTokenFromArgs and the result arrives through the receivers rather than as a return
     * value.
     */
    @Override
    public final void blockingGetToken(com.welrorel.protection.functional.Receiver<String> onSuccess,
            com.welrorel.protection.functional.Receiver<com.welrorel.protection.model.NetworkFailureException> onNetworkFailure,
            Executor executor) {
        dispatch(new Object[]{this, onSuccess, onNetworkFailure, executor}, 2117079657, -2117079656,
                System.identityHashCode(this));
    }

    /**
     * Keys summing to 3 pick the construction branch of dispatch. The Boolean is boxed because the
     * args array holds only objects.
     */
    public static CachedTokenProvider newInstance(Context context, URL url,
            Maybe<DiagnosticsConfig> diagnostics, boolean loadSaved) {
        return (CachedTokenProvider) dispatch(new Object[]{context, url, diagnostics, Boolean.valueOf(loadSaved)}, -1491972752,
                1491972755, (int) System.currentTimeMillis());
    }

    /**
     * Turns a failure into text: its stack trace is printed to memory, encoded as bytes in
     * TextEncoding.CHARSET, converted by ByteEncoder.dispatch and appended after a decoded prefix.
     */
    private static String describeFailure(com.welrorel.protection.model.InternalFailureException e) {
        Object[] encodeArgs = new Object[1];
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        StringBuilder builder = new StringBuilder();
        int[] prefixSpec = {};
        Object[] prefix = new Object[1];
        decodeString(false, "", prefixSpec, prefix);
        StringBuilder message = builder.append(((String) prefix[0]).intern());
        encodeArgs[0] = writer.toString().getBytes(TextEncoding.CHARSET);
        String description = message.append((String) ByteEncoder.dispatch(encodeArgs, 1018637353, -1018637352,
                (int) System.currentTimeMillis())).toString();
        int flow = flowState + 125;
        flowCounter = flow % 128;
        if (flow % 2 != 0) {
            int unused = 48 / 0;
        }
        return description;
    }

    /**
     * Must run before the first decodeString call, because decodeString copies its window out of
     * this array.
     */
    static void initEncodedChars() {
        encodedChars = new char[]{};
    }

    /**
     * Lets code outside this class reach the private tokenToString; only the flow counters are
     * added.
     */
    static String access$2800(Token token) {
        int flow = flowCounter + 71;
        flowState = flow % 128;
        if (flow % 2 == 0) {
            tokenToString(token);
            throw null;
        }
        return tokenToString(token);
    }

    /**
     * Keys summing to 2 route through dispatch to encodeTokenFromArgs and then encodeToken.
     */
    static EncodedToken access$2900(TokenPayload payload) {
        return (EncodedToken) dispatch(new Object[]{payload}, -1665578165, 1665578167, (int) System.currentTimeMillis());
    }

    /**
     * Lets code outside this class reach loadToken; the flow-state updates around the call do not
     * affect the returned entry.
     */
    static Timestamped access$3000(Mapper fetcher, Source tokenSource,
            com.welrorel.protection.functional.Receiver tokenSink, boolean diagnosticsEnabled,
            com.welrorel.protection.functional.Receiver logger, Source clock) {
        flowState = (flowCounter + 31) % 128;
        Timestamped loaded = loadToken(fetcher, tokenSource, tokenSink, diagnosticsEnabled, logger, clock);
        flowState = (flowCounter + 37) % 128;
        return loaded;
    }

    /**
     * Calls notifyToken on the given provider, so the token reaches that provider's listener.
     */
    static void access$3100(CachedTokenProvider provider, Timestamped source, Token token) {
        int flow = flowState + 61;
        flowCounter = flow % 128;
        int parity = flow % 2;
        provider.notifyToken(source, token);
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Gives TokenCallback access to the private serializeToken, so asynchronous results also
     * notify the listener.
     */
    static Result access$3200(CachedTokenProvider provider, Timestamped entry) {
        flowState = (flowCounter + 19) % 128;
        Result<String, com.welrorel.protection.model.ProtectionException> serialized = provider.serializeToken(entry);
        flowState = (flowCounter + 125) % 128;
        return serialized;
    }

    /**
     * Exposes describeFailure so TokenCallback can turn an internal failure into text for its
     * success receiver.
     */
    static String access$3300(com.welrorel.protection.model.InternalFailureException e) {
        int flow = flowState + 1;
        flowCounter = flow % 128;
        if (flow % 2 != 0) {
            describeFailure(e);
            throw null;
        }
        return describeFailure(e);
    }

    /**
     * The token's text is whatever TokenWriter produces, converted with toString.
     */
    private static String tokenToString(Token token) {
        flowState = (flowCounter + 31) % 128;
        String text = TokenWriter.write(token).toString();
        flowCounter = (flowState + 47) % 128;
        return text;
    }

    /**
     * Reads the same cache entry as blockingGetToken but skips serializeToken, so tokenListener is
     * not notified and the Token object itself is returned.
     */
    public final Token currentToken() {
        flowCounter = (flowState + 71) % 128;
        Token token;
        try {
            if (false) {
                throw (com.welrorel.protection.model.InternalFailureException) null;
            }
            Object[] resultArgs = new Object[1];
            Object[] valueArgs = new Object[1];
            Object[] cacheArgs = new Object[1];
            // valueArgs and cacheArgs are each filled inside the argument list, before the
            // dispatch that reads them is invoked.
            resultArgs[0] = (Result) Timestamped.dispatch(valueArgs, 513362952, -513362949,
                    System.identityHashCode(valueArgs[0] = (Timestamped) RefreshingCache.dispatch(cacheArgs,
                    -1984127654, 1984127658, System.identityHashCode(cacheArgs[0] = tokenCache))));
            token = (Token) Results.dispatch(resultArgs, 2047715821, -2047715821,
                    (int) System.currentTimeMillis());
        } catch (com.welrorel.protection.model.InternalFailureException e) {
            // An internal failure becomes a Token whose text is the failure description, with an
            // empty Maybe, instead of an exception.
            String failure = describeFailure(e);
            return new Token(failure, 300000, Maybe.empty());
        }
        int flow = flowState + 49;
        flowCounter = flow % 128;
        if (flow % 2 != 0) {
            throw null;
        }
        return token;
    }

    /**
     * Reads the payload from args[0], the only element access$2900 packs.
     */
    private static Object encodeTokenFromArgs(Object[] args) {
        TokenPayload payload = (TokenPayload) args[0];
        int flow = flowCounter + 1;
        flowState = flow % 128;
        if (flow % 2 == 0) {
            encodeToken(payload);
            throw null;
        }
        return encodeToken(payload);
    }

    static Maybe access$3400(String token) {
        int flow = flowCounter + 93;
        flowState = flow % 128;
        int parity = flow % 2;
        Maybe parsed = parseToken(token);
        if (parity == 0) {
            int unused = 36 / 0;
        }
        flowCounter = (flowState + 27) % 128;
        return parsed;
    }

    /**
     * Packs the four values for dispatch with keys summing to 0, reaching reportAgeFromArgs; the
     * flag is boxed to fit the Object array.
     */
    private static void reportAge(boolean diagnosticsEnabled, com.welrorel.protection.functional.Receiver logger,
            Source clock, Timestamped entry) {
        dispatch(new Object[]{Boolean.valueOf(diagnosticsEnabled), logger, clock, entry}, -496162276, 496162276,
                (int) System.currentTimeMillis());
    }

    // Builds the name of a reflectively loaded method from decodeTable.
    private static String decodeName(byte length, int offset, int base) {
        byte[] table = decodeTable;
        // The output has length * 4 + 1 bytes. With length 0, as every caller here passes, the
        // loop writes one byte and returns without reading the table; with length 2 it writes 9
        // bytes and reads 8 table deltas.
        int size = length * 4 + 1;
        int value = base + 104;
        int index = 4 - offset * 2;
        byte[] out = new byte[size];
        int position;
        // When no table is installed, the start value also gains the output size and the table
        // index moves one step further.
        if (table == null) {
            position = 0;
            index++;
            value = size + value;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            if (++position == size) {
                // This String constructor sets each char's high byte to 0 and its low byte to the
                // byte value, so each byte maps to exactly one char.
                return new String(out, 0);
            }
            byte step = table[index];
            index++;
            value += step;
        }
    }

    /**
     * Each provider gets its own SecureRandom-backed NonceSource, so instances do not share random
     * state.
     */
    private CachedTokenProvider(RefreshingCache<Result<Token, com.welrorel.protection.model.ProtectionException>> cache,
            com.welrorel.protection.functional.Receiver<Timestamped<Token>> listener) {
        tokenCache = cache;
        tokenListener = listener;
        SecureRandom random = new SecureRandom();
        tokenSerializer = TokenSerializers.create(new NonceSource(random));
    }

    // Decodes a string out of encodedChars into result[0]; spec holds offset, length, shift and rotation.
    private static void decodeString(boolean reverse, String mask, int[] spec, Object[] result) {
        try {
            // A null mask leaves maskBytes null, which skips the masking pass below.
            Object maskSource = mask;
            if (mask != null) {
                int flow = decodeFlowCounter + 93;
                decodeFlowState = flow % 128;
                if (flow % 2 == 0) {
                    mask.getBytes("");
                    throw null;
                }
                maskSource = mask.getBytes("");
            }
            byte[] maskBytes = (byte[]) maskSource;
            // The cursor carries the loop position for the mask, reverse and shift passes and is
            // also handed to a reflective call inside the mask loop.
            DecodeCursor cursor = new DecodeCursor();
            int offset = spec[0];
            int length = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            char[] source = CachedTokenProvider.encodedChars;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode: {
                // Each source char is turned into a new char by a reflectively invoked static
                // method that takes an int and returns a Character. The method is looked up in
                // MethodCache first and only loaded on a miss.
                if (source != null) {
                    int counter = decodeFlowCounter;
                    decodeFlowState = (counter + 67) % 128;
                    int sourceLength = source.length;
                    char[] unpacked = new char[sourceLength];
                    decodeFlowState = (counter + 85) % 128;
                    int index = 0;
                    while (index < sourceLength) {
                        int flow = decodeFlowCounter + 27;
                        decodeFlowState = flow % 128;
                        if (flow % 2 == 0) {
                            char encoded = source[index];
                            char decoded;
                            try {
                                Object[] callArgs = {(int) encoded};
                                Object method = MethodCache.cachedMethod(69531020);
                                if (method == null) {
                                    char keyChar = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    int keyLength = 30 - ExpandableListView.getPackedPositionChild(0L);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int keyOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2486;
                                    byte seed = (byte) 0;
                                    byte step = (byte) seed;
                                    method = MethodCache.loadMethod(keyChar, keyLength, keyOffset, 1655216903, false,
                                            decodeName(seed, step, (byte) step), new Class[]{intType});
                                }
                                decoded = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                // Breaking out of the decode block skips writing the result and
                                // goes straight to rethrowing the failure.
                                break decode;
                            }
                            unpacked[index] = decoded;
                            index >>= 1;
                        } else {
                            char encoded = source[index];
                            char decoded;
                            try {
                                Object[] callArgs = {(int) encoded};
                                Object method = MethodCache.cachedMethod(69531020);
                                if (method == null) {
                                    char keyChar = (char) View.combineMeasuredStates(0, 0);
                                    int keyLength = TextUtils.getOffsetAfter("", 0) + 31;
                                    int keyOffset = TextUtils.indexOf("", "", 0) + 2487;
                                    byte seed = (byte) 0;
                                    byte step = (byte) seed;
                                    method = MethodCache.loadMethod(keyChar, keyLength, keyOffset, 1655216903, false,
                                            decodeName(seed, step, (byte) step), new Class[]{intType});
                                }
                                decoded = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            unpacked[index] = decoded;
                            index++;
                        }
                    }
                    // Only this local reference is swapped; encodedChars itself keeps its unpacked
                    // contents.
                    source = unpacked;
                }
                char[] chars = new char[length];
                // offset and length must lie inside the unpacked source, otherwise arraycopy
                // throws IndexOutOfBoundsException.
                System.arraycopy(source, offset, chars, 0, length);
                if (maskBytes != null) {
                    char[] masked = new char[length];
                    cursor.position = 0;
                    char previous = '\0';
                    while (true) {
                        int position = cursor.position;
                        if (position >= length) {
                            chars = masked;
                            break;
                        }
                        int flow = decodeFlowState + 115;
                        decodeFlowCounter = flow % 128;
                        // The mask byte at each position picks which of two reflective
                        // two-argument methods transforms that char.
                        if (flow % 2 != 0 ? maskBytes[position] == 0 : maskBytes[position] == 1) {
                            char current = chars[position];
                            char decoded;
                            try {
                                Object[] callArgs = new Object[2];
                                // Each char is transformed together with the previous output char,
                                // which starts as '\0', so every output depends on the one before
                                // it.
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = MethodCache.cachedMethod(1146642788);
                                if (method == null) {
                                    char keyChar = (char) (54824 - TextUtils.getTrimmedLength(""));
                                    int keyLength = 53 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    int keyOffset = 1389 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    byte seed = (byte) 0;
                                    byte step = (byte) seed;
                                    method = MethodCache.loadMethod(keyChar, keyLength, keyOffset, 584323055, false,
                                            decodeName(seed, step, (byte) (step + 3)), new Class[]{intType, intType});
                                }
                                decoded = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            masked[position] = decoded;
                            decodeFlowCounter = (decodeFlowState + 81) % 128;
                        } else {
                            char current = chars[position];
                            char decoded;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = MethodCache.cachedMethod(1936305403);
                                if (method == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    char keyChar = (char) ((packedPositionForChild < 0L ? -1
                                            : packedPositionForChild == 0L ? 0 : 1) + 1);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int keyLength = 43 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                    int keyOffset = 888 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    byte seed = (byte) 0;
                                    method = MethodCache.loadMethod(keyChar, keyLength, keyOffset, 367379056, false,
                                            decodeName(seed, (byte) seed, (byte) decodeTable.length), new Class[]{intType, intType});
                                }
                                decoded = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            masked[position] = decoded;
                        }
                        // Taken from the output just written, so the next position chains on the
                        // transformed value rather than the raw input.
                        previous = masked[cursor.position];
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = cursor;
                            callArgs[0] = cursor;
                            // This loop never increments cursor.position itself; the cursor is
                            // passed to the reflective call here before the loop reads the
                            // position again.
                            Object method = MethodCache.cachedMethod(1821988305);
                            if (method == null) {
                                method = MethodCache.loadMethod((char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 30,
                                        ImageFormat.getBitsPerPixel(0) + 75, 169163610, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }
                // Rotates left by rotation places: with "abcde" and rotation 2, split is 3, the
                // first two chars move to the end and the result is "cdeab".
                if (rotation > 0) {
                    decodeFlowCounter = (decodeFlowState + 87) % 128;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Mirrors positions: the branch that reads length - position - 1 turns "abc" into
                // "cba".
                if (reverse) {
                    decodeFlowCounter = (decodeFlowState + 19) % 128;
                    char[] reversed = new char[length];
                    cursor.position = 0;
                    while (true) {
                        int position = cursor.position;
                        if (position >= length) {
                            break;
                        }
                        int flow = decodeFlowState + 61;
                        decodeFlowCounter = flow % 128;
                        if (flow % 2 != 0) {
                            reversed[position] = chars[length * position];
                        } else {
                            reversed[position] = chars[length - position - 1];
                        }
                        position++;
                        cursor.position = position;
                    }
                    chars = reversed;
                }
                // Subtracts spec[2], the same value as shift, from every char; for example, 'd'
                // with shift 3 becomes 'a'. A zero or negative shift leaves the chars unchanged.
                if (shift > 0) {
                    cursor.position = 0;
                    while (true) {
                        int position = cursor.position;
                        if (position >= length) {
                            break;
                        }
                        chars[position] -= spec[2];
                        position++;
                        cursor.position = position;
                    }
                }
                result[0] = new String(chars);
                return;
            }
            // Method.invoke wraps the called method's exception in InvocationTargetException, so
            // the cause is rethrown when present and the original throwable otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Rethrows checked throwables as well, even though decodeString declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Installs the delta table that decodeName reads; it must run before the first decodeString
     * call in the static initializer.
     */
    static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeSeed = 48;
    }

    /**
     * T is erased, so the cast performs no runtime check and any throwable escapes unchanged. The
     * RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler sees
     * that the path ends.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Receives cache results for one asynchronous request and routes each to the caller's success
     * or network-failure receiver.
     */
    final class TokenCallback implements com.welrorel.protection.functional.Receiver {
        private static int callbackFlowState = 1;
        private static int callbackFlowCounter;
        /**
         * Holds the outer provider whose serializer and listener handle every result this callback
         * receives.
         */
        private CachedTokenProvider owner = CachedTokenProvider.this;
        private final com.welrorel.protection.functional.Receiver<String> onSuccess;
        private final com.welrorel.protection.functional.Receiver<com.welrorel.protection.model.NetworkFailureException> onNetworkFailure;

        // Routes a packed call to handleResult or deliverFromArgs, selected by the key arguments.
        public static Object dispatch(Object[] args, int key, int check, int seed) {
            int inverted = ~check;
            int mask = ~(inverted | key | seed);
            // Like the outer dispatch, this sum reduces to key + check: handleResult runs when the
            // sum is 1, and deliverFromArgs runs for any other value, for example the sum of 0
            // sent by accept.
            if (key * 477 + check * -475 + (~(~key | check) | mask) * -476 + mask * 952 + ~(key | (inverted | ~seed)) * 476 != 1) {
                return deliverFromArgs(args);
            }
            return handleResult(args);
        }

        private static Object handleResult(Object[] args) {
            Object[] resultArgs = new Object[1];
            TokenCallback callback = (TokenCallback) args[0];
            Timestamped entry = (Timestamped) args[1];
            int counter = callbackFlowCounter;
            int xor = counter ^ 0x79;
            int carry = -(-((counter & 0x79) << 1));
            // The xor, carry and shift combination adds 121 to the counter; a counter of 10 gives
            // 131, which becomes 3 modulo 128.
            callbackFlowState = ((xor ^ carry) + ((carry & xor) << 1)) % 128;
            try {
                if (false) {
                    throw (com.welrorel.protection.model.NetworkFailureException) null;
                }
                if (false) {
                    throw (com.welrorel.protection.model.InternalFailureException) null;
                }
                com.welrorel.protection.functional.Receiver<String> successReceiver = callback.onSuccess;
                // Serializing through the owner also runs TokenNotifier, so asynchronous successes
                // reach the listener just as synchronous ones do.
                resultArgs[0] = CachedTokenProvider.access$3200(callback.owner, entry);
                successReceiver.accept((String) Results.dispatch(resultArgs, 2047715821, -2047715821,
                        (int) System.currentTimeMillis()));
            } catch (com.welrorel.protection.model.NetworkFailureException e) {
                // Only NetworkFailureException reaches the failure receiver; the caller's success
                // receiver does not see it.
                callback.onNetworkFailure.accept(e);
                return null;
            } catch (com.welrorel.protection.model.InternalFailureException e) {
                // Internal failures reach the success receiver as a description string, so that
                // receiver can get failure text in place of a token.
                callback.onSuccess.accept(CachedTokenProvider.access$3300(e));
                return null;
            }
            int state = callbackFlowState;
            // Subtracting the complement of the doubled AND and then 1 equals adding it, so the
            // whole expression is state + 17; for example, 3 becomes 20.
            int next = (state ^ 0x11) - ~((state & 0x11) << 1) - 1;
            callbackFlowCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return null;
        }

        TokenCallback(com.welrorel.protection.functional.Receiver<String> successReceiver,
                com.welrorel.protection.functional.Receiver<com.welrorel.protection.model.NetworkFailureException> failureReceiver) {
            onSuccess = successReceiver;
            onNetworkFailure = failureReceiver;
        }

        /**
         * Keys summing to 1 send the entry straight to handleResult.
         */
        private void deliver(Timestamped<Result<Token, com.welrorel.protection.model.ProtectionException>> entry) {
            dispatch(new Object[]{this, entry}, -852999774, 852999775, System.identityHashCode(this));
        }

        private static Object deliverFromArgs(Object[] args) {
            Object[] callArgs = new Object[2];
            TokenCallback callback = (TokenCallback) (callArgs[0] = (TokenCallback) args[0]);
            Object entry = args[1];
            int state = callbackFlowState;
            int xor = state ^ 0x3d;
            int carry = -(-((state & 0x3d) << 1));
            // (xor & carry) + (carry | xor) equals xor + carry, which is state + 61; for example,
            // a state of 1 gives 62.
            int next = (xor & carry) + (carry | xor);
            callbackFlowCounter = next % 128;
            int parity = next % 2;
            // The value must be a Timestamped; anything else fails this cast with
            // ClassCastException before any receiver is called.
            callArgs[1] = (Timestamped) entry;
            int identityHashCode = System.identityHashCode(callback);
            if (parity != 0) {
                dispatch(callArgs, -852999774, 852999775, identityHashCode);
                throw null;
            }
            dispatch(callArgs, -852999774, 852999775, identityHashCode);
            int exitFlow = callbackFlowState + 123;
            callbackFlowCounter = exitFlow % 128;
            if (exitFlow % 2 != 0) {
                throw null;
            }
            return null;
        }

        /**
         * Entry point for the cache: keys summing to 0 go to deliverFromArgs, which dispatches
         * again with a sum of 1 to reach handleResult.
         */
        @Override
        public final void accept(Object value) {
            dispatch(new Object[]{this, value}, -999912582, 999912582, System.identityHashCode(this));
        }
    }
}
