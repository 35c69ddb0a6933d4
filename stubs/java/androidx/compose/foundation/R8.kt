// Stand-in for the R8-renamed Compose foundation classes that N5/ThirdPartiesScreen.kt calls: a_2
// BackgroundKt, c_2 ClickableKt, h_2 ScrollKt, in their compiled form, handed on to the served Compose
// foundation (1.9.4).
package androidx.compose.foundation

import K.compiled
import K.l_2
import X.j_2

object a_2 {
    fun b(modifier: j_2, color: Long, shape: Any?, mask: Int, marker: Any?) = j_2(compiled(
        "androidx.compose.foundation.BackgroundKt", "background-bw27NRU\$default", null, modifier.m, color, shape, mask, marker
    ) as androidx.compose.ui.Modifier)
    fun a(modifier: j_2, color: Long, shape: Any) = j_2(compiled(
        "androidx.compose.foundation.BackgroundKt", "background-bw27NRU", null, modifier.m, color, shape
    ) as androidx.compose.ui.Modifier)
}

object c_2 {
    fun d(modifier: j_2, enabled: Boolean, label: String?, role: Any?, onClick: () -> Unit, mask: Int, marker: Any?) =
        j_2(compiled(
            "androidx.compose.foundation.ClickableKt", "clickable-XHw0xAI\$default", null, modifier.m, enabled, label,
            role, onClick, mask, marker
        ) as androidx.compose.ui.Modifier)
}

object h_2 {
    fun a(initial: Int, c: l_2, changed: Int, defaults: Int) =
        compiled("androidx.compose.foundation.ScrollKt", "rememberScrollState", null, initial, c.c, changed, defaults)
    fun d(modifier: j_2, state: Any?, enabled: Boolean, fling: Any?, reverse: Boolean, mask: Int, marker: Any?) =
        j_2(compiled(
            "androidx.compose.foundation.ScrollKt", "verticalScroll\$default", null, modifier.m, state, enabled, fling,
            reverse, mask, marker
        ) as androidx.compose.ui.Modifier)
}
