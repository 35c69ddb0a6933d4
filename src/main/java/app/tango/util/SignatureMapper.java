/*
 * Mapper that casts its input to a Signature array and returns whatever SignatureHelper's accessor
 * produces for it.
 */
package app.tango.util;

import android.content.pm.Signature;

final class SignatureMapper implements Mapper {
   public static final SignatureMapper INSTANCE = new SignatureMapper();

   public SignatureMapper() {
   }

   @Override
   public final Object apply(Object signatures) {
      return SignatureHelper.access$2900((Signature[])signatures);
   }
}
