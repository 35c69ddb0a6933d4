// Stand-in for the R8-renamed Compose foundation layout classes that N5/ThirdPartiesScreen.kt calls:
// b_2 Arrangement, d_2 ColumnKt and x_2 RowKt (measure policies), g_2 ColumnScopeInstance, A_2
// RowScopeInstance, f_2 ColumnScope and z_2 RowScope (weight), B_2 SpacerKt, J_2
// WindowInsetsPadding_androidKt. Each hands on to the served Compose foundation (1.9.4); z_2 carries a
// served RowScope.
package x

import K.compiled
import K.l_2
import X.j_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

private const val LAYOUT = "androidx.compose.foundation.layout."

private fun instance(name: String) = Class.forName(LAYOUT + name).getField("INSTANCE").get(null)

object b_2 {
    val a: b_2 get() = this
    fun d() = Arrangement.Top
    fun b() = Arrangement.SpaceBetween
    fun k(space: Float) = compiled(LAYOUT + "Arrangement", "spacedBy-0680j_4", Arrangement, space) as Arrangement.HorizontalOrVertical
}

object d_2 {
    fun a(vertical: Arrangement.Vertical, horizontal: Alignment.Horizontal, c: l_2, changed: Int) =
        compiled(LAYOUT + "ColumnKt", "columnMeasurePolicy", null, vertical, horizontal, c.c, changed) as MeasurePolicy
}

object x_2 {
    fun b(horizontal: Arrangement.Horizontal, vertical: Alignment.Vertical, c: l_2, changed: Int) =
        compiled(LAYOUT + "RowKt", "rowMeasurePolicy", null, horizontal, vertical, c.c, changed) as MeasurePolicy
}

object g_2 {
    val a = instance("ColumnScopeInstance") as ColumnScope
}

object A_2 {
    val a = z_2(instance("RowScopeInstance") as RowScope)
}

object f_2 {
    fun b(scope: ColumnScope, m: j_2, weight: Float, fill: Boolean, mask: Int, marker: Any?) = j_2(compiled(
        LAYOUT + "ColumnScope", "weight\$default", null, scope, m.m, weight, fill, mask, marker
    ) as Modifier)
}

class z_2(val scope: RowScope) {
    companion object {
        fun b(scope: z_2, m: j_2, weight: Float, fill: Boolean, mask: Int, marker: Any?) = j_2(compiled(
            LAYOUT + "RowScope", "weight\$default", null, scope.scope, m.m, weight, fill, mask, marker
        ) as Modifier)
    }
}

object B_2 {
    fun a(m: j_2, c: l_2, changed: Int) {
        compiled(LAYOUT + "SpacerKt", "Spacer", null, m.m, c.c, changed)
    }
}

object J_2 {
    fun b(m: j_2) = j_2(m.m.statusBarsPadding())
    fun a(m: j_2) = j_2(m.m.navigationBarsPadding())
}
