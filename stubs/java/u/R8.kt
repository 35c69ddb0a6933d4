// Stand-in for the R8-renamed Compose foundation class that N5/ThirdPartiesScreen.kt calls: i_2
// BorderStrokeKt (BorderStroke from a Float dp and a Long colour), handed on to the served foundation.
package u

import K.compiled
import androidx.compose.foundation.BorderStroke

object i_2 {
    fun a(width: Float, color: Long) =
        compiled("androidx.compose.foundation.BorderStrokeKt", "BorderStroke-cXLIe8U", null, width, color) as BorderStroke
}
