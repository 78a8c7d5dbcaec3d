/*
 * A comparator that tells only the tapped station apart from the rest, so it reorders nothing
 * else.
 */
package app.ui.handlers

import com.ixvano.android.dcarshare.model.data.StationInfo
import com.ixvano.android.dcarshare.model.data.isSame

/**
 * Orders the stations whose marks overlap a tapped mark (MapEventHandler): the tapped [station]
 * comes first, the others keep their order. Written from its caller; [kind] is kept as the caller
 * passes it.
 */
class StationComparator(val kind: Int, private val station: StationInfo?) : Comparator<StationInfo> {

    override fun compare(a: StationInfo, b: StationInfo): Int {
        val aFirst = a.isSame(station)
        val bFirst = b.isSame(station)
        return when {
            // Matching flags tie at 0, so a stable sort leaves all other stations, and any
            // duplicates of the tapped one, in place.
            aFirst == bFirst -> 0
            aFirst -> -1
            else -> 1
        }
    }
}
