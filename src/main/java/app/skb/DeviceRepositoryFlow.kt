/*
 * A plain mutable holder: a load replaces the whole list by assignment, and readers see whichever
 * list was assigned last.
 */
package app.skb

import app.quanorex.EraNameService
import com.ixvano.android.dcarshare.model.data.UnreservableInfo

/**
 * Holds the providers' unreservable periods that UnreservableInfoLoader reads through the
 * repository; the station sheet looks its provider up here. Empty until the first load.
 */
class DeviceRepositoryFlow(val repository: EraNameService) {
    var unreservableInfos: List<UnreservableInfo> = emptyList()
}
