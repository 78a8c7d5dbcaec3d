/*
 * Page-change callback for the lecture dialog's pager. On each selection it logs a screen view
 * named from the lecture's analytics name, the 1-based page number and a suffix, sets the title to
 * the matching entry of items, and asks the fragment to update its buttons for the new position.
 */
package app.ui.handlers;

import androidx.viewpager2.widget.ViewPager2;

import com.ixvano.android.dcarshare.ui.fragment.LectureDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import app.core.Logger;
import app.databinding.TabBinding;
import diagnostics.LoggerHolder;
import app.skb.AnalyticsLogger;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class LectureDialogPageListener extends ViewPager2.OnPageChangeCallback {
    /**
     * Titles indexed by page position; there must be an entry for every page, or get throws when
     * that page is selected.
     */
    public final ArrayList items;
    public final LectureDialogFragment fragment;
    public final TabBinding binding;

    public LectureDialogPageListener(LectureDialogFragment lectureDialogFragment, TabBinding tabBinding, ArrayList arrayList) {
        this.fragment = lectureDialogFragment;
        this.binding = tabBinding;
        this.items = arrayList;
    }

    @Override
    public final void onPageSelected(int position) {
        Locale locale = Locale.JAPAN;
        String analytics = this.fragment.getArgs().lecture.getAnalytics();
        int pageNumber = position + 1;
        String analyticsSuffix = this.fragment.getArgs().lecture.getAnalyticsSuffix();
        // Example: analytics name A, position 0 and suffix S give "A-1S".
        String format = String.format(locale, "%s-%d%s", Arrays.copyOf(new Object[]{analytics, Integer.valueOf(pageNumber), analyticsSuffix}, 3));
        this.fragment.getAnalyticsTracker().logScreenView(format, "LectureDialogFragment");
        this.binding.titleView.setText((CharSequence) this.items.get(position));

        LectureDialogFragment lectureDialogFragment = this.fragment;
        // Reaching lastPageIndex only writes a debug log entry with no arguments.
        if (position == lectureDialogFragment.lastPageIndex) {
            Logger logger = LoggerHolder.logger;
            Object[] objArr = new Object[0];
            logger.getClass();
            Logger.debug(objArr);
        }
        // Buttons are updated from the fragment's own binding field, not from the binding passed
        // in, and reading that field before it is set throws.
        TabBinding tabBinding = lectureDialogFragment.binding;
        if (tabBinding != null) {
            lectureDialogFragment.updateButtons(tabBinding, position);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
