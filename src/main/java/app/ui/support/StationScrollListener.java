package app.ui.support;

import android.view.View;

import com.ixvano.android.dcarshare.ui.widget.StationBottomSheetLayout;

/**
 * Scroll listener for StationBottomSheetLayout
 * 
 * Both modes record the vertical scroll position in the layout's currentState
 */
public final class StationScrollListener implements View.OnScrollChangeListener {

    public final int index;
    public final StationBottomSheetLayout layout;

    /**
     * Creates a new StationScrollListener
     * @param layout The parent StationBottomSheetLayout
     * @param index Scroll mode
     */
    public StationScrollListener(StationBottomSheetLayout layout, int index) {
        this.index = index;
        this.layout = layout;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        StationBottomSheetLayout sbsl = this.layout;
        // Both indexes do the same thing: they store the vertical scroll offset in currentState,
        // overwriting the previous value.
        switch (index) {
            case 0: {
                W7.j_2.e(sbsl, "this$0");
                // Only scrollY is stored, so horizontal scrolling is ignored.
                sbsl.currentState = scrollY;
                break;
            }

            default: {
                W7.j_2.e(sbsl, "this$0");
                sbsl.currentState = scrollY;
                break;
            }
        }
    }
}
