/*
 * Picks one of five touch behaviours by index: dismissing the first-use banner, dismissing the Idm
 * banner, routing home-screen map touches, or recording where a tap on a web view ended for one of
 * two fragments. owner and target are cast separately in each branch, so the index must match the
 * objects passed in, or the cast throws ClassCastException. The two banner branches act on
 * ACTION_UP only. On that event they save a closed flag keyed by business code, signal dismissal
 * and hide the banner view.
 */
package app.banner;

import app.core.Logger;

import app.databinding.TextImageBinding;
import app.databinding.ThreeTextIconBinding;
import app.skb.AppPreferences;
import app.quanorex.viewmodel.FirstUseBannerViewModel;
import app.quanorex.viewmodel.IdmBannerState;

import android.content.SharedPreferences;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.ixvano.android.dcarshare.model.data.FirstUseBannerInfo;
import com.ixvano.android.dcarshare.model.data.IdmBannerInfo;
import com.ixvano.android.dcarshare.ui.fragment.HomeFragment;
import com.ixvano.android.dcarshare.ui.fragment.MultipleWebViewDialogFragment;
import com.ixvano.android.dcarshare.ui.fragment.WebViewFragment;

import java.util.TimerTask;


public final class BannerTouchListener implements View.OnTouchListener {

    /**
     * Selects the branch in onTouch: 0 and 1 for the banners, 2 for the map, and 3 or any other
     * value for the web views.
     */
    public final int index;
    public final Object owner;
    public final Object target;

    public BannerTouchListener(Object owner, int index, Object target) {
        this.index = index;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        Unit unit = Unit.INSTANCE;

        switch (this.index) {
            case 0: {
                FirstUseBannerViewModel viewModel = (FirstUseBannerViewModel) this.owner;

                final TextImageBinding binding = (TextImageBinding) this.target;

                // Only the lift finishes the dismissal, but the true returned below consumes every
                // event, so the view's own touch handling never runs for down or move.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Logger.log(new Object[0]);

                    FirstUseBannerInfo banner = (FirstUseBannerInfo) viewModel.firstUseBanner.getValue();

                    if (banner != null) {
                        // 事業者コードごとにバナーを閉じたことを記録する
                        String businessId = banner.getBusinessCode().getRawValue();

                        AppPreferences preferences = viewModel.preferences;

                        Intrinsics.checkNotNullParameter(businessId, "businessId");

                        // A business code whose raw value is "A1" gives the key
                        // "firstUseBannerMessageClosedA1", so each business keeps its own flag;
                        // apply writes it asynchronously.
                        String key = "firstUseBannerMessageClosed".concat(businessId);
                        SharedPreferences.Editor editor = preferences.preferences.edit();
                        editor.putBoolean(key, true).apply();

                    }
                    // Dismissal is signalled and the view hidden even when the LiveData holds no
                    // banner.
                    viewModel.dismissState.setValue(unit);

                    binding.getRoot().setVisibility(View.GONE);
                }
                return true;
            }
            case 1: {
                IdmBannerState viewModel = (IdmBannerState) this.owner;

                final ThreeTextIconBinding binding = (ThreeTextIconBinding) this.target;

                if (event.getAction() == MotionEvent.ACTION_UP) {

                    IdmBannerInfo banner = (IdmBannerInfo) viewModel.idmBanner.getValue();

                    if (banner != null) {
                        // 事業者コードごとにバナーを閉じたことを記録する
                        String businessId = banner.getBusinessCode().getRawValue();

                        AppPreferences preferences = viewModel.preferences;

                        Intrinsics.checkNotNullParameter(businessId, "businessId");

                        // Same per-business scheme with the idmBannerMessageClosed prefix, kept
                        // apart from the first-use keys.
                        String key = "idmBannerMessageClosed".concat(businessId);
                        SharedPreferences.Editor editor = preferences.preferences.edit();
                        editor.putBoolean(key, true).apply();
                    }
                    viewModel.dismissState.setValue(unit);

                    binding.getRoot().setVisibility(View.GONE);
                }
                return true;
            }
            case 2: {
                HomeFragment fragment = (HomeFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                GestureDetector gestureDetector = (GestureDetector) this.target;
                v.performClick();
                // Raw action codes: 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL, so
                // search is enabled while a finger is down and disabled on lift or cancel.
                switch (event.getAction()) {
                    case 0:
                        fragment.setSearchEnabled(true);
                        break;
                    case 1:
                    case 3:
                        fragment.setSearchEnabled(false);
                }

                // Any timer task the fragment holds is cancelled on every touch event, before
                // routing.
                TimerTask task = fragment.stationMapState;
                if (task != null) {
                    task.cancel();
                }

                // isLocationReady keeps routing on the map. The first finger down (one pointer,
                // flag false) goes to the gesture detector. A second finger makes the count 2,
                // which sets the flag and sends events to the map. After one finger lifts the
                // count is 1 again, but the set flag keeps events on the map until the final
                // ACTION_UP clears it.
                if (event.getPointerCount() == 1 && !fragment.isLocationReady) {
                    gestureDetector.onTouchEvent(event);
                } else {
                    fragment.isLocationReady = true;
                    fragment.dispatchMapTouch(event);
                    if (event.getAction() == 1) {
                        fragment.isLocationReady = false;
                    }
                }

                return true;
            }
            case 3: {
                MultipleWebViewDialogFragment fragment = (MultipleWebViewDialogFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                WebView webView = (WebView) this.target;
                Intrinsics.checkNotNullParameter(webView, "$this_run");
                // Reset on every event, so the stored pair is non-null only right after a lift,
                // when it holds that event's view-relative x and y.
                fragment.uiState = null;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Float x = event.getX();
                    Float y = event.getY();
                    fragment.uiState = new Pair(x, y);
                }
                webView.performClick();
                // Returning false leaves the event unconsumed, so the WebView still handles it
                // itself.
                return false;
            }
            default: {
                WebViewFragment fragment = (WebViewFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                WebView webView = (WebView) this.target;
                Intrinsics.checkNotNullParameter(webView, "$this_run");
                // Same capture as branch 3, stored in this fragment's webState.
                fragment.webState = null;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Float x = event.getX();
                    Float y = event.getY();
                    fragment.webState = new Pair(x, y);
                }
                webView.performClick();
                return false;
            }
        }
    }

}
