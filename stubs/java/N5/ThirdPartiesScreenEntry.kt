// Stand-in (stubs/): the source-form entry of the consent SDK's third-party (IAB vendor) list,
// with the parameters RootConsentKt passes. The screen itself, N5/ThirdPartiesScreen.kt, is
// Compose in compiled form calling Compose through R8-renamed classes (layout-node emission,
// measure policies, updaters, material3 widgets); its stand-in for those names is not written, so
// that file is kept out of the build (README) and this entry cannot hand the composer to it. Until
// it can, opening the page logs that the list is not built and returns to the previous page.
package N5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.consent.Vendor
import app.consent.compose.RootConsentViewModel
import app.consent.core.SdkLog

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
    LaunchedEffect(Unit) {
        SdkLog.warn("Third-party list (${initialVendors.size} vendors) is not built; returning")
        onNavigateBack?.invoke() ?: onDismissRequest()
    }
}
