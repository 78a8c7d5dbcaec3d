/*
 * A zero-argument callback for the examination status layout whose behaviour depends on the index
 * fixed at construction, chosen by a switch in invoke(). Indexes 0 to 3 log a link click and, if
 * the layout has a listener, send a URL from the layout's ServiceUrls to the home fragment's
 * sendSearchKeyword. Index 4 logs a click and starts a coroutine that resets view model state.
 * Index 5 and any other value return an AnalyticsLogger or a ServiceUrls instance resolved from
 * the Koin root scope.
 */
package app.ui.support;

import actions.ExaminationStatusListener;

import androidx.lifecycle.ViewModelKt;

import app.quanorex.viewmodel.ResetStateCoroutine;
import app.quanorex.viewmodel.StationViewModel;
import app.skb.AnalyticsLogger;
import app.skb.ServiceUrls;
import app.ui.handlers.HomeFragmentRef;

import com.ixvano.android.dcarshare.ui.fragment.HomeFragment;
import com.ixvano.android.dcarshare.ui.widget.ExaminationStatusLayout;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Action handlers for ExaminationStatusLayout
 * 
 * index 0: Help link for under examination
 * index 1: Incomplete examination link
 * index 2: Incomplete examination link
 * index 3: Incomplete examination link
 * index 4: Approval click handler (resets examination state)
 * index 5: Analytics logger provider
 * index 6: Service URLs provider
 */
public final class ExaminationStatusAction extends Lambda implements Function0 {

    /**
     * Selects the branch in invoke(). It is not checked, so any value other than 0 to 5 falls
     * through to the default ServiceUrls lookup.
     */
    public final int index;
    /**
     * The layout whose listener, analytics client and URLs each branch reads at call time, so a
     * listener attached after construction is still seen.
     */
    public final ExaminationStatusLayout layout;

    /**
     * Creates a new ExaminationStatusAction
     * @param layout The parent ExaminationStatusLayout
     * @param index Action type
     */
    public ExaminationStatusAction(ExaminationStatusLayout layout, int index) {
        // Passes arity 0 to Kotlin's Lambda base, matching Function0's no-argument invoke().
        super(0);

        this.index = index;
        this.layout = layout;
    }

    @Override
    public Object invoke() {
        switch (index) {
            // Logging runs before the listener check, so the click is recorded even when no
            // listener is attached and nothing opens.
            case 0: {
                ExaminationStatusLayout esl = this.layout;

                // Log help click for under examination
                AnalyticsLogger logger = ExaminationStatusLayout.readAnalyticsClient(esl);
                AnalyticsLogger.logClickLink(logger, "審査状況表示_審査中_ヘルプ");

                ExaminationStatusListener listener = esl.getListener();
                // The listener must be a HomeFragmentRef whose fragment is a HomeFragment; any
                // other type makes the casts below throw ClassCastException.
                if (listener != null) {
                    String faqUrl = ExaminationStatusLayout.readAppUrl(esl).faqUrl;
                    // Throws NullPointerException naming "url" if faqUrl is null, so null never
                    // reaches sendSearchKeyword.
                    Intrinsics.checkNotNullExpressionValue(faqUrl, "url");
                    ((HomeFragment)((HomeFragmentRef)listener).fragment).sendSearchKeyword(faqUrl);
                }

                // Function0 must return an object, so each action branch returns Unit rather than
                // a result.
                return Unit.INSTANCE;
            }

            // Indexes 1, 2 and 3 run identical code with the same label and personalInfoEditUrl,
            // so each of them gives the same result.
            case 1: {
                ExaminationStatusLayout esl = this.layout;

                // Log incomplete examination link click
                AnalyticsLogger logger = ExaminationStatusLayout.readAnalyticsClient(esl);
                AnalyticsLogger.logClickLink(logger, "審査状況表示_審査不備");

                ExaminationStatusListener listener = esl.getListener();
                if (listener != null) {
                    String url = ExaminationStatusLayout.readAppUrl(esl).personalInfoEditUrl;
                    Intrinsics.checkNotNullExpressionValue(url, "url");
                    ((HomeFragment)((HomeFragmentRef)listener).fragment).sendSearchKeyword(url);
                }

                return Unit.INSTANCE;
            }

            case 2: {
                ExaminationStatusLayout esl = this.layout;

                // Log incomplete examination link click
                AnalyticsLogger logger = ExaminationStatusLayout.readAnalyticsClient(esl);
                AnalyticsLogger.logClickLink(logger, "審査状況表示_審査不備");

                ExaminationStatusListener listener = esl.getListener();
                if (listener != null) {
                    String url = ExaminationStatusLayout.readAppUrl(esl).personalInfoEditUrl;
                    Intrinsics.checkNotNullExpressionValue(url, "url");
                    ((HomeFragment)((HomeFragmentRef)listener).fragment).sendSearchKeyword(url);
                }

                return Unit.INSTANCE;
            }

            case 3: {
                ExaminationStatusLayout esl = this.layout;

                // Log incomplete examination link click
                AnalyticsLogger logger = ExaminationStatusLayout.readAnalyticsClient(esl);
                AnalyticsLogger.logClickLink(logger, "審査状況表示_審査不備");

                ExaminationStatusListener listener = esl.getListener();
                if (listener != null) {
                    String url = ExaminationStatusLayout.readAppUrl(esl).personalInfoEditUrl;
                    Intrinsics.checkNotNullExpressionValue(url, "url");
                    ((HomeFragment)((HomeFragmentRef)listener).fragment).sendSearchKeyword(url);
                }

                return Unit.INSTANCE;
            }

            // Unlike the link branches, this one changes state instead of opening a URL and is
            // logged with logClickOther.
            case 4: {
                ExaminationStatusLayout esl = this.layout;

                // Log approval and reset examination state
                AnalyticsLogger logger = ExaminationStatusLayout.readAnalyticsClient(esl);
                AnalyticsLogger.logClickOther(logger, "審査状況表示_承認");

                ExaminationStatusListener listener = esl.getListener();
                if (listener != null) {
                    // The home view model is taken from the fragment each time, not cached, so it
                    // matches the fragment's current instance.
                    StationViewModel shvm = ((HomeFragment)((HomeFragmentRef)listener).fragment).getHomeViewModel();
                    // Launched in the view model's scope, so the coroutine is cancelled when the
                    // view model is cleared. DEFAULT start schedules it at once, and invoke()
                    // returns Unit without waiting for the reset.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(shvm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetStateCoroutine(shvm, null));
                }

                return Unit.INSTANCE;
            }

            // Provider branches return the resolved instance instead of Unit, so a caller using
            // index 5 gets the AnalyticsLogger itself.
            case 5: {
                ExaminationStatusLayout dsl = this.layout;
                // Resolves from the Koin root scope with no qualifier and no parameters. Koin
                // throws if no definition is registered for the class.
                return dsl.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AnalyticsLogger.class), null, null);
            }

            // Covers index 6 and every other value. For example, index 9 also returns the
            // ServiceUrls instance.
            default: {
                ExaminationStatusLayout dsl = this.layout;
                return dsl.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ServiceUrls.class), null, null);
            }
        }
    }
}
