/*
 * Turns a PartsInput and a byte array into an EncodedResult whose text is the string form of a
 * nested chain built from the bytes, both input parts and the held parameter source. apply and
 * encode pack their arguments into an Object array and call dispatch, which either runs the
 * encoding body or hands the array to redispatch. redispatch re-casts it and calls dispatch again
 * with the constant pair encode uses. Both paths update the shared static counters.
 */
package app.tango.common;

public final class EncodingFunction implements BinaryFunction {
    // Opaque state counters mixed on every call
    private static int secondaryState = 0;
    private static int primaryState = 1;
    /**
     * Converted into the chain's final parameter on every encoding; set only in the constructor.
     */
    private final ParameterSource parameterSource;

    public EncodingFunction(ParameterSource parameterSource) {
        this.parameterSource = parameterSource;
    }

    private static Object redispatch(Object[] args) {
        Object[] forwarded = new Object[3];
        EncodingFunction self = (EncodingFunction) (forwarded[0] = (EncodingFunction) args[0]);
        Object input = args[1];
        Object bytes = args[2];
        int state = primaryState;
        // (x&0x3c)+(x|0x3c) equals x+60, so with primaryState at its initial 1 (nothing in this
        // class writes it) mixed is 60, secondaryState 60 and parity 0.
        int mixed = (state & 0x3c) + (state | 0x3c) - 1;
        secondaryState = mixed % 128;
        int parity = mixed % 2;
        forwarded[1] = (PartsInput) input;
        forwarded[2] = (byte[]) bytes;
        int identityHashCode = System.identityHashCode(self);
        if (parity != 0) {
            EncodedResult result = (EncodedResult) dispatch(forwarded, -1691562841, 1691562842, identityHashCode);
            throw null;
        }
        return (EncodedResult) dispatch(forwarded, -1691562841, 1691562842, identityHashCode);
    }

    private EncodedResult encode(PartsInput input, byte[] bytes) {
        return (EncodedResult) dispatch(new Object[]{this, input, bytes}, -1691562841, 1691562842,
                System.identityHashCode(this));
    }

    // Opaque predicate selecting between the encoding body and the re-dispatching path
    public static Object dispatch(Object[] args, int a, int b, int c) {
        int onlyB = ~(~b | a);
        int neither = ~(a | c);
        // When the weighted sum of a, b and their bit combinations is not 1 the array goes to
        // redispatch; otherwise args must hold this, a PartsInput and a byte[] in that order.
        if (a * 659 + b * -657 + (~(~a | b) | onlyB | neither) * -658 + onlyB * 658 + (neither | onlyB) * 658 != 1) {
            return redispatch(args);
        }
        EncodingFunction self = (EncodingFunction) args[0];
        PartsInput input = (PartsInput) args[1];
        byte[] bytes = (byte[]) args[2];
        Object[] parameterArgs = new Object[1];
        Object[] secondaryArgs = new Object[1];
        Object[] primaryArgs = new Object[1];
        Object[] bytesArgs = {bytes};
        // The outer builder starts with the bytes' string form; the inner one collects the primary
        // and then the secondary part value and is built into one value nested inside outer.
        ChainBuilder outer = ((ChainBuilder) ChainBuilder.dispatch(new Object[0], -1099435106, 1099435107, (int) System.currentTimeMillis()))
                .withString((String) ByteStringConverter.dispatch(bytesArgs, 1018637353, -1018637352, (int) System.currentTimeMillis()));
        ChainBuilder inner = (ChainBuilder) ChainBuilder.dispatch(new Object[0], -1099435106, 1099435107, (int) System.currentTimeMillis());
        primaryArgs[0] = input.primaryPart;
        ChainBuilder withPrimary = inner.withValue((ChainValue) PrimaryPartConverter.dispatch(primaryArgs, -683690113, 683690113, (int) System.currentTimeMillis()));
        secondaryArgs[0] = input.secondaryPart;
        ChainBuilder combined = outer.withValue(withPrimary.withValue((ChainValue) SecondaryPartConverter.dispatch(secondaryArgs,
                1120444839, -1120444838, (int) System.currentTimeMillis())).build());
        parameterArgs[0] = self.parameterSource;
        // The parameter is appended last, after the nested value, and the whole chain's toString
        // becomes the encoded text.
        String encoded = combined.withParameter((ChainParameter) ParameterConverter.dispatch(parameterArgs, -1840055743, 1840055744,
                (int) System.currentTimeMillis())).build().toString();
        EncodedResult result = new EncodedResult(encoded);
        int state = primaryState;
        int flipped = state ^ 0x79;
        int doubled = (state & 0x79 | flipped) << 1;
        int negated = -flipped;
        // Sum of doubled and negated: from primaryState 1, flipped is 120, doubled 242 and negated
        // -120, so secondaryState becomes 122.
        secondaryState = ((doubled & negated) + (doubled | negated)) % 128;
        return result;
    }

    @Override
    public final Object apply(Object input, Object bytes) {
        return dispatch(new Object[]{this, input, bytes}, -1482029179, 1482029179, System.identityHashCode(this));
    }
}
