package app.banner;

import app.quanorex.viewmodel.ReservationViewModel;

import com.ixvano.android.dcarshare.api.response.RemoteAppConfig;
import com.ixvano.android.dcarshare.model.data.LectureModalArgs;

/**
 * kinds 0 and 1 both build the maps URL; every other kind shows the start-of-use lecture modal.
 */
public final class LectureModalAction extends W7.l implements V7.a_2 {

    public final int kind;

    public final ReservationViewModel viewModel;

    public LectureModalAction(ReservationViewModel viewModel, int kind) {
        super(0);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object a() {
        I7.n_2 returnValue;
        switch (this.kind) {
            case 0:
                this.viewModel.buildMapsUrl();
                returnValue = I7.n_2.a;
                break;
            case 1:
                this.viewModel.buildMapsUrl();
                returnValue = I7.n_2.a;
                break;
            default:
                ReservationViewModel viewModel = this.viewModel;
                viewModel.getClass();
                // With no config for this key, nothing is shown and the call just returns.
                RemoteAppConfig.LectureModal config = viewModel.appStateHolder.findLectureModal("B01-beforeStartToUse");
                if (config != null) {
                    String analytics = config.getAnalytics();
                    String suffix = config.getAnalyticsSuffix();
                    // A null analytics suffix is passed on as an empty string.
                    String analyticsValue = (suffix == null) ? "" : suffix;
                    LectureModalArgs lectureArgs = new LectureModalArgs("B01-beforeStartToUse", analytics, analyticsValue,
                            config.getPages(), true);
                    viewModel.lastError.i(lectureArgs);
                }
                returnValue = I7.n_2.a;
                break;
        }
        return returnValue;
    }

}
