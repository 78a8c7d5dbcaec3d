package app.callback;

import A2.r_2;

import app.analytics.AuthHelper;
import app.analytics.ResultCallback;
import app.analytics.ResultListener;

import M7.k;

import W4.g_2;

import X2.B_2;

import requests.ResultHolder;

public final class CodeResultListener implements ResultCallback {
    public final int kind;
    public final Object target;

    public CodeResultListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(int statusCode) {
        // kind 0 means target is a ResultHolder, any other value means a ResultListener.
        switch (this.kind) {
            case 0:
                ResultHolder resultholder = (ResultHolder) this.target;
                B_2.k(new Object[0]);
                // A nonzero status records the code as a string under the key "code" and passes a
                // new exception along before the continuation resumes.
                if (statusCode != 0) {
                    r_2 exception = new r_2();
                    g4.r_2 core = a.a_2.l().a;
                    String code = Integer.toString(statusCode);
                    core.o.a.a(new g_2(core, "code", code, 2));
                    com.bumptech.glide.d_2.B(exception);
                }
                ((k) resultholder.continuation).g(Boolean.valueOf(statusCode == 0));
                break;
            default:
                AuthHelper.lastMode = AuthHelper.nextMode;
                ((ResultListener) this.target).onResult(statusCode);
        }
    }
}
