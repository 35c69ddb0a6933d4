/*
 * Builds the vendor consent screen: a header with an optional back control and a title, then a
 * list holding a preamble, accept-all and reject buttons, a divider and one card per vendor.
 * ThirdPartiesScreen hands the viewModel to AllPartiesAcceptDeclineButton and VendorSection;
 * VendorSection makes one VendorItem per map entry, and each VendorItem's details call Item once
 * per purpose, feature or data category. Most labels come from viewModel.getOverrideString; where
 * a string resource is named, an empty answer falls back to it, while the section headers inside
 * the details use the override as is. Switches and buttons write back only through the viewModel
 * (setVendorConsent, setVendorLegInt, acceptAll or rejectAll followed by saveConsent). Every
 * nested call passes its caller's changed bits shifted so that each argument's 3-bit group lands
 * at that argument's index in the callee, so reordering parameters breaks those shifts.
 */
package N5

import H.C0_2
import H.F_2
import H.T_2
import H.w0_2
import H0.p_2
import K.E1_2
import K.M0_2
import K.O_2
import K.l_2
import K.o_2
import K.p0_2
import K.p1_2
import P0.h_2
import P0.w_2
import X.d_2
import X.j_2
import androidx.compose.foundation.c_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.i_2
import e0.E_2
import consent.ui.VendorListType as IabCategory
import java.util.concurrent.TimeUnit
import app.consent.Vendor
import sdk.R
import u0.g_2
import app.consent.core.SdkLog as DebugLog
import app.consent.core.TemplateFiller
import app.consent.compose.RootConsentViewModel
import x.B_2
import x.J_2
import x.x_2
import x.z_2

fun ThirdPartiesScreen(
    modifier: j_2?,
    viewModel: RootConsentViewModel,
    onDismiss: () -> Unit,
    thirdPartiesList: Map<String, Vendor>,
    isExpandedAll: Boolean,
    onBack: (() -> Unit)?,
    onAdditionalPolicyClick: (String) -> Unit,
    parentComposer: l_2,
    changed: Int,
    defaults: Int
) {
    val composer = parentComposer.n(-1119031606)
    // Each set bit of defaults replaces one argument with its fallback: 0x1 gives j_2.a_5 for
    // modifier, 0x10 gives false for isExpandedAll and 0x20 gives null for onBack. For defaults =
    // 0x21 the modifier argument is never read and backAction is null, while isExpandedAll is used
    // as passed. The recompose lambda at the end passes these resolved values back in, not the raw
    // arguments, together with the same defaults.
    val screenModifier = if ((defaults and 1) != 0) j_2.a_5 else modifier!!
    val expandedAll = if ((defaults and 0x10) != 0) false else isExpandedAll
    val backAction = if ((defaults and 0x20) != 0) null else onBack
    if (o_2.G()) {
        o_2.N(
            -1119031606, changed, -1,
            "com.example.mobile_sdk.ui.third_parties.ThirdPartiesScreen (ThirdPartiesScreen.kt:80)"
        )
    }
    val disclosures = viewModel.groupByCategory()
    O_2.d(disclosures, { DebugLog.d("[DrawerScreen] Received disclosures map: $disclosures") }, composer, 72)

    p1_2.b(viewModel.categoriesFlow, null, composer, 8, 1)

    composer.d(-1235369984)
    var readyState = composer.e()
    if (readyState == l_2.a.a()) {
        readyState = p1_2.d { viewModel.getConsentManager().managerStateFlow.value.hasConfig() }
        composer.F(readyState)
    }
    composer.J()

    val theme = T_2.a
    val themeStable = T_2.b
    // Four theme colors are read here and renamed on the way down. greyLine colors the title, the
    // preamble, the divider and the back icon, and txColor goes into the outer modifier.
    // VendorSection receives greyLine as its titleColor, this titleColor as its subColor and
    // bgColor as its borderColor, so a change to one of these calls shows up under a different
    // parameter name further down.
    val titleColor = theme.a(composer, themeStable).P()
    val txColor = theme.a(composer, themeStable).F()
    val greyLine = theme.a(composer, themeStable).u()
    val bgColor = theme.a(composer, themeStable).A()
    theme.a(composer, themeStable).q()

    val clipped = b0.d_2.a(
        androidx.compose.foundation.a_2.b(i_2.e(screenModifier, 0.0f, 1, null), txColor, null, 2, null),
        theme.c(composer, themeStable).e()
    )
    // Without the expanded layout the screen keeps clear of the system bars
    val statusPadded = clipped.c(if (!expandedAll) J_2.b(j_2.a_5) else j_2.a_5)
    // The second step follows the same rule as the first. When expandedAll is true, both steps
    // take j_2.a_5 instead of a J_2 value, so the expanded layout receives neither J_2.b nor
    // J_2.a.
    val screenColumnModifier = statusPadded.c(if (!expandedAll) J_2.a(j_2.a_5) else j_2.a_5)
    val arrangement = x.b_2.a
    val verticalTop = arrangement.d()
    val alignment = d_2.a
    val screenPolicy = x.d_2.a(verticalTop, alignment.j(), composer, 0)
    val screenKeyHash = K.h_2.a(composer, 0)
    val screenLocals = composer.B()
    val screenMaterialized = X.i_2.e(composer, screenColumnModifier)
    val nodes = g_2.z
    val screenFactory = nodes.a()
    if (composer.s() == null) {
        K.h_2.b()
    }
    composer.q()
    if (composer.k()) {
        composer.u(screenFactory)
    } else {
        composer.D()
    }
    val screenUpdater = E1_2.a(composer)
    E1_2.b(screenUpdater, screenPolicy, nodes.c())
    E1_2.b(screenUpdater, screenLocals, nodes.e())
    val screenSetKeyHash = nodes.b()
    if (screenUpdater.k() || screenUpdater.e() != screenKeyHash) {
        screenUpdater.F(screenKeyHash)
        screenUpdater.v(screenKeyHash, screenSetKeyHash)
    }
    E1_2.b(screenUpdater, screenMaterialized, nodes.d())
    val columnScope = x.g_2.a

    val modifierCompanion = j_2.a_5
    val headerBase = i_2.g(modifierCompanion, 0.0f, 1, null)
    val largeSpace = 24f
    val headerTop = h_2.h(largeSpace)
    val headerBottom = h_2.h(largeSpace)
    val mediumSpace = 16f
    val headerModifier = f_2.h(headerBase, h_2.h(mediumSpace), headerTop, h_2.h(mediumSpace), headerBottom)
    val headerPolicy = x_2.b(arrangement.b(), alignment.i(), composer, 54)
    val headerKeyHash = K.h_2.a(composer, 0)
    val headerLocals = composer.B()
    val headerMaterialized = X.i_2.e(composer, headerModifier)
    val headerFactory = nodes.a()
    if (composer.s() == null) {
        K.h_2.b()
    }
    composer.q()
    if (composer.k()) {
        composer.u(headerFactory)
    } else {
        composer.D()
    }
    val headerUpdater = E1_2.a(composer)
    E1_2.b(headerUpdater, headerPolicy, nodes.c())
    E1_2.b(headerUpdater, headerLocals, nodes.e())
    val headerSetKeyHash = nodes.b()
    if (headerUpdater.k() || headerUpdater.e() != headerKeyHash) {
        headerUpdater.F(headerKeyHash)
        headerUpdater.v(headerKeyHash, headerSetKeyHash)
    }
    E1_2.b(headerUpdater, headerMaterialized, nodes.d())
    val rowScope = x.A_2.a
    // The header's leading slot depends on backAction. With an action, a 48f icon control tinted
    // greyLine and described as "Back" is given backAction. Without one, a placeholder keeps the
    // title in place: i_2.m with 48f when not expanded, and i_2.p with 0f when expanded. The
    // title's start padding below switches between 16f and 8f on the same expandedAll flag.
    if (backAction != null) {
        composer.d(-525000143)
        val backModifier = i_2.m(modifierCompanion, h_2.h(48f))
        val backTint = greyLine
        val backIcon = { iconComposer: l_2, iconChanged: Int ->
            if ((iconChanged and 0xb) == 2 && iconComposer.r()) {
                iconComposer.w()
            } else {
                if (o_2.G()) {
                    o_2.N(
                        391140183, iconChanged, -1,
                        "com.example.mobile_sdk.ui.third_parties.ThirdPartiesScreen.<anonymous>.<anonymous>.<anonymous> (ThirdPartiesScreen.kt:115)"
                    )
                }
                H.O_2.e(E.a_2.a(D.a_2.a), "Back", null, backTint, iconComposer, 48, 4)
                if (o_2.G()) {
                    o_2.M()
                }
            }
        }
        // (changed shr 15) and 0xe moves onBack's group, bits 16..18 of changed (parameter 5),
        // down to bits 1..3. That is the slot of backAction, the first argument here. For changed
        // = 0x20000 this gives 0x20000 shr 15 = 0x4, and 0x4 and 0xe = 0x4.
        H.K_2.c(
            backAction, backModifier, false, null, null, null, S.d_2.b(composer, 391140183, true, backIcon), composer,
            ((changed shr 15) and 0xe) or 0x180030, 60
        )
        composer.J()
    } else {
        composer.d(-524999806)
        val spacerModifier: j_2
        if (!expandedAll) {
            composer.d(-524999768)
            spacerModifier = i_2.m(modifierCompanion, h_2.h(48f))
        } else {
            composer.d(-524999734)
            spacerModifier = i_2.p(modifierCompanion, h_2.h(0f))
        }
        B_2.a(spacerModifier, composer, 6)
        composer.J()
        composer.J()
    }

    composer.d(-524999604)
    // A non-empty value for "iab.vendor.title" is used as the title; an empty one falls back to
    // R.string.vendor_title. Every later label that names a resource repeats this pattern with its
    // own key and resource.
    val titleTranslation = viewModel.getOverrideString("iab.vendor.title")
    val title = if (titleTranslation.isEmpty()) z0.d_2.a(R.string.vendor_title, composer, 0) else titleTranslation
    composer.J()
    val titleFontSize = w_2.e(24)
    val titleWeight = p_2.d.a()
    val titleAlign = O0.i_2.b.d()
    val titleWeighted = z_2.b(rowScope, modifierCompanion, 1.0f, false, 2, null)
    val titleStart = if (!expandedAll) h_2.h(mediumSpace) else h_2.h(8f)
    C0_2.g(
        title, f_2.g(titleWeighted, titleStart, 0.0f, 2, null), greyLine, titleFontSize, null, titleWeight, null, 0L,
        null, O0.i_2.h(titleAlign), 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130512
    )
    composer.K()

    val listModifier = f_2.g(
        androidx.compose.foundation.h_2.d(
            x.f_2.b(columnScope, i_2.g(modifierCompanion, 0.0f, 1, null), 1.0f, false, 2, null),
            androidx.compose.foundation.h_2.a(0, composer, 0, 1), false, null, false, 14, null
        ),
        h_2.h(mediumSpace), 0.0f, 2, null
    )
    // This column holds, in order: the preamble, a 24f spacer, the accept and reject buttons, a
    // divider and the vendor cards. Its modifier, built just above, wraps a column-weighted
    // full-width base with h_2.a(0, ...) and passes mediumSpace to f_2.g.
    val listPolicy = x.d_2.a(arrangement.d(), alignment.j(), composer, 0)
    val listKeyHash = K.h_2.a(composer, 0)
    val listLocals = composer.B()
    val listMaterialized = X.i_2.e(composer, listModifier)
    val listFactory = nodes.a()
    if (composer.s() == null) {
        K.h_2.b()
    }
    composer.q()
    if (composer.k()) {
        composer.u(listFactory)
    } else {
        composer.D()
    }
    val listUpdater = E1_2.a(composer)
    E1_2.b(listUpdater, listPolicy, nodes.c())
    E1_2.b(listUpdater, listLocals, nodes.e())
    val listSetKeyHash = nodes.b()
    if (listUpdater.k() || listUpdater.e() != listKeyHash) {
        listUpdater.F(listKeyHash)
        listUpdater.v(listKeyHash, listSetKeyHash)
    }
    E1_2.b(listUpdater, listMaterialized, nodes.d())
    composer.d(-524998911)
    val preambleTranslation = viewModel.getOverrideString("iab.vendor.preamble")
    val preamble =
        if (preambleTranslation.isEmpty()) z0.d_2.a(R.string.vendor_preamble, composer, 0) else preambleTranslation
    composer.J()
    val preambleFontSize = w_2.e(14)
    C0_2.g(
        preamble, f_2.i(modifierCompanion, 0.0f, 0.0f, 0.0f, h_2.h(mediumSpace), 7, null), greyLine,
        preambleFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056
    )
    B_2.a(i_2.h(modifierCompanion, h_2.h(largeSpace)), composer, 6)
    // shiftedChanged feeds both child calls. For AllPartiesAcceptDeclineButton, mask 0x70 moves
    // onDismiss's group (bits 7..9 here, parameter 2) down to bits 4..6, which is its parameter 1
    // there. For VendorSection, mask 0x70000 moves onAdditionalPolicyClick's group (bits 19..21,
    // parameter 6) down to 16..18, its parameter 5. Example: changed = 0x100 becomes 0x20, and
    // 0x20 and 0x70 = 0x20.
    val shiftedChanged = changed shr 3
    AllPartiesAcceptDeclineButton(viewModel, onDismiss, composer, (shiftedChanged and 0x70) or 8)
    F_2.c(
        f_2.g(i_2.g(modifierCompanion, 0.0f, 1, null), 0.0f, h_2.h(mediumSpace), 1, null), 0.0f,
        E_2.k(greyLine, 0.1f, 0.0f, 0.0f, 0.0f, 14, null), composer, 6, 2
    )
    // thirdPartiesList is passed unchanged as vendors, so the cards follow that map's iteration
    // order. The color arguments are reordered here: see the theme reads near the top.
    VendorSection(
        viewModel, greyLine, titleColor, bgColor, thirdPartiesList, onAdditionalPolicyClick, composer,
        (0x70000 and shiftedChanged) or 0x8008
    )
    composer.K()
    composer.K()
    if (o_2.G()) {
        o_2.M()
    }
    // Lets the runtime recompose this screen with the same arguments
    composer.t()?.a { nextComposer: l_2, _: Int ->
        ThirdPartiesScreen(
            screenModifier, viewModel, onDismiss, thirdPartiesList, expandedAll, backAction,
            onAdditionalPolicyClick, nextComposer, M0_2.a(changed or 1), defaults
        )
    }
}

/**
 * One text entry in the vendor details. title is always drawn and reacts to a click with
 * openItem(name). subtitle is drawn below it only when it is non-empty.
 */
fun Item(
    title: String,
    subtitle: String,
    titleColor: Long,
    subtitleColor: Long,
    viewModel: RootConsentViewModel,
    name: String,
    parentComposer: l_2,
    changed: Int
) {
    val composer = parentComposer.n(-1133356191)
    if (o_2.G()) {
        o_2.N(-1133356191, changed, -1, "com.example.mobile_sdk.ui.third_parties.Item (ThirdPartiesScreen.kt:50)")
    }
    val modifierCompanion = j_2.a_5
    val itemPolicy = x.d_2.a(x.b_2.a.d(), d_2.a.j(), composer, 0)
    val itemKeyHash = K.h_2.a(composer, 0)
    val itemLocals = composer.B()
    val itemMaterialized = X.i_2.e(composer, modifierCompanion)
    val nodes = g_2.z
    val itemFactory = nodes.a()
    if (composer.s() == null) {
        K.h_2.b()
    }
    composer.q()
    if (composer.k()) {
        composer.u(itemFactory)
    } else {
        composer.D()
    }
    val itemUpdater = E1_2.a(composer)
    E1_2.b(itemUpdater, itemPolicy, nodes.c())
    E1_2.b(itemUpdater, itemLocals, nodes.e())
    val itemSetKeyHash = nodes.b()
    if (itemUpdater.k() || itemUpdater.e() != itemKeyHash) {
        itemUpdater.F(itemKeyHash)
        itemUpdater.v(itemKeyHash, itemSetKeyHash)
    }
    E1_2.b(itemUpdater, itemMaterialized, nodes.d())
    val titleFontSize = w_2.e(15)
    // The click passes name, not title, to showAllThirdParties. In the vendor details, callers
    // pass the bare purpose name as name, while the shown title adds a partner count in
    // parentheses, so the two strings differ.
    val onTitleClick: () -> Unit = { viewModel.showAllThirdParties(name) }
    // Passes title's group (bits 1..3) and titleColor's group (parameter 2, bits 7..9, mask
    // 0x380) straight through. Both sit in the same positions as text and color in C0_2.g.
    C0_2.g(
        title, c_2.d(modifierCompanion, false, null, null, onTitleClick, 7, null), titleColor, titleFontSize,
        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
        (changed and 0xe) or 0xc00 or (changed and 0x380), 0, 131056
    )
    composer.d(-409026970)
    // Feature, data-category and more-details entries pass "" as subtitle, so they get no second
    // line. Purpose entries always pass the filled retention template.
    if (subtitle.length > 0) {
        val subtitleFontSize = w_2.e(15)
        val shiftedChanged = changed shr 3
        // After shr 3, subtitle (bits 4..6) moves to 1..3 and subtitleColor (bits 10..12) moves to
        // 7..9. This lines them up with the text and color slots of this call.
        C0_2.g(
            subtitle, null, subtitleColor, subtitleFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, (shiftedChanged and 0xe) or 0xc00 or (shiftedChanged and 0x380), 0, 131058
        )
    }
    composer.J()
    composer.K()
    if (o_2.G()) {
        o_2.M()
    }
    composer.t()?.a { nextComposer: l_2, _: Int ->
        Item(
            title, subtitle, titleColor, subtitleColor, viewModel, name, nextComposer, M0_2.a(changed or 1)
        )
    }
}

private fun VendorSection(
    viewModel: RootConsentViewModel,
    titleColor: Long,
    subColor: Long,
    borderColor: Long,
    vendors: Map<String, Vendor>,
    onAdditionalPolicyClick: (String) -> Unit,
    parentComposer: l_2,
    changed: Int
) {
    val composer = parentComposer.n(739268688)
    if (o_2.G()) {
        o_2.N(
            739268688, changed, -1,
            "com.example.mobile_sdk.ui.third_parties.VendorSection (ThirdPartiesScreen.kt:250)"
        )
    }
    val sectionModifier = i_2.g(j_2.a_5, 0.0f, 1, null)
    val sectionPolicy = x.d_2.a(x.b_2.a.k(h_2.h(8f)), d_2.a.j(), composer, 6)
    val sectionKeyHash = K.h_2.a(composer, 0)
    val sectionLocals = composer.B()
    val sectionMaterialized = X.i_2.e(composer, sectionModifier)
    val nodes = g_2.z
    val sectionFactory = nodes.a()
    if (composer.s() == null) {
        K.h_2.b()
    }
    composer.q()
    if (composer.k()) {
        composer.u(sectionFactory)
    } else {
        composer.D()
    }
    val sectionUpdater = E1_2.a(composer)
    E1_2.b(sectionUpdater, sectionPolicy, nodes.c())
    E1_2.b(sectionUpdater, sectionLocals, nodes.e())
    val sectionSetKeyHash = nodes.b()
    if (sectionUpdater.k() || sectionUpdater.e() != sectionKeyHash) {
        sectionUpdater.F(sectionKeyHash)
        sectionUpdater.v(sectionKeyHash, sectionSetKeyHash)
    }
    E1_2.b(sectionUpdater, sectionMaterialized, nodes.d())
    composer.d(-521561951)
    // Builds one VendorItem per entry, in the map's iteration order. Only entry.value is read and
    // the String key plays no part. Two keys that map to vendors with the same id therefore give
    // two cards bound to the same consent entry.
    for (entry in vendors.entries) {
        val vendorName = entry.value.name
        // The vendor id is turned into a String to key the consents map, and == true maps a null
        // status, a missing vendor block, a missing map or a missing key to false. With consents
        // {"7": true}, id 7 yields true and id 8 yields false.
        val isConsented = viewModel.consentInfoFlow.value?.vendor?.consents?.get(entry.value.id.toString()) == true
        // The toggle closes over entry.value.id, so each card's switch writes only its own
        // vendor's consent through setVendorConsent.
        val onToggle: (Boolean) -> Unit = { enabled -> viewModel.setVendorConsent(entry.value.id, enabled) }
        val vendor = entry.value
        // Worked shifts into VendorItem. With shl 6, titleColor (bits 4..6) lands on 10..12
        // (0x1c00, titleColor), subColor (7..9) on 13..15 (0xe000, subColor) and
        // borderColor (10..12) on 16..18 (0x70000, borderColor). With shl 12,
        // onAdditionalPolicyClick (16..18) lands on 28..30 (0x70000000, onPolicyClick at index 9).
        // Reordering either parameter list breaks this mapping.
        val shiftedChanged = changed shl 6
        // enabled is passed as true and defaults as 0, so VendorItem's 0x40 fallback never applies
        // to calls made from here.
        VendorItem(
            vendorName, isConsented, onToggle, titleColor, subColor, borderColor, true, vendor,
            viewModel, onAdditionalPolicyClick, composer,
            (shiftedChanged and 0x70000) or ((shiftedChanged and 0x1c00) or 0x9180000 or (0xe000 and shiftedChanged)) or
                ((changed shl 12) and 0x70000000),
            0
        )
    }
    composer.J()
    composer.K()
    if (o_2.G()) {
        o_2.M()
    }
    composer.t()?.a { nextComposer: l_2, _: Int ->
        VendorSection(
            viewModel, titleColor, subColor, borderColor, vendors, onAdditionalPolicyClick,
            nextComposer, M0_2.a(changed or 1)
        )
    }
}

private fun VendorItem(
    name: String,
    isConsented: Boolean,
    onToggle: ((Boolean) -> Unit)?,
    titleColor: Long,
    subColor: Long,
    borderColor: Long,
    enabled: Boolean,
    vendor: Vendor,
    viewModel: RootConsentViewModel,
    onPolicyClick: (String) -> Unit,
    parentComposer: l_2,
    changed: Int,
    defaults: Int
) {
    val composer = parentComposer.n(-220099148)
    // Bit 0x40 of defaults marks parameter 6, enabled, as defaulted, and that parameter is then
    // replaced with true. isEnabled is passed to both switches.
    val isEnabled = if ((defaults and 0x40) != 0) true else enabled
    if (o_2.G()) {
        o_2.N(-220099148, changed, -1, "com.example.mobile_sdk.ui.third_parties.VendorItem (ThirdPartiesScreen.kt:288)")
    }
    composer.d(-1630850041)
    var expandedHolder = composer.e()
    val composerCompanion = l_2.a
    // The expanded flag is created with p1_2.h(false, ...) only when composer.e() returns
    // composerCompanion.a(). Otherwise the holder read back is reused, so each card starts
    // collapsed and keeps whatever value onLegalClick last set.
    if (expandedHolder == composerCompanion.a()) {
        expandedHolder = p1_2.h(false, null, 2, null)
        composer.F(expandedHolder)
    }
    @Suppress("UNCHECKED_CAST")
    val expanded = expandedHolder as p0_2<Boolean>
    composer.J()
    // The target angle follows the flag: 180f when expanded and 0f when collapsed. The result is
    // read inside rotationLayer further down, which the arrow icon receives.
    val arrowRotation =
        t.c_2.c(if (expanded.value) 180.0f else 0.0f, null, 0.0f, "ArrowRotation", null, composer, 3072, 22)

    val modifierCompanion = j_2.a_5
    val cardBase = i_2.g(modifierCompanion, 0.0f, 1, null)
    val smallSpace = 4f
    val cardPadded = f_2.g(cardBase, 0.0f, h_2.h(smallSpace), 1, null)
    val cardColor = T_2.a.a(composer, T_2.b).F()
    val cornerSize = 12f
    val cardBackground = androidx.compose.foundation.a_2.a(cardPadded, cardColor, z.g_2.c(h_2.h(cornerSize)))
    val mediumSpace = 16f
    val cardModifier = f_2.e(cardBackground, h_2.h(mediumSpace))
    val arrangement = x.b_2.a
    val verticalTop = arrangement.d()
    val alignment = d_2.a
    val cardPolicy = x.d_2.a(verticalTop, alignment.j(), composer, 0)
    val cardKeyHash = K.h_2.a(composer, 0)
    val cardLocals = composer.B()
    val cardMaterialized = X.i_2.e(composer, cardModifier)
    val nodes = g_2.z
    val cardFactory = nodes.a()
    if (composer.s() == null) {
        K.h_2.b()
    }
    composer.q()
    if (composer.k()) {
        composer.u(cardFactory)
    } else {
        composer.D()
    }
    val cardUpdater = E1_2.a(composer)
    E1_2.b(cardUpdater, cardPolicy, nodes.c())
    E1_2.b(cardUpdater, cardLocals, nodes.e())
    val cardSetKeyHash = nodes.b()
    if (cardUpdater.k() || cardUpdater.e() != cardKeyHash) {
        cardUpdater.F(cardKeyHash)
        cardUpdater.v(cardKeyHash, cardSetKeyHash)
    }
    E1_2.b(cardUpdater, cardMaterialized, nodes.d())
    val columnScope = x.g_2.a
    val nameFontSize = w_2.e(18)
    val fontWeights = p_2.d
    val nameWeight = fontWeights.d()
    val nameModifier = f_2.i(modifierCompanion, 0.0f, 0.0f, 0.0f, h_2.h(mediumSpace), 7, null)
    // shiftedChanged = changed shr 3 moves titleColor's group (bits 10..12, parameter 3) to 7..9,
    // the color slot of the name call, and 0x380 keeps only that group. For changed = 0x800 this
    // gives 0x100, and 0x100 and 0x380 = 0x100. The same titleColorFlags also feed labelFlags for
    // both switch labels.
    val shiftedChanged = changed shr 3
    val titleColorFlags = shiftedChanged and 0x380
    C0_2.g(
        name, nameModifier, titleColor, nameFontSize, null, nameWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
        null, null, composer, (changed and 0xe) or 0x30c30 or titleColorFlags, 0, 131024
    )
    // Both switch states come from this consentInfoFlow value, keyed by the vendor id as a String.
    // A null status, vendor block, map or key gives false through ?: false.
    val vendorStatus = p1_2.b(viewModel.consentInfoFlow, null, composer, 8, 1)
    val vendorIdString = vendor.id.toString()
    val isConsentSelected = vendorStatus.value?.vendor?.consents?.get(vendorIdString) ?: false
    val isLegIntSelected = vendorStatus.value?.vendor?.legitimateInterests?.get(vendorIdString) ?: false

    val choicesModifier = i_2.g(modifierCompanion, 0.0f, 1, null)
    val choicesPolicy = x.d_2.a(arrangement.k(h_2.h(cornerSize)), alignment.j(), composer, 6)
    val choicesKeyHash = K.h_2.a(composer, 0)
    val choicesLocals = composer.B()
    val choicesMaterialized = X.i_2.e(composer, choicesModifier)
    val choicesFactory = nodes.a()
    if (composer.s() == null) {
        K.h_2.b()
    }
    composer.q()
    if (composer.k()) {
        composer.u(choicesFactory)
    } else {
        composer.D()
    }
    val choicesUpdater = E1_2.a(composer)
    E1_2.b(choicesUpdater, choicesPolicy, nodes.c())
    E1_2.b(choicesUpdater, choicesLocals, nodes.e())
    val choicesSetKeyHash = nodes.b()
    if (choicesUpdater.k() || choicesUpdater.e() != choicesKeyHash) {
        choicesUpdater.F(choicesKeyHash)
        choicesUpdater.v(choicesKeyHash, choicesSetKeyHash)
    }
    E1_2.b(choicesUpdater, choicesMaterialized, nodes.d())

    val consentRowBase = i_2.g(modifierCompanion, 0.0f, 1, null)
    val minRowHeight = 48f
    val consentRowModifier = i_2.j(consentRowBase, h_2.h(minRowHeight), 0.0f, 2, null)
    val consentAlignment = alignment.i()
    val consentRowPolicy = x_2.b(arrangement.b(), consentAlignment, composer, 54)
    val consentKeyHash = K.h_2.a(composer, 0)
    val consentLocals = composer.B()
    val consentMaterialized = X.i_2.e(composer, consentRowModifier)
    val consentFactory = nodes.a()
    if (composer.s() == null) {
        K.h_2.b()
    }
    composer.q()
    if (composer.k()) {
        composer.u(consentFactory)
    } else {
        composer.D()
    }
    val consentUpdater = E1_2.a(composer)
    E1_2.b(consentUpdater, consentRowPolicy, nodes.c())
    E1_2.b(consentUpdater, consentLocals, nodes.e())
    val consentSetKeyHash = nodes.b()
    if (consentUpdater.k() || consentUpdater.e() != consentKeyHash) {
        consentUpdater.F(consentKeyHash)
        consentUpdater.v(consentKeyHash, consentSetKeyHash)
    }
    E1_2.b(consentUpdater, consentMaterialized, nodes.d())
    val rowScope = x.A_2.a
    composer.d(629730109)
    // The consent label uses "iab.terms.consent" with R.string.terms_consent as its fallback. The
    // legInt row below mirrors it with "iab.terms.legInt" and R.string.terms_leg_int.
    val consentTranslation = viewModel.getOverrideString("iab.terms.consent")
    val consentLabel =
        if (consentTranslation.isEmpty()) z0.d_2.a(R.string.terms_consent, composer, 0) else consentTranslation
    composer.J()
    val consentFontSize = w_2.e(16)
    val consentWeight = fontWeights.b()
    val consentLabelModifier = f_2.i(
        z_2.b(rowScope, modifierCompanion, 1.0f, false, 2, null), 0.0f, 0.0f, h_2.h(mediumSpace), 0.0f, 11, null
    )
    // labelFlags is titleColorFlags plus fixed bits. It is shared by the consent and legInt labels
    // because both pass titleColor in the same color slot.
    val labelFlags = titleColorFlags or 0x30c00
    C0_2.g(
        consentLabel, consentLabelModifier, titleColor, consentFontSize, null, consentWeight, null, 0L, null, null,
        0L, 0, false, 0, 0, null, null, composer, labelFlags, 0, 131024
    )
    val consentSwitchModifier = f_2.e(modifierCompanion, h_2.h(smallSpace))
    val switchDefaults = w0_2.a
    val colors = E_2.b
    val checkedThumb = colors.f()
    val uncheckedThumb = colors.f()
    // The consent switch and the legInt switch build their colors from the same expressions in the
    // same order; only the consent switch keeps them in named locals. A color change has to be
    // made in both switchDefaults.b calls.
    val uncheckedTrack = E_2.k(titleColor, 0.3f, 0.0f, 0.0f, 0.0f, 14, null)
    val disabledCheckedThumb = E_2.k(colors.f(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null)
    val disabledCheckedTrack = E_2.k(subColor, 0.3f, 0.0f, 0.0f, 0.0f, 14, null)
    val disabledUncheckedThumb = E_2.k(colors.f(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null)
    val disabledUncheckedTrack = E_2.k(titleColor, 0.2f, 0.0f, 0.0f, 0.0f, 14, null)
    // (changed shr 9) and 0x70 moves subColor's group (bits 13..15, parameter 4) down to bits
    // 4..6. That is parameter 1 of switchDefaults.b, where subColor is passed. For changed =
    // 0x4000: 0x4000 shr 9 = 0x20, and 0x20 and 0x70 = 0x20.
    val switchColorFlags = ((changed shr 9) and 0x70) or 0x6006006
    val switchDefaultsStable = w0_2.c
    val consentSwitchColors = switchDefaults.b(
        checkedThumb, subColor, 0L, 0L, uncheckedThumb, uncheckedTrack, 0L, 0L, disabledCheckedThumb,
        disabledCheckedTrack, 0L, 0L, disabledUncheckedThumb, disabledUncheckedTrack, 0L, 0L, composer,
        switchColorFlags, (switchDefaultsStable shl 18) or 0x180, 52428
    )
    composer.d(629730619)
    // The toggle handler is remembered and only rebuilt when onToggle changes
    val toggleChanged =
        ((changed and 0x380) xor 0x180) > 256 && composer.j(onToggle) || (changed and 0x180) == 256
    // toggleChanged reads onToggle's group, bits 7..9 (mask 0x380). If the group equals 0x100, the
    // test (0x100 and 0x180) == 256 makes it true without asking composer.j. If it equals 0x180,
    // the xor gives 0 and the last test gives 384, so it is false. If it equals 0 or 0x200, the
    // xor gives 384 or 896, both above 256, so composer.j(onToggle) decides.
    var toggleHandler = composer.e()
    if (toggleChanged || toggleHandler == composerCompanion.a()) {
        // The stored handler forwards to onToggle through ?.invoke, so a null onToggle makes the
        // consent switch do nothing.
        val handler: (Boolean) -> Unit = { checked -> onToggle?.invoke(checked) }
        toggleHandler = handler
        composer.F(toggleHandler)
    }
    @Suppress("UNCHECKED_CAST")
    val onConsentChange = toggleHandler as (Boolean) -> Unit
    composer.J()
    // (changed shr 6) and 0xe000 moves enabled's group (bits 19..21, parameter 6) to bits 13..15.
    // That is parameter 4 of the switch call, where isEnabled is passed. For changed = 0x100000:
    // shr 6 = 0x4000, and 0x4000 and 0xe000 = 0x4000. Both switches share switchFlags.
    val shiftedChanged6 = changed shr 6
    val switchFlags = (0xe000 and shiftedChanged6) or 0x180
    androidx.compose.material3.a_2.c(
        isConsentSelected, onConsentChange, consentSwitchModifier, null, isEnabled, consentSwitchColors,
        null, composer, switchFlags, 72
    )
    composer.K()

    val legIntRowModifier = i_2.j(i_2.g(modifierCompanion, 0.0f, 1, null), h_2.h(minRowHeight), 0.0f, 2, null)
    val legIntAlignment = alignment.i()
    val legIntRowPolicy = x_2.b(arrangement.b(), legIntAlignment, composer, 54)
    val legIntKeyHash = K.h_2.a(composer, 0)
    val legIntLocals = composer.B()
    val legIntMaterialized = X.i_2.e(composer, legIntRowModifier)
    val legIntFactory = nodes.a()
    if (composer.s() == null) {
        K.h_2.b()
    }
    composer.q()
    if (composer.k()) {
        composer.u(legIntFactory)
    } else {
        composer.D()
    }
    val legIntUpdater = E1_2.a(composer)
    E1_2.b(legIntUpdater, legIntRowPolicy, nodes.c())
    E1_2.b(legIntUpdater, legIntLocals, nodes.e())
    val legIntSetKeyHash = nodes.b()
    if (legIntUpdater.k() || legIntUpdater.e() != legIntKeyHash) {
        legIntUpdater.F(legIntKeyHash)
        legIntUpdater.v(legIntKeyHash, legIntSetKeyHash)
    }
    E1_2.b(legIntUpdater, legIntMaterialized, nodes.d())
    composer.d(629732017)
    val legIntTranslation = viewModel.getOverrideString("iab.terms.legInt")
    val legIntLabel =
        if (legIntTranslation.isEmpty()) z0.d_2.a(R.string.terms_leg_int, composer, 0) else legIntTranslation
    composer.J()
    val legIntFontSize = w_2.e(16)
    val legIntWeight = fontWeights.b()
    C0_2.g(
        legIntLabel,
        f_2.i(z_2.b(rowScope, modifierCompanion, 1.0f, false, 2, null), 0.0f, 0.0f, h_2.h(mediumSpace), 0.0f, 11, null),
        titleColor, legIntFontSize, null, legIntWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
        labelFlags, 0, 131024
    )
    val legIntSwitchModifier = f_2.e(modifierCompanion, h_2.h(smallSpace))
    val legIntSwitchColors = switchDefaults.b(
        colors.f(), subColor, 0L, 0L, colors.f(), E_2.k(titleColor, 0.3f, 0.0f, 0.0f, 0.0f, 14, null), 0L, 0L,
        E_2.k(colors.f(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null), E_2.k(subColor, 0.3f, 0.0f, 0.0f, 0.0f, 14, null), 0L, 0L,
        E_2.k(colors.f(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null), E_2.k(titleColor, 0.2f, 0.0f, 0.0f, 0.0f, 14, null), 0L, 0L,
        composer, switchColorFlags, (switchDefaultsStable shl 18) or 0x180, 52428
    )
    // The legInt switch calls setVendorLegInt directly with vendor.id. Unlike the consent switch,
    // it takes no handler from the caller and is not kept through composer.e().
    val onLegIntChange: (Boolean) -> Unit = { isChecked ->
        viewModel.setVendorLegInt(vendor.id, isChecked)
    }
    androidx.compose.material3.a_2.c(
        isLegIntSelected, onLegIntChange, legIntSwitchModifier, null, isEnabled, legIntSwitchColors, null, composer,
        switchFlags, 72
    )
    composer.K()
    composer.K()

    F_2.c(
        f_2.g(modifierCompanion, 0.0f, h_2.h(mediumSpace), 1, null), 0.0f,
        E_2.k(titleColor, 0.12f, 0.0f, 0.0f, 0.0f, 14, null), composer, 6, 2
    )

    val linkSpacing = 8f
    val linksArrangement = arrangement.k(h_2.h(linkSpacing))
    val linksAlignment = alignment.j()
    val linksPolicy = x.d_2.a(linksArrangement, linksAlignment, composer, 6)
    val linksKeyHash = K.h_2.a(composer, 0)
    val linksLocals = composer.B()
    val linksMaterialized = X.i_2.e(composer, modifierCompanion)
    val linksFactory = nodes.a()
    if (composer.s() == null) {
        K.h_2.b()
    }
    composer.q()
    if (composer.k()) {
        composer.u(linksFactory)
    } else {
        composer.D()
    }
    val linksUpdater = E1_2.a(composer)
    E1_2.b(linksUpdater, linksPolicy, nodes.c())
    E1_2.b(linksUpdater, linksLocals, nodes.e())
    val linksSetKeyHash = nodes.b()
    if (linksUpdater.k() || linksUpdater.e() != linksKeyHash) {
        linksUpdater.F(linksKeyHash)
        linksUpdater.v(linksKeyHash, linksSetKeyHash)
    }
    E1_2.b(linksUpdater, linksMaterialized, nodes.d())
    composer.d(-1124368774)
    val privacyTranslation = viewModel.getOverrideString("messaging.privacyPolicy")
    val privacyLabel =
        if (privacyTranslation.isEmpty()) z0.d_2.a(R.string.privacy_policy, composer, 0) else privacyTranslation
    composer.J()
    val privacyFontSize = w_2.e(14)
    val privacyWeight = fontWeights.b()
    val currentStyle = composer.P(C0_2.i()) as E0.K_2
    val decorations = O0.j_2.b
    val privacyStyle = E0.K_2.c(
        currentStyle, 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, decorations.c(), null, null, 0,
        0, 0L, null, null, null, 0, 0, null, 16773119, null
    )
    // Both links read the first entry of vendor.urls. This one passes that entry's privacy field
    // to onPolicyClick, and the next link passes its legIntClaim field. onPolicyClick is the
    // screen's onAdditionalPolicyClick, passed down unchanged through VendorSection.
    val onPrivacyClick: () -> Unit = {
        val policyUrl = vendor.urls[0].privacy
        onPolicyClick(policyUrl)
    }
    val privacyModifier = f_2.g(
        c_2.d(modifierCompanion, false, null, null, onPrivacyClick, 7, null), 0.0f, h_2.h(linkSpacing), 1, null
    )
    // (changed shr 6) and 0x380 moves subColor's group (bits 13..15) to bits 7..9, the color slot.
    // This matches subColor as the color argument of both links and of the legal title. For
    // changed = 0x2000: shr 6 = 0x80, and 0x80 and 0x380 = 0x80.
    val linkFlags = (shiftedChanged6 and 0x380) or 0x30c00
    C0_2.g(
        privacyLabel, privacyModifier, subColor, privacyFontSize, null, privacyWeight, null, 0L, null, null, 0L, 0,
        false, 0, 0, null, privacyStyle, composer, linkFlags, 0, 65488
    )
    composer.d(-1124368086)
    val claimTranslation = viewModel.getOverrideString("iab.terms.legIntClaim")
    val claimLabel =
        if (claimTranslation.isEmpty()) z0.d_2.a(R.string.leg_int_claim, composer, 0) else claimTranslation
    composer.J()
    val claimFontSize = w_2.e(14)
    val claimWeight = fontWeights.b()
    val claimStyle = E0.K_2.c(
        composer.P(C0_2.i()) as E0.K_2, 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
        decorations.c(), null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16773119, null
    )
    val onClaimClick: () -> Unit = {
        val policyUrl = vendor.urls[0].legIntClaim
        onPolicyClick(policyUrl)
    }
    C0_2.g(
        claimLabel,
        f_2.g(c_2.d(modifierCompanion, false, null, null, onClaimClick, 7, null), 0.0f, h_2.h(linkSpacing), 1, null),
        subColor, claimFontSize, null, claimWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, claimStyle,
        composer, linkFlags, 0, 65488
    )
    composer.K()

    B_2.a(i_2.h(modifierCompanion, h_2.h(mediumSpace)), composer, 6)

    // A click on the legal row does two things in order. It first flips this card's expanded flag,
    // then records this vendor with setVendorDetails. The details block reads
    // viewModel.vendorDetails, a single value on the shared viewModel, rather than this card's
    // vendor parameter.
    val onLegalClick: () -> Unit = {
        expanded.value = !expanded.value
        viewModel.setVendorDetails(vendor)
    }
    val legalModifier = f_2.f(
        androidx.compose.foundation.a_2.a(
            c_2.d(i_2.g(modifierCompanion, 0.0f, 1, null), false, null, null, onLegalClick, 7, null),
            E_2.k(subColor, 0.08f, 0.0f, 0.0f, 0.0f, 14, null), z.g_2.c(h_2.h(linkSpacing))
        ),
        h_2.h(cornerSize), h_2.h(cornerSize)
    )
    val legalAlignment = alignment.i()
    val legalPolicy = x_2.b(arrangement.b(), legalAlignment, composer, 54)
    val legalKeyHash = K.h_2.a(composer, 0)
    val legalLocals = composer.B()
    val legalMaterialized = X.i_2.e(composer, legalModifier)
    val legalFactory = nodes.a()
    if (composer.s() == null) {
        K.h_2.b()
    }
    composer.q()
    if (composer.k()) {
        composer.u(legalFactory)
    } else {
        composer.D()
    }
    val legalUpdater = E1_2.a(composer)
    E1_2.b(legalUpdater, legalPolicy, nodes.c())
    E1_2.b(legalUpdater, legalLocals, nodes.e())
    val legalSetKeyHash = nodes.b()
    if (legalUpdater.k() || legalUpdater.e() != legalKeyHash) {
        legalUpdater.F(legalKeyHash)
        legalUpdater.v(legalKeyHash, legalSetKeyHash)
    }
    E1_2.b(legalUpdater, legalMaterialized, nodes.d())
    composer.d(-1124366703)
    val legalTranslation = viewModel.getOverrideString("iab.legal.title")
    val legalTitle =
        if (legalTranslation.isEmpty()) z0.d_2.a(R.string.legal_title, composer, 0) else legalTranslation
    composer.J()
    val legalFontSize = w_2.e(16)
    val legalWeight = fontWeights.b()
    C0_2.g(
        legalTitle, z_2.b(rowScope, modifierCompanion, 1.0f, false, 2, null), subColor, legalFontSize, null,
        legalWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, linkFlags, 0, 131024
    )
    val arrowIcon = F.a_2.a(D.b_2.a.a())
    val arrowDescription = if (expanded.value) "Collapse details" else "Expand details"
    val arrowModifier = i_2.m(modifierCompanion, h_2.h(24f))
    composer.d(-1124366138)
    // rotationLayer reads arrowRotation.value inside its body. It is rebuilt only when
    // composer.M(arrowRotation) returns true or nothing is stored yet; otherwise the stored lambda
    // is passed on.
    val rotationChanged = composer.M(arrowRotation)
    var rotationBlock = composer.e()
    if (rotationChanged || rotationBlock == composerCompanion.a()) {
        val block: (androidx.compose.ui.graphics.c_2) -> Unit = { layer -> layer.d(arrowRotation.value) }
        rotationBlock = block
        composer.F(rotationBlock)
    }
    @Suppress("UNCHECKED_CAST")
    val rotationLayer = rotationBlock as (androidx.compose.ui.graphics.c_2) -> Unit
    composer.J()
    // shiftedChanged (changed shr 3) and 0x1c00 moves subColor's group from bits 13..15 to 10..12.
    // That is parameter 3 of this call, where subColor is the fourth argument. For changed =
    // 0x8000: shr 3 = 0x1000, and 0x1000 and 0x1c00 = 0x1000.
    H.O_2.e(
        arrowIcon, arrowDescription, androidx.compose.ui.graphics.b_2.a(arrowModifier, rotationLayer), subColor,
        composer, shiftedChanged and 0x1c00, 0
    )
    composer.K()

    B_2.a(i_2.h(modifierCompanion, h_2.h(18f)), composer, 6)

    // The details describe the vendor currently selected in the view model
    val detailsContent = { visibilityScope: s.e_2, detailsComposer: l_2, detailsChanged: Int ->
        if (o_2.G()) {
            o_2.N(
                -1896628734, detailsChanged, -1,
                "com.example.mobile_sdk.ui.third_parties.VendorItem.<anonymous>.<anonymous> (ThirdPartiesScreen.kt:487)"
            )
        }
        val detailsCompanion = j_2.a_5
        val detailsArrangement = x.b_2.a
        val detailsTop = detailsArrangement.d()
        val detailsAlignment = d_2.a
        val detailsPolicy = x.d_2.a(detailsTop, detailsAlignment.j(), detailsComposer, 0)
        val detailsKeyHash = K.h_2.a(detailsComposer, 0)
        val detailsLocals = detailsComposer.B()
        val detailsMaterialized = X.i_2.e(detailsComposer, detailsCompanion)
        val detailsNodes = g_2.z
        val detailsFactory = detailsNodes.a()
        if (detailsComposer.s() == null) {
            K.h_2.b()
        }
        detailsComposer.q()
        if (detailsComposer.k()) {
            detailsComposer.u(detailsFactory)
        } else {
            detailsComposer.D()
        }
        val detailsUpdater = E1_2.a(detailsComposer)
        E1_2.b(detailsUpdater, detailsPolicy, detailsNodes.c())
        E1_2.b(detailsUpdater, detailsLocals, detailsNodes.e())
        val detailsSetKeyHash = detailsNodes.b()
        if (detailsUpdater.k() || detailsUpdater.e() != detailsKeyHash) {
            detailsUpdater.F(detailsKeyHash)
            detailsUpdater.v(detailsKeyHash, detailsSetKeyHash)
        }
        E1_2.b(detailsUpdater, detailsMaterialized, detailsNodes.d())

        val storageRowModifier = i_2.g(detailsCompanion, 0.0f, 1, null)
        val storageRowPolicy = x_2.b(detailsArrangement.b(), detailsAlignment.k(), detailsComposer, 6)
        val storageKeyHash = K.h_2.a(detailsComposer, 0)
        val storageLocals = detailsComposer.B()
        val storageMaterialized = X.i_2.e(detailsComposer, storageRowModifier)
        val storageFactory = detailsNodes.a()
        if (detailsComposer.s() == null) {
            K.h_2.b()
        }
        detailsComposer.q()
        if (detailsComposer.k()) {
            detailsComposer.u(storageFactory)
        } else {
            detailsComposer.D()
        }
        val storageUpdater = E1_2.a(detailsComposer)
        E1_2.b(storageUpdater, storageRowPolicy, detailsNodes.c())
        E1_2.b(storageUpdater, storageLocals, detailsNodes.e())
        val storageSetKeyHash = detailsNodes.b()
        if (storageUpdater.k() || storageUpdater.e() != storageKeyHash) {
            storageUpdater.F(storageKeyHash)
            storageUpdater.v(storageKeyHash, storageSetKeyHash)
        }
        E1_2.b(storageUpdater, storageMaterialized, detailsNodes.d())
        detailsComposer.d(387782907)
        val storageTranslation = viewModel.getOverrideString("iab.vendor.maxCookieStorage")
        val storageLabel = if (storageTranslation.isEmpty()) {
            // This label falls back to R.string.max_cookie_storage. The value row after it
            // converts vendorDetails.cookieMaxAgeSeconds with TimeUnit.SECONDS.toDays, which drops
            // any partial day: 2592000 seconds give "30 days" and 100000 seconds give "1 days".
            z0.d_2.a(R.string.max_cookie_storage, detailsComposer, 0)
        } else {
            storageTranslation
        }
        detailsComposer.J()
        val storageFontSize = w_2.e(14)
        val detailSpacing = 16f
        C0_2.g(
            storageLabel, f_2.i(detailsCompanion, 0.0f, 0.0f, 0.0f, h_2.h(detailSpacing), 7, null), titleColor,
            storageFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, detailsComposer, 3120,
            0, 131056
        )
        val unit = TimeUnit.SECONDS
        val cookieMaxAge = viewModel.vendorDetails?.cookieMaxAgeSeconds
        val storageDuration = "${unit.toDays(cookieMaxAge!!)} days"
        val durationFontSize = w_2.e(14)
        C0_2.g(
            storageDuration, f_2.i(detailsCompanion, 0.0f, 0.0f, 0.0f, h_2.h(detailSpacing), 7, null), titleColor,
            durationFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, detailsComposer, 3120,
            0, 131056
        )
        detailsComposer.K()

        val sectionGap = 18f
        B_2.a(i_2.h(detailsCompanion, h_2.h(sectionGap)), detailsComposer, 6)
        detailsComposer.d(629737955)
        val nonCookieTranslation = viewModel.getOverrideString("iab.vendor.usesNonCookieAccess")
        val nonCookieLabel = if (nonCookieTranslation.isEmpty()) {
            // This label falls back to R.string.uses_non_cookie_access. The entry shows only the
            // label and reads no value from vendorDetails.
            z0.d_2.a(R.string.uses_non_cookie_access, detailsComposer, 0)
        } else {
            nonCookieTranslation
        }
        detailsComposer.J()
        val nonCookieFontSize = w_2.e(14)
        C0_2.g(
            nonCookieLabel,
            f_2.i(i_2.g(detailsCompanion, 0.0f, 1, null), 0.0f, 0.0f, 0.0f, h_2.h(detailSpacing), 7, null),
            titleColor, nonCookieFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            detailsComposer, 3120, 0, 131056
        )
        B_2.a(i_2.h(detailsCompanion, h_2.h(sectionGap)), detailsComposer, 6)

        val legitHeader = viewModel.getOverrideString("iab.basis.legit")
        val legitWeight = p_2.d.a()
        val legitFontSize = w_2.e(16)
        C0_2.g(
            legitHeader, f_2.i(detailsCompanion, 0.0f, 0.0f, 0.0f, h_2.h(detailSpacing), 7, null), titleColor,
            legitFontSize, null, legitWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, detailsComposer,
            199728, 0, 131024
        )
        val legIntPurposes = viewModel.vendorDetails?.legIntPurposes
        detailsComposer.d(629738676)
        if (legIntPurposes != null) {
            // Legitimate-interest purposes are listed under the "iab.basis.legit" header in
            // vendorDetails order, one Item per id. A null legIntPurposes skips the loop, and an
            // empty list leaves the header standing alone.
            for (purposeId in legIntPurposes) {
                // Retention starts as the standard period turned into text. It is replaced when
                // dataRetention.purposes has an entry keyed by the purpose id as a String. With
                // stdRetention 365 and purposes {"3": 30}, purpose 3 shows 30 and purpose 4 shows
                // 365.
                var retention = viewModel.vendorDetails?.dataRetention?.stdRetention.toString()
                val hasSpecificRetention =
                    viewModel.vendorDetails?.dataRetention?.purposes?.containsKey(purposeId.toString())
                if (hasSpecificRetention!!) {
                    retention = viewModel.vendorDetails?.dataRetention?.purposes
                        ?.getValue(purposeId.toString()).toString()
                }
                // The purpose name comes from the key "iab.purposes.<id>.name", for example
                // "iab.purposes.2.name" for id 2, and has no resource fallback.
                val purposeName = viewModel.getOverrideString("iab.purposes.$purposeId.name")
                val retentionTemplate = viewModel.getOverrideString("iab.vendor.dataRetention")
                // The title is the name, then the getPartnerCountText(purposeId, Purpose) result
                // in parentheses, then a trailing space; count text "12" gives "Name (12) ". The
                // subtitle is the "iab.vendor.dataRetention" template with retention given for its
                // "days" placeholder. name is the bare purposeName, so a click passes that to
                // showAllThirdParties.
                Item(
                    purposeName + " (" + viewModel.getPartnerCountText(purposeId, IabCategory.Purpose) + ") ",
                    TemplateFiller.fillPlaceholder(retentionTemplate, "days", retention), subColor, titleColor, viewModel,
                    purposeName, detailsComposer, 32768
                )
            }
        }
        detailsComposer.J()

        val consentCompanion = j_2.a_5
        B_2.a(i_2.h(consentCompanion, h_2.h(sectionGap)), detailsComposer, 6)
        val consentHeader = viewModel.getOverrideString("iab.basis.consent")
        val consentHeaderWeight = p_2.d.a()
        val consentHeaderFontSize = w_2.e(16)
        C0_2.g(
            consentHeader, f_2.i(consentCompanion, 0.0f, 0.0f, 0.0f, h_2.h(detailSpacing), 7, null), titleColor,
            consentHeaderFontSize, null, consentHeaderWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            detailsComposer, 199728, 0, 131024
        )
        val consentPurposes = viewModel.vendorDetails?.purposes
        detailsComposer.d(629740056)
        if (consentPurposes != null) {
            // Consent purposes under "iab.basis.consent" come from vendorDetails.purposes. They
            // are handled exactly like the legitimate-interest loop: the same retention lookup in
            // dataRetention.purposes, the same name key and the same title format.
            for (purposeId in consentPurposes) {
                var retention = viewModel.vendorDetails?.dataRetention?.stdRetention.toString()
                val hasSpecificRetention =
                    viewModel.vendorDetails?.dataRetention?.purposes?.containsKey(purposeId.toString())
                if (hasSpecificRetention!!) {
                    retention = viewModel.vendorDetails?.dataRetention?.purposes
                        ?.getValue(purposeId.toString()).toString()
                }
                val purposeName = viewModel.getOverrideString("iab.purposes.$purposeId.name")
                val retentionTemplate = viewModel.getOverrideString("iab.vendor.dataRetention")
                Item(
                    purposeName + " (" + viewModel.getPartnerCountText(purposeId, IabCategory.Purpose) + ") ",
                    TemplateFiller.fillPlaceholder(retentionTemplate, "days", retention), subColor, titleColor, viewModel,
                    purposeName, detailsComposer, 32768
                )
            }
        }
        detailsComposer.J()

        val combinedCompanion = j_2.a_5
        B_2.a(i_2.h(combinedCompanion, h_2.h(sectionGap)), detailsComposer, 6)
        val combinedHeader = viewModel.getOverrideString("iab.basis.combined")
        val combinedWeight = p_2.d.a()
        val combinedFontSize = w_2.e(16)
        C0_2.g(
            combinedHeader, f_2.i(combinedCompanion, 0.0f, 0.0f, 0.0f, h_2.h(detailSpacing), 7, null), titleColor,
            combinedFontSize, null, combinedWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            detailsComposer, 199728, 0, 131024
        )
        val combinedPurposes = viewModel.vendorDetails?.flexiblePurposes
        detailsComposer.d(629741445)
        if (combinedPurposes != null) {
            // Flexible purposes are listed under the "iab.basis.combined" header. They also use
            // the purposes retention map and the "iab.purposes" name key.
            for (purposeId in combinedPurposes) {
                var retention = viewModel.vendorDetails?.dataRetention?.stdRetention.toString()
                val hasSpecificRetention =
                    viewModel.vendorDetails?.dataRetention?.purposes?.containsKey(purposeId.toString())
                if (hasSpecificRetention!!) {
                    retention = viewModel.vendorDetails?.dataRetention?.purposes
                        ?.getValue(purposeId.toString()).toString()
                }
                val purposeName = viewModel.getOverrideString("iab.purposes.$purposeId.name")
                val retentionTemplate = viewModel.getOverrideString("iab.vendor.dataRetention")
                Item(
                    purposeName + " (" + viewModel.getPartnerCountText(purposeId, IabCategory.Purpose) + ") ",
                    TemplateFiller.fillPlaceholder(retentionTemplate, "days", retention), subColor, titleColor, viewModel,
                    purposeName, detailsComposer, 32768
                )
            }
        }
        detailsComposer.J()

        val specialCompanion = j_2.a_5
        B_2.a(i_2.h(specialCompanion, h_2.h(sectionGap)), detailsComposer, 6)
        val specialHeader = viewModel.getOverrideString("iab.terms.specialPurposes")
        val specialWeight = p_2.d.a()
        val specialFontSize = w_2.e(16)
        C0_2.g(
            specialHeader, f_2.i(specialCompanion, 0.0f, 0.0f, 0.0f, h_2.h(detailSpacing), 7, null), titleColor,
            specialFontSize, null, specialWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            detailsComposer, 199728, 0, 131024
        )
        val specialPurposes = viewModel.vendorDetails?.specialPurposes
        detailsComposer.d(629742840)
        if (specialPurposes != null) {
            // Special purposes differ from the three purpose loops in two ways. The specific
            // retention is looked up in dataRetention.specialPurposes instead of
            // dataRetention.purposes, and the name key is "iab.specialPurposes.<id>.name". Their
            // titles carry no partner count.
            for (purposeId in specialPurposes) {
                var retention = viewModel.vendorDetails?.dataRetention?.stdRetention.toString()
                val hasSpecificRetention =
                    viewModel.vendorDetails?.dataRetention?.specialPurposes?.containsKey(purposeId.toString())
                if (hasSpecificRetention!!) {
                    retention = viewModel.vendorDetails?.dataRetention?.specialPurposes
                        ?.getValue(purposeId.toString()).toString()
                }
                val purposeName = viewModel.getOverrideString("iab.specialPurposes.$purposeId.name")
                val retentionTemplate = viewModel.getOverrideString("iab.vendor.dataRetention")
                Item(
                    purposeName, TemplateFiller.fillPlaceholder(retentionTemplate, "days", retention), subColor, titleColor,
                    viewModel, purposeName, detailsComposer, 32768
                )
            }
        }
        detailsComposer.J()

        val featuresCompanion = j_2.a_5
        B_2.a(i_2.h(featuresCompanion, h_2.h(sectionGap)), detailsComposer, 6)
        val featuresHeader = viewModel.getOverrideString("iab.terms.features")
        val featuresWeight = p_2.d.a()
        val featuresFontSize = w_2.e(16)
        C0_2.g(
            featuresHeader, f_2.i(featuresCompanion, 0.0f, 0.0f, 0.0f, h_2.h(detailSpacing), 7, null), titleColor,
            featuresFontSize, null, featuresWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            detailsComposer, 199728, 0, 131024
        )
        val features = viewModel.vendorDetails?.features
        detailsComposer.d(629744175)
        if (features != null) {
            // Features, and the data categories below, are shown by name only: Item gets "" as its
            // subtitle. Their changed value 32816 differs from the purpose entries' 32768 only by
            // 0x30, bits 4 and 5, which sit in subtitle's group.
            for (featureId in features) {
                val featureName = viewModel.getOverrideString("iab.features.$featureId.name")
                Item(featureName, "", subColor, titleColor, viewModel, featureName, detailsComposer, 32816)
            }
        }
        detailsComposer.J()

        val categoriesCompanion = j_2.a_5
        B_2.a(i_2.h(categoriesCompanion, h_2.h(sectionGap)), detailsComposer, 6)
        val categoriesHeader = viewModel.getOverrideString("iab.terms.dataCategories")
        val categoriesWeight = p_2.d.a()
        val categoriesFontSize = w_2.e(16)
        C0_2.g(
            categoriesHeader, f_2.i(categoriesCompanion, 0.0f, 0.0f, 0.0f, h_2.h(detailSpacing), 7, null),
            titleColor, categoriesFontSize, null, categoriesWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, detailsComposer, 199728, 0, 131024
        )
        val dataCategories = viewModel.vendorDetails?.dataCategories
        detailsComposer.d(629744981)
        if (dataCategories != null) {
            // Data categories use the key "iab.dataCategories.<id>.name". A null list skips the
            // loop and leaves the header standing alone.
            for (categoryId in dataCategories) {
                val categoryName = viewModel.getOverrideString("iab.dataCategories.$categoryId.name")
                Item(categoryName, "", subColor, titleColor, viewModel, categoryName, detailsComposer, 32816)
            }
        }
        detailsComposer.J()

        val moreCompanion = j_2.a_5
        B_2.a(i_2.h(moreCompanion, h_2.h(sectionGap)), detailsComposer, 6)
        val moreHeader = viewModel.getOverrideString("messaging.moreDetails")
        val moreWeight = p_2.d.a()
        val moreFontSize = w_2.e(16)
        C0_2.g(
            moreHeader, f_2.i(moreCompanion, 0.0f, 0.0f, 0.0f, h_2.h(detailSpacing), 7, null), titleColor,
            moreFontSize, null, moreWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, detailsComposer,
            199728, 0, 131024
        )
        val moreDetails = viewModel.vendorDetails?.moreDetails.toString()
        Item(
            moreDetails, "", subColor, titleColor, viewModel, viewModel.vendorDetails?.moreDetails.toString(),
            detailsComposer, 32816
        )
        detailsComposer.K()
        if (o_2.G()) {
            o_2.M()
        }
    }
    // The details block is passed together with expanded.value, the same flag that sets the
    // arrow's 180f or 0f target. It is built from viewModel.vendorDetails, which the legal-row
    // click sets.
    s.d_2.d(
        columnScope, expanded.value, null,
        androidx.compose.animation.f_2.l(null, 0.0f, 3, null)
            .c(androidx.compose.animation.f_2.j(null, null, false, null, 15, null)),
        androidx.compose.animation.f_2.n(null, 0.0f, 3, null)
            .c(androidx.compose.animation.f_2.s(null, null, false, null, 15, null)),
        null,
        S.d_2.b(composer, -1896628734, true, detailsContent), composer, 1600518, 18
    )
    composer.K()
    if (o_2.G()) {
        o_2.M()
    }
    composer.t()?.a { nextComposer: l_2, _: Int ->
        VendorItem(
            name, isConsented, onToggle, titleColor, subColor, borderColor, isEnabled, vendor, viewModel,
            onPolicyClick, nextComposer, M0_2.a(changed or 1), defaults
        )
    }
}

private fun AllPartiesAcceptDeclineButton(
    viewModel: RootConsentViewModel,
    onDismiss: () -> Unit,
    parentComposer: l_2,
    changed: Int
) {
    val composer = parentComposer.n(-2011913798)
    if (o_2.G()) {
        o_2.N(
            -2011913798, changed, -1,
            "com.example.mobile_sdk.ui.third_parties.AllPartiesAcceptDeclineButton (ThirdPartiesScreen.kt:181)"
        )
    }
    val modifierCompanion = j_2.a_5
    val rowModifier = f_2.g(i_2.g(modifierCompanion, 0.0f, 1, null), 0.0f, h_2.h(8f), 1, null)
    val rowPolicy = x_2.b(x.b_2.a.k(h_2.h(12f)), d_2.a.k(), composer, 6)
    val rowKeyHash = K.h_2.a(composer, 0)
    val rowLocals = composer.B()
    val rowMaterialized = X.i_2.e(composer, rowModifier)
    val nodes = g_2.z
    val rowFactory = nodes.a()
    if (composer.s() == null) {
        K.h_2.b()
    }
    composer.q()
    if (composer.k()) {
        composer.u(rowFactory)
    } else {
        composer.D()
    }
    val rowUpdater = E1_2.a(composer)
    E1_2.b(rowUpdater, rowPolicy, nodes.c())
    E1_2.b(rowUpdater, rowLocals, nodes.e())
    val rowSetKeyHash = nodes.b()
    if (rowUpdater.k() || rowUpdater.e() != rowKeyHash) {
        rowUpdater.F(rowKeyHash)
        rowUpdater.v(rowKeyHash, rowSetKeyHash)
    }
    E1_2.b(rowUpdater, rowMaterialized, nodes.d())
    val rowScope = x.A_2.a
    // Both buttons are built the same way: weight 1.0f from rowScope, height 48f, colors from the
    // theme's A() and q(), a 1f border in q() and shape h(). Only the handler and the label
    // differ, so a style change must be copied to both.
    val acceptWeighted = z_2.b(rowScope, modifierCompanion, 1.0f, false, 2, null)
    val buttonHeight = 48f
    val acceptModifier = i_2.h(acceptWeighted, h_2.h(buttonHeight))
    val buttonDefaults = H.b_2.a
    val theme = T_2.a
    val themeStable = T_2.b
    val containerColor = theme.a(composer, themeStable).A()
    val contentColor = theme.a(composer, themeStable).q()
    val buttonDefaultsStable = H.b_2.E
    val acceptColors = buttonDefaults.b(
        containerColor, contentColor, 0L, 0L, composer, buttonDefaultsStable shl 12, 12
    )
    val borderWidth = 1f
    val acceptBorder = u.i_2.a(h_2.h(borderWidth), theme.a(composer, themeStable).q())
    val acceptShape = theme.c(composer, themeStable).h()
    // acceptAll runs before saveConsent, so the save comes after the accept-all change has been
    // made.
    val onAccept: () -> Unit = {
        viewModel.acceptAll()
        viewModel.saveConsent()
    }
    val acceptContent = { buttonScope: z_2, contentComposer: l_2, contentChanged: Int ->
        if ((contentChanged and 0x51) == 16 && contentComposer.r()) {
            contentComposer.w()
        } else {
            if (o_2.G()) {
                o_2.N(
                    313948134, contentChanged, -1,
                    "com.example.mobile_sdk.ui.third_parties.AllPartiesAcceptDeclineButton.<anonymous>.<anonymous> (ThirdPartiesScreen.kt:206)"
                )
            }
            contentComposer.d(537114652)
            // The label is the "buttons.acceptAll" override, or R.string.accept_all when that
            // override is empty.
            val acceptTranslation = viewModel.getOverrideString("buttons.acceptAll")
            val acceptLabel = if (acceptTranslation.isEmpty()) {
                z0.d_2.a(R.string.accept_all, contentComposer, 0)
            } else {
                acceptTranslation
            }
            contentComposer.J()
            C0_2.g(
                acceptLabel, null, 0L, w_2.e(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                T_2.a.d(contentComposer, T_2.b).c(), contentComposer, 3072, 0, 65526
            )
            if (o_2.G()) {
                o_2.M()
            }
        }
    }
    H.f_2.c(
        onAccept, acceptModifier, false, acceptShape, acceptColors, null, acceptBorder, null, null,
        S.d_2.b(composer, 313948134, true, acceptContent), composer, 805306368, 420
    )

    val denyModifier = i_2.h(z_2.b(rowScope, modifierCompanion, 1.0f, false, 2, null), h_2.h(buttonHeight))
    val denyColors = buttonDefaults.b(
        theme.a(composer, themeStable).A(), theme.a(composer, themeStable).q(), 0L, 0L, composer,
        buttonDefaultsStable shl 12, 12
    )
    val denyBorder = u.i_2.a(h_2.h(borderWidth), theme.a(composer, themeStable).q())
    val denyShape = theme.c(composer, themeStable).h()
    // Deny mirrors accept: rejectAll runs first, then saveConsent.
    val onDeny: () -> Unit = {
        viewModel.rejectAll()
        viewModel.saveConsent()
    }
    val denyContent = { buttonScope: z_2, contentComposer: l_2, contentChanged: Int ->
        if ((contentChanged and 0x51) == 16 && contentComposer.r()) {
            contentComposer.w()
        } else {
            if (o_2.G()) {
                o_2.N(
                    -1949334449, contentChanged, -1,
                    "com.example.mobile_sdk.ui.third_parties.AllPartiesAcceptDeclineButton.<anonymous>.<anonymous> (ThirdPartiesScreen.kt:229)"
                )
            }
            var denyLabel: String
            // A non-empty "buttons.rejectNonEssential" override is used as the label as is.
            // Otherwise the "buttons.denyAll" override is used, falling back to R.string.deny_all
            // when it is empty too. Example: rejectNonEssential "" and denyAll "No thanks" give
            // "No thanks".
            if (viewModel.getOverrideString("buttons.rejectNonEssential").isNotEmpty()) {
                contentComposer.d(537115575)
                denyLabel = viewModel.getOverrideString("buttons.rejectNonEssential")
                if (denyLabel.isEmpty()) {
                    denyLabel = z0.d_2.a(R.string.reject_non_essential, contentComposer, 0)
                }
                contentComposer.J()
            } else {
                contentComposer.d(537115745)
                denyLabel = viewModel.getOverrideString("buttons.denyAll")
                if (denyLabel.isEmpty()) {
                    denyLabel = z0.d_2.a(R.string.deny_all, contentComposer, 0)
                }
                contentComposer.J()
            }
            C0_2.g(
                denyLabel, null, 0L, w_2.e(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                T_2.a.d(contentComposer, T_2.b).c(), contentComposer, 3072, 0, 65526
            )
            if (o_2.G()) {
                o_2.M()
            }
        }
    }
    H.f_2.c(
        onDeny, denyModifier, false, denyShape, denyColors, null, denyBorder, null, null,
        S.d_2.b(composer, -1949334449, true, denyContent), composer, 805306368, 420
    )
    composer.K()
    if (o_2.G()) {
        o_2.M()
    }
    composer.t()?.a { nextComposer: l_2, _: Int ->
        AllPartiesAcceptDeclineButton(viewModel, onDismiss, nextComposer, M0_2.a(changed or 1))
    }
}
