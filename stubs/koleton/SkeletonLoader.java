/*
 * Stand-in for the Koleton skeleton library's loader (see koleton.Koleton): load shows the skeleton
 * as a grey rounded box in the foreground of the target view, koleton.api.Skeletons.hideSkeleton
 * takes it away.
 */
package koleton;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import java.util.WeakHashMap;

import koleton.skeleton.ViewSkeleton;

public final class SkeletonLoader {

    /** The library's default skeleton colour, 0xFFCCCCCC. */
    public static final int DEFAULT_COLOR = 0xFFCCCCCC;

    /** The library's default corner radius, 8 dp. */
    public static final float DEFAULT_CORNER_RADIUS_DP = 8.0f;

    /** The foreground each view had before its skeleton was shown. */
    private static final WeakHashMap<View, Drawable> previousForegrounds = new WeakHashMap<>();

    public final Context context;

    public SkeletonLoader(Context context) {
        this.context = context;
    }

    public void load(ViewSkeleton skeleton) {
        View view = skeleton.target.getView();
        Float cornerRadius = skeleton.cornerRadius;
        GradientDrawable box = new GradientDrawable();
        box.setColor(DEFAULT_COLOR);
        box.setCornerRadius(cornerRadius != null
                ? cornerRadius.floatValue()
                : Resources.getSystem().getDisplayMetrics().density * DEFAULT_CORNER_RADIUS_DP);
        synchronized (previousForegrounds) {
            if (!previousForegrounds.containsKey(view)) {
                previousForegrounds.put(view, view.getForeground());
            }
        }
        view.setForeground(box);
    }

    /** Puts back the view's own foreground; does nothing when no skeleton is shown on it. */
    public static void hide(View view) {
        synchronized (previousForegrounds) {
            if (previousForegrounds.containsKey(view)) {
                view.setForeground(previousForegrounds.remove(view));
            }
        }
    }
}
