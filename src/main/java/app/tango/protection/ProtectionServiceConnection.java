/*
 * Keeps one process-wide connection to a bound protection service and forwards requests to it
 * through a Messenger. request() queues each ServiceRequest with a weakly held ResponseHandler. It
 * calls flush() to start binding when no live binder exists, and sends at once if connected. When
 * the service connects, onServiceConnected sends each queued request whose handler is still
 * reachable. Binding runs on a thread started by dispatch and guarded by the binding flag; a
 * disconnect or binding death clears the binder and binds again. Many steps also advance the
 * static stateHigh/stateLow counters, and the service lookup, message key and thread name come
 * from decodeString.
 */
package app.tango.protection;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ProtectionServiceConnection implements ServiceConnection {

    /**
     * Looper of the HandlerThread started in the constructor; every ResponseHandler created by
     * request() runs on it.
     */
    private final Looper looper;
    /**
     * Passed to BindingTracker.dispatch at the start of bindService and of onServiceConnected.
     */
    private final BindingTracker delegator;
    /**
     * Requests waiting for the service or already sent to it; request() and onServiceConnected
     * both lock on the list itself before touching it.
     */
    private final List<PendingRequest> pendingRequests;
    /**
     * Set when dispatch starts a bind thread and cleared when the service connects or bindService
     * is refused, so repeated flush() calls do not start another bind while one is pending.
     */
    private final AtomicBoolean binding;
    /**
     * Application context recorded by setContext; once set, contexts passed to later getInstance
     * calls are ignored.
     */
    private Context appContext;
    /**
     * Binder from the last onServiceConnected; cleared on disconnect or binding death, and treated
     * as absent by isDisconnected once it is no longer alive.
     */
    private IBinder binder;
    /**
     * Single shared connection, built in the static initializer.
     */
    private static final ProtectionServiceConnection instance;


    /**
     * Scratch counters used by decodeString; the parity of cursorA + 103 selects the branch that
     * writes each character.
     */
    private static int cursorA;
    private static int cursorB;

    // Scratch counters mixed on most paths; their parity picks some branches.
    static int stateHigh;

    static int stateLow;

    /**
     * Byte table that decodeName reads as running deltas after the first character.
     */
    private static byte[] key;

    private static int keyBase;

    /**
     * Encoded characters, read by decodeString at offset + index; seed is the long passed to the
     * per-character mixing call.
     */
    private static char[] charTable;

    private static long seed;

    static {
        // initKey and initTables must run before the instance is built, because the constructor
        // calls decodeString, which reads charTable and seed and, through decodeName, key.
        initKey();
        cursorA = 0;
        cursorB = 1;
        stateHigh = 0;
        stateLow = 1;
        initTables();
        instance = new ProtectionServiceConnection();
        stateHigh = (stateLow + 113) % 128;
        if ((stateHigh % 2 != 0 ? (char) 23 : '`') != '`') {
            int i = 75 / 0;
        }
    }

    static void initKey() {
        key = new byte[]{};
        keyBase = 235;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // Cleared first, so that a later disconnect can start a fresh bind.
        binding.set(false);
        Object[] objArr = new Object[1];
        BindingTracker.dispatch(objArr, -887987234, 887987234, System.identityHashCode(objArr[0] = delegator));
        // Stored before the queue is drained, because handleRequest checks this binder and skips
        // the send when it is null or dead.
        binder = service;
        // Drops entries whose handler has been garbage-collected and sends the rest through the
        // request path of dispatch. Sent entries stay in the list, so a later reconnect sends them
        // again.
        synchronized (pendingRequests) {
            Iterator<PendingRequest> it = pendingRequests.iterator();
            while (it.hasNext()) {
                PendingRequest next = it.next();
                ResponseHandler handler = next.focusableRef.get();
                if (handler == null) {
                    it.remove();
                } else {
                    dispatch(new Object[]{this, handler, (ServiceRequest) PendingRequest.dispatchGetVisibility(new Object[]{next}, 236783119, -236783119, (int) System.currentTimeMillis())}, -977989239, 977989239, System.identityHashCode(this));
                }
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        int i = stateHigh;
        stateLow = (i + 55) % 128;
        if (((i + 55) % 128) % 2 == 0) {
            binder = null;
            dispatch(new Object[]{this}, 226485116, -226485115, System.identityHashCode(this));
            throw null;
        }
        // The binder is cleared, and the connect path of dispatch starts rebinding unless a bind
        // is already pending.
        this.binder = null;
        dispatch(new Object[]{this}, 226485116, -226485115, System.identityHashCode(this));
    }

    @Override
    public final void onBindingDied(ComponentName name) {
        stateHigh = (stateLow + 9) % 128;
        // Same recovery as onServiceDisconnected: the binder is forgotten and a new bind is
        // requested.
        this.binder = null;
        dispatch(new Object[]{this}, 226485116, -226485115, System.identityHashCode(this));
        int i2 = stateHigh + 13;
        stateLow = i2 % 128;
        if ((i2 % 2 == 0 ? (char) 6 : (char) 30) == 6) {
            int i3 = 97 / 0;
        }
    }

    /**
     * One queued request. The handler is held weakly, so a caller that drops its ResponseHandler
     * lets onServiceConnected prune the entry.
     */
    static final class PendingRequest {
        private final ServiceRequest visibility;
        WeakReference<ResponseHandler> focusableRef;

        private static int stateLow = 1;
        private static int stateHigh;

        PendingRequest(ServiceRequest visibility, ResponseHandler responseCallback) {
            this.visibility = visibility;
            focusableRef = new WeakReference<>(responseCallback);
        }

        /**
         * Returns the ServiceRequest stored in objArr[0] and advances this class's own
         * stateLow/stateHigh, which are separate from the outer class's counters.
         */
        private static Object extractVisibility(Object[] objArr) {
            final PendingRequest owner = (PendingRequest) objArr[0];
            int i = stateHigh;
            // -2 - ~(i + 42) equals i + 41, because ~x is -x - 1.
            stateLow = (-2 - (~(i + 42))) % 128;
            ServiceRequest request = owner.visibility;
            // XOR plus twice AND is addition, so this is i + 125; for example, i = 3 gives 126 + 2
            // = 128.
            int i2 = (i & ~125 | ~i & 125) + ((i & 125) << 1);
            stateLow = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return request;
        }

        static ServiceRequest getVisibility(PendingRequest pendingRequest) {
            return (ServiceRequest) dispatchGetVisibility(new Object[]{pendingRequest}, 236783119, -236783119, (int) System.currentTimeMillis());
        }

        /**
         * selector, check and hash are ignored; the result is always read from objArr[0].
         */
        public static Object dispatchGetVisibility(Object[] objArr, int selector, int check, int hash) {
            return extractVisibility(objArr);
        }
    }

    final void bindService() {
        Object[] objArr = new Object[1];
        BindingTracker.dispatch(objArr, -1286485854, 1286485856, System.identityHashCode(objArr[0] = delegator));
        // Explicit intent naming the service class, so the bind does not depend on intent
        // resolution.
        Intent intent = new Intent(appContext, com.welrorel.protection.android.core.ProtectionService.class);
        // 65 = BIND_AUTO_CREATE | BIND_IMPORTANT
        if (!appContext.bindService(intent, this, 65)) {
            stateLow = (stateHigh + 73) % 128;
            // On a refused bind, the connection is released and the flag cleared so that the next
            // flush() or request() can try again.
            appContext.unbindService(this);
            binding.set(false);
        }
        int i = stateLow + 123;
        stateHigh = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Static entry point that runs bindService on the given connection.
     */
    static void startBinding(ProtectionServiceConnection connection) {
        stateLow = (stateHigh + 89) % 128;
        connection.bindService();
        int i = stateHigh + 21;
        stateLow = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Connect path of dispatch for this connection.
     */
    private void sendConnectRequest() {
        dispatch(new Object[]{this}, 226485116, -226485115, System.identityHashCode(this));
    }

    /**
     * Request path: -977989239 + 977989239 = 0, which is not 1.
     */
    private void sendRequest(ResponseHandler handler, ServiceRequest request) {
        dispatch(new Object[]{this, handler, request}, -977989239, 977989239, System.identityHashCode(this));
    }

    /**
     * Returns the shared instance after letting setContext record the application context if none
     * is stored yet.
     */
    public static ProtectionServiceConnection getInstance(Context context) {
        stateHigh = (stateLow + 105) % 128;
        ProtectionServiceConnection connection = instance;
        connection.setContext(context);
        stateLow = (stateHigh + 25) % 128;
        if (stateLow % 2 == 0) {
            throw null;
        }
        return connection;
    }

    /**
     * Keeps the first application context it receives; once appContext is set, both branches
     * return early.
     */
    private void setContext(Context context) {
        int sum = stateHigh + 55;
        int state = sum % 128;
        stateLow = state;
        if (sum % 2 == 0) {
            Context current = appContext;
            int i = 69 / 0;
            if (current != null) {
                return;
            }
        } else if (appContext != null) {
            return;
        }
        state += 117;
        stateHigh = state % 128;
        if (state % 2 != 0) {
            appContext = context.getApplicationContext();
            int i = 99 / 0;
        } else {
            appContext = context.getApplicationContext();
        }
    }

    // True while there is no live binder to the protection service.
    private boolean isDisconnected() {
        int i = stateLow;
        stateHigh = (i + 35) % 128;
        IBinder current = this.binder;
        if (current != null) {
            i += 75;
            stateHigh = i % 128;
            if (i % 2 != 0) {
                current.isBinderAlive();
                throw null;
            }
            // A binder whose remote process has died counts as disconnected even before
            // onServiceDisconnected clears the field.
            if (current.isBinderAlive()) {
                return false;
            }
        }
        return true;
    }

    public static Object dispatch(Object[] objArr, int selector, int check, int hash) {
        // The mixed expression below reduces to selector + check, so hash never affects the
        // branch. 226485116 + -226485115 = 1 takes the connect path, and -977989239 + 977989239 =
        // 0 goes to handleRequest.
        int notCheck = ~check;
        int notHash = ~hash;
        // Mixed boolean-arithmetic test; any result other than 1 sends a request instead of connecting.
        if (selector * 319 + check * -317 + (~(~selector | hash) | notCheck) * -318
                + (~(notCheck | hash) | ~(notHash | selector | check)) * 318
                + (~(selector | check | hash) | ~(notCheck | notHash | selector)) * 318 != 1) {
            return handleRequest(objArr);
        }
        final ProtectionServiceConnection owner = (ProtectionServiceConnection) objArr[0];
        stateLow = (stateHigh + 91) % 128;
        // Connect path: objArr[0] is the connection. If a bind is already pending, nothing is
        // done; otherwise BindTask runs on a new thread.
        if (owner.binding.get()) {
            stateLow = (stateHigh + 21) % 128;
            return null;
        }
        // Set before the thread starts, so a second call arriving meanwhile sees the pending bind.
        owner.binding.set(true);
        new Thread(new BindTask(owner)).start();
        return null;
    }

    /**
     * Expects objArr as {connection, ResponseHandler, ServiceRequest}. When disconnected it
     * returns without sending, and the request then relies on its queue entry being sent from
     * onServiceConnected.
     */
    private static Object handleRequest(Object[] objArr) {
        ProtectionServiceConnection owner = (ProtectionServiceConnection) objArr[0];
        ResponseHandler response = (ResponseHandler) objArr[1];
        ServiceRequest request = (ServiceRequest) objArr[2];
        stateLow = (stateHigh + 85) % 128;
        if (owner.isDisconnected()) {
            int i = stateLow + 3;
            stateHigh = i % 128;
            if (i % 2 != 0) {
                int i1 = 73 / 0;
            }
            return null;
        }
        // A message with what = 1 goes to the service through its binder. Replies return through a
        // Messenger wrapping the ResponseHandler, so that handler must be an android Handler.
        Messenger messenger = new Messenger(owner.binder);
        Message obtain = Message.obtain(null, 1);
        obtain.replyTo = new Messenger(response);
        Bundle data = obtain.getData();
        int i = 6 + (ViewConfiguration.getScrollDefaultDelay() >> 16);
        char mask = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
        int resolveOpacity = 26 - Drawable.resolveOpacity(0, 0);
        Object[] objArr2 = new Object[1];
        decodeString(i, mask, resolveOpacity, objArr2);
        // The request is stored in the message data under a key produced by decodeString.
        data.putParcelable(((String) objArr2[0]).intern(), request);
        try {
            messenger.send(obtain);
            return null;
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    // True when this process is named after the package plus a decoded suffix.
    private static boolean isSuffixedProcess(Context context) {
        stateLow = (stateHigh + 15) % 128;
        int myPid = android.os.Process.myPid();
        int indexOf = 8 + TextUtils.indexOf("", "", 0, 0);
        char trimmedLength = (char) TextUtils.getTrimmedLength("");
        float length = PointF.length(0.0f, 0.0f);
        int i = 32 - (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1));
        Object[] objArr = new Object[1];
        decodeString(indexOf, trimmedLength, i, objArr);
        // Gets the running-process list through a system service whose name comes from
        // decodeString, then finds this process by pid.
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : ((ActivityManager) context.getSystemService(((String) objArr[0]).intern())).getRunningAppProcesses()) {
            if (runningAppProcessInfo.pid == myPid) {
                String processName = runningAppProcessInfo.processName;
                StringBuilder builder = new StringBuilder().append(context.getPackageName());
                int windowTouchSlop = (ViewConfiguration.getWindowTouchSlop() >> 8) + 21;
                char myTid = (char) (android.os.Process.myTid() >> 22);
                int indexOf2 = TextUtils.indexOf("", "") + 40;
                Object[] objArr2 = new Object[1];
                decodeString(windowTouchSlop, myTid, indexOf2, objArr2);
                return processName.equals(builder.append(((String) objArr2[0]).intern()).toString());
            }
        }
        // If no entry has this pid, the process is treated as not suffixed.
        int i2 = stateLow + 13;
        stateHigh = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return false;
    }

    public final void flush() {
        stateHigh = (stateLow + 5) % 128;
        // Binding is only requested when no live binder exists; the connect path skips the work
        // itself while a bind is pending.
        if (isDisconnected()) {
            stateLow = (stateHigh + 83) % 128;
            dispatch(new Object[]{this}, 226485116, -226485115, System.identityHashCode(this));
            stateLow = (stateHigh + 45) % 128;
        }
    }

    public final ResponseHandler request(Context context, URL url, String str, boolean z) {
        // In the suffixed process a handler is returned, but nothing is queued or sent for it.
        if (isSuffixedProcess(context)) {
            return new ResponseHandler(looper);
        }
        // Binding starts before queueing, so a connection that completes later finds this entry in
        // the list.
        flush();
        ServiceRequest request = new ServiceRequest(url.toString(), str, z);
        ResponseHandler handler = new ResponseHandler(looper);
        // Queued even when it is sent at once below; the entry stays for resending after a
        // reconnect.
        synchronized (pendingRequests) {
            pendingRequests.add(new PendingRequest(request, handler));
        }
        // While disconnected, the queued entry is sent later by onServiceConnected.
        if (isDisconnected()) {
            return handler;
        }
        dispatch(new Object[]{this, handler, request}, -977989239, 977989239, System.identityHashCode(this));
        return handler;
    }

    private ProtectionServiceConnection() {
        ProtectionEnvironment environment = ProtectionEnvironment.current;
        this.delegator = new BindingTracker(environment);
        this.pendingRequests = new ArrayList<>();
        this.binding = new AtomicBoolean(false);
        // The HandlerThread's name comes from decodeString; its looper backs every ResponseHandler
        // this connection creates.
        float maxVolume = AudioTrack.getMaxVolume();
        int i = 25 + (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1));
        char capsMode = (char) TextUtils.getCapsMode("", 0, 0);
        int indexOf = TextUtils.indexOf("", "", 0);
        Object[] objArr = new Object[1];
        decodeString(i, capsMode, indexOf, objArr);
        HandlerThread handlerThread = new HandlerThread(((String) objArr[0]).intern());
        // Started before getLooper, which blocks until the thread has prepared its looper.
        handlerThread.start();
        this.looper = handlerThread.getLooper();
    }

    /**
     * Builds a string of 1 - 4 * count bytes. The first byte is 102 - base, and each later byte
     * adds the key byte after the previous position, starting from 3 - 4 * offset. Each call shown
     * passes count 0, so one byte is written and key is not read. new String(bytes, 0) turns each
     * byte into a char with a zero high byte.
     */
    private static String decodeName(int offset, int count, short base) {
        int position = 3 - offset * 4;
        int scaled = count * 4;
        byte[] table = key;
        int value = 102 - base;
        // count above 0 gives a negative array size and fails here.
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        if (table == null) {
            index = 0;
            value = position + value;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            result[index] = (byte) value;
            if (index == last) {
                return new String(result, 0);
            }
            byte step = table[position];
            index++;
            value += step;
        }
    }

    // Decodes an obfuscated string from charTable into out[0] through reflectively loaded helpers.
    private static void decodeString(int length, char mask, int offset, Object[] out) {
        try {
            LoopCounter counter = new LoopCounter();
            // First pass: each encoded char is mapped to a long by one cached method, then mixed
            // with its index, seed and mask by another. The second pass narrows each long to a
            // char.
            long[] decoded = new long[length];
            // counter.index changes only through the reflective step method, so both loops end
            // only when that call moves it to length.
            counter.index = 0;
            Throwable failure;
            while (true) {
                int index = counter.index;
                if (index < length) {
                    char encoded = charTable[offset + index];
                    Object[] charArgs;
                    Object method;
                    try {
                        charArgs = new Object[]{(int) encoded};
                        // Methods are fetched from MethodCache by numeric id and loaded on first
                        // use under a name from decodeName; both passes use the same step id,
                        // -923208391.
                        method = MethodCache.get(-576387942);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    Class<Integer> intClass = int.class;
                    Long mapped;
                    try {
                        if (method == null) {
                            char seedChar = (char) (24489 - Color.argb(0, 0, 0, 0));
                            int count = 33 - TextUtils.indexOf("", '0', 0);
                            int start = 1683 - (ViewConfiguration.getEdgeSlop() >> 16);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodCache.load(seedChar, count, start, -1154913775, false,
                                    decodeName(zero, zeroCopy, (byte) (zeroCopy + 5)), new Class[]{intClass});
                        }
                        // Invoked statically with the encoded char as an int. A result that is not
                        // a Long fails the cast, lands in the catch and is rethrown.
                        mapped = (Long) ((Method) method).invoke(null, charArgs);
                        mapped.longValue();
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    long position = counter.index;
                    long base = seed;
                    long value;
                    try {
                        Object[] mixArgs = new Object[4];
                        mixArgs[3] = (int) mask;
                        mixArgs[2] = base;
                        mixArgs[1] = position;
                        mixArgs[0] = mapped;
                        Object mixMethod = MethodCache.get(895200471);
                        if (mixMethod == null) {
                            char seedChar = (char) (21892 - TextUtils.getOffsetBefore("", 0));
                            int count = View.MeasureSpec.getSize(0) + 48;
                            int start = 446 - Color.argb(0, 0, 0, 0);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            String name = decodeName(zero, zeroCopy, (byte) (zeroCopy + 2));
                            Class[] types = new Class[4];
                            Class<Long> longClass = long.class;
                            types[0] = longClass;
                            types[1] = longClass;
                            types[2] = longClass;
                            types[3] = intClass;
                            mixMethod = MethodCache.load(seedChar, count, start, 1406648924, false, name, types);
                        }
                        // Argument order: mapped value, index, seed, mask.
                        value = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    decoded[index] = value;
                    try {
                        Object[] stepArgs = new Object[2];
                        stepArgs[1] = counter;
                        stepArgs[0] = counter;
                        Object stepMethod = MethodCache.get(-923208391);
                        if (stepMethod == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            char seedChar = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int count = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 41;
                            int start = 1602 - Color.alpha(0);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            stepMethod = MethodCache.load(seedChar, count, start, -1368089678, false,
                                    decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                        }
                        ((Method) stepMethod).invoke(null, stepArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    cursorA = (cursorB + 125) % 128;
                    continue;
                }
                char[] chars = new char[length];
                counter.index = 0;
                while (true) {
                    int charIndex = counter.index;
                    if (charIndex >= length) {
                        out[0] = new String(chars);
                        return;
                    }
                    int parity = cursorA + 103;
                    cursorB = parity % 128;
                    if (parity % 2 == 0) {
                        chars[charIndex] = (char) (int) decoded[charIndex];
                        try {
                            Object[] stepArgs = new Object[2];
                            stepArgs[1] = counter;
                            stepArgs[0] = counter;
                            Object stepMethod = MethodCache.get(-923208391);
                            if (stepMethod == null) {
                                char seedChar = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int count = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 41;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int start = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1602;
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                stepMethod = MethodCache.load(seedChar, count, start, -1368089678, false,
                                        decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                            }
                            ((Method) stepMethod).invoke(null, stepArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        int i = 72 / 0;
                        continue;
                    }
                    // Keeps the low 16 bits of the decoded long as the character.
                    chars[charIndex] = (char) (int) decoded[charIndex];
                    try {
                        Object[] stepArgs = new Object[2];
                        stepArgs[1] = counter;
                        stepArgs[0] = counter;
                        Object stepMethod = MethodCache.get(-923208391);
                        if (stepMethod == null) {
                            char seedChar = (char) TextUtils.indexOf("", "");
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int count = 43 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            int start = 1602 - Color.alpha(0);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            stepMethod = MethodCache.load(seedChar, count, start, -1368089678, false,
                                    decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                        }
                        ((Method) stepMethod).invoke(null, stepArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                }
                break;
            }
            // Any Throwable from a reflective call ends up here. Its cause is thrown in
            // preference, which unwraps an InvocationTargetException to the invoked method's own
            // exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrown unchecked, so callers see the original exception type without a throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Must run before decodeString is first used; the static initializer calls it before building
     * the instance.
     */
    static void initTables() {
        charTable = new char[]{};
        seed = 5844301707128006563L;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
