// Stand-in for the R8-renamed Compose animation class that N5/ThirdPartiesScreen.kt calls: f_2
// EnterExitTransitionKt (fade and expand/shrink in their `$default` form; T carries the served
// transition, c joins two), handed on to the served Compose animation.
package androidx.compose.animation

import K.compiled

object f_2 {
    private fun transition(name: String, vararg args: Any?) =
        T(compiled("androidx.compose.animation.EnterExitTransitionKt", name, null, *args)!!)

    fun l(spec: Any?, alpha: Float, mask: Int, marker: Any?) = transition("fadeIn\$default", spec, alpha, mask, marker)
    fun n(spec: Any?, alpha: Float, mask: Int, marker: Any?) = transition("fadeOut\$default", spec, alpha, mask, marker)
    fun j(spec: Any?, from: Any?, clip: Boolean, height: Any?, mask: Int, marker: Any?) =
        transition("expandVertically\$default", spec, from, clip, height, mask, marker)
    fun s(spec: Any?, towards: Any?, clip: Boolean, height: Any?, mask: Int, marker: Any?) =
        transition("shrinkVertically\$default", spec, towards, clip, height, mask, marker)

    class T(val transition: Any) {
        fun c(other: T) = T(
            if (transition is EnterTransition) transition + other.transition as EnterTransition
            else transition as ExitTransition + other.transition as ExitTransition
        )
    }
}
