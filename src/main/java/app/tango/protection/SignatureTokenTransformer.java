/*
 * Transformer that casts its input to PackageInfo and returns ProtectionRuntime.getSignatureToken
 * for it; INSTANCE is a shared instance.
 */
package app.tango.protection;

import android.content.pm.PackageInfo;

final class SignatureTokenTransformer implements Transformer {

    public static final SignatureTokenTransformer INSTANCE = new SignatureTokenTransformer();

    public SignatureTokenTransformer() {
    }

    @Override
    public final Object apply(Object obj) {
        return ProtectionRuntime.getSignatureToken((PackageInfo) obj);
    }
}
