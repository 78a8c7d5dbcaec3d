/*
 * Stand-in for the Koleton skeleton library, which no registry here serves. Not the real library:
 * its names are the ones the app's code spells out (Koleton.skeletonLoader(context),
 * SkeletonLoader.load, ViewSkeleton, loadSkeleton/hideSkeleton); the packages are a guess. A
 * skeleton here is a plain grey rounded box drawn over the target view, without shimmer.
 */
package koleton;

import android.content.Context;

public final class Koleton {

    private static SkeletonLoader skeletonLoader;

    private Koleton() {
    }

    /** The one loader of the process, made on first use. */
    public static synchronized SkeletonLoader skeletonLoader(Context context) {
        if (skeletonLoader == null) {
            skeletonLoader = new SkeletonLoader(context.getApplicationContext());
        }
        return skeletonLoader;
    }
}
