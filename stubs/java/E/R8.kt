// Stand-in for the R8-renamed Compose material icons class that N5/ThirdPartiesScreen.kt calls: a_2
// automirrored.filled.ArrowBackKt, handed on to the served material-icons-core.
package E

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

object a_2 {
    fun a(icons: Icons.AutoMirrored.Filled) = icons.ArrowBack
}
