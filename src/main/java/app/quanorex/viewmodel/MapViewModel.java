/*
 * Holds the LiveData and flags for choosing a start and end time: start, end, duration, errors and
 * submission, plus edit and overlap flags. formatDateTime renders a date-time to minute precision.
 * updateOverlapState cancels the child jobs of the view model scope, first recording in hasOverlap
 * whether any of them was still active.
 */
package app.quanorex.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.quanorex.CarDetailFetcher;
import app.core.Logger;
import app.skb.AppPreferences;
import app.skb.DetailSearchViewModel;
import com.ixvano.android.dcarshare.model.data.AppConfig;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import java.util.Iterator;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class MapViewModel extends ViewModel {

    public final AppConfig appConfig;

    public boolean canEdit;

    public final DetailSearchViewModel calendarRepository;

    public boolean hasOverlap;

    public final MutableLiveData startTimeLive = new MutableLiveData(null);

    public final MutableLiveData endTimeLive = new MutableLiveData(null);

    public final MutableLiveData durationLive = new MutableLiveData(null);

    public final MutableLiveData errorLive = new MutableLiveData(null);

    public final CarDetailFetcher reservationRepository;

    public final AppPreferences preferences;

    public final MutableLiveData submitLive;

    public MapViewModel(CarDetailFetcher carDetailFetcher, DetailSearchViewModel detailSearchViewModel, AppConfig appConfig, AppPreferences appPreferences) {
        this.reservationRepository = carDetailFetcher;
        this.calendarRepository = detailSearchViewModel;
        this.appConfig = appConfig;
        this.preferences = appPreferences;
        this.canEdit = true;
        this.submitLive = new MutableLiveData(null);
    }

    /**
     * The view model argument is not used. Seconds are dropped, so a time of 09:07:30 appears as
     * T09:07.
     */
    public static final String formatDateTime(MapViewModel mapViewModel, LocalDateTime localDateTime) {
        String str = localDateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm"));
        return str;
    }

    public final void updateOverlapState(boolean isMileageCase) {
        Logger.logDebug(new Object[0]);
        Job.Key jobKey = Job.Key;
        // In the mileage case the active-child check is skipped and hasOverlap keeps its previous
        // value, although the children are still cancelled below.
        if (!isMileageCase) {
            Job job = (Job) ViewModelKt.getViewModelScope(this).getCoroutineContext().get(jobKey);
            if (job != null) {
                // Walk the child jobs of the scope's job.
                Iterator childIterator = job.getChildren().iterator();
                while (childIterator.hasNext()) {
                    if (((Job) childIterator.next()).isActive()) {
                        Logger.logDebug(new Object[0]);
                        // This method only ever sets the flag to true and never resets it, so one
                        // active child is enough to leave it set.
                        this.hasOverlap = true;
                    }
                }
            }
        }
        Job scopeJob = (Job) ViewModelKt.getViewModelScope(this).getCoroutineContext().get(jobKey);
        if (scopeJob != null) {
            // Cancels every child of the scope's job while leaving the scope itself able to launch
            // new work.
            JobKt.cancelChildren(scopeJob, (CancellationException) null);
        }
    }
}
