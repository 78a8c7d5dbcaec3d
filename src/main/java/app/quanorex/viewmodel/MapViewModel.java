package app.quanorex.viewmodel;

import app.quanorex.CarDetailFetcher;
import app.core.Logger;
import app.skb.AppPreferences;
import app.skb.DetailSearchViewModel;
import com.ixvano.android.dcarshare.model.data.AppConfig;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public final class MapViewModel extends androidx.lifecycle.X_2 {

    public final AppConfig appConfig;

    public boolean canEdit;

    public final DetailSearchViewModel calendarRepository;

    public boolean hasOverlap;

    public final androidx.lifecycle.E_2 startTimeLive = new androidx.lifecycle.E_2(null);

    public final androidx.lifecycle.E_2 endTimeLive = new androidx.lifecycle.E_2(null);

    public final androidx.lifecycle.E_2 durationLive = new androidx.lifecycle.E_2(null);

    public final androidx.lifecycle.E_2 errorLive = new androidx.lifecycle.E_2(null);

    public final CarDetailFetcher reservationRepository;

    public final AppPreferences preferences;

    public final androidx.lifecycle.E_2 submitLive;

    public MapViewModel(CarDetailFetcher carDetailFetcher, DetailSearchViewModel detailSearchViewModel, AppConfig appConfig, AppPreferences appPreferences) {
        this.reservationRepository = carDetailFetcher;
        this.calendarRepository = detailSearchViewModel;
        this.appConfig = appConfig;
        this.preferences = appPreferences;
        this.canEdit = true;
        this.submitLive = new androidx.lifecycle.E_2(null);
    }

    /**
     * Output has minute precision with a literal T separator; seconds and below are dropped.
     */
    public static final String formatDateTime(MapViewModel mapViewModel, LocalDateTime localDateTime) {
        String str = localDateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm"));
        return str;
    }

    /**
     * Outside the mileage case, walks every child job of the scope's job and sets hasOverlap when
     * a child's b() is true. hasOverlap is only ever set to true here, never reset.
     */
    public final void updateOverlapState(boolean isMileageCase) {
        Logger.logDebug(new Object[0]);
        m9.z_2 jobKey = m9.z_2.b;
        if (!isMileageCase) {
            m9.f0_2 job = (m9.f0_2) androidx.lifecycle.S_2.i(this).a.n(jobKey);
            if (job != null) {
                // Walk the child jobs of the scope's job.
                m9.p0_2 jobSupport = (m9.p0_2) job;
                j9.k childIterator = new j9.k();
                m9.o0_2 childrenBlock = new m9.o0_2(childIterator, jobSupport);
                childrenBlock.f = childIterator;
                childIterator.c = childrenBlock;
                while (childIterator.hasNext()) {
                    if (((m9.f0_2) childIterator.next()).b()) {
                        Logger.logDebug(new Object[0]);
                        this.hasOverlap = true;
                    }
                }
            }
        }
        // Looked up again so the mileage case, which skips the walk, still reaches this call.
        m9.f0_2 scopeJob = (m9.f0_2) androidx.lifecycle.S_2.i(this).a.n(jobKey);
        if (scopeJob != null) {
            m9.D_2.g(scopeJob);
        }
    }
}
