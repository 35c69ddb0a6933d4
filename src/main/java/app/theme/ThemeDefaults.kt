package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import app.consent.Palette

/** Material colour schemes of the consent UI, made from the config's palette. */
object ThemeDefaults {
    private fun color(value: String, fallback: Color): Color =
        runCatching { Color(android.graphics.Color.parseColor(value.trim())) }.getOrDefault(fallback)

    /** The banner and drawer: the dialog colours, buttons in the button colours. */
    fun toColorScheme(palette: Palette, isDark: Boolean): ColorScheme {
        val background = color(palette.dialogBackgroundColor, if (isDark) Color.Black else Color.White)
        val foreground = color(palette.dialogForegroundColor, if (isDark) Color.White else Color.Black)
        val button = color(palette.buttonBackgroundColor, foreground)
        val onButton = color(palette.buttonForegroundColor, background)
        val link = color(palette.linkColor, button)
        val base = if (isDark) darkColorScheme() else lightColorScheme()
        return base.copy(
            primary = button, onPrimary = onButton,
            secondary = link, onSecondary = background,
            background = background, onBackground = foreground,
            surface = background, onSurface = foreground
        )
    }

    /** The detail pages: the dialog colours swapped, so they stand apart from the banner. */
    fun toAlternateColorScheme(palette: Palette, isDark: Boolean): ColorScheme {
        val scheme = toColorScheme(palette, isDark)
        return scheme.copy(
            background = scheme.onBackground, onBackground = scheme.background,
            surface = scheme.onSurface, onSurface = scheme.surface
        )
    }
}
