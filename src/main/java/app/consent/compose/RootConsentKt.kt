/*
 * Renders the consent flow in Compose: ConsentUiContent builds a Material color scheme and hands
 * it to RootConsentScreen, which shows one of four screens picked by the view model's current
 * screen. Both functions collect viewModel.currentScreenFlow, so a screen change updates the theme
 * choice and the shown screen in the same pass. Nothing here changes screens directly; screen
 * callbacks call view model methods such as showPreferences, showDrawer or showThirdParties, and
 * those drive the flow that selects the next screen. Dismissal, policy links and the powered-by
 * link are passed up unchanged through the caller's callbacks.
 */
package app.consent.compose

import android.os.Bundle
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.consent.core.ConsentLog
import app.theme.ThemeDefaults
import consent.ui.DisplayMode
import calvano.CalvaNoScreen
import N5.ThirdPartiesScreen
import N5.StoragePreferenceDisclosureScreen

/**
 * Entry point for the consent UI: it picks a palette, chooses the base or alternate scheme for the
 * current screen, overlays any custom colors from the Bundle, and wraps RootConsentScreen in
 * MaterialTheme. A null or empty customColors leaves the base scheme untouched, and customColors
 * is never passed further down.
 */
@Composable
fun ConsentUiContent(
        viewModel: RootConsentViewModel,
        onDismissRequest: () -> Unit,
        onPrivacyPolicyClick: () -> Unit,
        onAdditionalLinkClick: (String) -> Unit,
        onPoweredByClick: () -> Unit,
        displayMode: DisplayMode,
        customColors: Bundle? = null,
) {
    // Dark mode comes from the system setting, so one palette yields a light or a dark scheme
    // depending on the device.
    val isDark = isSystemInDarkTheme()
    // Collected here as well as in RootConsentScreen because the choice of color scheme depends on
    // which screen is shown.
    val currentScreen by viewModel.currentScreenFlow.collectAsState()

    // Get palette from config with proper error handling
    val palette =
            try {
                // Not remembered, so this lookup, and its fallback when it throws, runs again on
                // every recomposition; any Exception raised while reading the config lands in the
                // catch below.
                viewModel.getConsentManager().config.palette
            } catch (e: Exception) {
                // Only the exception message is logged, and composition continues with the default
                // palette instead of failing.
                ConsentLog.instance.warn("Failed to get palette from config, using default: ${e.message}")
                // Fallback to default palette
                app.consent.ConsentRecordDefaults.createDefault().palette
            }

    // Detail screens use the alternate color scheme
    val baseColorScheme =
            if (currentScreen == ScreenType.PREFERENCES ||
                            currentScreen == ScreenType.THIRD_PARTIES ||
                            currentScreen == ScreenType.STORAGE_DISCLOSURES
            ) {
                // PREFERENCES, THIRD_PARTIES and STORAGE_DISCLOSURES get the alternate scheme;
                // DRAWER and a null current screen fall to the base scheme, which matches the
                // drawer that AnimatedContent shows for null.
                ThemeDefaults.toAlternateColorScheme(palette, isDark)
            } else {
                ThemeDefaults.toColorScheme(palette, isDark)
            }

    // Apply custom colors if provided
    val colorScheme =
            if (customColors != null && customColors.size() > 0) {
                // Every key in the bundle is logged, including keys that the overrides below do
                // not read; Bundle.getInt returns 0 for a key whose value is not an Int.
                ConsentLog.instance.debug(
                        "ConsentUiContent: Applying custom colors, bundle size: ${customColors.size()}"
                )
                // Log all keys in the bundle for debugging
                customColors.keySet().forEach { key ->
                    ConsentLog.instance.debug(
                            "ConsentUiContent: Found custom color $key = ${customColors.getInt(key)}"
                    )
                }

                // Each override reads an ARGB Int and treats 0 as absent. For example
                // positiveColor 0xFF1E88E5 becomes primary, while a missing key or an explicit 0
                // gives getInt's default 0, takeIf turns that into null and the base primary is
                // kept. So fully transparent black can never be applied as a custom color.
                baseColorScheme.copy(
                        primary =
                                customColors
                                        .getInt("positiveColor", 0)
                                        .takeIf { it != 0 }
                                        ?.let { color ->
                                            ConsentLog.instance.debug(
                                                    "ConsentUiContent: Overriding primary with positiveColor: $color"
                                            )
                                            // Color(Int) reads the Int as packed ARGB, so a value
                                            // with a zero alpha byte but other bits set still
                                            // passes the check and yields a transparent color.
                                            Color(color)
                                        }
                                        ?: baseColorScheme.primary,
                        onPrimary =
                                customColors
                                        .getInt("positiveTextColor", 0)
                                        .takeIf { it != 0 }
                                        ?.let { color ->
                                            ConsentLog.instance.debug(
                                                    "ConsentUiContent: Overriding onPrimary with positiveTextColor: $color"
                                            )
                                            Color(color)
                                        }
                                        ?: baseColorScheme.onPrimary,
                        secondary =
                                customColors
                                        .getInt("negativeColor", 0)
                                        .takeIf { it != 0 }
                                        ?.let { color ->
                                            ConsentLog.instance.debug(
                                                    "ConsentUiContent: Overriding secondary with negativeColor: $color"
                                            )
                                            // negativeColor drives secondary and negativeTextColor
                                            // drives onSecondary, mirroring how the positive keys
                                            // drive primary and onPrimary.
                                            Color(color)
                                        }
                                        ?: baseColorScheme.secondary,
                        onSecondary =
                                customColors
                                        .getInt("negativeTextColor", 0)
                                        .takeIf { it != 0 }
                                        ?.let { color ->
                                            ConsentLog.instance.debug(
                                                    "ConsentUiContent: Overriding onSecondary with negativeTextColor: $color"
                                            )
                                            Color(color)
                                        }
                                        ?: baseColorScheme.onSecondary,
                        tertiary =
                                customColors
                                        .getInt("accentColor", 0)
                                        .takeIf { it != 0 }
                                        ?.let { color ->
                                            ConsentLog.instance.debug(
                                                    "ConsentUiContent: Overriding tertiary with accentColor: $color"
                                            )
                                            // accentColor has no paired text key, so onTertiary
                                            // always keeps its base value.
                                            Color(color)
                                        }
                                        ?: baseColorScheme.tertiary,
                        background =
                                customColors
                                        .getInt("backgroundColor", 0)
                                        .takeIf { it != 0 }
                                        ?.let { color ->
                                            ConsentLog.instance.debug(
                                                    "ConsentUiContent: Overriding background with backgroundColor: $color"
                                            )
                                            // backgroundColor is read twice, for background here
                                            // and for surface below, so one key recolors both
                                            // roles.
                                            Color(color)
                                        }
                                        ?: baseColorScheme.background,
                        onBackground =
                                customColors
                                        .getInt("textColor", 0)
                                        .takeIf { it != 0 }
                                        ?.let { color ->
                                            ConsentLog.instance.debug(
                                                    "ConsentUiContent: Overriding onBackground with textColor: $color"
                                            )
                                            Color(color)
                                        }
                                        ?: baseColorScheme.onBackground,
                        surface =
                                customColors
                                        .getInt("backgroundColor", 0)
                                        .takeIf { it != 0 }
                                        ?.let { color ->
                                            ConsentLog.instance.debug(
                                                    "ConsentUiContent: Overriding surface with backgroundColor: $color"
                                            )
                                            // Same key and same fallback rule as background, so
                                            // when backgroundColor is set, surface and background
                                            // always get the same custom color.
                                            Color(color)
                                        }
                                        ?: baseColorScheme.surface,
                        onSurface =
                                customColors
                                        .getInt("textColor", 0)
                                        .takeIf { it != 0 }
                                        ?.let { color ->
                                            ConsentLog.instance.debug(
                                                    "ConsentUiContent: Overriding onSurface with textColor: $color"
                                            )
                                            // textColor sets onSurface exactly as it set
                                            // onBackground, keeping text on both roles in step.
                                            Color(color)
                                        }
                                        ?: baseColorScheme.onSurface
                )
            } else {
                ConsentLog.instance.debug(
                        "ConsentUiContent: No custom colors provided, using base color scheme"
                )
                // Returned unchanged for a null or empty bundle, leaving palette, dark mode and
                // current screen to decide the colors.
                baseColorScheme
            }

    // Composables below that read MaterialTheme.colorScheme receive this scheme, custom overrides
    // included.
    MaterialTheme(colorScheme = colorScheme) {
        RootConsentScreen(
                viewModel = viewModel,
                onDismissRequest = onDismissRequest,
                onPrivacyPolicyClick = onPrivacyPolicyClick,
                onAdditionalLinkClick = onAdditionalLinkClick,
                onPoweredByClick = onPoweredByClick,
                displayMode = displayMode
        )
    }
}

/**
 * Lays out and animates the screen chosen by currentScreenFlow inside a Box placed for the display
 * mode, wiring each screen's callbacks either to view model navigation or to the caller's lambdas.
 */
@Composable
fun RootConsentScreen(
        viewModel: RootConsentViewModel,
        onDismissRequest: () -> Unit,
        onPrivacyPolicyClick: () -> Unit,
        onAdditionalLinkClick: (String) -> Unit,
        onPoweredByClick: () -> Unit,
        displayMode: DisplayMode
) {
    val currentScreen by viewModel.currentScreenFlow.collectAsState()
    // config may be null; the drawer then receives null links, and the additional policy handler
    // below finds no URL.
    val config by viewModel.configFlow.collectAsState()
    // Bottom-sheet mode changes the content modifier and is handed to the screens as isFullScreen,
    // isBottomSheet or isCompact.
    val isBottomSheet = displayMode == DisplayMode.BOTTOM_SHEET

    // Track previous screen to determine animation direction
    var previousScreen by remember { mutableStateOf<ScreenType?>(null) }
    // Recomputed only when currentScreen changes. Trace: previous DRAWER (index 0) to PREFERENCES
    // (index 1) gives FORWARD; THIRD_PARTIES (2) back to PREFERENCES (1) gives BACKWARD; the first
    // composition, with no previous screen yet, gives NONE.
    val slideDirection =
            remember(currentScreen) {
                val direction =
                        when {
                            previousScreen == null -> SlideDirection.NONE
                            else -> {
                                // A screen outside this list, including a null currentScreen, gets
                                // index -1 and so counts as earlier than every listed screen.
                                val order =
                                        listOf(
                                                ScreenType.DRAWER,
                                                ScreenType.PREFERENCES,
                                                ScreenType.THIRD_PARTIES,
                                                ScreenType.STORAGE_DISCLOSURES
                                        )
                                val prevIndex = order.indexOf(previousScreen)
                                val currIndex = order.indexOf(currentScreen)
                                when {
                                    currIndex > prevIndex -> SlideDirection.FORWARD
                                    currIndex < prevIndex -> SlideDirection.BACKWARD
                                    else -> SlideDirection.NONE
                                }
                            }
                        }
                // Stored inside the keyed remember block, so it changes only when currentScreen
                // changes and the next comparison is made against the screen just shown.
                previousScreen = currentScreen
                direction
            }

    // Configure positioning based on display mode
    val contentAlignment =
            when (displayMode) {
                // Dialog content is centered; bottom sheet and every other mode sit at the bottom
                // center.
                DisplayMode.DIALOG -> Alignment.Center
                DisplayMode.BOTTOM_SHEET -> Alignment.BottomCenter
                else -> Alignment.BottomCenter
            }

    // Configure surface modifier based on display mode
    val surfaceModifier =
            when (displayMode) {
                // Dialog and every other mode fill the width; bottom sheet fills the height and
                // relies on the bottom-center alignment above.
                DisplayMode.DIALOG -> Modifier.fillMaxWidth()
                DisplayMode.BOTTOM_SHEET -> Modifier.fillMaxHeight()
                else -> Modifier.fillMaxWidth()
            }

    Box(
            modifier = surfaceModifier,
            contentAlignment = contentAlignment,
    ) {
        // targetState falls back to DRAWER when the view model has no current screen, so some
        // screen is always composed.
        AnimatedContent(
                targetState = currentScreen ?: ScreenType.DRAWER,
                modifier = if (isBottomSheet) {
                    // fillMaxHeight comes before wrapContentSize, so the height constraint is set
                    // first and the content is then measured without a minimum size.
                    Modifier
                        .fillMaxHeight()
                        .wrapContentSize()
                } else {
                    Modifier.fillMaxWidth()
                },
                transitionSpec = {
                    // Check if we're transitioning between DRAWER and one of the detail screens
                    val isDrawerTransition =
                            (targetState == ScreenType.DRAWER &&
                                    initialState in
                                            listOf(
                                                    ScreenType.PREFERENCES,
                                                    ScreenType.THIRD_PARTIES,
                                                    ScreenType.STORAGE_DISCLOSURES
                                            )) ||
                                    (initialState == ScreenType.DRAWER &&
                                            targetState in
                                                    listOf(
                                                            ScreenType.PREFERENCES,
                                                            ScreenType.THIRD_PARTIES,
                                                            ScreenType.STORAGE_DISCLOSURES
                                                    ))

                    when {
                        // If transitioning to/from DRAWER, use instant transition (no animation)
                        isDrawerTransition -> {
                            (EnterTransition.None) togetherWith (ExitTransition.None)
                        }
                        // Reached for moves between detail screens, for example PREFERENCES to
                        // THIRD_PARTIES, because moves to or from DRAWER were already taken by the
                        // branch above.
                        slideDirection == SlideDirection.FORWARD &&
                                !isDrawerTransition -> {
                            // Both fades last 200 ms with FastOutLinearInEasing and run together
                            // through togetherWith, so the new screen fades in while the old one
                            // fades out.
                            val fadeSpec =
                                    tween<Float>(
                                            durationMillis = 200,
                                            easing = FastOutLinearInEasing
                                    )
                            fadeIn(animationSpec = fadeSpec) togetherWith
                                    fadeOut(animationSpec = fadeSpec)
                        }
                        // For example THIRD_PARTIES or STORAGE_DISCLOSURES back to PREFERENCES;
                        // the result is the same 200 ms cross-fade as the forward branch.
                        slideDirection == SlideDirection.BACKWARD &&
                                !isDrawerTransition -> {
                            val fadeSpec =
                                    tween<Float>(
                                            durationMillis = 200,
                                            easing = FastOutLinearInEasing
                                    )
                            fadeIn(animationSpec = fadeSpec) togetherWith
                                    fadeOut(animationSpec = fadeSpec)
                        }
                        else -> {
                            // Default fade animation
                            val fadeSpec =
                                    tween<Float>(
                                            durationMillis = 200,
                                            easing = FastOutLinearInEasing
                                    )
                            // Reached when slideDirection is NONE, and it uses the same cross-fade
                            // as both directional branches.
                            fadeIn(animationSpec = fadeSpec) togetherWith
                                    fadeOut(animationSpec = fadeSpec)
                        }
                    }
                }
        ) { screen: ScreenType ->
            when (screen) {
                // onSave saves the choices as they stand, whereas accept all and reject all first
                // change every choice through the view model and then save in the same tap.
                ScreenType.DRAWER -> {
                    // Third parties opened from here pass false, while the preferences screen
                    // passes true; the third-party back handler below reads
                    // viewModel.showThirdParties to choose where to return.
                    ConsentDialogScreen(
                            modifier = Modifier.fillMaxHeight(),
                            viewModel = viewModel,
                            variant = viewModel.language ?: "",
                            links = config?.additionalLinks,
                            onClose = onDismissRequest,
                            onSave = { viewModel.saveConsent() },
                            onAcceptAll = {
                                viewModel.acceptAll()
                                viewModel.saveConsent() // Save consent after accepting all
                            },
                            onRejectAll = {
                                viewModel.rejectAll()
                                viewModel.saveConsent() // Save consent after rejecting all
                            },
                            onPrivacyPolicyClick = onPrivacyPolicyClick,
                            onStoragePreferencesClick = { viewModel.showPreferences() },
                            onThirdPartiesClick = { viewModel.showThirdParties(false) },
                            onAdditionalLinkClick = onAdditionalLinkClick,
                            displayMode = displayMode
                    )
                }
                ScreenType.PREFERENCES -> {
                    // Logged at info level every time this branch composes, not only when the user
                    // navigates here.
                    ConsentLog.instance.info("Preferences screen requested with $displayMode")
                    // isNotice takes viewModel.isIabMode as is, and isFullScreen follows the
                    // bottom-sheet mode; onAllThirdParties does not navigate but calls
                    // resetConsent.
                    CalvaNoScreen(
                            modifier = Modifier.fillMaxHeight(),
                            viewModel = viewModel,
                            onDismiss = onDismissRequest,
                            isNotice = viewModel.isIabMode,
                            onPolicyClick = onPrivacyPolicyClick,
                            onThirdParties = { viewModel.showThirdParties(true) },
                            onAllThirdParties = { viewModel.resetConsent() },
                            onAdditionalPolicyClick = {
                                // Open the first additional link from the config, if it has a URL
                                val url =
                                        viewModel.configFlow.value
                                                ?.additionalLinks
                                                ?.firstOrNull()
                                                ?.get("url")
                                if (url != null) {
                                    // The URL is read from configFlow.value at click time, not
                                    // from the config collected during composition. Example:
                                    // additionalLinks of [{url=A}, {url=B}] opens A; a null
                                    // config, an empty list or a first entry without a url key
                                    // reaches the warning instead.
                                    onAdditionalLinkClick(url)
                                } else {
                                    ConsentLog.instance.warn(
                                            "Additional policy link clicked but no URL found in additionalLinks."
                                    )
                                }
                            },
                            onBack =
                                    if (!viewModel.showPreferencesFirst) {
                                        { viewModel.showDrawer() }
                                    } else {
                                        // With showPreferencesFirst set, this screen receives no
                                        // callback that leads to the drawer.
                                        null
                                    },
                            onOsanoClick = onPoweredByClick,
                            isFullScreen = isBottomSheet
                    )
                }
                ScreenType.THIRD_PARTIES -> {
                    // initialVendors is read from viewModel.vendors when this branch composes.
                    ThirdPartiesScreen(
                            modifier = Modifier.fillMaxHeight(),
                            viewModel = viewModel,
                            onDismissRequest = onDismissRequest,
                            initialVendors = viewModel.vendors,
                            isBottomSheet = isBottomSheet,
                            onNavigateBack = {
                                // Return to the screen the third-party list was opened from
                                if (viewModel.showThirdParties) {
                                    // viewModel.showThirdParties here is the view model property,
                                    // not the showThirdParties(Boolean) method that the drawer
                                    // calls with false and the preferences screen calls with true.
                                    viewModel.showPreferences()
                                } else {
                                    viewModel.showDrawer()
                                }
                            },
                            onAdditionalLinkClick = { link -> onAdditionalLinkClick(link) }
                    )
                }
                ScreenType.STORAGE_DISCLOSURES -> {
                    // Back always leads to preferences, however this screen was reached; isCompact
                    // mirrors the bottom-sheet mode.
                    StoragePreferenceDisclosureScreen(
                            modifier = Modifier.fillMaxHeight(),
                            viewModel = viewModel,
                            onDismiss = onDismissRequest,
                            isCompact = isBottomSheet,
                            onBack = { viewModel.showPreferences() }
                    )
                }
            }
        }
    }
}
