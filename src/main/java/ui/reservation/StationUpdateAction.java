/*
 * A zero-argument callback that makes a station the selected one in a StationInfoAdapter, redraws
 * its rows and tells the adapter's listener. Which constructor is called picks the mode: viewModel
 * first gives mode 1, station first gives mode 0.
 */
package ui.reservation;

import adapter.StationInfoAdapter;

import com.ixvano.android.dcarshare.model.data.StationInfo;
import com.ixvano.android.dcarshare.model.data.StationInfoKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Mode 0 reports whether the station is unchanged, mode 1 always reports TRUE
public final class StationUpdateAction extends Lambda implements Function0
{

    public final StationInfoAdapter viewModel;
    public final StationInfo station;
    public final int mode;

    public StationUpdateAction(StationInfoAdapter viewModel, StationInfo station)
    {
        super(0);
        this.mode = 1;
        this.viewModel = viewModel;
        this.station = station;
    }

    public StationUpdateAction(StationInfo station, StationInfoAdapter viewModel)
    {
        super(0);
        this.mode = 0;
        this.station = station;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke()
    {
        switch (this.mode)
        {
            case 0:
            {
                StationInfoAdapter viewModel = this.viewModel;
                // The comparison has to read selectedStation before it is overwritten; doing it
                // afterwards would compare the station with itself.
                StationInfo previous = viewModel.selectedStation;
                StationInfo selected = this.station;
                boolean isSame = StationInfoKt.isSame(selected, previous);
                viewModel.selectedStation = selected;
                // All rows are redrawn so the old and the new selection both update before the
                // listener runs.
                viewModel.notifyDataSetChanged();
                Boolean result = isSame;
                viewModel.listener.invoke(selected, result);
                return Unit.INSTANCE;
            }
            // Any mode other than 0, which from these constructors means only mode 1, skips the
            // comparison.
            default:
            {
                StationInfo selected = this.station;
                StationInfoAdapter viewModel = this.viewModel;
                viewModel.selectedStation = selected;
                viewModel.notifyDataSetChanged();
                Boolean result = Boolean.TRUE;
                viewModel.listener.invoke(selected, result);
                return Unit.INSTANCE;
            }
        }
    }
}
