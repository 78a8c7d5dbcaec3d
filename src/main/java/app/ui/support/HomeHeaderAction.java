package app.ui.support;

import android.view.View;
import android.view.ViewStub;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.databinding.DrawerBinding;
import app.skb.AnalyticsLogger;
import app.skb.ServiceUrls;
import app.ui.header.HeaderFragmentBridge;
import app.ui.view.LazyViewStub;

import com.ixvano.android.dcarshare.ui.fragment.HomeFragment;
import com.ixvano.android.dcarshare.ui.widget.HomeHeader;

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
public final class HomeHeaderAction extends W7.l implements V7.a_2 {

    public final HomeHeader header;
    public final int index;

    /**
     * Creates a new HomeHeaderAction
     * @param header The parent HomeHeader view
     * @param index Action type
     */
    public HomeHeaderAction(HomeHeader header, int index) {
        super(0);

        this.index = index;
        this.header = header;
    }

    /**
     * Any index above 5 falls into the default, which resolves ServiceUrls.
     */
    @Override
    public Object a() {
        switch (index) {
            case 0: {
                HomeHeader dsl = this.header;

                // Log menu button click
                AnalyticsLogger logger = HomeHeader.readAnalyticsClient(dsl);
                AnalyticsLogger.logClickOther(logger, "メニュー");

                AssetCopier listener = dsl.getListener();
                if (listener != null) {
                    DrawerBinding binding = ((HomeFragment)((HeaderFragmentBridge)listener).fragment).requireMainActivity().binding;
                    if (binding == null) {
                        // Reaching this means the activity binding has not been set, and the call
                        // then throws, so this branch never returns normally.
                        W7.j_2.i("binding");
                        throw null;
                    }

                    DrawerLayout dl = binding.drawerLayout;
                    View drawer = dl.e(GravityCompat.START);
                    // A missing start drawer counts as closed, so opening continues and then
                    // throws below.
                    boolean isClosed = drawer == null || !DrawerLayout.m(drawer);

                    // An already open drawer is left as it is, so a second tap does not close it.
                    if (isClosed) {
                        // Inflate attention stub if not already created
                        LazyViewStub las = binding.attentionStub;
                        // The attention stub is inflated once, before the drawer first opens, so
                        // its views exist while the drawer is showing.
                        if (!las.isInflated()) {
                            ViewStub vs = (ViewStub)las.viewStub;
                            if (vs != null) {
                                vs.inflate();
                            }
                        }

                        // Open drawer
                        View drawerView = dl.e(GravityCompat.START);
                        if (drawerView == null) {
                            // Opening needs a view with START gravity, and without one this
                            // throws.
                            throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.j(GravityCompat.START));
                        }

                        dl.o(drawerView);
                    }
                }

                return I7.n_2.a;
            }

            case 1: {
                HomeHeader dsl = this.header;

                // Log campaign button click
                AnalyticsLogger logger = HomeHeader.readAnalyticsClient(dsl);
                AnalyticsLogger.logClickLink(logger, "キャンペーン");

                AssetCopier listener = dsl.getListener();
                if (listener != null) {
                    String url = HomeHeader.readAppUrl(dsl).campaignUrl;
                    W7.j_2.e(url, "url");
                    HomeFragment.sendSearchKeyword((HomeFragment)((HeaderFragmentBridge)listener).fragment, url);
                }

                return I7.n_2.a;
            }

            case 2: {
                HomeHeader dsl = this.header;

                // Log notice button click
                AnalyticsLogger logger = HomeHeader.readAnalyticsClient(dsl);
                AnalyticsLogger.logClickLink(logger, "通知");

                // dPointEnabled is set on every notice tap, before the listener check, so it is
                // set even when nothing opens.
                dsl.dPointEnabled = true;

                AssetCopier listener = dsl.getListener();
                if (listener != null) {
                    String url = HomeHeader.readAppUrl(dsl).informationUrl;
                    W7.j_2.e(url, "url");
                    HomeFragment.sendSearchKeyword((HomeFragment)((HeaderFragmentBridge)listener).fragment, url);
                }

                return I7.n_2.a;
            }

            case 3: {
                HomeHeader dsl = this.header;

                // Log reservation/history click
                AnalyticsLogger logger = HomeHeader.readAnalyticsClient(dsl);
                AnalyticsLogger.logClickLink(logger, "予約・履歴");

                AssetCopier listener = dsl.getListener();
                if (listener != null) {
                    String url = HomeHeader.readAppUrl(dsl).rentalUrl;
                    W7.j_2.e(url, "url");
                    HomeFragment.sendSearchKeyword((HomeFragment)((HeaderFragmentBridge)listener).fragment, url);
                }

                return I7.n_2.a;
            }

            case 4: {
                HomeHeader dsl = this.header;

                // Log d point click
                AnalyticsLogger logger = HomeHeader.readAnalyticsClient(dsl);
                AnalyticsLogger.logClickLink(logger, "dポイント");

                AssetCopier listener = dsl.getListener();
                if (listener != null) {
                    String url = HomeHeader.readAppUrl(dsl).pointUrl;
                    W7.j_2.e(url, "url");
                    HomeFragment.sendSearchKeyword((HomeFragment)((HeaderFragmentBridge)listener).fragment, url);
                }

                return I7.n_2.a;
            }

            case 5: {
                HomeHeader dsl = this.header;
                return dsl.getKoin().a.b.a(null, W7.v_2.a.b(AnalyticsLogger.class), null);
            }

            default: {
                HomeHeader dsl = this.header;
                return dsl.getKoin().a.b.a(null, W7.v_2.a.b(ServiceUrls.class), null);
            }
        }
    }
}
