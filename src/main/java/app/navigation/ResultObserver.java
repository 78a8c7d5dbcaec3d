package app.navigation;

import androidx.annotation.NonNull;
import androidx.lifecycle.S_2;

import app.quanorex.viewmodel.LoginStatusCoroutine;
import app.quanorex.viewmodel.MainViewModel;

import com.ixvano.android.dcarshare.ui.MainActivity;

import result.AuthUseCase;
import result.StationsCallback;

import coroutines.CoroutineLauncher;
import coroutines.Dispatchers;

import intrinsics.Intrinsics;

public final class ResultObserver implements StationsCallback {
    public final MainActivity activity;

    public ResultObserver(@NonNull MainActivity activity) { this.activity = activity; }

    @Override
    public void onResult(Object obj) {
        // The cast fails if the callback receives anything other than an AuthUseCase.
        AuthUseCase result = (AuthUseCase)obj;
        MainActivity this0 = this.activity;
        int i = MainActivity.defaultFlag;
        Intrinsics.checkNotNullParameter(this0, "this$0");
        MainViewModel mainViewModel = this0.getMainViewModel();
        // A null result fails here, before any coroutine is launched.
        Intrinsics.checkNotNull(result);
        mainViewModel.getClass();
        // Launched on the main dispatcher in the view model's scope, so the login status update is
        // tied to that view model's lifetime.
        CoroutineLauncher.launch(S_2.i(mainViewModel), Dispatchers.main, new LoginStatusCoroutine(mainViewModel, result, null), 2);
    }
}
