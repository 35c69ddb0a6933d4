// Stand-in for the R8-renamed Compose UI class that N5/ThirdPartiesScreen.kt calls: d_2
// StringResources_androidKt (stringResource), handed on to the served Compose UI.
package z0

import K.compiled
import K.l_2

object d_2 {
    fun a(id: Int, c: l_2, changed: Int) =
        compiled("androidx.compose.ui.res.StringResources_androidKt", "stringResource", null, id, c.c, changed) as String
}
