/*
 * Holds the detail search screen's state: a search layout parsed from JSON and the chosen search
 * period. The constructor parses the layout, using the copy stored in AppPreferences or else a
 * bundled raw resource, then sets a default period and publishes it as formatted text through
 * periodLiveData. buildSearchCondition and buildEasySearchTags turn the QuanoRex part of the
 * layout into request inputs, and each returns null when QuanoRex is unchecked.
 */
package app.skb;

import android.content.Context;

import app.quanorex.EraNameService;

import com.ixvano.android.dcarshare.api.request.CarListRequest;
import com.ixvano.android.dcarshare.api.response.DetailSearchLayout;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.ChronoUnit;

import androidx.lifecycle.MutableLiveData;

import com.squareup.moshi.Moshi;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.Charsets;

public final class DetailSearchViewModel {
    public final EraNameService repository;
    public final AppPreferences appPreferences;
    public final Context context;
    public final Moshi moshi;
    public final MutableLiveData selectedDateLiveData;
    public final MutableLiveData errorLiveData;
    public final MutableLiveData periodLiveData;
    public DetailSearchLayout detailSearch;
    public Pair searchPeriod;
    public boolean isRefreshing;
    public boolean isSearching;
    public boolean isQuanoRexEnabled;

    public DetailSearchViewModel(EraNameService repository, AppPreferences appPreferences,
                                 Context context) {
        this.repository = repository;
        this.appPreferences = appPreferences;
        this.context = context;
        // DetailSearchLayout is read by its generated adapter.
        Moshi.Builder builder = new Moshi.Builder();
        this.moshi = builder.build();
        this.selectedDateLiveData = new MutableLiveData(null);
        this.errorLiveData = new MutableLiveData(null);
        this.periodLiveData = new MutableLiveData(null);
        // The layout must be loaded before any build method or getDetailSearch runs, otherwise
        // getDetailSearch throws.
        loadDetailSearchLayout();
        // Runs after the layout load; it reads defaultIntervalMinutes from the preferences.
        setDefaultPeriod();
    }

    /**
     * Reads the whole raw resource as UTF-8 text. The reader is closed on both paths: with the
     * thrown error attached on failure, or with null on success.
     */
    public static String readRawDefaultLayout(Context context) {
        InputStream stream = context.getResources().openRawResource(2131820545);
        Intrinsics.checkNotNullExpressionValue(stream, "openRawResource(...)");
        Charset charset = Charsets.UTF_8;
        InputStreamReader reader = new InputStreamReader(stream, charset);
        BufferedReader bufferedReader = new BufferedReader(reader, 8192);
        String text;
        try {
            text = TextStreamsKt.readText(bufferedReader);
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                CloseableKt.closeFinally(bufferedReader, error);
            }
        }
        CloseableKt.closeFinally(bufferedReader, null);
        return text;
    }

    public final void setDefaultPeriod() {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime truncated = now.truncatedTo(ChronoUnit.HOURS);
        // Only the minute counts and seconds are ignored. At 10:07 remainder is 7 and quotient 0,
        // so the start is 10:00 + 15 = 10:15, then 10:45. At 10:52 it becomes 10:00 + 60 = 11:00,
        // then 11:30. At exactly 10:15 remainder is 0, so it becomes 10:00 + 30 = 10:30, then
        // 11:00.
        long remainder = now.getMinute() % 15L;
        long quotient = now.getMinute() / 15L;
        // Next quarter hour after now, plus 30 minutes
        LocalDateTime start = truncated.plusMinutes(remainder == 0L ? now.getMinute() + 15L : truncated.getMinute() + 15L + quotient * 15L).plusMinutes(30L);
        AppPreferences preferences = this.appPreferences;
        // The end is the start plus the stored interval, so 60 minutes on a start of 10:45 gives
        // 11:45.
        LocalDateTime end = start.plusMinutes(preferences.getDefaultIntervalMinutes());
        Intrinsics.checkNotNull(end);
        publishPeriod(start, end);
    }

    public final CarListRequest.B2cSearchCondition buildSearchCondition() {
        // A null condition means no QuanoRex filter is applied.
        if (!getDetailSearch().getQuanorex().getCheck()) {
            return null;
        }
        ArrayList list = new ArrayList<>();
        // Codes from every checked business operator are merged in order; duplicates are kept.
        for (DetailSearchLayout.QuanoRexSearchInfo.BusinessOperatorSearchInfo.BusinessOperatorSearchItem item : getDetailSearch().getQuanorex().getBusinessOperator().getItems()) {
            if (item.getCheck()) list.addAll((Collection) item.getCode());
        }
        // The loop stops at the first checked capacity item. If none is checked, selected ends as
        // null and no capacity is sent.
        Iterator iterator = ((Iterable) getDetailSearch().getQuanorex().getCapacity().getItems()).iterator();
        Object selected;
        do {
            if (!iterator.hasNext()) {
                selected = null;
                break;
            }
            selected = iterator.next();
        } while (!((DetailSearchLayout.QuanoRexSearchInfo.CapacitySearchInfo.CapacitySearchItem) selected).getCheck());
        DetailSearchLayout.QuanoRexSearchInfo.CapacitySearchInfo.CapacitySearchItem item = (DetailSearchLayout.QuanoRexSearchInfo.CapacitySearchInfo.CapacitySearchItem) selected;
        Integer integer = item != null ? Integer.valueOf(item.getNum()) : null;
        CarListRequest.B2cSearchCondition condition;
        // An empty code list is sent as null rather than as an empty list; the third argument is
        // always null.
        condition = new CarListRequest.B2cSearchCondition(list.isEmpty() ? null : list, integer, null);
        return condition;
    }

    public final DetailSearchLayout getDetailSearch() {
        DetailSearchLayout layout = this.detailSearch;
        // detailSearch is null only if the layout was never loaded, and in that case this throws
        // UninitializedPropertyAccessException.
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailSearch");
            throw null;
        } else {
            return layout;
        }
    }

    public final List buildEasySearchTags() {
        boolean check = getDetailSearch().getQuanorex().getCheck();
        ArrayList fallback = null;
        // Returns null when QuanoRex is unchecked; otherwise the tags of the checked easy-search
        // items, in item order.
        if (!check) return null;
        Iterable<DetailSearchLayout.QuanoRexSearchInfo.EasySearchInfo.EasySearchItem> items = (Iterable) getDetailSearch().getQuanorex().getEasySearch().getItems();
        ArrayList selected = new ArrayList<>();
        for (Object element : items) {
            Object typed;
            Object value = typed = element;
            if (((DetailSearchLayout.QuanoRexSearchInfo.EasySearchInfo.EasySearchItem) typed).getCheck()) selected.add(value);
        }
        ArrayList tags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
        for (DetailSearchLayout.QuanoRexSearchInfo.EasySearchInfo.EasySearchItem item : (ArrayList<DetailSearchLayout.QuanoRexSearchInfo.EasySearchInfo.EasySearchItem>) selected) {
            tags.add(Integer.valueOf(item.getTag()));
        }
        // If no item is checked, null is returned instead of an empty list.
        return !tags.isEmpty() ? tags : fallback;
    }

    public final void loadDetailSearchLayout() {
        Moshi moshi = this.moshi;
        AppPreferences appPreferences = this.appPreferences;
        KProperty property = AppPreferences.propertyDelegates[10];
        // Index 10 is the detailSearchLayout reference; the stored default is "".
        String json = appPreferences.detailSearchLayout.getValue(appPreferences, property);
        int length = json.length();
        Context context = this.context;
        // An empty stored string skips straight to the bundled layout.
        String source = length == 0 ? readRawDefaultLayout(context) : json;
        try {
            Object o = moshi.adapter(DetailSearchLayout.class).fromJson(source);
            Intrinsics.checkNotNull(o);
            this.detailSearch = (DetailSearchLayout) o;
        } catch (Exception exception) {
            String fallback = readRawDefaultLayout(context);
            Object o;
            try {
                o = moshi.adapter(DetailSearchLayout.class).fromJson(fallback);
            } catch (java.io.IOException ioException) {
                // Lets the checked IOException out without a throws clause.
                throw sneakyThrow(ioException);
            }
            Intrinsics.checkNotNull(o);
            this.detailSearch = (DetailSearchLayout) o;
        }
    }

    public final void publishPeriod(LocalDateTime start, LocalDateTime end) {
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(end, "end");
        this.searchPeriod = new Pair(start, end);
        // Formats without zero padding on month, day or hour, so 9:05 stays "9:05". The day name
        // (E) follows the default locale.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("M/d(E) H:mm");
        String startText = start.format(formatter);
        String endText = end.format(formatter);
        Pair period = new Pair(startText, endText);
        this.periodLiveData.setValue(period);
    }

    // Rethrows any throwable without declaring it, as the Kotlin original did.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable is thrown unchanged.
        // The RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
