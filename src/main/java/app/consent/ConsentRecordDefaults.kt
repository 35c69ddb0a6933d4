package app.consent

/**
 * The configuration the SDK works with until the server's arrives (and when it cannot): consent
 * for one domain, no IAB vendors, the standard palette.
 */
object ConsentRecordDefaults {
    fun createDefault(): ConsentConfig = Config(
        allowTimeout = false,
        ccpaRelaxed = false,
        configId = "",
        crossDomain = false,
        customerId = "",
        domains = emptyList(),
        forceManagePreferences = false,
        googleConsent = false,
        gpcSupport = false,
        managePreferencesEnabled = true,
        policyLinkInDrawer = true,
        policyLinkText = "",
        storagePolicyHref = "",
        timeoutSeconds = 0,
        iframeBlocking = "",
        disclosedVendorCount = 0,
        theme = "light",
        iab = Iab(Tcf(V2(emptyMap()))),
        cookies = emptyMap(),
        scripts = emptyMap(),
        iframes = emptyMap(),
        additionalLinks = null,
        mode = "",
        legacyBrowserSupport = false,
        forcedClassifyEnabled = false,
        policyLink = "",
        palette = Palette("#FFFFFF", "#1F1F1F", "#1F4E9C", "#FFFFFF", "#1F4E9C"),
        region = null,
        country = null,
        variant = "default",
        remoteConsent = false,
        iabEnabled = false
    )
}
