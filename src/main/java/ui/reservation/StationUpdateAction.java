package ui.reservation;

import com.ixvano.android.dcarshare.model.data.StationInfo;
import com.ixvano.android.dcarshare.model.data.StationInfoKt;

// Mode 0 reports whether the station is unchanged, mode 1 always reports TRUE
public final class StationUpdateAction extends W7.l implements V7.a_2
{

    public final StationViewModel viewModel;
    public final StationInfo station;
    public final int mode;

    /**
     * Argument order selects the mode: (viewModel, station) gives mode 1 and (station, viewModel)
     * gives mode 0. Swapping the arguments changes the reported result.
     */
    public StationUpdateAction(StationViewModel viewModel, StationInfo station)
    {
        super(0);
        this.mode = 1;
        this.viewModel = viewModel;
        this.station = station;
    }

    public StationUpdateAction(StationInfo station, StationViewModel viewModel)
    {
        super(0);
        this.mode = 0;
        this.station = station;
        this.viewModel = viewModel;
    }

    @Override
    public Object a()
    {
        switch (this.mode)
        {
            case 0:
            {
                StationViewModel viewModel = this.viewModel;
                StationInfo previous = viewModel.selectedStation;
                StationInfo selected = this.station;
                // Compared before selectedStation is overwritten; otherwise the station would be
                // compared with itself.
                boolean isSame = StationInfoKt.isSame(selected, previous);
                viewModel.selectedStation = selected;
                viewModel.d();
                Boolean result = isSame;
                viewModel.listener.l(selected, result);
                return I7.n_2.a;
            }
            default:
            {
                StationInfo selected = this.station;
                StationViewModel viewModel = this.viewModel;
                viewModel.selectedStation = selected;
                viewModel.d();
                Boolean result = Boolean.TRUE;
                viewModel.listener.l(selected, result);
                return I7.n_2.a;
            }
        }
    }
}
