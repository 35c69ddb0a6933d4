package app.tango.o;

/**
 * Stores its six collaborators and hands them all to GetterOperations on every get(). Nothing is
 * cached here, so each call is evaluated again.
 */
final class ConditionalGetter implements Getter {

    private final Mapper mapper;
    private final Getter source;
    private final com.welrorel.protection.functional.Receiver ifTrue;
    private final Getter fallback;
    private final com.welrorel.protection.functional.Receiver ifFalse;
    private final boolean flag;

    /**
     * Creates new instance of {@link ConditionalGetter} class.
     *
     * @param mapper   a mapper
     * @param source   a source getter
     * @param ifTrue   a first receiver
     * @param flag     a flag
     * @param ifFalse  a second receiver
     * @param fallback a second getter
     */
    public ConditionalGetter(final Mapper mapper, final Getter source, com.welrorel.protection.functional.Receiver ifTrue, final boolean flag, com.welrorel.protection.functional.Receiver ifFalse, final Getter fallback) {
        this.mapper = mapper;
        this.source = source;
        this.ifTrue = ifTrue;
        this.flag = flag;
        this.ifFalse = ifFalse;
        this.fallback = fallback;
    }

    @Override
    public final Object get() {
        return GetterOperations.access$3000(mapper, source, ifTrue, flag, ifFalse, fallback);
    }
}
