package app.consent.core

/**
 * Generic template filling utility for consent UI.
 * Provides functionality to replace placeholders in templates with actual values.
 */
object TemplateFiller {
    
    /**
     * Fills the vendor count, stacks and special feature name placeholders of a template.
     */
    fun fillVendorTemplate(template: String, vendorCount: Any, stacks: Any, specialFeature1: String, specialFeature2: String): String {
        val replacements = mapOf(
            "vendorCount" to vendorCount,
            "stacks" to stacks,
            "iab.specialFeatures.1.name" to specialFeature1,
            "iab.specialFeatures.2.name" to specialFeature2
        )
        return replacePlaceholders(template, replacements)
    }
    
    /**
     * Fills a generic placeholder template.
     */
    fun fillPlaceholder(template: String, placeholderName: String, value: Any): String {
        val replacements = mapOf(placeholderName to value)
        return replacePlaceholders(template, replacements)
    }
    
    /**
     * Core implementation: replaces each %{name} placeholder with its value
     * and %n with a newline.
     *
     * @param template The template string containing placeholders
     * @param replacements Map of placeholder names to their replacement values
     * @return The template with placeholders replaced by actual values
     */
    fun replacePlaceholders(template: String, replacements: Map<String, Any>): String {
        var result = template
        
        // Handle %{} format first
        replacements.forEach { (placeholder, value) ->
            val placeholderText = "%{${placeholder}}"
            // This is a plain text replace with no regex. Entries are applied in map order, so a
            // value containing another "%{name}" may be replaced by a later entry. Placeholders
            // with no entry stay unchanged.
            result = result.replace(placeholderText, value.toString())
        }

        // Replace hard return placeholder with newline
        result = result.replace("%n", "\n")

        return result
    }
}
