/*
 * Factory that treats its argument as an algorithm name and returns a MessageDigest for it.
 */
package app.tango.core;

import java.security.MessageDigest;

final class MessageDigestFactory implements Factory {
    public static final MessageDigestFactory INSTANCE = new MessageDigestFactory();

    public MessageDigestFactory() {
    }

    @Override
    public final Object create(Object obj) {
        try {
            return MessageDigest.getInstance((String) obj);
        } catch (Throwable thrown) {
            // A checked NoSuchAlgorithmException leaves unwrapped and undeclared, because the cast
            // to T in sneakyThrow is unchecked and erased.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
