/*
 * Resolved from Koin through KoinFactory indexes 10 and 11; BlockageHolder.load writes
 * longPlanTips, and readers use the field as it stands.
 */
package app.skb

import app.quanorex.EraNameService
import com.ixvano.android.dcarshare.api.response.ChokunoriLongPlanTips

/**
 * Holds the long-plan tips that the car lists and the long-plan dialog show; null while none
 * are known, in which case the lists hide the long-plan hint.
 */
class BlockageHolder(val repository: EraNameService, val preferences: AppPreferences) {
    @JvmField
    var longPlanTips: ChokunoriLongPlanTips? = null
}
