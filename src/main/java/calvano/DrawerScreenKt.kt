/*
 * Draws a Compose consent drawer: a header, a scrolling body with a description, policy links,
 * consent categories and a footer, and a save button pinned below the scroll area. CalvaNoScreen
 * builds the page and hands the category list to CategorySection, which builds one CategoryItem
 * per category. Each CategoryItem can show IAB purpose rows through SubCategoryItem and an
 * expandable list of StorageItem entries. All text goes through viewModel.getOverrideString and
 * falls back to a bundled string resource when the override comes back empty. Toggles only call
 * view model setters; the switches and checkboxes are redrawn from the categoriesFlow and
 * consentInfoFlow state they collect.
 */
package calvano

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.consent.ConfigEntry
import app.consent.Disclosure
import app.consent.compose.RootConsentViewModel
import app.consent.core.ConsentAge
import app.consent.core.ConsentLog
import app.consent.core.TemplateFiller
import app.consent.i18n.TranslationKeys
import consent.ui.VendorListType as PartnerType
import app.consent.resources.R
import app.consent2.IabMappings
import app.consent2.TCFUIState

/**
 * Root drawer composable. Content varies with isNotice, isFullScreen and the view model's region
 * and mode flags, and user actions go out through the callbacks. isNotice adds the IAB description
 * template, the vendor and legal links and the accept and deny row. isFullScreen drops the system
 * bar insets and collapses the empty header slots to zero width. Tapping the bottom button only
 * calls viewModel.saveConsent. Closing, going back and following links are left to the caller's
 * callbacks.
 */
@Composable
fun CalvaNoScreen(
    modifier: Modifier = Modifier,
    viewModel: RootConsentViewModel,
    onDismiss: () -> Unit,
    isNotice: Boolean,
    onPolicyClick: () -> Unit,
    onThirdParties: () -> Unit,
    onAllThirdParties: () -> Unit,
    onAdditionalPolicyClick: (String) -> Unit,
    onOsanoClick: () -> Unit,
    isFullScreen: Boolean = false,
    onBack: (() -> Unit)? = null
) {
    // groupByCategory runs again on every recomposition of this function. CategorySection calls it
    // again for itself. The returned map is keyed by category name strings such as "ESSENTIAL" and
    // "MARKETING", and those are the keys CategorySection reads.
    val disclosures = viewModel.groupByCategory()
    
    // The effect is keyed on the map, so it logs once on first composition and again only when a
    // recomposition yields a map that is not equal to the previous one.
    LaunchedEffect(disclosures) {
        ConsentLog.debug("[DrawerScreen] Received disclosures map: $disclosures")
    }

    // selectedCategories drives every category switch. A setCategoryConsent call only shows on
    // screen once the view model emits a new set on this flow.
    val selectedCategories by viewModel.categoriesFlow.collectAsState()
    // The derived state is remembered for the life of this composition. It updates only when the
    // isLoading getter reads Compose snapshot state, because derivedStateOf tracks only snapshot
    // reads made inside its block.
    val isLoading by remember { derivedStateOf { viewModel.isLoading } }

    // Theme colors are read once here and passed down to the helpers, so the category section and
    // links follow the same scheme as the header.
    val linkColor = MaterialTheme.colorScheme.secondary
    val backgroundColor = MaterialTheme.colorScheme.background
    val textColor = MaterialTheme.colorScheme.onBackground
    val buttonColor = MaterialTheme.colorScheme.primary
    val buttonContentColor = MaterialTheme.colorScheme.onPrimary

    // The body column takes weight(1f) while the header row and save button keep their natural
    // heights. This keeps the save button fixed at the bottom while only the middle part scrolls.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor)
            .clip(MaterialTheme.shapes.large)
            .then(if (!isFullScreen) Modifier.statusBarsPadding() else Modifier)
            .then(if (!isFullScreen) Modifier.navigationBarsPadding() else Modifier)
    ) {
        // Drawer Header
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The left slot shows a back button only outside the US region and only when the
            // caller passed onBack. Otherwise a spacer fills it: 48dp when not full screen, which
            // matches the close button on the right so the centered title stays centered.
            if (!viewModel.isUsRegion && onBack != null) {
                IconButton(
                    onClick = onBack,
                    modifier = Modifier.size(48.dp)
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "Back",
                        tint = textColor
                    )
                }
            } else {
                // Example: US region and not full screen gives a 48dp spacer here and a close
                // button on the right, two equal 48dp slots. In full screen both slots become zero
                // width, so the title uses the whole row.
                if (!isFullScreen) {
                    Spacer(modifier = Modifier.size(48.dp))
                } else {
                    Spacer(modifier = Modifier.width(0.dp))
                }
            }
            // The title takes the remaining width with weight(1f) between the two side slots. Its
            // horizontal padding shrinks from 16dp to 8dp in full screen, where the side slots may
            // be empty.
            Text(
                text = viewModel.getOverrideString("drawer.header").ifEmpty { stringResource(R.string.drawer_header) },
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = if (!isFullScreen) 16.dp else 8.dp),
                color = textColor,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            // A close button appears only for the US region outside full screen. It calls
            // onDismiss directly and does not save anything.
            if (viewModel.isUsRegion && !isFullScreen) {
                IconButton(
                    onClick = onDismiss,
                    modifier = Modifier.size(48.dp)
                ) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = "Close",
                        tint = textColor
                    )
                }
            } else {
                // Outside the US region, and not in full screen, this 48dp spacer balances the
                // back button on the left so the title stays centered.
                if (!isFullScreen) {
                    Spacer(modifier = Modifier.size(48.dp))
                } else {
                    Spacer(modifier = Modifier.width(0.dp))
                }
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
        ) {
            // Drawer Description
            val description = if (isNotice) {
                // The notice text has no string resource fallback. If the override is empty, the
                // description is empty too.
                val template = viewModel.getOverrideString("iab.drawer.description")
                // The consent manager's expiration is read in seconds and turned into months by
                // ConsentAge.toMonths. That value fills the template placeholder below.
                val months = ConsentAge.toMonths(viewModel.getConsentManager().getConsentExpirationSeconds())
                // The placeholder is filled only when the literal "%{consentMaxAgeMonths}" token
                // is present. A template without it is shown unchanged, and the month value is
                // computed but not used.
                if (template.contains("%{consentMaxAgeMonths}")) {
                    TemplateFiller.fillPlaceholder(template, "consentMaxAgeMonths", months)
                } else {
                    template
                }
            } else {
                // Outside notice mode the plain drawer description is used, with the bundled
                // resource as the fallback when the override is empty.
                viewModel.getOverrideString("drawer.description")
                    .ifEmpty { stringResource(R.string.drawer_description) }
            }
            Text(
                text = description,
                modifier = Modifier.padding(bottom = 16.dp),
                color = textColor,
                fontSize = 14.sp
            )
            // Policy links (Privacy Policy, etc.)
            Column(
                modifier = Modifier.padding(bottom = 12.dp)
            ) {
                // The policy link config is collected as state, so the links rebuild whenever
                // configFlow emits. A null config leaves the default label and no extra links.
                val policyInfo by viewModel.configFlow.collectAsState()
                // The label starts as the configured policyLinkText, or the literal
                // "privacyPolicy" when the config or that field is null. It is then looked up as a
                // translation key.
                var privacyPolicyLabel = policyInfo?.policyLinkText ?: "privacyPolicy"
                // TranslationKeys.keyFor turns the label into a resource bundle key. The override
                // string is read only if the bundle contains that key; otherwise the label itself
                // is kept.
                val privacyPolicyKey = TranslationKeys.keyFor(privacyPolicyLabel)
                val translatedPolicyLabel = if (viewModel.getResourceBundle().containsKey(privacyPolicyKey)) {
                    viewModel.getOverrideString(privacyPolicyKey)
                } else {
                    privacyPolicyLabel
                }
                // An empty translation never replaces the label, so the link text does not vanish
                // when the bundle holds an empty value for the key.
                if (translatedPolicyLabel.isNotEmpty()) {
                    privacyPolicyLabel = translatedPolicyLabel
                }
                // Rebuilt on every recomposition as (label, url) pairs, in the same order as
                // additionalLinks in the config.
                val additionalPolicies = mutableListOf<Pair<String, String>>()
                // Each link is a map. Entries missing either the "text" or the "url" key are
                // skipped without notice.
                policyInfo?.additionalLinks?.forEach { link ->
                    val text = link["text"]
                    val url = link["url"]
                    if (text != null && url != null) {
                        val key = TranslationKeys.keyFor(text)
                        // Same lookup as the privacy policy label: the translation is used only if
                        // the bundle has the key, and an empty translation falls back to the raw
                        // text.
                        val translated = if (viewModel.getResourceBundle().containsKey(key)) {
                            viewModel.getOverrideString(key)
                        } else {
                            text
                        }
                        val label = translated.ifEmpty { text }
                        // A link whose raw text and translation are both empty is dropped, so no
                        // blank clickable row is drawn.
                        if (label.isNotEmpty()) {
                            additionalPolicies.add(label to url)
                        }
                    }
                }
                // With at least one extra link, the privacy policy link and the first extra link
                // share a row, each taking half the width. The remaining links are stacked below
                // it. Example: three extra links give one row holding the policy link and link
                // one, then link two and link three each under an 8dp spacer.
                if (additionalPolicies.isNotEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(24.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = privacyPolicyLabel,
                            modifier = Modifier
                                .weight(1f)
                                .clickable(onClick = onPolicyClick),
                            color = linkColor,
                            fontSize = 15.sp,
                            style = LocalTextStyle.current.copy(textDecoration = TextDecoration.Underline)
                        )
                        // The first pair is read twice, once for its label and once for its URL
                        // inside the click lambda. The list is non-empty in this branch, so
                        // first() cannot throw here.
                        Text(
                            text = additionalPolicies.first().first,
                            modifier = Modifier
                                .weight(1f)
                                .clickable { onAdditionalPolicyClick(additionalPolicies.first().second) },
                            color = linkColor,
                            fontSize = 15.sp,
                            style = LocalTextStyle.current.copy(textDecoration = TextDecoration.Underline)
                        )
                    }
                    // drop(1) skips the link already placed beside the privacy policy. With
                    // exactly one extra link this loop draws nothing.
                    additionalPolicies.drop(1).forEach { (label, url) ->
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = label,
                            modifier = Modifier.clickable { onAdditionalPolicyClick(url) },
                            color = linkColor,
                            fontSize = 15.sp,
                            style = LocalTextStyle.current.copy(textDecoration = TextDecoration.Underline)
                        )
                    }
                } else {
                    // With no usable extra links, the privacy policy link stands alone at its
                    // natural width.
                    Text(
                        text = privacyPolicyLabel,
                        modifier = Modifier.clickable(onClick = onPolicyClick),
                        color = linkColor,
                        fontSize = 15.sp,
                        style = LocalTextStyle.current.copy(textDecoration = TextDecoration.Underline)
                    )
                }
                // Notice mode adds two list links and the accept and deny row inside the policy
                // column, above the divider and category list.
                if (isNotice) {
                    Spacer(modifier = Modifier.height(8.dp))
                    // Opens the vendor list through the onThirdParties callback. The label comes
                    // from the "iab.vendor.title" override or its resource.
                    Text(
                        text = viewModel.getOverrideString("iab.vendor.title").ifEmpty { stringResource(R.string.iab_vendor_title) },
                        modifier = Modifier.clickable(onClick = onThirdParties),
                        color = linkColor,
                        fontSize = 15.sp,
                        style = LocalTextStyle.current.copy(textDecoration = TextDecoration.Underline)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Opens the full third-party list through onAllThirdParties, a different
                    // callback from the vendor link above.
                    Text(
                        text = viewModel.getOverrideString("iab.legal.title").ifEmpty { stringResource(R.string.iab_legal_title) },
                        modifier = Modifier.clickable(onClick = onAllThirdParties),
                        color = linkColor,
                        fontSize = 15.sp,
                        style = LocalTextStyle.current.copy(textDecoration = TextDecoration.Underline)
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // The accept and deny buttons sit inside the scrolling body, so they scroll
                    // with the content, unlike the pinned save button.
                    AllPartiesAcceptDeclineButton(viewModel, onDismiss)
                }
            }
            // A faint divider, the text color at 10% alpha, separates the links from the category
            // list.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                color = textColor.copy(alpha = 0.1f)
            )
            // --- Category Section ---
            CategorySection(
                viewModel = viewModel,
                textColor = textColor,
                linkColor = linkColor,
                buttonColor = buttonColor,
                selected = selectedCategories
            )
            // --- Footer ---
            Text(
                text = viewModel.getOverrideString("messaging.poweredBy").ifEmpty { stringResource(R.string.messaging_powered_by) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp)
                    .clickable { onOsanoClick() },
                color = linkColor,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
        // --- Save Button ---
        Button(
            onClick = {
                viewModel.saveConsent()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .height(48.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = buttonColor,
                contentColor = buttonContentColor,
                disabledContainerColor = buttonColor.copy(alpha = 0.5f),
                disabledContentColor = buttonContentColor.copy(alpha = 0.7f)
            ),
            border = BorderStroke(1.dp, buttonContentColor)
        ) {
            // While loading, the label is swapped for a 24dp spinner so the button keeps its 48dp
            // height. The onClick lambda stays the same.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = MaterialTheme.colorScheme.onPrimary,
                    strokeWidth = 2.dp
                )
            } else {
                // The normal save label, taken from the "buttons.save" override or its resource.
                Text(
                    text = viewModel.getOverrideString("buttons.save").ifEmpty { stringResource(R.string.buttons_save) },
                    fontSize = 16.sp
                )
            }
        }
    }
}

// Helper: All parties accept/decline button row
@Composable
private fun AllPartiesAcceptDeclineButton(viewModel: RootConsentViewModel, onDismiss: () -> Unit) {
    // Same primary and onPrimary pair as the save button, read here again because this helper
    // takes no colors as parameters.
    val buttonColor = MaterialTheme.colorScheme.primary
    val buttonContentColor = MaterialTheme.colorScheme.onPrimary
    // Two buttons of equal width (weight 1f each) with a 16dp gap between them.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Order matters: acceptAllStoragePreference changes the selection first, so the
        // saveConsent call that follows persists the accepted state.
        Button(
            onClick = { viewModel.acceptAllStoragePreference(); viewModel.saveConsent() },
            modifier = Modifier.weight(1f).height(48.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = buttonColor,
                contentColor = buttonContentColor,
                disabledContainerColor = buttonColor.copy(alpha = 0.5f),
                disabledContentColor = buttonContentColor.copy(alpha = 0.7f)
            ),
            border = BorderStroke(1.dp, buttonContentColor)
        ) {
            // Accept label from the "buttons.acceptAll" override or its resource.
            Text(
                viewModel.getOverrideString("buttons.acceptAll").ifEmpty { stringResource(R.string.buttons_accept_all) },
                fontSize = 16.sp,
                style = MaterialTheme.typography.labelLarge
            )
        }
        // resetConsent runs before saveConsent so the saved state is the reset selection and not
        // the one shown before the tap.
        Button(
            onClick = {
                viewModel.resetConsent()
                viewModel.saveConsent()
            },
            modifier = Modifier.weight(1f).height(48.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = buttonColor,
                contentColor = buttonContentColor,
                disabledContainerColor = buttonColor.copy(alpha = 0.5f),
                disabledContentColor = buttonContentColor.copy(alpha = 0.7f)
            ),
            border = BorderStroke(1.dp, buttonContentColor)
        ) {
            // The deny label prefers a non-empty "buttons.rejectNonEssential" override. Only when
            // that override is empty does it fall back to "buttons.denyAll", and then to the
            // deny-all resource. The reject-non-essential resource is never reached through this
            // branch.
            val buttonText = if (viewModel.getOverrideString("buttons.rejectNonEssential").isNotEmpty()) {
                viewModel.getOverrideString("buttons.rejectNonEssential").ifEmpty { stringResource(R.string.buttons_reject_non_essential) }
            } else {
                viewModel.getOverrideString("buttons.denyAll").ifEmpty { stringResource(R.string.buttons_deny_all) }
            }
            Text(buttonText, fontSize = 16.sp, style = MaterialTheme.typography.labelLarge)
        }
    }
}

// --- Category Section ---
@Composable
private fun CategorySection(
    viewModel: RootConsentViewModel,
    textColor: Color,
    linkColor: Color,
    buttonColor: Color,
    selected: Set<ConfigEntry>
) {
    // A second groupByCategory call. Its keys pick each category's disclosure list, and a missing
    // key gives an empty list.
    val disclosures = viewModel.groupByCategory()

    // Storage (IAB) or Essential
    if (viewModel.isIabMode) {
        // In IAB mode the first row is Storage: switchable, with purpose id 1 listed under it, and
        // showing the "ESSENTIAL" disclosures.
        CategoryItem(
            name = viewModel.getOverrideString("categories.STORAGE.label").ifEmpty { stringResource(R.string.categories_storage_label) },
            description = viewModel.getOverrideString("categories.STORAGE.description").ifEmpty { stringResource(R.string.categories_storage_description) },
            checked = selected.contains(ConfigEntry.Storage),
            onCheckedChange = { viewModel.setCategoryConsent(ConfigEntry.Storage, it) },
            textColor = textColor,
            linkColor = linkColor,
            buttonColor = buttonColor,
            enabled = true,
            hideDisclosures = false,
            disclosures = disclosures["ESSENTIAL"] ?: emptyList(),
            purposeIds = listOf(1),
            viewModel = viewModel
        )
    } else {
        // Outside IAB mode the first row is Essential, with the switch disabled so the user cannot
        // change it. It has no purpose rows, and SubCategoryItem would not run outside IAB mode
        // anyway.
        CategoryItem(
            name = viewModel.getOverrideString("categories.ESSENTIAL.label").ifEmpty { stringResource(R.string.categories_essential_label) },
            description = viewModel.getOverrideString("categories.ESSENTIAL.description").ifEmpty { stringResource(R.string.categories_essential_description) },
            checked = selected.contains(ConfigEntry.Essential),
            onCheckedChange = { viewModel.setCategoryConsent(ConfigEntry.Essential, it) },
            textColor = textColor,
            linkColor = linkColor,
            buttonColor = buttonColor,
            enabled = false,
            hideDisclosures = false,
            disclosures = disclosures["ESSENTIAL"] ?: emptyList(),
            purposeIds = emptyList(),
            viewModel = viewModel,
        )
    }

    // Marketing/Advertising
    val marketingLabel = if (viewModel.isIabMode && IabMappings.stacks().containsKey(ConfigEntry.Marketing)) {
        // IabMappings.stacks maps a ConfigEntry to a stack id that is built into the key
        // "iab.stacks.<id>.name". The English fallback is inline text, not a string resource, so
        // it is not localized.
        viewModel.getOverrideString("iab.stacks." + IabMappings.stacks().get(ConfigEntry.Marketing) + ".name").ifEmpty { "Targeted Advertising" }
    } else {
        // Outside IAB mode, or when Marketing has no stack entry, the plain category label and its
        // resource are used.
        viewModel.getOverrideString("categories.MARKETING.label").ifEmpty { stringResource(R.string.categories_marketing_label) }
    }
    // Same condition as the label, so the name and description always come from the same source.
    val marketingDescription = if (viewModel.isIabMode && IabMappings.stacks().containsKey(ConfigEntry.Marketing)) {
        viewModel.getOverrideString("iab.stacks." + IabMappings.stacks().get(ConfigEntry.Marketing) + ".description").ifEmpty { "Used to deliver advertising that is more relevant to you and your interests. May also be used to limit the number of times you see an advertisement and measure the effectiveness of advertising campaigns. Advertising networks usually place them with the website operator's permission." }
    } else {
        viewModel.getOverrideString("categories.MARKETING.description").ifEmpty { stringResource(R.string.categories_marketing_description) }
    }
    // The Marketing switch is disabled when isCcpa is set, leaving whatever state
    // selectedCategories holds. Its purpose ids are shown only in IAB mode.
    CategoryItem(
        name = marketingLabel,
        description = marketingDescription,
        checked = selected.contains(ConfigEntry.Marketing),
        onCheckedChange = { viewModel.setCategoryConsent(ConfigEntry.Marketing, it) },
        textColor = textColor,
        linkColor = linkColor,
        buttonColor = buttonColor,
        enabled = !viewModel.isCcpa,
        hideDisclosures = false,
        disclosures = disclosures["MARKETING"] ?: emptyList(),
        purposeIds = listOf(2, 3, 4),
        viewModel = viewModel
    )

    // Personalization/Preferences
    val personalizationLabel = if (viewModel.isIabMode && IabMappings.stacks().containsKey(ConfigEntry.Personalization)) {
        viewModel.getOverrideString("iab.stacks." + IabMappings.stacks().get(ConfigEntry.Personalization) + ".name").ifEmpty { "Personalization" }
    } else {
        viewModel.getOverrideString("categories.PERSONALIZATION.label").ifEmpty { stringResource(R.string.categories_personalization_label) }
    }
    // Description source follows the label: an IAB stack key when a stack is mapped, otherwise the
    // category key with its resource.
    val personalizationDescription = if (viewModel.isIabMode && IabMappings.stacks().containsKey(ConfigEntry.Personalization)) {
        viewModel.getOverrideString("iab.stacks." + IabMappings.stacks().get(ConfigEntry.Personalization) + ".description").ifEmpty { "Allow the website to remember choices you make (such as your username, language, or the region you are in) and provide enhanced, more personal features. For example, a website may provide you with local weather reports or traffic news by storing data about your general location." }
    } else {
        viewModel.getOverrideString("categories.PERSONALIZATION.description").ifEmpty { stringResource(R.string.categories_personalization_description) }
    }
    // The disclosures come from the "PERSONALIZATION" key, and the purpose rows list ids 5, 6 and
    // 11 in IAB mode.
    CategoryItem(
        name = personalizationLabel,
        description = personalizationDescription,
        checked = selected.contains(ConfigEntry.Personalization),
        onCheckedChange = { viewModel.setCategoryConsent(ConfigEntry.Personalization, it) },
        textColor = textColor,
        linkColor = linkColor,
        buttonColor = buttonColor,
        hideDisclosures = false,
        disclosures = disclosures["PERSONALIZATION"] ?: emptyList(),
        purposeIds = listOf(5, 6, 11),
        viewModel = viewModel
    )

    // Analytics
    val analyticsLabel = if (viewModel.isIabMode && IabMappings.stacks().containsKey(ConfigEntry.Analytics)) {
        viewModel.getOverrideString("iab.stacks." + IabMappings.stacks().get(ConfigEntry.Analytics ) + ".name").ifEmpty { "Analytics" }
    } else {
        viewModel.getOverrideString("categories.ANALYTICS.label").ifEmpty { stringResource(R.string.categories_analytics_label) }
    }
    // The stack description key is built from the same stack id as the label above.
    val analyticsDescription = if (viewModel.isIabMode && IabMappings.stacks().containsKey(ConfigEntry.Analytics)) {
        viewModel.getOverrideString("iab.stacks." + IabMappings.stacks().get(ConfigEntry.Analytics)  + ".description").ifEmpty { "Help the website operator understand how its website performs, how visitors interact with the site, and whether there may be technical issues." }
    } else {
        viewModel.getOverrideString("categories.ANALYTICS.description").ifEmpty { stringResource(R.string.categories_analytics_description) }
    }
    // Analytics is always switchable (default enabled). It reads the "ANALYTICS" disclosures and
    // lists purposes 7 to 10 in IAB mode.
    CategoryItem(
        name = analyticsLabel,
        description = analyticsDescription,
        checked = selected.contains(ConfigEntry.Analytics),
        onCheckedChange = { viewModel.setCategoryConsent(ConfigEntry.Analytics, it) },
        textColor = textColor,
        linkColor = linkColor,
        buttonColor = buttonColor,
        hideDisclosures = false,
        disclosures = disclosures["ANALYTICS"] ?: emptyList(),
        purposeIds = listOf(7, 8, 9, 10),
        viewModel = viewModel
    )

    // Opt out
    if (viewModel.isUsRegion) {
        // The opt-out row appears only for the US region. With hideDisclosures true and no purpose
        // ids, it shows just the name, description and switch.
        CategoryItem(
            name = viewModel.getOverrideString("categories.OPT_OUT.label").ifEmpty { stringResource(R.string.categories_opt_out_label) },
            description = viewModel.getOverrideString("categories.OPT_OUT.description").ifEmpty { stringResource(R.string.categories_opt_out_description) },
            checked = selected.contains(ConfigEntry.OptOut),
            onCheckedChange = { viewModel.setCategoryConsent(ConfigEntry.OptOut, it) },
            textColor = textColor,
            linkColor = linkColor,
            buttonColor = buttonColor,
            hideDisclosures = true,
            disclosures = emptyList(),
            purposeIds = emptyList(),
            viewModel = viewModel
        )
    }

    // The special feature rows exist only in IAB mode. With expandable = false the disclosure
    // block is never drawn, so the disclosure lists passed in are not shown. The empty purpose ids
    // also skip SubCategoryItem.
    if (viewModel.isIabMode) {
        // Special Features
        CategoryItem(
            name = viewModel.getOverrideString("iab.specialFeatures.1.name").ifEmpty { stringResource(R.string.iab_special_feature_1_name) },
            description = viewModel.getOverrideString("iab.specialFeatures.1.description").ifEmpty { stringResource(R.string.iab_special_feature_1_description) },
            checked = selected.contains(ConfigEntry.StorageSpecialFeature1),
            onCheckedChange = { viewModel.setCategoryConsent(ConfigEntry.StorageSpecialFeature1, it) },
            textColor = textColor,
            linkColor = linkColor,
            buttonColor = buttonColor,
            hideDisclosures = false,
            disclosures = disclosures["StorageSpecialFeature1"] ?: emptyList(),
            purposeIds = emptyList(),
            viewModel = viewModel,
            expandable = false
        )

        // Second special feature, built the same way and tied to
        // ConfigEntry.StorageSpecialFeature2.
        CategoryItem(
            name = viewModel.getOverrideString("iab.specialFeatures.2.name").ifEmpty { stringResource(R.string.iab_special_feature_2_name) },
            description = viewModel.getOverrideString("iab.specialFeatures.2.description").ifEmpty { stringResource(R.string.iab_special_feature_2_description) },
            checked = selected.contains(ConfigEntry.StorageSpecialFeature2),
            onCheckedChange = { viewModel.setCategoryConsent(ConfigEntry.StorageSpecialFeature2, it) },
            textColor = textColor,
            linkColor = linkColor,
            buttonColor = buttonColor,
            hideDisclosures = false,
            disclosures = disclosures["StorageSpecialFeature2"] ?: emptyList(),
            purposeIds = emptyList(),
            viewModel = viewModel,
            expandable = false
        )
    }
}

// --- Category Item ---
@Composable
private fun CategoryItem(
    name: String,
    description: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    textColor: Color,
    linkColor: Color,
    buttonColor: Color,
    enabled: Boolean = true,
    hideDisclosures: Boolean = false,
    disclosures: List<Disclosure> = emptyList(),
    purposeIds: List<Int>,
    viewModel: RootConsentViewModel,
    expandable: Boolean = true
) {
    // The expanded flag is remembered per call position, so each category keeps its own open or
    // closed state across recompositions. It starts collapsed.
    var expanded by remember { mutableStateOf(false) }
    // The arrow animates between 0 and 180 degrees, so it points up while the list is open and
    // down while it is closed.
    val arrowRotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        label = "ArrowRotation"
    )
    
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The name takes the remaining width, with 8dp padding before the switch, so long
            // names wrap instead of pushing the switch off screen.
            Text(
                text = name,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
                color = textColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
            // When enabled is false, taps are ignored and the disabled colors at reduced alpha
            // show the current checked state.
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                enabled = enabled,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = MaterialTheme.colorScheme.surface,
                    checkedTrackColor = MaterialTheme.colorScheme.tertiary,
                    uncheckedThumbColor = MaterialTheme.colorScheme.outline,
                    uncheckedTrackColor = MaterialTheme.colorScheme.surfaceVariant,
                    disabledCheckedThumbColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.5f),
                    disabledCheckedTrackColor = MaterialTheme.colorScheme.tertiary.copy(alpha = 0.3f),
                    disabledUncheckedThumbColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.5f),
                    disabledUncheckedTrackColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f)
                )
            )
        }
        // The description is drawn at 80% alpha under the title.
        Text(
            text = description,
            modifier = Modifier.padding(top = 4.dp, bottom = 8.dp),
            color = textColor.copy(alpha = 0.8f),
            fontSize = 14.sp
        )
        
        // IAB purposes of this category
        if (viewModel.isIabMode && purposeIds.isNotEmpty()) {
            // Purpose rows appear only in IAB mode and only when the caller passed ids. Each
            // SubCategoryItem collects the consent flow itself.
            SubCategoryItem(textColor, linkColor, purposeIds, viewModel)
        }
        
        // Expandable disclosures section
        if (!hideDisclosures && expandable) {
            // The whole header row toggles expanded, not just the arrow. The disclosure block is
            // drawn only when disclosures are not hidden and the item is expandable.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { expanded = !expanded }
                    .padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = viewModel.getOverrideString("disclosure.label").ifEmpty { stringResource(R.string.disclosure_label) },
                    modifier = Modifier.weight(1f),
                    color = linkColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // The content description swaps between "Collapse" and "Expand" to match the
                // current state.
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowDown,
                    contentDescription = if (expanded) "Collapse" else "Expand",
                    modifier = Modifier
                        .rotate(arrowRotation)
                        .size(24.dp),
                    tint = linkColor
                )
            }
            // Content fades and expands on open, and fades and shrinks on close. It is composed
            // only while visible.
            AnimatedVisibility(
                visible = expanded,
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically()
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
                ) {
                    // An empty list shows the "disclosure.none" text instead of nothing, so
                    // opening a category never shows an empty gap.
                    if (disclosures.isEmpty()) {
                        Text(
                            text = viewModel.getOverrideString("disclosure.none").ifEmpty { stringResource(R.string.disclosure_none) },
                            modifier = Modifier.padding(bottom = 8.dp),
                            color = textColor.copy(alpha = 0.6f),
                            fontSize = 12.sp
                        )
                    } else {
                        // Dividers go only between entries. Example: three disclosures give
                        // dividers after index 0 and index 1, and none after the last one.
                        disclosures.forEachIndexed { index, disclosure ->
                            StorageItem(disclosure.name, disclosure.provider, disclosure.expiry, disclosure.purpose, textColor = textColor, viewModel = viewModel)
                            if (index < disclosures.size - 1) {
                                Divider(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(vertical = 8.dp),
                                    color = textColor.copy(alpha = 0.1f)
                                )
                            }
                        }
                        // An extra 8dp spacer after the final entry, shown only when there are
                        // entries.
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }
            }
        }
        // A bottom divider closes every category block, whatever its content.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = textColor.copy(alpha = 0.1f)
        )
    }
}

// --- Storage Item ---
@Composable
private fun StorageItem(
    name: String,
    provider: String?,
    expiry: String?,
    purpose: String?,
    textColor: Color,
    viewModel: RootConsentViewModel
) {
    // One disclosure entry as label and value pairs. The name is always shown. Provider, expiry
    // and purpose appear only when they are non-null and not blank.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
    ) {
        // The small caption label at 60% alpha comes before the value line.
        Text(
            text = viewModel.getOverrideString("disclosure.cookie.name").ifEmpty { stringResource(R.string.disclosure_cookie_name) },
            color = textColor.copy(alpha = 0.6f),
            fontSize = 12.sp
        )
        Text(
            text = name,
            modifier = Modifier.padding(bottom = 4.dp),
            color = textColor,
            fontSize = 14.sp
        )
        
        // isNullOrBlank carries a Kotlin contract, so provider is smart-cast to a non-null String
        // inside this block.
        if (!provider.isNullOrBlank()) {
            Text(
                text = viewModel.getOverrideString("disclosure.cookie.provider").ifEmpty { stringResource(R.string.disclosure_cookie_provider) },
                color = textColor.copy(alpha = 0.6f),
                fontSize = 12.sp
            )
            Text(
                text = provider,
                modifier = Modifier.padding(bottom = 4.dp),
                color = textColor,
                fontSize = 14.sp
            )
        }
        
        // An expiry that is null, empty or whitespace skips both its label and its value.
        if (!expiry.isNullOrBlank()) {
            Text(
                text = viewModel.getOverrideString("disclosure.cookie.expiry").ifEmpty { stringResource(R.string.disclosure_cookie_expiry) },
                color = textColor.copy(alpha = 0.6f),
                fontSize = 12.sp
            )
            Text(
                text = expiry,
                modifier = Modifier.padding(bottom = 4.dp),
                color = textColor,
                fontSize = 14.sp
            )
        }
        
        // Purpose is last, so its value has no bottom padding. The Column's vertical padding
        // spaces it from the next entry.
        if (!purpose.isNullOrBlank()) {
            Text(
                text = viewModel.getOverrideString("disclosure.cookie.purpose").ifEmpty { stringResource(R.string.disclosure_cookie_purpose) },
                color = textColor.copy(alpha = 0.6f),
                fontSize = 12.sp
            )
            Text(
                text = purpose,
                color = textColor,
                fontSize = 14.sp
            )
        }
    }
}

// --- Sub-Category Item ---
@Composable
private fun SubCategoryItem(
    textColor: Color,
    linkColor: Color,
    purposes: List<Int>,
    viewModel: RootConsentViewModel,
) {
    // The TCF state drives every checkbox in this block. A null state makes every purpose read as
    // unchecked through the helpers below.
    val tcfState by viewModel.consentInfoFlow.collectAsState()
    // The categories flow is collected here as well, but its value is not kept.
    viewModel.categoriesFlow.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp)
    ) {
        // Each purpose id makes a clickable title line and an indented group of toggles, followed
        // by a 12dp spacer.
        purposes.forEach { purposeId ->
            // Purpose name and partner count
            Text(
                text = viewModel.getOverrideString("iab.purposes.$purposeId.name") +
                      " (${viewModel.getPartnerCountText(purposeId, PartnerType.Purpose)}) ",
                modifier = Modifier.clickable {
                    // Tapping the title passes the purpose's display name, not its id, to
                    // showAllThirdParties.
                    viewModel.showAllThirdParties(viewModel.getOverrideString("iab.purposes.$purposeId.name"))
                },
                color = linkColor,
                fontSize = 14.sp
            )
            // The toggles are indented 16dp under the purpose title.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp)
            ) {
                // Consent toggle
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 6.dp)
                        .clickable {
                            // The row tap reads the current consent from tcfState and sends the
                            // opposite. It stays correct only as long as tcfState reflects the
                            // last emitted state.
                            viewModel.setPurposeConsent(purposeId, !isPurposeSelected(tcfState, purposeId))
                        },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = viewModel.getOverrideString("iab.terms.consent").ifEmpty { stringResource(R.string.iab_terms_consent) },
                        color = textColor.copy(alpha = 0.7f),
                        fontSize = 13.sp
                    )
                    // The checkbox sets the value it reports directly. Both the checkbox and the
                    // row end in setPurposeConsent.
                    Checkbox(
                        checked = isPurposeSelected(tcfState, purposeId),
                        onCheckedChange = { viewModel.setPurposeConsent(purposeId, it) },
                        modifier = Modifier.size(20.dp),
                        enabled = true,
                        colors = CheckboxDefaults.colors(
                            checkedColor = linkColor,
                            uncheckedColor = textColor.copy(alpha = 0.5f),
                            checkmarkColor = Color.White,
                            disabledCheckedColor = linkColor.copy(alpha = 0.3f),
                            disabledUncheckedColor = textColor.copy(alpha = 0.2f)
                        )
                    )
                }
                // Legitimate interest toggle, only for purposes that allow it
                if (IabMappings.legIntIds().contains(purposeId)) {
                    // The legitimate interest row appears only for ids listed in
                    // IabMappings.legIntIds. Other purposes show the consent toggle alone.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 6.dp)
                            .clickable {
                                // The same invert-on-tap rule as the consent row, applied to the
                                // legitimate interest map.
                                viewModel.setPurposeLegInt(purposeId, !isLegIntSelected(tcfState, purposeId))
                            },
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = viewModel.getOverrideString("iab.terms.legInt").ifEmpty { stringResource(R.string.iab_terms_leg_int) },
                            color = textColor.copy(alpha = 0.7f),
                            fontSize = 13.sp
                        )
                        // Checked state comes from the legitimateInterests map, and changes go
                        // through setPurposeLegInt.
                        Checkbox(
                            checked = isLegIntSelected(tcfState, purposeId),
                            onCheckedChange = { viewModel.setPurposeLegInt(purposeId, it) },
                            modifier = Modifier.size(20.dp),
                            enabled = true,
                            colors = CheckboxDefaults.colors(
                                checkedColor = linkColor,
                                uncheckedColor = textColor.copy(alpha = 0.5f),
                                checkmarkColor = Color.White,
                                disabledCheckedColor = linkColor.copy(alpha = 0.3f),
                                disabledUncheckedColor = textColor.copy(alpha = 0.2f)
                            )
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

/**
 * Returns the consent flag for a purpose from a map keyed by the id as a string. Example:
 * purposeId 7 looks up "7".
 */
private fun isPurposeSelected(
    tcfState: TCFUIState?,
    purposeId: Int,
): Boolean {
    // A null state, a null purpose section, a null map or a missing key all give false.
    return tcfState?.purpose?.consents?.get(purposeId.toString()) ?: false
}

/**
 * The same lookup as isPurposeSelected, but on the legitimateInterests map. Any missing level
 * yields false.
 */
private fun isLegIntSelected(
    tcfState: TCFUIState?,
    purposeId: Int,
): Boolean {
    // The id goes through toString() to match the map's string keys, so a key stored in any other
    // form would not match.
    return tcfState?.purpose?.legitimateInterests?.get(purposeId.toString()) ?: false
}
