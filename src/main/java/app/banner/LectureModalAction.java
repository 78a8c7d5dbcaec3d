/*
 * A no-argument action with three kinds. Kinds 0 and 1 ask the view model to build a maps URL.
 * Every other kind looks up a lecture modal config by a fixed key and, when one is found, posts
 * LectureModalArgs to the view model's lastError holder.
 */
package app.banner;

import app.quanorex.viewmodel.ReservationViewModel;

import com.ixvano.android.dcarshare.api.response.RemoteAppConfig;
import com.ixvano.android.dcarshare.model.data.LectureModalArgs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LectureModalAction extends Lambda implements Function0 {

    public final int kind;

    public final ReservationViewModel viewModel;

    public LectureModalAction(ReservationViewModel viewModel, int kind) {
        super(0);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        Unit returnValue;
        switch (this.kind) {
            case 0:
                this.viewModel.buildMapsUrl();
                returnValue = Unit.INSTANCE;
                break;
            case 1:
                this.viewModel.buildMapsUrl();
                returnValue = Unit.INSTANCE;
                break;
            default:
                ReservationViewModel viewModel = this.viewModel;
                viewModel.getClass();
                // A missing config leaves lastError unchanged, and the action does nothing
                // further.
                RemoteAppConfig.LectureModal config = viewModel.appStateHolder.findLectureModal("B01-beforeStartToUse");
                if (config != null) {
                    String analytics = config.getAnalytics();
                    String suffix = config.getAnalyticsSuffix();
                    // A null suffix becomes the empty string, so the args always receive a
                    // non-null value.
                    String analyticsValue = (suffix == null) ? "" : suffix;
                    // The fixed lookup key is repeated as the first argument, and the final flag
                    // is set to true.
                    LectureModalArgs lectureArgs = new LectureModalArgs("B01-beforeStartToUse", analytics, analyticsValue,
                            config.getPages(), true);
                    viewModel.lastError.setValue(lectureArgs);
                }
                returnValue = Unit.INSTANCE;
                break;
        }
        return returnValue;
    }

}
