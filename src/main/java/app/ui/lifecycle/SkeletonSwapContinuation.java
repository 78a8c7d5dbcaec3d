/*
 * A coroutine block that wraps a binding's root view in a SkeletonView placeholder. invokeSuspend
 * takes the RootBinding and an optional Float corner radius from the DataPair and builds
 * SkeletonAttributes from the loader's SkeletonOptions. It then moves the view into a new
 * SkeletonView that takes the view's place in its parent. invoke and create copy the captured
 * fields into a fresh block and run it at once; it never suspends and always returns
 * VoidResult.INSTANCE.
 */
package app.ui.lifecycle;

import value.VoidResult;

import compat.ViewTags;

import session.SkeletonSession;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.media.session.a_2;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.lifecycle.o_2;

import async.TaskScope;

import binding.RootBinding;

import common.DataPair;

import coroutine.Resumable;

import function.BinaryFunction;

import intrinsic.SuspendMarker;

import layout.ConstrainedLayoutParams;

import result.ResultUtil;

import skeleton.SkeletonAttributes;
import skeleton.SkeletonLayout;
import skeleton.SkeletonView;

import suspend.SuspendBlock;

import transition.SkeletonTransition;

import java.util.WeakHashMap;

public final class SkeletonSwapContinuation extends SuspendBlock implements BinaryFunction {
    public final o_2 lifecycleOwner;
    public final SkeletonSession loader;
    public final DataPair result;
    public final SkeletonTransition transition;

    public SkeletonSwapContinuation(DataPair dataPair, o_2 lifecycle, SkeletonSession skeletonSession, SkeletonTransition skeletonTransition, Resumable continuation) {
        super(2, continuation);
        this.result = dataPair;
        this.lifecycleOwner = lifecycle;
        this.loader = skeletonSession;
        this.transition = skeletonTransition;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        VoidResult unit = VoidResult.INSTANCE;
        ((SkeletonSwapContinuation) create((Resumable) continuation, (TaskScope) scope)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Resumable create(Resumable continuation, Object obj) {
        return new SkeletonSwapContinuation(result, lifecycleOwner, loader, transition, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;
        ResultUtil.throwOnFailure(obj);
        DataPair result = this.result;
        RootBinding binding = (RootBinding) result.first;
        // The binding goes to lifecycleOwner.a before any check, so this call happens even when no
        // skeleton is added.
        lifecycleOwner.a(binding);
        View rootView = binding.root;
        // A root already inside a SkeletonLayout is skipped so it is never wrapped twice, and
        // a_2.r must also accept the view.
        if (!(rootView.getParent() instanceof SkeletonLayout) && a_2.r(rootView)) {
            SkeletonOptions options = (SkeletonOptions) loader.options;
            Float customRadius = (Float) result.second;
            SkeletonAttributes attributes = new SkeletonAttributes(options.color,
                    customRadius == null ? options.cornerRadius : customRadius.floatValue(),
                    options.shimmerEnabled, options.shimmer, options.lineSpacing);
            View view = binding.root;
            ViewParent parent = view.getParent();
            ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            Context context = view.getContext();
            SkeletonView skeletonView = new SkeletonView(context);
            if (view instanceof FrameLayout) {
                view.setBackgroundColor(Color.TRANSPARENT);
            }
            // The skeleton copies the view's id and takes the same layout params object, so it
            // fills the view's slot in the parent.
            skeletonView.setId(view.getId());
            skeletonView.setLayoutParams(view.getLayoutParams());
            a_2.g(skeletonView, view);
            // The index is read before removeView, which shifts the later children. With no parent
            // it stays -1, and nothing is added back.
            int index = viewGroup != null ? viewGroup.indexOfChild(view) : -1;
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
            WeakHashMap viewTags = ViewTags.tags;
            skeletonView.setLayoutDirection(view.getLayoutDirection());
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(layoutParams);
            boolean widthUnset = layoutParams2.width == 0;
            if (widthUnset) {
                // A zero width becomes the measured width. It becomes -1 (MATCH_PARENT) only when
                // the measured width is also 0 and the params are ConstrainedLayoutParams. For
                // example, with ConstrainedLayoutParams a measured width of 320 gives 320, and a
                // measured width of 0 gives -1.
                layoutParams2.width = (view.getWidth() != 0 || !(layoutParams instanceof ConstrainedLayoutParams)) ? view.getWidth() : -1;
            }
            if (layoutParams2.height == 0) {
                layoutParams2.height = (view.getHeight() != 0 || !(layoutParams instanceof ConstrainedLayoutParams)) ? view.getHeight() : -1;
            }
            // The view gets the copied params, while the original params object stays with the
            // skeleton.
            view.setLayoutParams(layoutParams2);
            skeletonView.addView(view);
            if (viewGroup != null) {
                // The skeleton is added at the view's old index so the parent keeps its order.
                viewGroup.addView(skeletonView, index);
            }
            // Attributes are applied only after the view is a child of the skeleton, and show is
            // called last.
            skeletonView.setAttributes(attributes);
            a_2.l(rootView).b = skeletonView;
            skeletonView.show();
        }
        return VoidResult.INSTANCE;
    }
}
