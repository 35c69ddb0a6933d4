// Stand-in for the R8-renamed Compose UI classes that N5/ThirdPartiesScreen.kt calls: j_2 Modifier,
// d_2 Alignment, i_2 ComposedModifierKt. j_2 carries a served Modifier; the others hand on to the served
// Compose UI (androidx.compose.ui 1.9.4).
package X

import K.compiled
import K.l_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class j_2(val m: Modifier) {
    fun c(other: j_2) = j_2(m.then(other.m))

    companion object {
        val a_5 = j_2(Modifier)
    }
}

object d_2 {
    val a: d_2 get() = this
    fun j() = Alignment.Start
    fun i() = Alignment.CenterVertically
    fun k() = Alignment.Top
}

object i_2 {
    fun e(c: l_2, modifier: j_2) =
        compiled("androidx.compose.ui.ComposedModifierKt", "materializeModifier", null, c.c, modifier.m) as Modifier
}
