/*
 * Runs a keyword POI search and, when it yields fewer than ten entries, tops the list up with an
 * address search. The address hits are converted into the same response type before the two lists
 * are joined.
 */
package app.quanorex

import api.MapSearchApi
import com.ixvano.android.dcarshare.api.response.MapPoiWordResponse

class PoiSearcher(
    val api: MapSearchApi
) {

    suspend fun searchPoisSequential(keyword: String): MapPoiWordResponse {
        // A fixed genre filter, sent to searchPoi as one comma-separated string.
        val poiCategory = "0011000260,0011000270,0011000200,0011000240,0011000190,0012000140,0012000150"
        val firstPage = api.searchPoi(
            word = keyword,
            limit = "0,10",
            datum = "TOKYO",
            genre = poiCategory
        )
        // Ten or more entries are returned as they are. Otherwise 7 hits ask for 3 more and 0 hits
        // ask for 10, and the joined list keeps only the first call's status.
        return if (firstPage.list.size >= 10) {
            firstPage
        } else {
            // fill up to 10 entries with address search results
            val limit = 10 - firstPage.list.size
            val secondPage = fetchPoiPage(keyword, limit)
            MapPoiWordResponse(firstPage.status, firstPage.list + secondPage.list)
        }
    }

    /**
     * position becomes the limit string "0,position". Each hit's text fills both the first and
     * third fields of PoiItem.
     */
    private suspend fun fetchPoiPage(keyword: String, position: Int): MapPoiWordResponse {
        val limit = "0,$position"
        val flg = "TOKYO"
        val unit = "dec"
        val json = api.searchAddressWithUnit(
            word = keyword,
            limit = limit,
            datum = flg,
            llunit = unit
        )
        return MapPoiWordResponse(
            status = MapPoiWordResponse.Status(json.status.code, json.status.text),
            list = json.list.map { x ->
                MapPoiWordResponse.PoiItem(
                    x.text, MapPoiWordResponse.Point(x.point.latitude, x.point.longitude), x.text
                )
            })
    }
}
