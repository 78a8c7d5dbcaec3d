/*
 * Stand-in for the Koleton skeleton library's target (see koleton.Koleton): the view a skeleton is
 * shown on.
 */
package koleton.target;

import android.view.View;

public final class ViewTarget {

    private final View view;

    public ViewTarget(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
