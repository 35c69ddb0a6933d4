/*
 * Supplies a certificate's encoded bytes as a Producer result and passes any failure during
 * encoding on to the caller unchecked.
 */
package app.tango.internal;

import java.security.cert.Certificate;

final class CertificateBytes implements Producer {
    private final Certificate certificate;

    public CertificateBytes(Certificate certificate) {
        this.certificate = certificate;
    }

    @Override
    public final Object produce() {
        try {
            // getEncoded can throw the checked CertificateEncodingException, which produce cannot
            // declare, so sneakyThrow rethrows it unchanged.
            return certificate.getEncoded();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    private static <X extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws X {
        // The cast to X is erased and unchecked, so the original throwable propagates as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (X) thrown;
    }
}
