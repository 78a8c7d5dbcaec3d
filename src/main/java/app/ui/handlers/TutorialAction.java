/*
 * Gathers the tutorial screen's Function0 actions, picked by branch. Three close buttons each log
 * their own analytics label and then end the tutorial the same way. The rest are suppliers for the
 * host activity, the AnalyticsLogger from the fragment's Koin scope, and the fragment's arguments.
 */
package app.ui.handlers;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.dcarshare.ui.fragment.TutorialFragment;

import app.skb.AnalyticsLogger;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class TutorialAction extends Lambda implements Function0 {
    /**
     * 0 to 2 are the skip and close buttons, 3 the activity, 4 the logger, and any other value the
     * arguments.
     */
    public final int branch;
    public final TutorialFragment fragment;

    public TutorialAction(TutorialFragment tutorialFragment, int i) {
        super(0);
        this.branch = i;
        this.fragment = tutorialFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.branch;
        TutorialFragment tutorialFragment = this.fragment;
        switch (i) {
            case 0:
                // Each button logs before completeTutorial, so every click is recorded with its
                // own screen label even though all three finish the same way.
                AnalyticsLogger.logClickOther(tutorialFragment.getLogger(), "スキップ-チュートリアル（トップ）");
                TutorialFragment.completeTutorial(tutorialFragment);
                return Unit.INSTANCE;
            case 1:
                AnalyticsLogger.logClickOther(tutorialFragment.getLogger(), "スキップ-チュートリアル（近くのカーシェア）");
                TutorialFragment.completeTutorial(tutorialFragment);
                return Unit.INSTANCE;
            case 2:
                AnalyticsLogger.logClickOther(tutorialFragment.getLogger(), "閉じる-チュートリアル（詳細検索）");
                TutorialFragment.completeTutorial(tutorialFragment);
                return Unit.INSTANCE;
            case 3:
                // requireActivity throws when the fragment is not attached.
                FragmentActivity requireActivity = tutorialFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return requireActivity;
            case 4:
                return AndroidKoinScopeExtKt.getKoinScope(tutorialFragment).get(Reflection.getOrCreateKotlinClass(AnalyticsLogger.class), null, null);
            default:
                Bundle arguments = tutorialFragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                // Throws IllegalStateException naming the fragment when no arguments were set.
                throw new IllegalStateException("Fragment " + tutorialFragment + " has null arguments");
        }
    }
}
