// Stand-in for the R8-renamed Compose UI classes that N5/ThirdPartiesScreen.kt calls: b_2
// GraphicsLayerModifierKt (graphicsLayer) and c_2 GraphicsLayerScope (rotationZ), handed on to the
// served Compose UI.
package androidx.compose.ui.graphics

import X.j_2

object b_2 {
    fun a(modifier: j_2, block: (c_2) -> Unit) = j_2(modifier.m.graphicsLayer { block(c_2(this)) })
}

class c_2(private val scope: GraphicsLayerScope) {
    fun d(rotation: Float) {
        scope.rotationZ = rotation
    }
}
