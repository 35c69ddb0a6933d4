/*
 * ConsentApi declares the consent server's endpoints as Retrofit suspend calls, each addressed by
 * customer id and config id in the path. ConsentApiClient forwards each call to the ConsentApi
 * that its ServiceLocator hands out, so it keeps no state of its own. Every call returns the raw
 * Retrofit Response, so callers check the status and body themselves. syncConsent builds the body
 * of recordConsent from its arguments, sending each category by its key.
 */
package app.api

import app.consent.ConfigEntry
import app.consent.ConsentConfig
import app.consent.ConsentLookup
import app.consent.Disclosure
import app.network.ServiceLocator
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The consent server's config, disclosure, lookup, usage and consent-record endpoints. */
interface ConsentApi {
    /**
     * The path ends in the fixed file en.json; the Gson converter parses the body into
     * ConsentConfig, the alias of Config.
     */
    @GET("cmp/{customerId}/{configId}/en.json")
    suspend fun fetchConfig(@Path("customerId") customerId: String, @Path("configId") configId: String): Response<ConsentConfig>

    @GET("disclosure/customer/{customerId}/config/{configId}")
    suspend fun fetchDisclosures(@Path("customerId") customerId: String, @Path("configId") configId: String): Response<List<Disclosure>>

    /**
     * remoteId is the third path segment after customer and config; the reply is parsed as
     * ConsentLookup.
     */
    @GET("consent/{customerId}/{configId}/{remoteId}")
    suspend fun fetchRemoteConsent(
        @Path("customerId") customerId: String, @Path("configId") configId: String, @Path("remoteId") remoteId: String
    ): Response<ConsentLookup>

    /**
     * A POST with no body; the reply is kept as an unparsed ResponseBody.
     */
    @POST("usage/{customerId}/{configId}")
    suspend fun recordUsage(@Path("customerId") customerId: String, @Path("configId") configId: String): Response<ResponseBody>

    @POST("consent/{customerId}/{configId}")
    suspend fun recordConsent(
        @Path("customerId") customerId: String, @Path("configId") configId: String,
        @Body record: Map<String, @JvmSuppressWildcards Any>
    ): Response<ResponseBody>
}

/** The SDK's calls to its server. */
class ConsentApiClient(private val services: ServiceLocator) {
    /**
     * Each wrapper asks the locator for ConsentApi on every call; the locator returns its one
     * lazily built instance.
     */
    suspend fun fetchConfig(customerId: String, configId: String) = services.consentApi().fetchConfig(customerId, configId)

    suspend fun fetchDisclosures(customerId: String, configId: String) = services.consentApi().fetchDisclosures(customerId, configId)

    suspend fun fetchRemoteConsent(customerId: String, configId: String, remoteId: String) =
        services.consentApi().fetchRemoteConsent(customerId, configId, remoteId)

    suspend fun recordUsage(customerId: String, configId: String) = services.consentApi().recordUsage(customerId, configId)

    /** Records one consent: its id, the user's remote id and the accepted categories by key. */
    suspend fun syncConsent(
        consentingDomain: String, customerId: String, configId: String,
        consentUuid: String, remoteId: String, categories: ArrayList<ConfigEntry>
    ) = services.consentApi().recordConsent(
        customerId, configId,
        mapOf(
            "consentingDomain" to consentingDomain, "consentUuid" to consentUuid,
            "remoteId" to remoteId, "categories" to categories.map { it.key }
        )
    )
}
