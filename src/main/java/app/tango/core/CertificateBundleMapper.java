/*
 * Mapper that casts its input to CertificateBundle and returns CertificateBundleConverter's
 * conversion of it, so any other input fails the cast.
 */
package app.tango.core;

final class CertificateBundleMapper implements Mapper {
    public static final CertificateBundleMapper INSTANCE = new CertificateBundleMapper();

    public CertificateBundleMapper() {
    }

    @Override
    public final Object map(Object obj) {
        return CertificateBundleConverter.convert((CertificateBundle) obj);
    }
}
