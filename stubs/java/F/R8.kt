// Stand-in for the R8-renamed Compose material icons class that N5/ThirdPartiesScreen.kt calls: a_2
// filled.KeyboardArrowDownKt, handed on to the served material-icons-core.
package F

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown

object a_2 {
    fun a(icons: Icons.Filled) = icons.KeyboardArrowDown
}
