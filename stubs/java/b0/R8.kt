// Stand-in for the R8-renamed Compose UI class that N5/ThirdPartiesScreen.kt calls: d_2 ClipKt (clip),
// handed on to the served Compose UI.
package b0

import X.j_2
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object d_2 {
    fun a(modifier: j_2, shape: Shape) = j_2(modifier.m.clip(shape))
}
