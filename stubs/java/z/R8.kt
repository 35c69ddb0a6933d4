// Stand-in for the R8-renamed Compose foundation class that N5/ThirdPartiesScreen.kt calls: g_2
// RoundedCornerShapeKt (RoundedCornerShape from a Float dp), handed on to the served foundation.
package z

import K.compiled
import androidx.compose.foundation.shape.RoundedCornerShape

object g_2 {
    fun c(size: Float) = compiled(
        "androidx.compose.foundation.shape.RoundedCornerShapeKt", "RoundedCornerShape-0680j_4", null, size
    ) as RoundedCornerShape
}
