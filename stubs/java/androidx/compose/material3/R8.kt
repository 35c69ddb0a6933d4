// Stand-in for the R8-renamed material3 class that N5/ThirdPartiesScreen.kt calls: a_2 SwitchKt (Switch
// in its compiled form), handed on to the served material3 (1.3.1).
package androidx.compose.material3

import K.compiled
import K.l_2
import X.j_2

object a_2 {
    fun c(
        checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: j_2?, thumbContent: Any?, enabled: Boolean,
        colors: Any?, interactionSource: Any?, c: l_2, changed: Int, defaults: Int
    ) {
        compiled(
            "androidx.compose.material3.SwitchKt", "Switch", null, checked, onCheckedChange, modifier?.m, thumbContent,
            enabled, colors, interactionSource, c.c, changed, defaults
        )
    }
}
