/*
 * Draws the consent dialog as a Material 3 card whose text, links, category switches and buttons
 * depend on the variant string, and whose size and shape depend on the display mode. Settings come
 * from the view model: configFlow holds the loaded config, categoriesFlow holds the chosen
 * categories, and getOverrideString supplies texts that fall back to bundled string resources when
 * empty. A button tap first changes view model state (acceptAll, rejectAll or setCategoryConsent),
 * then calls the matching parent callback, and usually ends with closeDialog. Variant "one" also
 * runs a timed effect that accepts and closes by itself once a config with a positive timeout
 * arrives.
 */
package app.consent.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.consent.R
import app.consent.ConfigEntry as ConsentCategory
import app.consent.text.ConsentTexts
import app.consent.text.LinkKeys
import consent.ui.DisplayMode
import app.consent.core.TemplateFiller
import app.consent.core.SdkLog as Logger

import kotlinx.coroutines.delay

import androidx.compose.foundation.layout.statusBarsPadding

/**
 * Consent dialog card. [variant] selects the layout variant ("one", "two", "three", "six" or any other),
 * [displayMode] the size and shape of the card.
 * Entries of [links] that carry a "text" and a "url" are shown as extra links next to the privacy policy.
 */
@Composable
fun ConsentDialogScreen(
    modifier: Modifier = Modifier,
    viewModel: RootConsentViewModel,
    variant: String,
    links: List<Map<String, String>>?,
    onClose: () -> Unit,
    onSave: (Set<ConsentCategory>) -> Unit,
    onAcceptAll: (Set<ConsentCategory>) -> Unit,
    onRejectAll: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onStoragePreferencesClick: () -> Unit,
    onThirdPartiesClick: () -> Unit,
    onAdditionalLinkClick: (String) -> Unit,
    displayMode: DisplayMode,
) {
    // Read once per composition and passed to ConsentTexts.mainMessage and getString, which need a
    // Context rather than a composable resource lookup.
    val context = LocalContext.current

    // Remember the callbacks to ensure they don't change
    rememberCallback { onClose() }
    // The stored lambda reads categoriesFlow.value only when tapped, so onSave gets the set as it
    // stands at that moment. Because rememberCallback keeps the lambda from the first composition,
    // later onSave or viewModel arguments are never seen here.
    val handleSave = rememberCallback { onSave(viewModel.categoriesFlow.value) }
    // acceptAll runs before categoriesFlow.value is read, so onAcceptAll gets whatever the flow
    // holds after that call. closeDialog comes last, after the parent has been told.
    val handleAcceptAllAction =
        rememberCallback {
            viewModel.acceptAll()
            onAcceptAll(viewModel.categoriesFlow.value)
            viewModel.closeDialog()
        }
    // Same order as accept: view model state first, then the parent callback, then closeDialog.
    // Like the other remembered handlers, it keeps the onRejectAll from the first composition.
    val handleRejectAllAction =
        rememberCallback {
            viewModel.rejectAll()
            onRejectAll()
            viewModel.closeDialog()
        }
    // Used only as the primary button's action when that button is switched to manage preferences
    // in the generic branch further down.
    val handleStoragePreferencesClick = rememberCallback { onStoragePreferencesClick() }
    // This check runs directly during composition, not inside an effect, so refreshConfig is
    // called on every recomposition for as long as isRefreshPending stays true.
    if (viewModel.isRefreshPending()) {
        viewModel.refreshConfig()
    }
    // Null until a config is loaded. Each new value recomposes the card and, as a key of the
    // LaunchedEffect below, restarts that effect.
    val config by viewModel.configFlow.collectAsState()
    // This is false when config is still null or IAB is off, so the timer layout only
    // appears once config has loaded.
    val timerEnabled = viewModel.isIabMode && config?.allowTimeout == true

    // Variant "one" accepts and closes by itself after the configured delay.
    LaunchedEffect(variant, config) {
        // The effect is keyed on variant and config, so a newly emitted config cancels a running
        // delay and starts the countdown again. For variants other than "one" the effect starts
        // and returns at once.
        if (variant == "one") {
            val consent = config
            if (consent != null && consent.allowTimeout) {
                val delayDuration = consent.timeoutSeconds

                // A timeoutSeconds of zero or less turns the auto-accept off even when
                // allowTimeout is true. With 5 seconds, the delay is 5 * 1000L = 5000 ms. Only the
                // view model is told; no parent callback runs on this path.
                if (delayDuration > 0) {
                    delay(delayDuration * 1000L)
                    viewModel.acceptAll()
                    viewModel.closeDialog()
                }
            }
        }
    }

    // FRAGMENT fills the whole screen, BOTTOM_SHEET spans the full width, and every other mode is
    // a floating card inset 24 dp on each side that is only as tall as its content.
    val sizeModifier =
        when (displayMode) {
            DisplayMode.FRAGMENT ->
                Modifier.fillMaxSize()
            DisplayMode.BOTTOM_SHEET ->
                Modifier.fillMaxWidth()
            else ->
                Modifier
                    .padding(horizontal = 24.dp)
                    .wrapContentHeight()
        }
    // The caller's modifier is applied first and the size modifier after it. Only the floating
    // card gets status bar padding, which keeps it below the status bar; full-screen and sheet
    // modes leave insets to their host.
    val cardModifier =
        modifier
            .then(sizeModifier)
            .then(
                if (displayMode != DisplayMode.FRAGMENT && displayMode != DisplayMode.BOTTOM_SHEET) {
                    Modifier.statusBarsPadding()
                } else {
                    Modifier
                },
            )

    // Corners follow the mode: square for a full-screen fragment, rounded on the top only for a
    // sheet that rises from the bottom edge, and rounded on all sides for a floating card.
    val shape =
        when (displayMode) {
            DisplayMode.FRAGMENT ->
                RectangleShape
            DisplayMode.BOTTOM_SHEET ->
                RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp)
            else ->
                RoundedCornerShape(16.dp)
        }
    // The card uses the theme background and onBackground colors; the disabled pair is the same
    // color at half alpha.
    val containerColors =
        CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.background,
            contentColor = MaterialTheme.colorScheme.onBackground,
            disabledContainerColor = MaterialTheme.colorScheme.background.copy(alpha = 0.5f),
            disabledContentColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
        )

    val elevation =
        CardDefaults.cardElevation(
            defaultElevation = 0.dp,
        )

    Card(
        modifier = cardModifier,
        shape = shape,
        colors = containerColors,
        elevation = elevation,
    ) {
        // Padding is applied before verticalScroll, so the padding stays fixed around the viewport
        // while the content scrolls inside it. FRAGMENT also fills the height so the scroll area
        // covers the whole screen.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .then(
                        when (displayMode) {
                            DisplayMode.FRAGMENT ->
                                Modifier
                                    .fillMaxHeight()
                                    .padding(horizontal = 16.dp)

                            DisplayMode.BOTTOM_SHEET ->
                                Modifier
                                    .padding(horizontal = 24.dp, vertical = 24.dp)

                            else ->
                                Modifier
                                    .padding(horizontal = 24.dp, vertical = 16.dp)
                        },
                    ).verticalScroll(rememberScrollState()),
        ) {
            // Close button (skipped for "three", "six" and the bottom sheet); "two" denies, the others accept.
            if (variant != "three" && variant != "six" && displayMode != DisplayMode.BOTTOM_SHEET) {
                // The box spans the full width only so the icon button can be aligned to its
                // top-end corner.
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp),
                ) {
                    // Neither branch calls a parent callback; a tap only changes view model state
                    // and closes the dialog. Variant "two" rejects, and every other variant that
                    // shows this button accepts.
                    IconButton(
                        onClick = {
                            if (variant == "two") {
                                viewModel.rejectAll()
                                viewModel.closeDialog()
                            } else {
                                viewModel.acceptAll()
                                viewModel.closeDialog()
                            }
                        },
                        modifier =
                            Modifier
                                .align(Alignment.TopEnd)
                                .size(48.dp),
                        colors = IconButtonDefaults.iconButtonColors(contentColor = MaterialTheme.colorScheme.onBackground),
                    ) {
                        // A fixed literal label, not read from the overrides or from string
                        // resources.
                        Text(text = "Close")
                    }
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Intro text
            val headerText =
                if (variant == "six") {
                    // Variant "six" shows only the usageWhat text here; its usage list is drawn
                    // separately below.
                    viewModel
                        .getOverrideString("messaging.usageWhat")
                        .ifEmpty {
                            stringResource(R.string.messaging_usage_what)
                        }
                } else if (variant == "two") {
                    // With IAB on, the header is the layer1 template filled with the vendor and
                    // purpose counts and the first two special feature names, followed by the
                    // categories text and the close-button text, each joined by a single space.
                    if (viewModel.isIabMode) {
                        val iabLayer = viewModel.getOverrideString("iab.layer1")
                        // Get the first two special features
                        val feature1 = viewModel.getOverrideString("iab.specialFeatures.1.name").lowercase()
                        val feature2 = viewModel.getOverrideString("iab.specialFeatures.2.name").lowercase()
                        // Arguments go in this order: template, vendor count, purpose count, first
                        // feature name, second feature name.
                        val featuresText =
                            TemplateFiller.fillVendorTemplate(
                                iabLayer,
                                viewModel.getIabVendorCount(),
                                viewModel.getIabPurposeCount(),
                                feature1,
                                feature2,
                            )

                        // An empty override means the bundled string resource is used instead.
                        // Every label lookup in this file follows this pattern.
                        val categories =
                            viewModel
                                .getOverrideString("messaging.categories")
                                .ifEmpty {
                                    stringResource(R.string.messaging_categories)
                                }
                        val closeButton =
                            viewModel
                                .getOverrideString("messaging.closeButton")
                                .ifEmpty {
                                    stringResource(R.string.messaging_close_button)
                                }
                        "$featuresText $categories $closeButton"
                    } else {
                        // Regular text when IAB is not enabled
                        val mainMessage = ConsentTexts.mainMessage(context, viewModel)
                        val categories =
                            viewModel
                                .getOverrideString("messaging.categories")
                                .ifEmpty {
                                    stringResource(R.string.messaging_categories)
                                }
                        val closeButton =
                            viewModel
                                .getOverrideString("messaging.closeButton")
                                .ifEmpty {
                                    stringResource(R.string.messaging_close_button)
                                }
                        "$mainMessage $categories $closeButton"
                    }
                } else {
                    // Covers "one", "three" and every unnamed variant. All of these except "three"
                    // get the timer text appended directly, with no separator, whether or not the
                    // timeout is enabled.
                    var baseText = ConsentTexts.mainMessage(context, viewModel)
                    if (variant != "three") {
                        val timer =
                            viewModel
                                .getOverrideString("messaging.timer")
                                .ifEmpty {
                                    stringResource(R.string.messaging_timer)
                                }
                        baseText += timer
                    }
                    baseText
                }

            Text(
                text = headerText,
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 14.sp,
                style = MaterialTheme.typography.bodyMedium,
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Variant "six" adds a "how it is used" heading followed by a bulleted list built from
            // one override string.
            if (variant == "six") {
                // The raw value is logged before splitting, and the item count after, which makes
                // it possible to see why the list may not appear.
                val rawUsageList = viewModel.getOverrideString("messaging.usageList")
                Logger.d("[Variant6] Raw usageListString: '$rawUsageList'")
                // The split is on the literal two-character sequence "%n", not on a newline. For
                // example, "Ads%n%nStats" becomes ["Ads", "", "Stats"], and the blank filter
                // leaves ["Ads", "Stats"]. An empty override splits to [""] and is filtered down
                // to nothing.
                val usageItems =
                    rawUsageList
                        .split("%n")
                        .filter { it.isNotBlank() }
                Logger.d("[Variant6] Split usageItems count: ${usageItems.size}")
                // With no items, the heading, the list and the 16 dp spacer after them are all
                // skipped.
                if (usageItems.isNotEmpty()) {
                    val usageHow =
                        viewModel
                            .getOverrideString("messaging.usageHow")
                            .ifEmpty {
                                stringResource(R.string.messaging_usage_how)
                            }

                    Text(
                        text = usageHow,
                        modifier = Modifier.padding(bottom = 4.dp),
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 14.sp,
                        style = MaterialTheme.typography.bodyMedium,
                    )

                    // Each item is a row of a bullet glyph and the trimmed text, indented 8 dp and
                    // followed by a 4 dp gap, so the list ends with one extra gap before the 16 dp
                    // spacer.
                    Column(modifier = Modifier.padding(start = 8.dp)) {
                        usageItems.forEach { item ->
                            Row {
                                Text(
                                    text = "\u2022 ",
                                    color = MaterialTheme.colorScheme.onBackground,
                                    fontSize = 14.sp,
                                    style = MaterialTheme.typography.bodyMedium,
                                )
                                Text(
                                    text = item.trim(),
                                    color = MaterialTheme.colorScheme.onBackground,
                                    fontSize = 14.sp,
                                    style = MaterialTheme.typography.bodyMedium,
                                )
                            }
                            Spacer(modifier = Modifier.height(4.dp))
                        }
                    }

                    Spacer(modifier = Modifier.height(16.dp))
                }
            }

            // With no config yet, or a null policyLinkText, the key "privacyPolicy" is used. The
            // same key produces both the config lookup key and the default string resource.
            val privacyPolicyLinkText = config?.policyLinkText ?: "privacyPolicy"
            val privacyPolicyLocaleConfigKey =
                LinkKeys.configKey(privacyPolicyLinkText)
            val privacyPolicyDefaultText =
                context.getString(LinkKeys.defaultTextRes(privacyPolicyLinkText))
            // ConsentTexts.resolve is given the resource default, the config key and the view
            // model, and its result is the visible policy label.
            val privacyPolicyLabel =
                ConsentTexts.resolve(
                    privacyPolicyDefaultText,
                    privacyPolicyLocaleConfigKey,
                    viewModel,
                )

            // Build list of additional links
            val additionalLinks = mutableListOf<Pair<String, String>>()
            // Links keep their given order, and duplicates are kept. An entry lacking "text" or
            // "url" is skipped, and so is one whose label resolves to empty. If links is null,
            // only the privacy policy link is shown.
            links?.forEach { link ->
                val displayText = link["text"]
                // Both entries are needed. The display text does double duty: it is the key for
                // LinkKeys, not text shown as written.
                val linkUrl = link["url"]
                if (displayText != null && linkUrl != null) {
                    val localeConfigKey =
                        LinkKeys.configKey(displayText)
                    val defaultText = context.getString(LinkKeys.defaultTextRes(displayText))
                    val localizedText =
                        ConsentTexts.resolve(
                            defaultText,
                            localeConfigKey,
                            viewModel,
                        )
                    // An empty resolved label drops the link. Otherwise the pair holds the label
                    // first and the URL second, which is the order the rows below read them in.
                    if (localizedText.isNotEmpty()) {
                        additionalLinks.add(Pair(localizedText, linkUrl))
                    }
                }
            }

            // With at least one extra link, the policy link and the first extra link share a row
            // spaced 24 dp apart, and each further link goes on its own line.
            if (additionalLinks.isNotEmpty()) {
                // Privacy policy and the first additional link share one row
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(24.dp),
                ) {
                    // weight with fill = false lets each of the two texts take at most half the
                    // row but shrink to its content, so a long label wraps instead of pushing the
                    // other one off screen.
                    Text(
                        text = privacyPolicyLabel,
                        modifier =
                            Modifier
                                .weight(1f, fill = false)
                                .clickable(onClick = onPrivacyPolicyClick),
                        color = MaterialTheme.colorScheme.secondary,
                        fontSize = 14.sp,
                        style = MaterialTheme.typography.bodyMedium.copy(textDecoration = TextDecoration.Underline),
                    )

                    val firstAdditionalLink = additionalLinks.first()
                    Text(
                        text = firstAdditionalLink.first,
                        modifier =
                            Modifier.weight(1f, fill = false).clickable {
                                // This looks up the first pair again at tap time. It is the same
                                // entry as firstAdditionalLink because the list is rebuilt on each
                                // composition and not changed afterwards.
                                onAdditionalLinkClick(additionalLinks.first().second)
                            },
                        color = MaterialTheme.colorScheme.secondary,
                        fontSize = 14.sp,
                        style = MaterialTheme.typography.bodyMedium.copy(textDecoration = TextDecoration.Underline),
                    )
                }

                // Remaining links, one per line
                additionalLinks.drop(1).forEach { (text, url) ->
                    Spacer(modifier = Modifier.height(8.dp))
                    // The destructured pair gives the label and URL; a tap passes only the URL to
                    // the parent.
                    Text(
                        text = text,
                        modifier =
                            Modifier.clickable {
                                onAdditionalLinkClick(url)
                            },
                        color = MaterialTheme.colorScheme.secondary,
                        fontSize = 14.sp,
                        style = MaterialTheme.typography.bodyMedium.copy(textDecoration = TextDecoration.Underline),
                    )
                }
            } else {
                // Without any extra links, the policy link is drawn alone at its natural width.
                Text(
                    text = privacyPolicyLabel,
                    modifier = Modifier.clickable(onClick = onPrivacyPolicyClick),
                    color = MaterialTheme.colorScheme.secondary,
                    fontSize = 14.sp,
                    style = MaterialTheme.typography.bodyMedium.copy(textDecoration = TextDecoration.Underline),
                )
            }

            // Category toggles are skipped for "one", "three", "six" and whenever only the manage button is shown.
            val showCategoryToggles =
                variant != "one" &&
                    variant != "three" &&
                    variant != "six" &&
                    !(variant == "two" && config?.allowTimeout == true) &&
                    !timerEnabled
            // For example, variant "two" with IAB off and allowTimeout true still hides the
            // switches, because the second condition checks only the variant and the config.
            // timerEnabled also hides them for any variant once IAB is on and the timeout is
            // allowed.
            if (showCategoryToggles) {
                Spacer(modifier = Modifier.height(8.dp))

                // The header is a link that calls onStoragePreferencesClick directly, not the
                // remembered handler, so it always calls the latest callback.
                val categoriesHeader =
                    viewModel
                        .getOverrideString("drawer.header")
                        .ifEmpty {
                            stringResource(R.string.drawer_header)
                        }

                Text(
                    text = categoriesHeader,
                    modifier = Modifier.clickable(onClick = onStoragePreferencesClick),
                    color = MaterialTheme.colorScheme.secondary,
                    fontSize = 14.sp,
                    style = MaterialTheme.typography.bodyMedium.copy(textDecoration = TextDecoration.Underline),
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Collected only while the switches are shown. Every switch reads its checked
                // state from this one set.
                val selected by viewModel.categoriesFlow.collectAsState()

                // IAB mode adds a link to the third-party list and a Storage switch above the
                // common switches.
                if (viewModel.isIabMode) {
                    val thirdPartiesHeader =
                        viewModel
                            .getOverrideString("iab.vendor.title")
                            .ifEmpty {
                                stringResource(R.string.iab_vendor_title)
                            }
                    Text(
                        text = thirdPartiesHeader,
                        modifier = Modifier.clickable(onClick = onThirdPartiesClick),
                        color = MaterialTheme.colorScheme.secondary,
                        fontSize = 14.sp,
                        style = MaterialTheme.typography.bodyMedium.copy(textDecoration = TextDecoration.Underline),
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    val storageLabel =
                        viewModel
                            .getOverrideString("categories.STORAGE.label")
                            .ifEmpty {
                                stringResource(R.string.category_storage)
                            }

                    // Each switch is controlled: its position comes only from selected, so a flip
                    // is shown once categoriesFlow emits a set that reflects the
                    // setCategoryConsent call.
                    CategoryToggle(
                        label = storageLabel,
                        checked = selected.contains(ConsentCategory.Storage),
                        onToggle = { included ->
                            viewModel.setCategoryConsent(ConsentCategory.Storage, included)
                        },
                        enabled = true,
                    )
                }

                val marketingLabel =
                    viewModel
                        .getOverrideString("categories.MARKETING.label")
                        .ifEmpty {
                            stringResource(R.string.category_marketing)
                        }

                // Marketing can't be changed when isCcpa is true, but it is still drawn in its
                // current checked state.
                CategoryToggle(
                    label = marketingLabel,
                    checked = selected.contains(ConsentCategory.Marketing),
                    onToggle = { included ->
                        viewModel.setCategoryConsent(ConsentCategory.Marketing, included)
                    },
                    enabled = !viewModel.isCcpa,
                )

                val personalizationLabel =
                    viewModel
                        .getOverrideString("categories.PERSONALIZATION.label")
                        .ifEmpty {
                            stringResource(R.string.category_personalization)
                        }

                CategoryToggle(
                    label = personalizationLabel,
                    checked =
                        selected.contains(
                            ConsentCategory.Personalization,
                        ),
                    onToggle = { included ->
                        viewModel.setCategoryConsent(ConsentCategory.Personalization, included)
                    },
                    enabled = true,
                )

                val analyticsLabel =
                    viewModel
                        .getOverrideString("categories.ANALYTICS.label")
                        .ifEmpty {
                            stringResource(R.string.category_analytics)
                        }

                CategoryToggle(
                    label = analyticsLabel,
                    checked = selected.contains(ConsentCategory.Analytics),
                    onToggle = { included ->
                        viewModel.setCategoryConsent(ConsentCategory.Analytics, included)
                    },
                    enabled = true,
                )

                // The OptOut switch appears only when isUsRegion is true, after the four common
                // categories.
                if (viewModel.isUsRegion) {
                    val optOutLabel =
                        viewModel
                            .getOverrideString("categories.OPT_OUT.label")
                            .ifEmpty {
                                stringResource(R.string.category_opt_out)
                            }

                    CategoryToggle(
                        label = optOutLabel,
                        checked =
                            selected.contains(
                                ConsentCategory.OptOut,
                            ),
                        onToggle = { included ->
                            viewModel.setCategoryConsent(ConsentCategory.OptOut, included)
                        },
                        enabled = true,
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // This branch covers "two" and every variant without a name of its own.
            if (variant != "one" && variant != "three" && variant != "six") {
                // This condition is repeated from the switch check above, so the buttons change in
                // step with whether the switches are hidden.
                val isTimedVariantTwo =
                    variant == "two" &&
                        config?.allowTimeout == true
                // When the switches are hidden, saving makes no sense, so the primary button
                // becomes "manage preferences" and opens the storage preferences; otherwise it
                // saves the current selection. With variant "two" and allowTimeout true, the
                // result is true even when IAB is off.
                val showOnlyManagePreferences = isTimedVariantTwo || timerEnabled
                val primaryLabelKey =
                    if (showOnlyManagePreferences) "buttons.managePreferences" else "buttons.save"
                val primaryFallbackRes =
                    if (showOnlyManagePreferences) {
                        R.string.button_manage_preferences
                    } else {
                        R.string.button_save
                    }
                val primaryLabel =
                    viewModel
                        .getOverrideString(primaryLabelKey)
                        .ifEmpty { stringResource(primaryFallbackRes) }
                // Which remembered handler runs is chosen at composition time, so a later config
                // change swaps the handler on the next recomposition.
                DialogButton(
                    label = primaryLabel,
                    onClick = if (showOnlyManagePreferences) handleStoragePreferencesClick else handleSave,
                    variant = variant,
                )

                Spacer(modifier = Modifier.height(8.dp))

                // The accept-all button sits under the primary button and always appears in this
                // branch.
                val acceptAllDefault =
                    viewModel
                        .getOverrideString("buttons.acceptAll")
                        .ifEmpty {
                            stringResource(R.string.button_accept_all)
                        }
                DialogButton(
                    label = acceptAllDefault,
                    onClick = handleAcceptAllAction,
                    variant = variant,
                )

                // The reject button appears only when its override is present; without one, the
                // generic branch has just two buttons.
                if (viewModel.getOverrideString("buttons.rejectNonEssential").isNotEmpty()) {
                    Spacer(modifier = Modifier.height(8.dp))

                    val rejectNonEssential =
                        viewModel
                            .getOverrideString("buttons.rejectNonEssential")
                            .ifEmpty {
                                stringResource(R.string.button_reject_non_essential)
                            }
                    DialogButton(
                        label = rejectNonEssential,
                        onClick = handleRejectAllAction,
                        selected = true,
                        variant = variant,
                    )
                }
            }

            // Variant "one" draws no accept or reject button of its own. It relies on the close
            // button and the timed auto-accept, and adds a manage button only when the config
            // enables it.
            if (variant == "one") {
                val consent = config
                if (consent != null && consent.managePreferencesEnabled) {
                    val manageDefault =
                        viewModel
                            .getOverrideString("buttons.managePreferences")
                            .ifEmpty { stringResource(R.string.button_manage_preferences) }
                    DialogButton(
                        label = manageDefault,
                        onClick = onStoragePreferencesClick,
                        variant = variant,
                    )
                }
            }

            // Variant "three" has no close button or switches, so these buttons are its only way
            // to choose.
            if (variant == "three") {
                val acceptLabel =
                    viewModel
                        .getOverrideString("buttons.accept")
                        .ifEmpty {
                            stringResource(R.string.button_accept)
                        }
                // These lambdas are built anew on each composition, so unlike the remembered
                // handlers they call the current onAcceptAll and onRejectAll.
                DialogButton(
                    label = acceptLabel,
                    onClick = {
                        viewModel.acceptAll()
                        onAcceptAll(viewModel.categoriesFlow.value)
                        viewModel.closeDialog()
                    },
                    variant = variant,
                )

                Spacer(modifier = Modifier.height(8.dp))

                val denyNonEssential =
                    viewModel
                        .getOverrideString("buttons.denyNonEssential")
                        .ifEmpty {
                            stringResource(R.string.button_deny_non_essential)
                        }
                DialogButton(
                    label = denyNonEssential,
                    onClick = {
                        viewModel.rejectAll()
                        onRejectAll()
                        viewModel.closeDialog()
                    },
                    selected = true,
                    variant = variant,
                )

                // Manage button when config.managePreferencesEnabled is true
                val consent = config
                // The manage button is added only after the config has loaded and has
                // managePreferencesEnabled set.
                if (consent != null && consent.managePreferencesEnabled) {
                    Spacer(modifier = Modifier.height(8.dp))

                    val manageLabel =
                        viewModel
                            .getOverrideString("buttons.managePreferences")
                            .ifEmpty {
                                stringResource(R.string.button_manage_preferences)
                            }
                    DialogButton(
                        label = manageLabel,
                        onClick = onStoragePreferencesClick,
                        variant = variant,
                    )
                }
            }

            // Variant "six" shows three buttons in a fixed order: open drawer, accept all, deny
            // all. The first two override keys are used exactly as written.
            if (variant == "six") {
                val openDrawer =
                    viewModel
                        .getOverrideString("buttons.dialog.openDrawer.fr")
                        .ifEmpty {
                            stringResource(R.string.button_open_drawer)
                        }
                DialogButton(
                    label = openDrawer,
                    onClick = onStoragePreferencesClick,
                    variant = variant,
                )

                Spacer(modifier = Modifier.height(8.dp))

                val acceptAllDefault =
                    viewModel
                        .getOverrideString("buttons.acceptAll")
                        .ifEmpty {
                            stringResource(R.string.button_accept_all)
                        }
                DialogButton(
                    label = acceptAllDefault,
                    onClick = {
                        viewModel.acceptAll()
                        onAcceptAll(viewModel.categoriesFlow.value)
                        viewModel.closeDialog()
                    },
                    variant = variant,
                )

                Spacer(modifier = Modifier.height(8.dp))

                val rejectDefault =
                    viewModel
                        .getOverrideString("buttons.dialog.denyAll.fr")
                        .ifEmpty {
                            stringResource(R.string.button_deny_all)
                        }
                // This is the only button here that also calls onClose, after closeDialog.
                DialogButton(
                    label = rejectDefault,
                    onClick = {
                        viewModel.rejectAll()
                        onRejectAll()
                        viewModel.closeDialog()
                        onClose()
                    },
                    selected = true,
                    variant = variant,
                )
            }

            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * The alternate colors apply only when selected is true and variant is "three". In every other
 * variant, selected has no visible effect.
 */
@Composable
private fun DialogButton(
    label: String,
    onClick: () -> Unit,
    selected: Boolean = false,
    variant: String? = null,
) {
    // Selected buttons get the alternate colors only in variant "three"
    val isSelectedInVariantThree = selected && variant == "three"
    // In variant "three" a selected button swaps its colors. Normally the fill is primary with
    // onPrimary text and border; selected, the fill is onPrimary with primary text and border.
    val primary =
        if (isSelectedInVariantThree) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.primary
    val secondary =
        if (isSelectedInVariantThree) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onPrimary
    // The button fills the width at a fixed 48 dp height. Its 1 dp border takes the content color,
    // so the outline always matches the label.
    Button(
        onClick = onClick,
        modifier =
            Modifier
                .fillMaxWidth()
                .height(48.dp),
        shape = MaterialTheme.shapes.medium,
        colors =
            ButtonDefaults.buttonColors(
                containerColor = primary,
                contentColor = secondary,
            ),
        border =
            BorderStroke(
                1.dp,
                secondary,
            ),
    ) {
        Text(
            text = label,
            fontSize = 16.sp,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

/**
 * Draws one labeled switch row, with the label on the left and the switch pushed to the right
 * edge. Taps go straight to onToggle with the new value.
 */
@Composable
private fun CategoryToggle(
    label: String,
    checked: Boolean,
    onToggle: (Boolean) -> Unit,
    enabled: Boolean,
) {
    // SpaceBetween pushes the label and the switch to opposite edges, and both are centered on the
    // same vertical line.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 14.sp,
            style = MaterialTheme.typography.bodyMedium,
        )

        // Disabled states reuse the enabled colors at lower alpha: 0.7 for thumbs and 0.3 for
        // tracks and borders. This keeps a locked switch readable as on or off.
        Switch(
            checked = checked,
            onCheckedChange = onToggle,
            enabled = enabled,
            colors =
                SwitchDefaults.colors(
                    checkedThumbColor = MaterialTheme.colorScheme.onPrimary,
                    checkedTrackColor = MaterialTheme.colorScheme.primary,
                    checkedBorderColor = MaterialTheme.colorScheme.primary,
                    uncheckedThumbColor = MaterialTheme.colorScheme.outline,
                    uncheckedTrackColor = MaterialTheme.colorScheme.surfaceVariant,
                    uncheckedBorderColor = MaterialTheme.colorScheme.surfaceVariant,
                    disabledCheckedThumbColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.7f),
                    disabledCheckedTrackColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.3f),
                    disabledCheckedBorderColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.3f),
                    disabledUncheckedThumbColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.7f),
                    disabledUncheckedTrackColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f),
                    disabledUncheckedBorderColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f),
                ),
        )
    }
}

/**
 * remember has no keys here, so the lambda from the first composition is stored and returned on
 * every later call. New lambdas passed on recomposition, and anything they capture, are ignored.
 */
@Composable
private fun rememberCallback(callback: () -> Unit): () -> Unit =
    remember {
        callback
    }
