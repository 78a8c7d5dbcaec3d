/*
 * Answers an HTTP authentication dialog for a WebView. On click it reads a user name and password
 * from the dialog's two text fields. It stores them in WebViewDatabase under the request's host
 * and realm, then proceeds with them.
 */
package app.navigation;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebViewDatabase;
import android.widget.EditText;

import com.ixvano.android.dcarshare.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HttpAuthClickListener implements DialogInterface.OnClickListener {
    public final String host;
    public final HttpAuthHandler handler;
    public final View view;
    public final MainActivity activity;
    public final String realm;

    public HttpAuthClickListener(String host, HttpAuthHandler handler, View view, MainActivity activity, String realm) {
        this.host = host;
        this.handler = handler;
        this.view = view;
        this.activity = activity;
        this.realm = realm;
    }

    @Override
    public void onClick(DialogInterface dialog, int button) {
        MainActivity this_ = this.activity;
        String host = this.host;
        HttpAuthHandler handler = this.handler;
        View view = this.view;
        int i = MainActivity.defaultFlag;
        Intrinsics.checkNotNullParameter(handler, "$handler");
        Intrinsics.checkNotNullParameter(this_, "this$0");
        // Without a host there is nothing to store the credentials under, so the request is
        // cancelled and the fields are not read.
        if (host == null) {
            handler.cancel();
            return;
        }
        View findViewById = view.findViewById(2131231158);
        // Kotlin's checkNotNull throws if the dialog view lacks either field id, before any
        // credential is saved.
        Intrinsics.checkNotNull(findViewById);
        String userNameStr = ((EditText) findViewById).getText().toString();

        View findViewById2 = view.findViewById(2131231154);
        Intrinsics.checkNotNull(findViewById2);

        String passwordStr = ((EditText) findViewById2).getText().toString();
        // The credentials are stored before the handler proceeds. Both steps use the same two
        // strings, which may be empty.
        WebViewDatabase.getInstance(this_).setHttpAuthUsernamePassword(host, this.realm, userNameStr, passwordStr);
        handler.proceed(userNameStr, passwordStr);
    }

}
