// Stand-in for the R8-renamed Compose runtime classes that N5/ThirdPartiesScreen.kt (Compose in compiled
// form) calls: l_2 Composer, o_2 ComposerKt (tracing), h_2 ComposablesKt, E1_2 Updater, M0_2
// RecomposeScopeImplKt, O_2 EffectsKt, p1_2 SnapshotStateKt, p0_2 MutableState. Each member hands the call
// on to the served runtime (androidx.compose.runtime 1.9.4); where Kotlin source cannot spell the compiled
// member (a composable taking the composer and changed ints, a `$default` bridge, a mangled name),
// compiled() calls it by its JVM name, as the renamed build did.
@file:OptIn(InternalComposeApi::class)

package K

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.TextStyle
import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/** Calls the served member [name] of class [owner] whose parameters take [args] (the compiled form). */
fun compiled(owner: String, name: String, receiver: Any?, vararg args: Any?): Any? {
    val method = Class.forName(owner).methods.first { m ->
        m.name == name && m.parameterCount == args.size && m.parameterTypes.zip(args).all { (type, arg) ->
            if (arg == null) !type.isPrimitive else type.kotlin.javaObjectType.isInstance(arg)
        }
    }
    return try {
        method.invoke(receiver, *args)
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }
}

/** The `$stable` flags the compiler gives a class. */
fun stable(owner: String) = Class.forName(owner).getField("\$stable").getInt(null)

class l_2(val c: Composer) {
    fun n(key: Int) = l_2(c.startRestartGroup(key))
    fun d(key: Int) = c.startReplaceableGroup(key)
    fun J() = c.endReplaceableGroup()
    fun e(): Any? = c.rememberedValue()
    fun F(value: Any?) = c.updateRememberedValue(value)
    fun B() = c.currentCompositionLocalMap
    fun s() = c.applier
    fun q() = c.startReusableNode()
    fun k() = c.inserting
    @Suppress("UNCHECKED_CAST")
    fun u(factory: Function0<*>) = c.createNode(factory as () -> Any?)
    fun D() = c.useNode()
    fun K() = c.endNode()
    fun t() = c.endRestartGroup()?.let { Scope(it) }
    fun r() = c.skipping
    fun w() = c.skipToGroupEnd()
    fun j(value: Any?) = c.changedInstance(value)
    fun M(value: Any?) = c.changed(value)
    // A TextStyle read here is cast to E0.K_2 by the caller
    fun P(local: CompositionLocal<*>): Any? = c.consume(local).let { if (it is TextStyle) E0.K_2(it) else it }
    @Suppress("UNCHECKED_CAST")
    fun v(value: Any?, block: Function2<*, *, Unit>) = c.apply(value, block as Any?.(Any?) -> Unit)

    /** ScopeUpdateScope */
    class Scope(private val scope: ScopeUpdateScope) {
        fun a(block: (l_2, Int) -> Unit) = scope.updateScope { c, changed -> block(l_2(c), changed) }
    }

    /** Composer.Companion */
    companion object a {
        fun a(): Any? = Composer.Empty
    }
}

object o_2 {
    fun G() = isTraceInProgress()
    fun N(key: Int, dirty1: Int, dirty2: Int, info: String) = traceEventStart(key, dirty1, dirty2, info)
    fun M() = traceEventEnd()
}

object h_2 {
    fun a(c: l_2, changed: Int) =
        compiled("androidx.compose.runtime.ComposablesKt", "getCurrentCompositeKeyHash", null, c.c, changed) as Int
    fun b() {
        compiled("androidx.compose.runtime.ComposablesKt", "invalidApplier", null)
    }
}

object E1_2 {
    fun a(c: l_2) = l_2(compiled("androidx.compose.runtime.Updater", "constructor-impl", null, c.c) as Composer)
    fun b(updater: l_2, value: Any?, block: Function2<*, *, Unit>) {
        compiled("androidx.compose.runtime.Updater", "set-impl", null, updater.c, value, block)
    }
}

object M0_2 {
    fun a(flags: Int) = compiled("androidx.compose.runtime.RecomposeScopeImplKt", "updateChangedFlags", null, flags) as Int
}

object O_2 {
    fun d(key: Any?, block: () -> Unit, c: l_2, changed: Int) {
        val effect: suspend CoroutineScope.() -> Unit = { block() }
        compiled("androidx.compose.runtime.EffectsKt", "LaunchedEffect", null, key, effect, c.c, changed)
    }
}

typealias p0_2<T> = MutableState<T>

object p1_2 {
    private const val SNAPSHOT_STATE = "androidx.compose.runtime.SnapshotStateKt"

    @Suppress("UNCHECKED_CAST")
    fun <T> b(flow: StateFlow<T>, context: CoroutineContext?, c: l_2, changed: Int, defaults: Int) =
        compiled(SNAPSHOT_STATE, "collectAsState", null, flow, context, c.c, changed, defaults) as State<T>
    fun <T> d(calculation: () -> T) = derivedStateOf(calculation)
    fun h(value: Any?, policy: Any?, mask: Int, marker: Any?) =
        compiled(SNAPSHOT_STATE, "mutableStateOf\$default", null, value, policy, mask, marker)
}
