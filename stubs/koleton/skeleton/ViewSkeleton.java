/*
 * Stand-in for the Koleton skeleton library's request for one view (see koleton.Koleton): what
 * ViewSkeleton.Builder(context).target(view).cornerRadius(radius).build() makes. A null corner
 * radius takes the loader's default.
 */
package koleton.skeleton;

import android.content.Context;

import koleton.target.ViewTarget;

public final class ViewSkeleton {

    public final Context context;
    public final ViewTarget target;
    public final Float cornerRadius;

    public ViewSkeleton(Context context, ViewTarget target, Float cornerRadius) {
        this.context = context;
        this.target = target;
        this.cornerRadius = cornerRadius;
    }
}
