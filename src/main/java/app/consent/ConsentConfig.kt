package app.consent

/** The SDK names its configuration ConsentConfig; it is the data class [Config]. */
typealias ConsentConfig = Config
