/*
 * Stand-in for the Koleton skeleton library's view extensions (see koleton.Koleton):
 * View.hideSkeleton(). The Java name of the library's file that holds it is not known here.
 */
package koleton.api;

import android.view.View;

import koleton.SkeletonLoader;

public final class Skeletons {

    private Skeletons() {
    }

    public static void hideSkeleton(View view) {
        SkeletonLoader.hide(view);
    }
}
