/*
 * Advances the tutorial's bottom card by one step when next is tapped. Case 0 hides the top card
 * and shows the first group, and any other index hides the first group and shows the second; each
 * logs the click and then the screen now displayed.
 */
package app.ui.handlers;

import app.skb.AnalyticsLogger;
import app.databinding.CardBinding;
import com.ixvano.android.dcarshare.ui.fragment.TutorialFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TutorialNextAction extends Lambda implements Function0 {

    public final int caseIndex;

    public final TutorialFragment fragment;

    public final CardBinding binding;

    public TutorialNextAction(TutorialFragment tutorialFragment, CardBinding cardBinding, int i) {
        super(0);
        caseIndex = i;
        fragment = tutorialFragment;
        binding = cardBinding;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                TutorialFragment tutorialFragment = fragment;
                AnalyticsLogger.logClickOther(tutorialFragment.getLogger(), "次へ-チュートリアル（トップ）");
                CardBinding cardBinding = binding;
                // Setting 4 (INVISIBLE) on the old panel and 0 (VISIBLE) on the next keeps the old
                // panel's space in the layout while swapping what is seen.
                cardBinding.bottomCard.setVisibility(4);
                cardBinding.bottomFirstGroup.setVisibility(0);
                // The screen is logged after the views change, so the logged name is the step now
                // shown.
                tutorialFragment.logScreen("チュートリアル（近くのカーシェア）");
                return Unit.INSTANCE;

            // Every index other than 0 runs the second step, which hides the first group.
            default:
                TutorialFragment tutorialFragment2 = fragment;
                AnalyticsLogger.logClickOther(tutorialFragment2.getLogger(), "次へ-チュートリアル（近くのカーシェア）");
                CardBinding cardBinding2 = binding;
                cardBinding2.bottomFirstGroup.setVisibility(4);
                cardBinding2.bottomSecondGroup.setVisibility(0);
                tutorialFragment2.logScreen("チュートリアル（詳細検索）");
                return Unit.INSTANCE;
        }
    }
}
