package api

import app.consent.GdprCountryInfo
import retrofit2.Response
import retrofit2.http.GET

/** The consent server's GDPR mappings: per country (lowercase) and under "defaults". */
interface GdprMappingsApiService {
    @GET("gdpr/mappings")
    suspend fun fetchMappings(): Response<Map<String, GdprCountryInfo>>
}
