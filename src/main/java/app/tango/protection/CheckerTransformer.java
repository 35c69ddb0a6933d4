/*
 * Adapts a Checker.Config into a Transformer: each apply puts the stored config and the incoming
 * Envelope into an argument array and returns the Boolean that Checker.Config.verify produces.
 */
package app.tango.protection;

final class CheckerTransformer implements Transformer {

    private final Checker.Config config;

    public CheckerTransformer(Checker.Config config) {
        this.config = config;
    }

    @Override
    public final Object apply(Object obj) {
        Object[] args = new Object[2];
        Checker.Config target = (Checker.Config) (args[0] = config);
        args[1] = (Envelope) obj;
        return (Boolean) Checker.Config.verify(args, 2083114987, -2083114986, System.identityHashCode(target));
    }
}
