package api

import com.ixvano.android.dcarshare.api.response.MapAddressResponse
import com.ixvano.android.dcarshare.api.response.MapPoiWordResponse

import ka.f_2
import ka.t_2

/**
 * No session header is sent, and every query value is passed as a String, including numeric ones
 * like limit.
 */
interface MapSearchApi {

    /**
     * This path is also used by searchAddressWithUnit. The two differ only in which query names
     * they send.
     */
    @f_2("zmaps/api/apicore/core/v1_0/address/word")
    suspend fun searchAddress(
        @t_2("word") word: String,
        @t_2("ambiguoussearch") ambiguousSearch: String
    ): MapAddressResponse

    @f_2("zmaps/api/apicore/core/v1_0/poi/word")
    suspend fun searchPoi(
        @t_2("word") word: String,
        @t_2("limit") limit: String,
        @t_2("datum") datum: String,
        @t_2("genrecode") genre: String
    ): MapPoiWordResponse

    /**
     * This takes limit, datum and llunit in place of ambiguoussearch, on the same address path.
     */
    @f_2("zmaps/api/apicore/core/v1_0/address/word")
    suspend fun searchAddressWithUnit(
        @t_2("word") word: String,
        @t_2("limit") limit: String,
        @t_2("datum") datum: String,
        @t_2("llunit") llunit: String
    ): MapAddressResponse
}
