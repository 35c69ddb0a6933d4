// Stand-in for the R8-renamed Compose foundation layout classes that N5/ThirdPartiesScreen.kt calls:
// i_2 SizeKt and f_2 PaddingKt, with sizes in their compiled form (Float dp) and the `$default` bridges,
// handed on to the served Compose foundation (1.9.4).
package androidx.compose.foundation.layout

import K.compiled
import X.j_2
import androidx.compose.ui.Modifier

private fun size(name: String, vararg args: Any?) =
    j_2(compiled("androidx.compose.foundation.layout.SizeKt", name, null, *args) as Modifier)

private fun padding(name: String, vararg args: Any?) =
    j_2(compiled("androidx.compose.foundation.layout.PaddingKt", name, null, *args) as Modifier)

object i_2 {
    fun e(m: j_2, fraction: Float, mask: Int, marker: Any?) = size("fillMaxSize\$default", m.m, fraction, mask, marker)
    fun g(m: j_2, fraction: Float, mask: Int, marker: Any?) = size("fillMaxWidth\$default", m.m, fraction, mask, marker)
    fun m(m: j_2, size: Float) = size("size-3ABfNKs", m.m, size)
    fun p(m: j_2, width: Float) = size("width-3ABfNKs", m.m, width)
    fun h(m: j_2, height: Float) = size("height-3ABfNKs", m.m, height)
    fun j(m: j_2, min: Float, max: Float, mask: Int, marker: Any?) =
        size("heightIn-VpY3zN4\$default", m.m, min, max, mask, marker)
}

object f_2 {
    fun h(m: j_2, start: Float, top: Float, end: Float, bottom: Float) =
        padding("padding-qDBjuR0", m.m, start, top, end, bottom)
    fun i(m: j_2, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?) =
        padding("padding-qDBjuR0\$default", m.m, start, top, end, bottom, mask, marker)
    fun g(m: j_2, horizontal: Float, vertical: Float, mask: Int, marker: Any?) =
        padding("padding-VpY3zN4\$default", m.m, horizontal, vertical, mask, marker)
    fun f(m: j_2, horizontal: Float, vertical: Float) = padding("padding-VpY3zN4", m.m, horizontal, vertical)
    fun e(m: j_2, all: Float) = padding("padding-3ABfNKs", m.m, all)
}
