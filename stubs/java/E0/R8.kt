// Stand-in for the R8-renamed Compose UI class that N5/ThirdPartiesScreen.kt calls: K_2 TextStyle (a
// served TextStyle, and its copy in the compiled `$default` form), handed on to the served Compose UI.
package E0

import K.compiled
import androidx.compose.ui.text.TextStyle

class K_2(val style: TextStyle) {
    companion object {
        fun c(
            style: K_2, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?,
            fontFamily: Any?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?,
            textGeometricTransform: Any?, localeList: Any?, background: Long, textDecoration: Any?, shadow: Any?,
            drawStyle: Any?, textAlign: Int, textDirection: Int, lineHeight: Long, textIndent: Any?,
            platformStyle: Any?, lineHeightStyle: Any?, lineBreak: Int, hyphens: Int, textMotion: Any?, mask: Int,
            marker: Any?
        ) = compiled(
            "androidx.compose.ui.text.TextStyle", "copy-p1EtxEg\$default", null, style.style, color, fontSize,
            fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift,
            textGeometricTransform, localeList, background, textDecoration, shadow, drawStyle, textAlign,
            textDirection, lineHeight, textIndent, platformStyle, lineHeightStyle, lineBreak, hyphens, textMotion,
            mask, marker
        ) as TextStyle
    }
}
