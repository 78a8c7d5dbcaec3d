/*
 * A zero-argument callback for the home header whose action is chosen by a switch on the index
 * fixed at construction. Index 0 logs the menu click and, if the start drawer is closed, inflates
 * the attention stub once and opens the drawer. Indexes 1 to 4 log a link click and pass a URL
 * from ServiceUrls to the home fragment's sendSearchKeyword. Index 5 and any other value return an
 * AnalyticsLogger or a ServiceUrls instance from the Koin root scope. Each action needs the
 * listener to be a HomeFragmentRef that wraps a HomeFragment.
 */
package app.ui.support;

import android.view.ViewStub;

import androidx.core.view.GravityCompat;
import androidx.databinding.ViewStubProxy;
import androidx.drawerlayout.widget.DrawerLayout;

import actions.HomeHeaderListener;
import app.databinding.DrawerBinding;
import app.skb.AnalyticsLogger;
import app.skb.ServiceUrls;
import app.ui.handlers.HomeFragmentRef;

import com.ixvano.android.dcarshare.ui.fragment.HomeFragment;
import com.ixvano.android.dcarshare.ui.widget.HomeHeader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Action handlers for HomeHeader
 * 
 * index 0: Menu button (opens drawer)
 * index 1: Campaign button
 * index 2: Notice/news button
 * index 3: Reservation/history button
 * index 4: d point button
 * index 5: Analytics logger provider
 * index 6: Service URLs provider
 */
public final class HomeHeaderAction extends Lambda implements Function0 {

    /**
     * The header that supplies the listener, the analytics client and the URLs. It is read on
     * every call, never cached.
     */
    public final HomeHeader header;
    /**
     * Branch selector. Values other than 0 to 5 reach the default ServiceUrls lookup.
     */
    public final int index;

    /**
     * Creates a new HomeHeaderAction
     * @param header The parent HomeHeader view
     * @param index Action type
     */
    public HomeHeaderAction(HomeHeader header, int index) {
        // Declares arity 0 to the Kotlin Lambda base, matching Function0.
        super(0);

        this.index = index;
        this.header = header;
    }

    @Override
    public Object invoke() {
        switch (index) {
            // Each branch logs first, so clicks are recorded even when no listener is attached.
            case 0: {
                HomeHeader dsl = this.header;

                // Log menu button click
                AnalyticsLogger logger = HomeHeader.readAnalyticsClient(dsl);
                AnalyticsLogger.logClickOther(logger, "メニュー");

                HomeHeaderListener listener = dsl.getListener();
                if (listener != null) {
                    // The drawer binding belongs to the fragment's parent activity and is reached
                    // through the listener's fragment.
                    DrawerBinding binding = ((HomeFragment)((HomeFragmentRef)listener).fragment).getParentActivity().binding;
                    // The binding is a lateinit property. Null means it was never assigned, and
                    // the call throws UninitializedPropertyAccessException, so the throw null
                    // after it is never reached.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    DrawerLayout dl = binding.drawerLayout;
                    // The drawer is opened only when it is closed. A menu tap while the drawer is
                    // open logs the click and does nothing else.
                    boolean isClosed = !dl.isDrawerOpen(GravityCompat.START);

                    if (isClosed) {
                        // Inflate attention stub if not already created
                        ViewStubProxy las = binding.attentionStub;
                        // A ViewStub can be inflated only once because it replaces itself in its
                        // parent, so the isInflated guard keeps later menu taps from inflating it
                        // again.
                        if (!las.isInflated()) {
                            ViewStub vs = las.getViewStub();
                            // The proxy may hold no stub, and this null check skips inflation in
                            // that case.
                            if (vs != null) {
                                // Inflation happens before openDrawer, so the attention content
                                // exists when the drawer slides in.
                                vs.inflate();
                            }
                        }

                        // Open drawer
                        // Opening needs a view with START gravity, and without one this
                        // throws.
                        dl.openDrawer(GravityCompat.START);
                    }
                }

                return Unit.INSTANCE;
            }

            case 1: {
                HomeHeader dsl = this.header;

                // Log campaign button click
                AnalyticsLogger logger = HomeHeader.readAnalyticsClient(dsl);
                AnalyticsLogger.logClickLink(logger, "キャンペーン");

                HomeHeaderListener listener = dsl.getListener();
                if (listener != null) {
                    // Throws NullPointerException naming "url" if campaignUrl is null.
                    String url = HomeHeader.readAppUrl(dsl).campaignUrl;
                    Intrinsics.checkNotNullExpressionValue(url, "url");
                    ((HomeFragment)((HomeFragmentRef)listener).fragment).sendSearchKeyword(url);
                }

                return Unit.INSTANCE;
            }

            case 2: {
                HomeHeader dsl = this.header;

                // Log notice button click
                AnalyticsLogger logger = HomeHeader.readAnalyticsClient(dsl);
                AnalyticsLogger.logClickLink(logger, "通知");

                // This flag is set before the listener check, so it changes even when no listener
                // is attached and nothing opens.
                dsl.dPointEnabled = true;

                HomeHeaderListener listener = dsl.getListener();
                if (listener != null) {
                    String url = HomeHeader.readAppUrl(dsl).informationUrl;
                    Intrinsics.checkNotNullExpressionValue(url, "url");
                    ((HomeFragment)((HomeFragmentRef)listener).fragment).sendSearchKeyword(url);
                }

                return Unit.INSTANCE;
            }

            case 3: {
                HomeHeader dsl = this.header;

                // Log reservation/history click
                AnalyticsLogger logger = HomeHeader.readAnalyticsClient(dsl);
                AnalyticsLogger.logClickLink(logger, "予約・履歴");

                HomeHeaderListener listener = dsl.getListener();
                if (listener != null) {
                    // Same pattern as the other link branches, using myGarageRentalUrl.
                    String url = HomeHeader.readAppUrl(dsl).myGarageRentalUrl;
                    Intrinsics.checkNotNullExpressionValue(url, "url");
                    ((HomeFragment)((HomeFragmentRef)listener).fragment).sendSearchKeyword(url);
                }

                return Unit.INSTANCE;
            }

            case 4: {
                HomeHeader dsl = this.header;

                // Log d point click
                AnalyticsLogger logger = HomeHeader.readAnalyticsClient(dsl);
                AnalyticsLogger.logClickLink(logger, "dポイント");

                HomeHeaderListener listener = dsl.getListener();
                if (listener != null) {
                    // Same pattern as the other link branches, using dMarketPointUrl.
                    String url = HomeHeader.readAppUrl(dsl).dMarketPointUrl;
                    Intrinsics.checkNotNullExpressionValue(url, "url");
                    ((HomeFragment)((HomeFragmentRef)listener).fragment).sendSearchKeyword(url);
                }

                return Unit.INSTANCE;
            }

            case 5: {
                HomeHeader dsl = this.header;
                // Resolved from the Koin root scope with no qualifier or parameters, so it returns
                // the root-scope AnalyticsLogger definition.
                return dsl.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AnalyticsLogger.class), null, null);
            }

            // Covers index 6 and every other value. For example, index 7 also returns ServiceUrls.
            default: {
                HomeHeader dsl = this.header;
                return dsl.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ServiceUrls.class), null, null);
            }
        }
    }
}
