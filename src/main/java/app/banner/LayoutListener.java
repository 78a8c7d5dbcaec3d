/*
 * A one-shot global layout listener that defers panel positioning until a view has been measured.
 * The layout routines register it when their view is not yet laid out. On the next layout pass it
 * unregisters itself from its binding's root and calls the routine for its kind with the stored
 * flags. Kinds 0–3 map to four binding types, and any other value maps to the full panel.
 */
package app.banner;

import app.databinding.AboutStationBinding;
import app.databinding.QuanoRexBaseBinding;
import app.databinding.QuanoRexContentBinding;
import app.databinding.QuanoRexDetailBinding2;
import app.databinding.PanelBinding;

import androidx.databinding.ViewDataBinding;

import app.core.Logger;


import android.view.View;
import android.view.ViewTreeObserver;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int kind;
    /**
     * Holds the constructor's expanded flag, which is passed on as the routine's expanded
     * argument.
     */
    public final boolean animate;
    /**
     * Holds the constructor's animateIn flag, which is passed on as the routine's animation
     * argument.
     */
    public final boolean animateOut;
    public final ViewDataBinding binding;

    public LayoutListener(ViewDataBinding binding, boolean expanded, boolean animateIn, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.animate = expanded;
        this.animateOut = animateIn;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:

                Object[] objArr = new Object[0];
                Logger.debug(objArr);

                // This cast only succeeds if the kind given at construction matches the binding
                // type.
                QuanoRexBaseBinding binding = (QuanoRexBaseBinding) this.binding;
                View root = binding.getRoot();
                // Without this removal, the listener would fire on every later layout pass and
                // reposition the panel each time.
                root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                CarecoPanelLayout.layoutPanel(binding, animate, animateOut);
                break;
            case 1:

                Object[] objArr1 = new Object[0];
                Logger.debug(objArr1);

                QuanoRexContentBinding binding1 = (QuanoRexContentBinding) this.binding;
                View root1 = binding1.getRoot();
                // Kind 1 unregisters from the content root, the same tree observer that
                // CaritecoPanelLayout registered it on.
                root1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                CaritecoPanelLayout.layoutPanel(binding1, animate, animateOut);
                break;
            case 2:

                Object[] objArr2 = new Object[0];
                Logger.debug(objArr2);

                QuanoRexDetailBinding2 binding2 = (QuanoRexDetailBinding2) this.binding;
                View root2 = binding2.getRoot();
                root2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                PanelOffsetKt.updatePanelOffset(binding2, animate, animateOut);
                break;
            case 3:

                Object[] objArr3 = new Object[0];
                Logger.debug(objArr3);

                AboutStationBinding binding3 = (AboutStationBinding) this.binding;
                View root3 = binding3.getRoot();
                root3.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                PanelOffsetWithStatusKt.updatePanelOffset(binding3, animate, animateOut);
                break;
            default:

                Object[] objArr4 = new Object[0];
                Logger.debug(objArr4);

                PanelBinding binding4 = (PanelBinding) this.binding;
                View root4 = binding4.getRoot();
                root4.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                PanelOffsetFullKt.updatePanelOffset(binding4, animate, animateOut);
                break;
        }
    }
}
