package app.ui.support;

import app.skb.DeviceRepositoryFlow;
import app.skb.AnalyticsLogger;
import app.skb.ServiceUrls;

import com.ixvano.android.dcarshare.ui.widget.StationBottomSheetLayout;

/**
 * Koin service provider for StationBottomSheetLayout
 * 
 * index 0: Analytics logger
 * index 1: Service URLs
 * index 2: Device repository flow
 */
public final class StationKoinProvider extends W7.l implements V7.a_2 {

    public final int index;
    public final StationBottomSheetLayout layout;

    /**
     * Creates a new StationKoinProvider
     * @param layout The parent StationBottomSheetLayout
     * @param index Service type (0=logger, 1=urls, 2=repository)
     */
    public StationKoinProvider(StationBottomSheetLayout layout, int index) {
        super(0);

        this.index = index;
        this.layout = layout;
    }

    @Override
    public Object a() {
        // Each call resolves through Koin using the layout's Koin instance.
        switch (index) {
            case 0: {
                StationBottomSheetLayout dsl = this.layout;
                return dsl.getKoin().a.b.a(null, W7.v_2.a.b(AnalyticsLogger.class), null);
            }

            case 1: {
                StationBottomSheetLayout dsl = this.layout;
                return dsl.getKoin().a.b.a(null, W7.v_2.a.b(ServiceUrls.class), null);
            }

            // Any index other than 0 or 1, including out of range values, resolves
            // DeviceRepositoryFlow.
            default: {
                StationBottomSheetLayout dsl = this.layout;
                return dsl.getKoin().a.b.a(null, W7.v_2.a.b(DeviceRepositoryFlow.class), null);
            }
        }
    }
}
