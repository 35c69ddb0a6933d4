// Stand-in for the R8-renamed Compose animation classes that N5/ThirdPartiesScreen.kt calls: d_2
// AnimatedVisibilityKt (ColumnScope.AnimatedVisibility in its compiled form) and e_2
// AnimatedVisibilityScope, handed on to the served Compose animation.
package s

import K.compiled
import K.l_2
import X.j_2
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope

typealias e_2 = AnimatedVisibilityScope

object d_2 {
    fun d(
        scope: ColumnScope, visible: Boolean, modifier: j_2?, enter: androidx.compose.animation.f_2.T?,
        exit: androidx.compose.animation.f_2.T?, label: String?, content: Any?, c: l_2, changed: Int, defaults: Int
    ) {
        compiled(
            "androidx.compose.animation.AnimatedVisibilityKt", "AnimatedVisibility", null, scope, visible, modifier?.m,
            enter?.transition, exit?.transition, label, content, c.c, changed, defaults
        )
    }
}
