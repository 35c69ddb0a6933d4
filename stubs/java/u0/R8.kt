// Stand-in for the R8-renamed Compose UI class that N5/ThirdPartiesScreen.kt calls to emit its layout
// nodes: g_2 ComposeUiNode.Companion (node constructor and setters), handed on to the served Compose UI.
package u0

import K.compiled

object g_2 {
    private const val COMPANION = "androidx.compose.ui.node.ComposeUiNode\$Companion"
    private val companion = Class.forName("androidx.compose.ui.node.ComposeUiNode").getField("Companion").get(null)

    val z: g_2 get() = this
    fun a() = compiled(COMPANION, "getConstructor", companion) as Function0<*>
    fun c() = compiled(COMPANION, "getSetMeasurePolicy", companion) as Function2<*, *, Unit>
    fun e() = compiled(COMPANION, "getSetResolvedCompositionLocals", companion) as Function2<*, *, Unit>
    fun b() = compiled(COMPANION, "getSetCompositeKeyHash", companion) as Function2<*, *, Unit>
    fun d() = compiled(COMPANION, "getSetModifier", companion) as Function2<*, *, Unit>
}
