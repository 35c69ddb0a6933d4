// Stand-in for the R8-renamed Compose UI classes that N5/ThirdPartiesScreen.kt calls: h_2 Dp and w_2
// TextUnitKt, on values in their compiled form (Float, Long), handed on to the served Compose UI.
package P0

import K.compiled

object h_2 {
    fun h(value: Float) = compiled("androidx.compose.ui.unit.Dp", "constructor-impl", null, value) as Float
}

object w_2 {
    fun e(value: Int) = compiled("androidx.compose.ui.unit.TextUnitKt", "getSp", null, value) as Long
}
