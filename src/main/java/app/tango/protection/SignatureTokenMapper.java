/*
 * A stateless Mapper, shared through INSTANCE, that casts each input to PackageInfo and returns
 * the result of PackageInfoChecks.access$4500.
 */
package app.tango.protection;

import android.content.pm.PackageInfo;

final class SignatureTokenMapper implements Mapper {
    public static final SignatureTokenMapper INSTANCE = new SignatureTokenMapper();

    public SignatureTokenMapper() {}

    @Override
    public final Object apply(Object obj) {
        return PackageInfoChecks.access$4500((PackageInfo) obj);
    }
}
