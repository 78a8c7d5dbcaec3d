package app.banner;

import app.databinding.AboutStationBinding;
import app.databinding.QuanoRexBaseBinding;
import app.databinding.QuanoRexContentBinding;
import app.databinding.QuanoRexDetailBinding2;
import app.databinding.PanelBindingC;

import app.binding.BannerBindingBase;

import app.logging.Logger;

import app.logging.holder.LoggerHolder;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * One-shot global layout listener that reruns a panel layout once the view has been measured. kind
 * picks the binding cast and the layout routine.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int kind;
    public final boolean animate;
    public final boolean animateOut;
    public final BannerBindingBase binding;

    /**
     * expanded is stored as animate and animateIn as animateOut; they are passed on in that order.
     */
    public LayoutListener(BannerBindingBase binding, boolean expanded, boolean animateIn, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.animate = expanded;
        this.animateOut = animateIn;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                Logger logger = LoggerHolder.logger;

                Object[] objArr = new Object[0];
                logger.getClass();
                Logger.debug(objArr);

                QuanoRexBaseBinding binding = (QuanoRexBaseBinding) this.binding;
                View root = binding.root;
                // The listener removes itself before laying out, so it runs once and a relayout
                // triggered by the panel move does not call it again.
                root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                CarecoPanelLayout.layoutPanel(binding, animate, animateOut);
                break;
            case 1:
                Logger logger1 = LoggerHolder.logger;

                Object[] objArr1 = new Object[0];
                logger1.getClass();
                Logger.debug(objArr1);

                QuanoRexContentBinding binding1 = (QuanoRexContentBinding) this.binding;
                View root1 = binding1.root;
                root1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                CaritecoPanelLayout.layoutPanel(binding1, animate, animateOut);
                break;
            case 2:
                Logger logger2 = LoggerHolder.logger;

                Object[] objArr2 = new Object[0];
                logger2.getClass();
                Logger.debug(objArr2);

                QuanoRexDetailBinding2 binding2 = (QuanoRexDetailBinding2) this.binding;
                View root2 = binding2.root;
                root2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Kind 2 is not registered by either panel layout class in this package.
                PanelOffsetKt.updatePanelOffset(binding2, animate, animateOut);
                break;
            case 3:
                Logger logger3 = LoggerHolder.logger;

                Object[] objArr3 = new Object[0];
                logger3.getClass();
                Logger.debug(objArr3);

                AboutStationBinding binding3 = (AboutStationBinding) this.binding;
                View root3 = binding3.root;
                root3.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                PanelOffsetWithStatusKt.updatePanelOffset(binding3, animate, animateOut);
                break;
            default:
                Logger logger4 = LoggerHolder.logger;

                Object[] objArr4 = new Object[0];
                logger4.getClass();
                Logger.debug(objArr4);

                PanelBindingC binding4 = (PanelBindingC) this.binding;
                View root4 = binding4.root;
                root4.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                PanelOffsetFullKt.updatePanelOffset(binding4, animate, animateOut);
                break;
        }
    }
}
