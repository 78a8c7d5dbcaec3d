/*
 * Computes the ground distance in metres between two LatLng points through
 * android.location.Location, and tests or joins URL strings with android.net.Uri and string
 * trimming, all as standalone top-level functions with no shared state.
 */
@file:JvmName("ResultUtil")

package app.common

import android.location.Location
import android.net.Uri
import com.bratetor.android.zms.maps.model.LatLng

/**
 * The straight-line distance in metres between two positions on the earth.
 */
fun distanceBetween(from: LatLng, to: LatLng): Float {
    // Location.distanceBetween writes its answer into this array; one slot is enough because only
    // the distance is wanted, and element 0 holds it.
    val results = FloatArray(1)
    Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results)
    return results[0]
}

/**
 * Whether the URL carries its own scheme, such as "https://host/path", rather than a path
 * relative to the server.
 */
fun isAbsoluteUrl(url: String): Boolean = Uri.parse(url).isAbsolute

/**
 * The server path [path] joined to [baseUrl] with exactly one slash between them; null when there
 * is no path.
 */
fun joinUrl(baseUrl: String, path: String?): String? =
    path?.let { baseUrl.trimEnd('/') + "/" + it.trimStart('/') }
