/*
 * A click listener that opens one page of the web content under the home view model's base URL,
 * whichever view was clicked.
 */
package app.listener;

import android.view.View;

import com.ixvano.android.dcarshare.ui.MainActivity;

/**
 * The drawer menu's guide entry (kind 3, the only kind any file sets): opens the beginners' guide
 * index, the page the first-use guide banner opens too.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MenuClickListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The relative path is appended as it stands, so any separating slash must come from
        // baseUrl.
        activity.navigateToUrl(activity.getHomeViewModel().baseUrl + "carsharing/beginners-guide-index.html");
    }
}
