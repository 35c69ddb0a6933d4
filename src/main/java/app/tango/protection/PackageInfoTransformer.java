/*
 * Transformer that casts its input to PackageInfo and returns whatever
 * ProtectionRuntime.mapPackageInfo produces; INSTANCE is a shared instance.
 */
package app.tango.protection;

import android.content.pm.PackageInfo;

final class PackageInfoTransformer implements Transformer {

    public static final PackageInfoTransformer INSTANCE = new PackageInfoTransformer();

    public PackageInfoTransformer() {
    }

    @Override
    public final Object apply(Object obj) {
        return ProtectionRuntime.mapPackageInfo((PackageInfo) obj);
    }
}
