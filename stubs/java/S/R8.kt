// Stand-in for the R8-renamed Compose runtime class that N5/ThirdPartiesScreen.kt calls to make its
// composable lambdas: d_2 ComposableLambdaKt. It hands on to the served runtime's composableLambda, with
// the block adapted from the renamed composer (K.l_2) and row scope (x.z_2) to the real ones.
package S

import K.compiled
import K.l_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

object d_2 {
    @Suppress("UNCHECKED_CAST")
    fun b(c: l_2, key: Int, tracked: Boolean, block: Function<Unit>): Any? = compiled(
        "androidx.compose.runtime.internal.ComposableLambdaKt", "composableLambda", null, c.c, key, tracked,
        if (block is Function2<*, *, *>) {
            { composer: Composer, changed: Int -> (block as (l_2, Int) -> Unit)(l_2(composer), changed) }
        } else {
            { scope: Any?, composer: Composer, changed: Int ->
                (block as (Any?, l_2, Int) -> Unit)(if (scope is RowScope) x.z_2(scope) else scope, l_2(composer), changed)
            }
        }
    )
}
