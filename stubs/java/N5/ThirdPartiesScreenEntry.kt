// Stand-in (stubs/): the source-form entry of the consent SDK's third-party (IAB vendor) list, with the
// parameters RootConsentKt passes. The screen itself, N5/ThirdPartiesScreen.kt, is Compose in compiled
// form that takes the composer and the changed/defaults masks itself; this entry hands it the current
// composer (its R8-renamed Compose calls go through the stand-ins in stubs/java/K, H, X, x and the others).
package N5

import K.l_2
import X.j_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.consent.Vendor
import app.consent.compose.RootConsentViewModel

@Composable
fun ThirdPartiesScreen(
    modifier: Modifier,
    viewModel: RootConsentViewModel,
    onDismissRequest: () -> Unit,
    initialVendors: Map<Int, Vendor>,
    isBottomSheet: Boolean,
    onNavigateBack: (() -> Unit)?,
    onAdditionalLinkClick: (String) -> Unit
) {
    ThirdPartiesScreen(
        j_2(modifier), viewModel, onDismissRequest, initialVendors.mapKeys { it.key.toString() }, isBottomSheet,
        onNavigateBack, onAdditionalLinkClick, l_2(currentComposer), 0, 0
    )
}
