/*
 * Receives an activity result and passes it to nearbyCarSearchCoroutine on the main view model.
 */
package app.navigation;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelKt;

import app.quanorex.viewmodel.LoginStatusCoroutineKt;
import app.quanorex.viewmodel.LoginLauncher;

import com.ixvano.android.dcarshare.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ResultObserver implements ActivityResultCallback {
    public final MainActivity activity;

    public ResultObserver(@NonNull MainActivity activity) { this.activity = activity; }

    @Override
    public void onActivityResult(Object obj) {
        // The cast fails if the callback receives anything other than an ActivityResult.
        ActivityResult result = (ActivityResult)obj;
        MainActivity this0 = this.activity;
        int i = MainActivity.defaultFlag;
        Intrinsics.checkNotNullParameter(this0, "this$0");
        LoginLauncher mainViewModel = this0.getMainViewModel();
        // Kotlin's checkNotNull throws on a null result, so the coroutine never receives null.
        Intrinsics.checkNotNull(result);
        mainViewModel.getClass();
        // Runs on the main dispatcher in the view model's scope and is cancelled if that view
        // model is cleared. The launch returns at once, so the callback does not wait for the
        // coroutine.
        BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> LoginStatusCoroutineKt.nearbyCarSearchCoroutine(mainViewModel, result, continuation));
    }
}
