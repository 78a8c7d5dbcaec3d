/*
 * Decides whether the home campaign banner's period is running: hasActiveSearch reads bannerInfo
 * and the device clock afresh on each call.
 */
package app.skb;

import com.ixvano.android.dcarshare.api.response.CampaignHomeBannerInfo;

import app.quanorex.EraNameService;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public final class CampaignBannerPeriod {
    /**
     * Null until assigned; while null, hasActiveSearch answers false without parsing anything.
     */
    public CampaignHomeBannerInfo bannerInfo;
    public final EraNameService source;

    public CampaignBannerPeriod(EraNameService eraNameService) {
        this.source = eraNameService;
    }

    /**
     * True only while the current local time is strictly between the start and end dates; with no
     * banner info set it is false.
     */
    public final boolean hasActiveSearch() {
        boolean z3 = false;
        CampaignHomeBannerInfo campaignHomeBannerInfo = this.bannerInfo;
        if (campaignHomeBannerInfo != null) {
            // Dates must carry an offset in ISO form, such as 2024-01-01T00:00:00+09:00; the
            // offset is dropped and the wall-clock part is compared with local time.
            LocalDateTime parse = LocalDateTime.parse(campaignHomeBannerInfo.getStartDate(), DateTimeFormatter.ISO_OFFSET_DATE_TIME);
            // A date not in that form makes parse throw DateTimeParseException out of this method
            // rather than answering false.
            LocalDateTime parse2 = LocalDateTime.parse(campaignHomeBannerInfo.getEndDate(), DateTimeFormatter.ISO_OFFSET_DATE_TIME);
            LocalDateTime now = LocalDateTime.now();
            // Both bounds are exclusive: with start 10:00 and end 12:00, 11:59 gives true and
            // exactly 12:00 gives false.
            if (now.isAfter(parse) && now.isBefore(parse2)) {
                z3 = true;
            }
        }
        return z3;
    }
}
