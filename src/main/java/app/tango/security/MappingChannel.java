/*
 * Joins a source of containers with a mapper and a receiver. get() reads the wrapped source's
 * Container and flat-maps it through the back mapper, while accept() maps an incoming value and
 * forwards the mapped value to the receiver. Both public methods and getInner route through the
 * static dispatch, which derives a selector from its three integer arguments, one of them the
 * instance's identity hash. The static counter and index fields are rewritten on each call and
 * shared by all instances.
 */
package app.tango.security;

public final class MappingChannel<T, S, D> implements Source, com.welrorel.protection.functional.Receiver<T> {
    private final Source<Container<D>> consumer;
    private final Mapper<T, S> consumer2;
    private final com.welrorel.protection.functional.Receiver<S> consumer3;
    private final Mapper<D, Container<T>> source;
    /**
     * Shared by every instance and every dispatch call; each assignment takes the result modulo
     * 128, so both stay within 0 to 127.
     */
    private static int counter = 0;
    private static int index = 1;

    // The selector value picks the operation: 1 forwards an accepted value, 2 flat-maps the source,
    // anything else re-enters with the flat-map selector.
    public static Object dispatch(Object[] par, int base, int key, int anchor) {
        int notBase = ~base;
        int notKey = ~key;
        int neither = ~(base | anchor);
        int selector = base * 881 + key * 881
                + (~(notKey | anchor) | (~(notBase | notKey) | ~(notBase | anchor))) * -880
                + (key | ~(notBase | ~anchor) | neither) * -880 + neither * 880;
        if (selector != 1) {
            if (selector != 2) {
                // Re-entering with the same constants getInner uses means this path yields the
                // same flat-mapped container as getInner.
                MappingChannel channel = (MappingChannel) par[0];
                counter = (index + 1) % 128;
                Container result = (Container) dispatch(new Object[]{channel}, -372140183, 372140185,
                        System.identityHashCode(channel));
                counter = (index + 0x7b) % 128;
                return result;
            }
            MappingChannel channel = (MappingChannel) par[0];
            index = (counter + 0x45) % 128;
            // The wrapped source is read afresh on every call and nothing is cached, so each get()
            // reflects the source's current container.
            Container result = ((Container) channel.consumer.get()).flatMap(channel.source);
            counter = (index + 0x23) % 128;
            return result;
        }
        return dispatchInjected(par);
    }

    /**
     * Handles accept(): par[0] is the channel and par[1] the incoming value, which passes through
     * consumer2 before consumer3 receives the mapped result; an exception from the mapper keeps
     * the receiver from being called, and null is returned because accept is void.
     */
    private static Object dispatchInjected(Object[] par) {
        MappingChannel base = (MappingChannel) par[0];
        Object value = par[1];
        int step = index + 0x75;
        counter = step % 128;
        if (step % 2 != 0) {
            base.consumer3.accept(base.consumer2.map(value));
            int trap = 81 / 0;
        } else {
            base.consumer3.accept(base.consumer2.map(value));
        }
        counter = (index + 0x63) % 128;
        return null;
    }

    /**
     * Stores the four collaborators without checks, so a null argument only surfaces when get() or
     * accept() first uses it.
     */
    public MappingChannel(Source<Container<D>> wrapped, com.welrorel.protection.functional.Receiver<S> receiver,
                          Mapper<T, S> mapper, Mapper<D, Container<T>> backMapper) {
        this.consumer = wrapped;
        this.consumer3 = receiver;
        this.consumer2 = mapper;
        this.source = backMapper;
    }

    private Container<T> getInner() {
        return (Container<T>) dispatch(new Object[]{this}, -372140183, 372140185, System.identityHashCode(this));
    }

    @Override
    public final Object get() {
        return dispatch(new Object[]{this}, 1104805832, -1104805832, System.identityHashCode(this));
    }

    @Override
    public final void accept(T value) {
        dispatch(new Object[]{this, value}, 425902480, -425902479, System.identityHashCode(this));
    }
}
