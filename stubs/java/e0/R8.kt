// Stand-in for the R8-renamed Compose UI class that N5/ThirdPartiesScreen.kt calls: E_2 Color (its
// Companion and copy), on colours in their compiled form (Long), handed on to the served Compose UI.
package e0

import K.compiled
import androidx.compose.ui.graphics.Color

object E_2 {
    val b: E_2 get() = this
    fun f() = Color.White.value.toLong()
    fun k(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, marker: Any?) =
        compiled("androidx.compose.ui.graphics.Color", "copy-wmQWz5c\$default", null, color, alpha, red, green, blue, mask, marker) as Long
}
