// Stand-in for the R8-renamed Compose UI class that N5/ThirdPartiesScreen.kt calls: p_2 FontWeight
// (its Companion's weights), handed on to the served Compose UI.
package H0

import androidx.compose.ui.text.font.FontWeight

object p_2 {
    val d: p_2 get() = this
    fun a() = FontWeight.Bold
    fun b() = FontWeight.Medium
    fun d() = FontWeight.SemiBold
}
