/*
 * Static view helpers: one animates a view's vertical offset and runs a callback afterwards, the
 * other toggles the view between VISIBLE and GONE.
 */
package app.anim;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Moves the reservation panels (app/banner/*PanelLayout, PanelOffset*Kt) and shows or hides a view.
 */
public final class PanelAnimationUtil {
    private PanelAnimationUtil() {
    }

    /** Animates the view's vertical translation to offset, then runs onEnd. */
    public static void animateTranslationY(View view, float offset, Function0<?> onEnd) {
        // ViewPropertyAnimator runs the end action only when the animation ends normally, so a
        // cancelled move never calls onEnd.
        view.animate().translationY(offset).withEndAction(onEnd::invoke).start();
    }

    /** Shows the view (VISIBLE) or hides it (GONE). */
    public static void setShown(View view, boolean shown) {
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
