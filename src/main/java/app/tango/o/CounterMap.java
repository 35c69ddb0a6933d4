/*
 * Keeps a running long total per Client, fed either by direct add calls or by Sessions that read a
 * source value when opened and hand that start value back to their map when closed. Every public
 * method packs its arguments into an Object array and goes through the static dispatch switch to a
 * private static worker, and the nested Session does the same through its own dispatch. Each read
 * and write of the counts map happens while synchronized on that map, so add, clear and asMap can
 * be called from several threads at once. A Session is bound to the CounterMap that created it,
 * and closing it makes the same dispatch call as CounterMap.release with that map.
 */
package app.tango.o;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class CounterMap {

    private static int counter = 1;

    /**
     * Read once when a Session is created and again when that session is transferred into the
     * totals; the getter itself is never replaced after construction.
     */
    private final Getter<Long> source;
    /**
     * Totals grouped by Client's equals and hashCode. The lock is this HashMap object, not the
     * CounterMap, and a client with no entry counts as zero.
     */
    private final HashMap<Client, Long> counts = new HashMap<Client, Long>();
    private static int state;

    /**
     * Creates a new instance of this class with a source value supplier.
     *
     * @param source a source value supplier
     */
    private CounterMap(final Getter<Long> source) {
        this.source = source;
    }

    /**
     * The Session constructor makes this same dispatch call and calls get on the returned Getter
     * to read its start value.
     */
    static Getter access$2700(CounterMap map) {
        return (Getter) dispatch(new Object[]{map}, 520651776, -520651775, (int) System.currentTimeMillis());
    }

    /**
     * Returns a map containing the clients and their counters.
     *
     * @return the map of clients and their counters
     */
    public final Map<Client, Long> asMap() {
        return (Map<Client, Long>) dispatch(new Object[]{this}, -1461341632, 1461341637, System.identityHashCode(this));
    }

    /**
     * Removes all items from the map.
     */
    public final void clear() {
        dispatch(new Object[]{this}, 1539232568, -1539232564, System.identityHashCode(this));
    }

    /**
     * Adds a count to the counter of the client.
     *
     * @param client the client
     * @param count  the number to be added to the counter
     */
    public final void add(final Client client, final long count) {
        // The primitive count is boxed into a Long inside the argument array.
        dispatch(new Object[]{this, client, count}, 1577992496, -1577992496, System.identityHashCode(this));
    }

    /**
     * Adds to the session's client the difference between the current source value
     * and the value at the moment of {@code Session} creation.
     *
     * @param token the session
     */
    public final void release(final CounterMap.Session token) {
        // Session.close makes this same dispatch call, passing the session's owner as the map.
        dispatch(new Object[]{this, token}, -80066407, 80066413, System.identityHashCode(this));
    }

    /**
     * Creates a new instance of this class.
     *
     * @return a new instance of the map
     */
    public static CounterMap create() {
        // With no instance to hash, the static entry points pass the current time, cut to an int,
        // as the last dispatch argument.
        return (CounterMap) dispatch(new Object[0], -2132976904, 2132976907, (int) System.currentTimeMillis());
    }

    /**
     * Creates a new {@code Session} instance.
     *
     * @param client the client of the session
     */
    public final CounterMap.Session newSession(final Client client) {
        // The session reads the source only in its constructor, so its start value is fixed at the
        // moment of this call.
        return (CounterMap.Session) dispatch(new Object[]{this, client}, -1406305322, 1406305324, System.identityHashCode(this));
    }

    /**
     * Empties every total under the counts lock. Snapshots already returned by asImmutableMap keep
     * their entries.
     */
    private static Object clearAll(Object[] token) {
        CounterMap map = (CounterMap) token[0];
        synchronized (map.counts) {
            map.counts.clear();
            return null;
        }
    }

    /**
     * Read, add and store for one client happen inside one synchronized block, so two concurrent
     * adds for the same client cannot lose an update. Example: a total of 5 and a count of 3 store
     * 8; a count of -2 would store 3. The long sum wraps silently if it passes Long.MAX_VALUE.
     */
    private static Object addCount(Object[] token) {
        CounterMap map = (CounterMap) token[0];
        Client client = (Client) token[1];
        // Reading through Number accepts an Integer as well as a Long; a null slot fails with
        // NullPointerException before the lock is taken.
        long count = ((Number) token[2]).longValue();
        synchronized (map.counts) {
            // A client not yet present starts from 0L, so its first add stores exactly the count.
            long current = map.counts.getOrDefault(client, 0L).longValue();
            map.counts.put(client, current + count);
            return null;
        }
    }

    /**
     * Builds a map over LongSources.defaultSource; the token array is not read.
     */
    private static Object newInstance(Object[] token) {
        CounterMap obj = new CounterMap(LongSources.defaultSource);
        int tmp = state;
        int tmp1 = tmp & 71;
        int tmp2 = (tmp | 71) & ~tmp1;
        int tmp3 = -(-(tmp1 << 1));
        int tmp4 = ((tmp2 | tmp3) << 1) - (tmp2 ^ tmp3);
        counter = tmp4 % 128;
        if (tmp4 % 2 == 0) {
            int tmp5 = 6 / 0;
        }
        return obj;
    }

    /**
     * Returns the Getter itself rather than a reading; callers call get on it to sample the
     * source.
     */
    private static Object getSource(Object[] token) {
        CounterMap obj = (CounterMap) token[0];
        int tmp = counter;
        state = (tmp + 7) % 128;
        Getter obj1 = obj.source;
        state = ((tmp ^ 63) + ((tmp & 63) << 1)) % 128;
        return obj1;
    }

    private static Object new$Session(Object[] token) {
        CounterMap obj = (CounterMap) token[0];
        Client obj1 = (Client) token[1];
        CounterMap tmp = obj;
        // Qualified creation with tmp.new binds the session to this map as its enclosing instance,
        // which the Session constructor then stores as owner.
        CounterMap.Session obj2 = tmp.new Session(obj1, (byte) 0);
        int tmp1 = counter;
        int tmp2 = tmp1 & 31;
        int tmp3 = -(-(tmp1 ^ 31 | tmp2));
        state = ((tmp2 & tmp3) + (tmp3 | tmp2)) % 128;
        return obj2;
    }

    private static Object asImmutableMap(Object[] token) {
        CounterMap obj = (CounterMap) token[0];
        counter = (state + 43) % 128;
        // This is a read-only copy taken under the lock on counts. Later add and clear calls do
        // not show through it.
        Map obj1;
        synchronized (obj.counts) {
            // put or remove on the returned map throws UnsupportedOperationException, so callers
            // cannot change the copy.
            obj1 = Collections.unmodifiableMap(new HashMap<Client, Long>(obj.counts));
        }
        int tmp = state;
        counter = (((tmp | 45) << 1) - (tmp ^ 45)) % 128;
        return obj1;
    }

    private static Object transfer(Object[] token) {
        CounterMap map = (CounterMap) token[0];
        CounterMap.Session session = (CounterMap.Session) token[1];
        int tmp = state;
        int tmp1 = tmp | 34;
        int tmp2 = (tmp & 34) + tmp1;
        int tmp3 = ~ tmp2 + (tmp2 << 1);
        counter = tmp3 % 128;
        if (tmp3 % 2 == 0) {
            long current = map.source.get().longValue();
            long count = ((Long) Session.dispatch(new Object[]{session}, -1745819362, 1745819364, (int) System.currentTimeMillis())).longValue() ^ current;
            Client client = (Client) Session.dispatch(new Object[]{session}, -514200051, 514200051, (int) System.currentTimeMillis());
            map.add(client, count);
        } else {
            // Growth of the source since the session opened. Example: start value 100 and current
            // reading 130 add 30 to the session's client; a reading below the start gives a
            // negative count, which lowers the total.
            long count = map.source.get().longValue() -
                    ((Long) Session.dispatch(new Object[]{session}, -1745819362, 1745819364, (int) System.currentTimeMillis())).longValue();
            Client client = (Client) Session.dispatch(new Object[]{session}, -514200051, 514200051, (int) System.currentTimeMillis());
            // Goes through the public add, so the update is made under the counts lock, while the
            // source read above happens outside it.
            map.add(client, count);
        }
        int tmp4 = state;
        int tmp5 = tmp4 & 123;
        int tmp6 = tmp4 ^ 123 | tmp5;
        int tmp7 = (tmp5 & tmp6) + (tmp6 | tmp5);
        counter = tmp7 % 128;
        if (tmp7 % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Computes a case number from signature, other and callSiteRef and runs the matching private
     * worker on the packed array. Any number outside 1 to 6 falls to addCount, which then reads
     * token[1] and token[2] as a client and a count.
     */
    public static Object dispatch(Object[] token, int signature, int other, int callSiteRef) {
        switch (signature * 628 + other * 628 + (other | callSiteRef | ~signature) * -627 +
                (~(~other | callSiteRef) | signature) * -627 +
                (~(signature | callSiteRef) | ~(other | ~callSiteRef)) * 627) {
            case 1:
                return getSource(token);
            case 2:
                return new$Session(token);
            case 3:
                return newInstance(token);
            case 4:
                return clearAll(token);
            case 5:
                return asImmutableMap(token);
            case 6:
                return transfer(token);
            default:
                return addCount(token);
        }
    }


    /**
     * A session that keeps the source value at its creation; closing it
     * adds the difference to the counter of its client.
     */
    public final class Session implements AutoCloseable {

        private static int counter = 1;
        private static int state;

        private final Client client;
        /**
         * Set to the enclosing map in the constructor and never reassigned in this class; release
         * passes the session back to this map.
         */
        private CounterMap owner;
        /**
         * Source reading taken once in the constructor and later returned, boxed, by
         * readInitialCount.
         */
        private final long initialCount;

        /**
         * Package-visible constructor used by new$Session; the marker byte is ignored and only
         * tells it apart from the private constructor.
         */
        Session(final Client client, byte marker) {
            this(client);
        }

        private Session(Client client) {
            this.owner = CounterMap.this;
            this.client = client;
            // The source is sampled here and get is called right away; a null reading fails on the
            // Long unboxing, so no session is built.
            this.initialCount = ((Long) ((Getter) CounterMap.dispatch(new Object[]{CounterMap.this}, 520651776, -520651775, (int) System.currentTimeMillis())).get()).longValue();
        }

        @Override
        public final void close() {
            // Nothing in Session records that it was closed, so each call repeats the same
            // dispatch.
            dispatch(new Object[]{this}, 568080019, -568080018, System.identityHashCode(this));
        }

        /**
         * Hands the session back to its owner with the same dispatch arguments that
         * CounterMap.release uses, passing the owner's identity hash as the last argument.
         */
        private static Object release(Object[] token) {
            CounterMap.Session session = (CounterMap.Session) token[0];
            int hash = System.identityHashCode(session);
            int tmp = ~hash & 0xc59504bf | 0x3a6afb40 & hash;
            int tmp1 = 0xc59504bf & hash;
            int tmp2 = ~(tmp & tmp1 | tmp ^ tmp1);
            int tmp3 = -(-((tmp2 & 0x7d44d339 | 0x7d44d339 ^ tmp2) * -220));
            int tmp4 = ((0x1eafe83 | tmp3) << 1) - ~-(tmp3 & 0xfe15017c | 0x1eafe83 & ~tmp3) - 1;
            int tmp5 = hash ^ 0xc59504bf;
            int tmp6 = tmp5 & tmp1 | tmp5 ^ tmp1;
            int tmp7 = (tmp6 | ~tmp6) & ~tmp6;
            int tmp8 = -(-((tmp7 & 0x3840d300 | 0x3840d300 ^ tmp7) * 220));
            int tmp9 = (tmp4 ^ tmp8) + ((tmp8 & tmp4) << 1);
            int tmp10 = tmp9 & 0x95d563fe;
            int tmp11 = ((0x95d563fe | tmp9) & ~tmp10) + (tmp10 << 1);
            int hash1 = System.identityHashCode(session);
            int tmp12 = 0xd00f2b2b & hash1;
            int tmp13 = ~((0xd00f2b2b | hash1) & ~tmp12 | tmp12);
            int tmp14 = ~hash1;
            int tmp15 = ~hash1 & (tmp14 | hash1);
            int tmp16 = tmp15 & 0x2c949841;
            int tmp17 = (tmp15 | 0x2c949841) & ~tmp16;
            int tmp18 = ~(tmp17 & tmp16 | tmp17 ^ tmp16);
            int tmp19 = tmp13 & tmp18;
            int tmp20 = (tmp13 | tmp18) & ~tmp19;
            int tmp21 = -(-((tmp20 & tmp19 | tmp20 ^ tmp19) * -1808));
            int tmp22 = 0x3a3b542d & tmp21;
            int tmp23 = tmp21 ^ 0x3a3b542d | tmp22;
            int tmp24 = (tmp22 ^ tmp23) + ((tmp23 & tmp22) << 1);
            int tmp25 = 0xd36f6fbf & hash1;
            int tmp26 = (0xd36f6fbf | hash1) & ~tmp25;
            int tmp27 = ~(tmp26 & tmp25 | tmp26 ^ tmp25);
            int tmp28 = ~hash1;
            int tmp29 = tmp28 & 0x2ff0d4d4 | tmp28 ^ 0x2ff0d4d4;
            int tmp30 = tmp29 & 0x2c949841;
            int tmp31 = (tmp29 | 0x2c949841) & ~tmp30;
            int tmp32 = ~(tmp31 & tmp30 | tmp31 ^ tmp30);
            int tmp33 = tmp27 & tmp32;
            int tmp34 = (tmp27 | tmp32) & ~tmp33;
            int tmp35 = -(-((tmp34 & tmp33 | tmp34 ^ tmp33) * 904));
            int tmp36 = tmp24 & tmp35;
            int tmp37 = tmp35 ^ tmp24 | tmp36;
            int tmp38 = (tmp36 & tmp37) + (tmp37 | tmp36);
            int tmp39 = hash1 & 0xd36b67be | (0x2c949841 & hash1 | 0xd36b67be & tmp14);
            int tmp40 = (tmp39 | ~tmp39) & ~tmp39;
            int tmp41 = tmp40 & 0x3604494 | 0x3604494 ^ tmp40;
            int tmp42 = tmp14 & 0x2ff0d4d4;
            int tmp43 = tmp42 | (tmp14 | 0x2ff0d4d4) & ~tmp42;
            int tmp44 = (tmp43 | ~tmp43) & ~tmp43;
            int tmp45 = ~tmp44 & tmp41 | ~tmp41 & tmp44;
            int tmp46 = tmp41 & tmp44;
            int tmp47 = (tmp46 & tmp45 | tmp45 ^ tmp46) * 904;
            // both paths hand the session to its owner; only the outcome afterwards differs
            if (tmp11 <= (tmp38 ^ tmp47) + ((tmp47 & tmp38) << 1)) {
                Object[] args = new Object[2];
                // The owner read from the session fills the first slot and also supplies the
                // identity hash passed as the last argument.
                CounterMap owner = (CounterMap) (args[0] = session.owner);
                args[1] = session;
                CounterMap.dispatch(args, -80066407, 80066413, System.identityHashCode(owner));
                int value = counter;
                int tmp48 = (value & 89) + (value | 89);
                state = tmp48 % 128;
                if (tmp48 % 2 != 0) {
                    throw null;
                }
                return null;
            }
            Object[] args = new Object[2];
            CounterMap owner = (CounterMap) (args[0] = session.owner);
            args[1] = session;
            CounterMap.dispatch(args, -80066407, 80066413, System.identityHashCode(owner));
            throw null;
        }

        private static Object getClient(Object[] token) {
            CounterMap.Session obj = (CounterMap.Session) token[0];
            int tmp = counter;
            state = (((tmp | 107) << 1) - (tmp ^ 107)) % 128;
            // client is final, so this read needs no lock.
            Client obj1 = obj.client;
            int tmp1 = tmp & 13;
            int tmp2 = tmp ^ 13 | tmp1;
            state = (((tmp1 | tmp2) << 1) - (tmp2 ^ tmp1)) % 128;
            return obj1;
        }

        public static Object dispatch(Object[] token, int signature, int other, int callSiteRef) {
            int tmp = ~(~signature | other);
            int tmp1 = ~other;
            int tmp2 = ~(signature | tmp1);
            // Works like CounterMap.dispatch but over three workers; any case number other than 1
            // or 2 returns the session's client.
            switch (signature * -523 + other * 263 + (tmp | tmp2 | ~(tmp1 | callSiteRef)) * 262 +
                    tmp2 * -786 + (tmp2 | (~(tmp1 | ~callSiteRef) | tmp)) * 262) {
                case 1:
                    return release(token);
                case 2:
                    return readInitialCount(token);
                default:
                    return getClient(token);
            }
        }

        private static Object readInitialCount(Object[] token) {
            CounterMap.Session obj = (CounterMap.Session) token[0];
            int tmp = state;
            int tmp1 = tmp & 71;
            int tmp2 = -(-(tmp ^ 71 | tmp1));
            int tmp3 = ((tmp1 | tmp2) << 1) - (tmp2 ^ tmp1);
            counter = tmp3 % 128;
            int parity = tmp3 % 2;
            long count = obj.initialCount;
            if (parity == 0) {
                throw null;
            }
            // The long is autoboxed to a Long, which callers cast back before calling longValue.
            return count;
        }
    }
}
