/*
 * Serves as the click handler for several dialogs, each carrying one object chosen at construction
 * alongside its kind. Depending on the kind, it cancels a pending HTTP authentication request, or
 * dismisses the dialog and then runs a callback. Otherwise it wipes a place search dialog's saved
 * place history and rebuilds its result list from the cleared store.
 */
package app.navigation;

import app.databinding.AbstractSearchBinding;

import app.skb.PlaceInfoStore;
import app.skb.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.webkit.HttpAuthHandler;

import kotlin.jvm.functions.Function0;

import com.ixvano.android.dcarshare.model.data.PlaceInfo;
import com.ixvano.android.dcarshare.ui.MainActivity;
import com.ixvano.android.dcarshare.ui.fragment.PlaceSearchDialogFragment;

import kotlin.reflect.KProperty;

import kotlin.collections.CollectionsKt;

import ui.reservation.PlaceAdapter;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int button) {
        Object target = this.target;
        // Kind picks the meaning of target: 0 an HttpAuthHandler, 1 a completion action (Function0),
        // anything else a PlaceSearchDialogFragment; a mismatched target fails on the cast.
        switch (this.kind) {
            case 0: {
                HttpAuthHandler handler = (HttpAuthHandler) target;
                int i = MainActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(handler, "$handler");
                // Cancelling makes the WebView give up the credentials request instead of sending
                // a login.
                handler.cancel();
                return;
            }
            case 1: {
                Function0 action = (Function0) target;
                // Dismisses first, so an action that shows another dialog does so after this one
                // is closing.
                dialog.dismiss();
                action.invoke();
                return;
            }
            default: {
                // clears the stored place history and refreshes the list
                PlaceSearchDialogFragment psd = (PlaceSearchDialogFragment) target;
                Intrinsics.checkNotNullParameter(psd, "this$0");
                PlaceInfoStore store = psd.getSearchViewModel().navigator;
                // The cleared history is written as the Moshi JSON of a PlaceInfo with an empty
                // list, not removed.
                String json = store.moshi.adapter(PlaceInfo.class).toJson(new PlaceInfo(CollectionsKt.emptyList()));
                Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                AppPreferences preferences = store.settings;
                // Kotlin delegate setters take the property's KProperty, and entry 9 of the
                // delegate table is the one passed here.
                KProperty kProperty = AppPreferences.propertyDelegates[9];
                preferences.placeInfo.setValue(preferences, kProperty, json);
                AbstractSearchBinding binding = psd.binding;
                // With no binding the list is not rebuilt, but the preference is still cleared and
                // the dialog still dismissed.
                if (binding != null) {
                    PlaceInfoStore pref = psd.getSearchViewModel().navigator;
                    // Reads the place info back from the store just written, so the adapter is
                    // built from the emptied list.
                    PlaceAdapter adapter = psd.createAdapter(pref.getPlaceInfo().getPlaceInfoList());
                    binding.resultList.setAdapter(adapter);
                    psd.setHistoryVisibility(false);
                }
                dialog.dismiss();
                return;
            }
        }
    }
}
