// Stand-in for the R8-renamed Compose animation class that N5/ThirdPartiesScreen.kt calls: c_2
// AnimateAsStateKt (animateFloatAsState in its compiled form), handed on to the served Compose animation.
package t

import K.compiled
import K.l_2
import androidx.compose.runtime.State

object c_2 {
    @Suppress("UNCHECKED_CAST")
    fun c(target: Float, spec: Any?, threshold: Float, label: String, finished: Any?, c: l_2, changed: Int, defaults: Int) =
        compiled(
            "androidx.compose.animation.core.AnimateAsStateKt", "animateFloatAsState", null, target, spec, threshold,
            label, finished, c.c, changed, defaults
        ) as State<Float>
}
