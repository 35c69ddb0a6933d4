// Stand-in for the R8-renamed material3 classes that N5/ThirdPartiesScreen.kt calls: T_2 MaterialTheme
// (colour scheme, shapes, typography), C0_2 TextKt, f_2 ButtonKt, b_2 ButtonDefaults, K_2 IconButtonKt,
// O_2 IconKt, F_2 DividerKt, w0_2 SwitchDefaults. The composables are called in their compiled form
// (composer, changed and defaults ints passed on as given), handed on to the served material3 (1.3.1).
package H

import K.compiled
import K.l_2
import K.stable
import X.j_2
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle

private const val M3 = "androidx.compose.material3."

object T_2 {
    val a: T_2 get() = this
    val b = stable(M3 + "MaterialTheme")
    fun a(c: l_2, changed: Int) =
        Colors(compiled(M3 + "MaterialTheme", "getColorScheme", MaterialTheme, c.c, changed) as ColorScheme)
    fun c(c: l_2, changed: Int) = ShapeSet(compiled(M3 + "MaterialTheme", "getShapes", MaterialTheme, c.c, changed) as Shapes)
    fun d(c: l_2, changed: Int) =
        TextStyles(compiled(M3 + "MaterialTheme", "getTypography", MaterialTheme, c.c, changed) as Typography)

    /** ColorScheme, its colours in their compiled form (Long) */
    class Colors(private val scheme: ColorScheme) {
        // These colours come out as a Long holding the same 64 bits as the Color's packed value,
        // unlike the colorScheme that MaterialTheme hands out, whose members are Color objects.
        fun P() = scheme.secondary.value.toLong()
        fun F() = scheme.background.value.toLong()
        fun u() = scheme.onBackground.value.toLong()
        fun A() = scheme.primary.value.toLong()
        fun q() = scheme.onPrimary.value.toLong()
    }

    /** Shapes */
    class ShapeSet(private val shapes: Shapes) {
        fun e() = shapes.large
        fun h() = shapes.small
    }

    /** Typography */
    class TextStyles(private val typography: Typography) {
        fun c() = typography.labelLarge
    }
}

object C0_2 {
    fun g(
        text: String, modifier: j_2?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?, c: l_2, changed: Int, changed1: Int,
        defaults: Int
    ) {
        compiled(
            M3 + "TextKt", "Text--4IGK_g", null, text, modifier?.m, color, fontSize, fontStyle, fontWeight, fontFamily,
            letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout,
            style, c.c, changed, changed1, defaults
        )
    }

    fun i() = compiled(M3 + "TextKt", "getLocalTextStyle", null) as androidx.compose.runtime.CompositionLocal<*>
}

object f_2 {
    fun c(
        onClick: () -> Unit, modifier: j_2?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: Any?, interactionSource: Any?, content: Any?, c: l_2, changed: Int, defaults: Int
    ) {
        compiled(
            M3 + "ButtonKt", "Button", null, onClick, modifier?.m, enabled, shape, colors, elevation, border,
            contentPadding, interactionSource, content, c.c, changed, defaults
        )
    }
}

object b_2 {
    val a: b_2 get() = this
    val E = stable(M3 + "ButtonDefaults")
    fun b(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, c: l_2, changed: Int, defaults: Int) =
        compiled(
            M3 + "ButtonDefaults", "buttonColors-ro_MJ88", ButtonDefaults, container, content, disabledContainer,
            disabledContent, c.c, changed, defaults
        )
}

object K_2 {
    // The compiled call has material3 1.4's IconButton, with a shape (index 5) before the content; the
    // served 1.3.1 has none, so shape (passed as its default) is dropped and the content's bits in changed
    // and defaults move down one place.
    fun c(
        onClick: () -> Unit, modifier: j_2?, enabled: Boolean, colors: Any?, interactionSource: Any?, shape: Any?,
        content: Any?, c: l_2, changed: Int, defaults: Int
    ) {
        // Each parameter takes three bits of changed above bit 0. So content at index 6 has bits
        // 19 to 21 (mask 0x380000), which shift down to bits 16 to 18 (0x70000), and shape's bits
        // are dropped. In defaults, shape's bit 5 is dropped and content's bit 6 moves to bit 5,
        // so defaults 0x48 becomes 0x28.
        compiled(
            M3 + "IconButtonKt", "IconButton", null, onClick, modifier?.m, enabled, colors, interactionSource, content,
            c.c, (changed and 0xffff) or ((changed shr 3) and 0x70000), (defaults and 0x1f) or ((defaults shr 1) and 0x20)
        )
    }
}

object O_2 {
    fun e(icon: ImageVector, description: String?, modifier: j_2?, tint: Long, c: l_2, changed: Int, defaults: Int) {
        compiled(M3 + "IconKt", "Icon-ww6aTOc", null, icon, description, modifier?.m, tint, c.c, changed, defaults)
    }
}

object F_2 {
    fun c(modifier: j_2?, thickness: Float, color: Long, c: l_2, changed: Int, defaults: Int) {
        compiled(M3 + "DividerKt", "HorizontalDivider-9IZ8Weo", null, modifier?.m, thickness, color, c.c, changed, defaults)
    }
}

object w0_2 {
    val a: w0_2 get() = this
    val c = stable(M3 + "SwitchDefaults")
    fun b(
        checkedThumb: Long, checkedTrack: Long, checkedBorder: Long, checkedIcon: Long, uncheckedThumb: Long,
        uncheckedTrack: Long, uncheckedBorder: Long, uncheckedIcon: Long, disabledCheckedThumb: Long,
        disabledCheckedTrack: Long, disabledCheckedBorder: Long, disabledCheckedIcon: Long,
        disabledUncheckedThumb: Long, disabledUncheckedTrack: Long, disabledUncheckedBorder: Long,
        disabledUncheckedIcon: Long, c: l_2, changed: Int, changed1: Int, defaults: Int
    ) = compiled(
        M3 + "SwitchDefaults", "colors-V1nXRL4", SwitchDefaults, checkedThumb, checkedTrack, checkedBorder, checkedIcon,
        uncheckedThumb, uncheckedTrack, uncheckedBorder, uncheckedIcon, disabledCheckedThumb, disabledCheckedTrack,
        disabledCheckedBorder, disabledCheckedIcon, disabledUncheckedThumb, disabledUncheckedTrack,
        disabledUncheckedBorder, disabledUncheckedIcon, c.c, changed, changed1, defaults
    )
}
