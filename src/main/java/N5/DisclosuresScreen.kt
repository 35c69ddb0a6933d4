/*
 * Renders a scrollable legal disclosure screen from view-model text, with an optional back button
 * and a title. The body lists a preamble and then five groups of items: purposes, special
 * purposes, features, special features and data categories. Each group is a counted loop over
 * numbered "iab." override keys, and every item is drawn by ThirdPartyDisclosureItem. As each item
 * is laid out, its vertical offset is stored in the view model's position map under the item's
 * name. On entry, the screen uses that map to animate to the view model's scroll target, so
 * scrolling only works once positions are recorded.
 */
package N5

import androidx.compose.foundation.background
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
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import consent.ui.VendorListType
import kotlinx.coroutines.launch
import app.consent.core.SdkLog
import resources.StringResources
import app.consent.compose.RootConsentViewModel

/**
 * isCompact removes the system-bar padding and the header placeholder and tightens the title
 * padding. onBack being null hides the back button.
 */
@Composable
fun StoragePreferenceDisclosureScreen(
    modifier: Modifier = Modifier,
    viewModel: RootConsentViewModel,
    onDismiss: () -> Unit,
    isCompact: Boolean = false,
    onBack: (() -> Unit)? = null
) {
    val backgroundColor = MaterialTheme.colorScheme.surface
    val textColor = MaterialTheme.colorScheme.onSurface
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // Holds the pixel offset read from the position map. It is written only by the launch effect
    // and passed straight to animateScrollTo.
    var scrollOffset by remember { mutableStateOf(0) }

    // Keyed on Unit, so it runs once each time the screen enters composition and not on
    // recomposition. If the target's position is missing at that moment, the early return means it
    // never tries again during this visit.
    LaunchedEffect(Unit) {
        coroutineScope.launch {
            if (viewModel.getScrollTarget().isNotEmpty()) {
                // The scroll target is looked up in the view model's position map; with no recorded
                // position for it, no scroll happens. The map is filled by the items' layout callbacks
                // below, keyed by item name.
                scrollOffset = viewModel.getItemPositions()[viewModel.getScrollTarget()] ?: return@launch
                // Scrolls to the stored y offset, which is the item's position inside the
                // scrolling column, so the item's top spacer is brought to the top of the
                // viewport.
                scrollState.animateScrollTo(scrollOffset)
            }
        }
    }

    // Status and navigation bar insets apply only when not compact, so a compact host supplies its
    // own insets.
    Column(
        modifier =
    modifier
        .fillMaxSize()
        .clip(MaterialTheme.shapes.large)
        .background(backgroundColor)
        .then(if (isCompact.not()) Modifier.statusBarsPadding() else Modifier)
        .then(if (isCompact.not()) Modifier.navigationBarsPadding() else Modifier)){
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a back handler, a 48 dp icon button leads the row; otherwise the else branch
            // puts a spacer of matching width in that slot.
            if(onBack != null){
                IconButton(onClick = onBack, modifier = Modifier.size(48.dp)) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = "Back",
                        tint = textColor
                    )
                }
            }else{
                // Takes the back icon's place so the title stays in center
                if (isCompact.not()) {
                    Spacer(Modifier.size(48.dp))
                } else {
                    // In compact mode the placeholder has zero width, so the title starts at the
                    // row's start padding.
                    Spacer(Modifier.width(0.dp))
                }
            }

            // An empty override falls back to the bundled string resource; the preamble and
            // illustrations heading use the same pattern. Item names and descriptions have no such
            // fallback, so an empty override shows as empty text.
            val title = viewModel.getOverrideString("iab.legal.title").ifEmpty {
                stringResource(id = StringResources.legalTitle)
            }
            Text(
                text = title,
                color = textColor,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = if (isCompact.not()) 16.dp else 8.dp)
            )
        }

        // weight(1f) gives the scrolling body all height left under the header, so the header
        // stays fixed while only this column scrolls.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(scrollState)
                .padding(horizontal = 16.dp)
        ) {
                val preamble = viewModel.getOverrideString("iab.legal.preamble").ifEmpty {
                    stringResource(id = StringResources.legalPreamble)
                }
                Text(
                    text = preamble,
                    color = textColor,
                    fontSize = 14.sp,
                    modifier = Modifier.padding(bottom = 16.dp)
                )
                ///////////////////////////////////////PURPOSES //////////////////////////////////////////////////
                for (key in 1..12-1) {
                    // The loop range 1..12-1 evaluates to 1..11, so keys 1 to 11 are read. Purpose
                    // 1 gets one illustration key and every other purpose gets two. The list is
                    // never empty even when the strings are, so the illustrations heading always
                    // shows for purposes.
                    val illustrations = if (key == 1) {
                        listOf(viewModel.getOverrideString("iab.purposes.$key.illustrations.1"))
                    } else {
                        listOf(
                            viewModel.getOverrideString("iab.purposes.$key.illustrations.1"),
                            viewModel.getOverrideString("iab.purposes.$key.illustrations.2")
                        )
                    }
                    // The name serves both as the title and as the position-map key. Two items
                    // with the same name, including two empty names, share one entry, and
                    // whichever is laid out last wins.
                    val purposeName = viewModel.getOverrideString("iab.purposes.$key.name")
                    // The suffix wraps the partner count for this purpose number, so a count text
                    // of "5" gives " (5) ". Because of the parentheses it is never empty and
                    // always renders.
                    ThirdPartyDisclosureItem(
                        title = purposeName,
                        description = viewModel.getOverrideString("iab.purposes.$key.description"),
                        illustrations = illustrations,
                        color = textColor,
                        viewModel = viewModel,
                        suffix = " (" + viewModel.getPartnerCountText(
                            key,
                            VendorListType.LegIntPurposes
                        ) + ") ",
                        // Remembers where each item sits so the screen can scroll to it
                        modifier = Modifier.onGloballyPositioned { layoutCoordinates ->
                            viewModel.getItemPositions()[purposeName] =
                                layoutCoordinates.positionInParent().y.toInt()
                        },
                    )
                }


                //////////////////// SPECIAL PURPOSES////////////////////////////////
                for (key in 1..4-1) {
                    // 1..4-1 is 1..3, so three special purposes are shown, each with one
                    // illustration key.
                    val specialPurposeName = viewModel.getOverrideString("iab.specialPurposes.$key.name")
                    val description = viewModel.getOverrideString("iab.specialPurposes.$key.description")
                    ThirdPartyDisclosureItem(
                        title = specialPurposeName,
                        description =description,
                        illustrations = listOf(viewModel.getOverrideString("iab.specialPurposes.$key.illustrations.1")),
                        color = textColor,
                        viewModel = viewModel,
                        modifier = Modifier.onGloballyPositioned { layoutCoordinates ->
                            viewModel.getItemPositions()[specialPurposeName] =
                                layoutCoordinates.positionInParent().y.toInt()
                        },
                    )
                }

                //////////////////// FEATURES /////////////////////////////////////////
                for (key in 1..4-1) {
                    // Also keys 1..3. Features pass an empty illustrations list, so
                    // ThirdPartyDisclosureItem omits the illustrations heading.
                    val featureName = viewModel.getOverrideString("iab.features.$key.name")
                    val description = viewModel.getOverrideString("iab.features.$key.description")
                    ThirdPartyDisclosureItem(
                        title = featureName,
                        description = description,
                        illustrations = listOf<String>(),
                        color = textColor,
                        viewModel = viewModel,
                        modifier = Modifier.onGloballyPositioned { layoutCoordinates ->
                            viewModel.getItemPositions()[featureName] =
                                layoutCoordinates.positionInParent().y.toInt()
                        },
                    )
                }

                //////////////////// SPECIAL FEATURES /////////////////////////////////////////
                for (key in 1..3-1) {
                    // 1..3-1 is 1..2, so two special features are listed, without illustrations.
                    val specialFeatureName =
                        viewModel.getOverrideString("iab.specialFeatures.$key.name")
                    val description =
                        viewModel.getOverrideString("iab.specialFeatures.$key.description")
                    ThirdPartyDisclosureItem(
                        title = specialFeatureName,
                        description = description,
                        illustrations = listOf<String>(),
                        color = textColor,
                        viewModel = viewModel,
                        modifier = Modifier.onGloballyPositioned { layoutCoordinates ->
                            viewModel.getItemPositions()[specialFeatureName] =
                                layoutCoordinates.positionInParent().y.toInt()
                        },
                    )
                }

                //////////////////// DATA CATEGORIES /////////////////////////////////////////
                for (key in 1..12-1) {
                    // Keys 1..11, the same range as purposes, without illustrations. These are the
                    // last entries added to the position map.
                    val categoryName =
                        viewModel.getOverrideString("iab.dataCategories.$key.name")
                    val description =
                        viewModel.getOverrideString("iab.dataCategories.$key.description")
                    ThirdPartyDisclosureItem(
                        title = categoryName,
                        description = description,
                        illustrations = listOf<String>(),
                        color = textColor,
                        viewModel = viewModel,
                        modifier = Modifier.onGloballyPositioned { layoutCoordinates ->
                            viewModel.getItemPositions()[categoryName] =
                                layoutCoordinates.positionInParent().y.toInt()
                        },
                    )
                }
            // Runs during composition, so it logs positions recorded in earlier layout passes. On
            // the very first composition this may be an empty map.
            SdkLog.info(viewModel.getItemPositions().toString())
        }
    }
}

/**
 * Draws one disclosure block in a fixed order: gap, bold title, optional suffix, description, then
 * the illustrations section. The caller's modifier goes on the outer column, so its position
 * callback measures the whole block, top gap included.
 */
@Composable
fun ThirdPartyDisclosureItem(
    title: String,
    description: String,
    illustrations: List<String>,
    color: Color,
    viewModel: RootConsentViewModel,
    suffix: String? = null,
    modifier: Modifier = Modifier
) {

    Column(
        modifier = modifier
    ) {
        // Because this 24 dp gap sits inside the measured column, a scroll to the recorded offset
        // lands just above the title.
        Spacer(Modifier.height(24.dp))
        Text(
            text = title,
            color = color,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(bottom = 8.dp)
        )
        // A null or empty suffix is skipped. Only purpose items pass one.
        if (suffix?.isNotEmpty() == true) {
            Text(
                text = suffix,
                color = color,
                fontSize = 14.sp,
                modifier = Modifier.padding(bottom = 8.dp)
            )
        }
        Text(
            text = description,
            color = color,
            fontSize = 14.sp,
            modifier = Modifier.padding(bottom = 8.dp)
        )
        // The check is on the list size, not its contents, so a list holding only empty strings
        // still prints the heading and blank lines.
        if (illustrations.isNotEmpty()) {
            // Looked up only when illustrations exist, using the same override-then-resource
            // fallback as the screen title.
            val illustrationsHeading = viewModel.getOverrideString("iab.terms.illustrations").ifEmpty {
                stringResource(id = StringResources.termsIllustrations)
            }
            Text(
                text = illustrationsHeading,
                color = color,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(bottom = 8.dp)
            )
            for (illustration in illustrations) {
                Text(
                    text = illustration,
                    color = color,
                    fontSize = 14.sp,
                    modifier = Modifier.padding(bottom = 8.dp)
                )
            }
        }

    }
}
