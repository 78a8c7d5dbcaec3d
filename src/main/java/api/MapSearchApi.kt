/*
 * Queries an address and POI word-search service with GET requests that carry no session header
 * and return the parsed response unwrapped. Every parameter is a String, so values such as limit
 * must be formatted by the caller.
 */
package api

import com.ixvano.android.dcarshare.api.response.MapAddressResponse
import com.ixvano.android.dcarshare.api.response.MapPoiWordResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface MapSearchApi {

    @GET("zmaps/api/apicore/core/v1_0/address/word")
    suspend fun searchAddress(
        @Query("word") word: String,
        @Query("ambiguoussearch") ambiguousSearch: String
    ): MapAddressResponse

    @GET("zmaps/api/apicore/core/v1_0/poi/word")
    suspend fun searchPoi(
        @Query("word") word: String,
        @Query("limit") limit: String,
        @Query("datum") datum: String,
        @Query("genrecode") genre: String
    ): MapPoiWordResponse

    /**
     * Hits the same endpoint as searchAddress, but sends limit, datum and llunit in place of
     * ambiguoussearch.
     */
    @GET("zmaps/api/apicore/core/v1_0/address/word")
    suspend fun searchAddressWithUnit(
        @Query("word") word: String,
        @Query("limit") limit: String,
        @Query("datum") datum: String,
        @Query("llunit") llunit: String
    ): MapAddressResponse
}
