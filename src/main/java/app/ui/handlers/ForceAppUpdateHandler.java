/*
 * A no-argument callback tied to one ForceAppUpdateFragment, whose behaviour is fixed by caseId
 * when it is built. Case 0 records an update click in analytics. It then opens the Play Store URL
 * through an ACTION_VIEW intent, reading that URL from the fragment's lazily resolved viewModel
 * field as ServiceUrls. Any other case looks up a ServiceUrls instance in the fragment's Koin
 * scope and returns it.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;

import app.skb.AnalyticsLogger;
import app.skb.ServiceUrls;

import com.ixvano.android.dcarshare.ui.fragment.ForceAppUpdateFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class ForceAppUpdateHandler extends Lambda implements Function0 {
    public final int caseId;
    public final ForceAppUpdateFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                ForceAppUpdateFragment forceAppUpdateFragment = this.fragment;
                AnalyticsLogger.logClickOther(forceAppUpdateFragment.getAnalytics(), "アップデート");
                Intent intent = new Intent("android.intent.action.VIEW");
                // getValue() on the Lazy resolves the value on first access, and the cast requires
                // that value to be a ServiceUrls.
                intent.setData(Uri.parse(((ServiceUrls) ((Lazy) forceAppUpdateFragment.viewModel).getValue()).playStoreUrl));
                forceAppUpdateFragment.startActivity(intent);
                return Unit.INSTANCE;
            default:
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(ServiceUrls.class), null, null);
        }
    }

    public ForceAppUpdateHandler(ForceAppUpdateFragment forceAppUpdateFragment, int caseId) {
        // Arity 0 matches Function0, so invoke takes no argument.
        super(0);
        this.caseId = caseId;
        this.fragment = forceAppUpdateFragment;
    }
}
