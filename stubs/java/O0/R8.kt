// Stand-in for the R8-renamed Compose UI classes that N5/ThirdPartiesScreen.kt calls: i_2 TextAlign and
// j_2 TextDecoration (their Companions; h boxes an alignment), handed on to the served Compose UI.
package O0

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

object i_2 {
    val b: i_2 get() = this
    fun d() = TextAlign.Center
    fun h(align: TextAlign): Any = align
}

object j_2 {
    val b: j_2 get() = this
    fun c() = TextDecoration.Underline
}
