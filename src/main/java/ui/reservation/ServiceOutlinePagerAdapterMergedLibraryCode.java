/*
 * Hosts one page fragment per item, each in its own FrameLayout container, and keeps three
 * id-keyed tables in step: live fragments, state saved when a fragment is removed, and which
 * container id serves which item. g creates a container with a fresh view id. f records that
 * container for its item, creates the fragment with any saved state and ends with a stale sweep. j
 * places the fragment's view through bindFragment, and k releases the item behind a container.
 * Removals that stop because fragmentManager.K() is true set hasPendingUpdate and are retried by a
 * later sweep. lifecycleEnforcer is set from e until h.
 */
package ui.reservation;

import J0.D_2;
import J0.a0_2;

import W.P_2;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.fragment.app.E_2;
import androidx.fragment.app.Q;
import androidx.fragment.app.d0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Library code the minifier had merged into ServiceOutlinePagerAdapter (ViewPager2's
 * FragmentStateAdapter keeping one page fragment per item in the child fragment manager), in its
 * first-commit text. The library itself is on the class path; kept here, not compiled.
 */
final class ServiceOutlinePagerAdapterMergedLibraryCode extends D_2 {
    public final androidx.lifecycle.o_2 lifecycle;
    /**
     * Every add and remove transaction here goes through this manager, and its K() result decides
     * whether it runs at once or waits.
     */
    public final d0_2 fragmentManager;
    /**
     * fragments maps item id to fragment, savedStates maps item id to the state saved on removal,
     * and viewHolderIds maps item id to its container view id.
     */
    public final w.g_2 fragments = new w.g_2();
    public final w.g_2 savedStates = new w.g_2();
    public final w.g_2 viewHolderIds = new w.g_2();
    /**
     * While true, removeStaleFragments keeps fragments that have no bound holder.
     */
    public boolean isInGracePeriod = false;
    /**
     * Set when removeFragment stops early because manager.K() is true, so removeStaleFragments
     * retries the removal later.
     */
    public boolean hasPendingUpdate = false;
    /**
     * Set only between e and h; the add path of bindFragment calls c(false) on it, so that path
     * needs e to have run.
     */
    public Y0.e_2 lifecycleEnforcer;

    @Override
    public void e(RecyclerView recyclerView) {
        // e may run only once until h clears lifecycleEnforcer; a second attach throws.
        if (this.lifecycleEnforcer != null) {
            throw new IllegalArgumentException();
        }
        Y0.e_2 enforcer = new Y0.e_2();
        enforcer.f = this;
        enforcer.a = -1L;
        this.lifecycleEnforcer = enforcer;
        // h later looks the pager up again from its own recycler view argument and removes the
        // callback from that pager.
        ViewPager2 viewPager = Y0.e_2.b(recyclerView);
        enforcer.e = viewPager;
        // The three observers registered here are the same three that h unregisters.
        Y0.d_2 onPageChangeCallback = (Y0.d_2) (enforcer.b = new Y0.d_2(0, enforcer));
        ((ArrayList) viewPager.c.b).add(onPageChangeCallback);
        E3.i_2 onDataChangeObserver = (E3.i_2) (enforcer.c = new E3.i_2(2, enforcer));
        a.registerObserver(onDataChangeObserver);
        N0.b_2 lifecycleObserver = new N0.b_2(2, enforcer);
        enforcer.d = lifecycleObserver;
        this.lifecycle.a(lifecycleObserver);
    }

    @Override
    public a0_2 g(ViewGroup parent, int viewType) {
        int holderMarker = Y0.f_2.t;
        FrameLayout frameLayout = new FrameLayout(parent.getContext());
        // -1 is MATCH_PARENT in both directions.
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        WeakHashMap weakHashMap = P_2.a;
        // A fresh id per container lets getItemIdForViewId map the view back to its item. Saving
        // is disabled because fragment state is kept in savedStates.
        frameLayout.setId(View.generateViewId());
        frameLayout.setSaveEnabled(false);
        // Each holder wraps exactly one container, which attachViewToLayout then keeps to at most
        // one child.
        return new Y0.f_2(frameLayout);
    }

    @Override
    public void f(a0_2 holder, int position) {
        Y0.f_2 pageHolder = (Y0.f_2) holder;
        long boundItemId = pageHolder.e;
        FrameLayout frameLayout = (FrameLayout) pageHolder.a;
        int id = frameLayout.getId();
        // The lookup scans viewHolderIds by value, so the container's previous item is found from
        // its view id alone.
        Long l = getItemIdForViewId(id);
        w.g_2 holderIds = this.viewHolderIds;
        // If this container last served a different item, that item's fragment is removed first,
        // so each container id maps to at most one item.
        if (l != null && l.longValue() != boundItemId) {
            removeFragment(l);
            holderIds.g(l);
        }
        holderIds.f(boundItemId, id);
        // The fragment is keyed by the position itself; b also turns position 2 into id 2, so ids
        // from b and positions coincide.
        long itemId = position;
        w.g_2 pageFragments = this.fragments;
        // A fragment is created only when none exists yet for this item id.
        if (pageFragments.c(itemId) < 0) {
            // (the page fragment is made by ServiceOutlinePagerAdapter.createFragment)
            E_2 fragment = createFragment(position);
            // Restores the state saved when a fragment with this id was removed, if any.
            fragment.setInitialSavedState((androidx.fragment.app.D_2) savedStates.b(itemId));
            pageFragments.f(itemId, fragment);
        }
        WeakHashMap weakHashMap = P_2.a;
        if (frameLayout.isAttachedToWindow()) {
            if (frameLayout.getParent() != null) {
                throw new IllegalStateException("Design assumption violated.");
            }
            frameLayout.addOnLayoutChangeListener(new Y0.a_2(this, frameLayout, pageHolder));
        }
        // The sweep ends every bind, but it only does work while hasPendingUpdate is set.
        removeStaleFragments();
    }

    @Override
    public void j(a0_2 holder) {
        // The fragment's view is attached only once the holder is attached to the pager.
        bindFragment((Y0.f_2) holder);
        removeStaleFragments();
    }

    @Override
    public boolean i(a0_2 holder) {
        Y0.f_2 pageHolder = (Y0.f_2) holder;
        // Always true, whatever the holder.
        return true;
    }

    @Override
    public void k(a0_2 holder) {
        // A recycled holder releases its fragment and its view-id mapping.
        Long itemForViewId = getItemIdForViewId(((FrameLayout) ((Y0.f_2) holder).a).getId());
        // A container that no item is recorded for has nothing to release.
        if (itemForViewId != null) {
            removeFragment(itemForViewId);
            w.g_2 album = this.viewHolderIds;
            album.g(itemForViewId);
        }
    }

    @Override
    public void h(RecyclerView recyclerView) {
        Y0.e_2 enforcer = this.lifecycleEnforcer;
        // e must have run first; getClass() throws NullPointerException if lifecycleEnforcer is
        // null.
        enforcer.getClass();
        ViewPager2 pager = Y0.e_2.b(recyclerView);
        ((ArrayList) pager.c.b).remove((Y0.d_2) enforcer.b);
        ServiceOutlinePagerAdapter owner = (ServiceOutlinePagerAdapter) enforcer.f;
        owner.a.unregisterObserver((E3.i_2) enforcer.c);
        owner.lifecycle.c((N0.b_2) enforcer.d);

        // Clearing both puts the adapter back in the state that e checks for, so a later e can
        // attach again.
        enforcer.e = null;
        this.lifecycleEnforcer = null;
    }

    /**
     * Order matters: the view is detached first, then the state of out-of-range ids is dropped. A
     * fragment that was never added is just forgotten. Otherwise its state is saved before the
     * remove transaction runs.
     */
    public final void removeFragment(long itemId) {
        w.g_2 albumFragments = this.fragments;
        E_2 fragment = (E_2) albumFragments.b(itemId);
        // An id without a fragment returns here, so removing the same id twice does nothing the
        // second time.
        if (fragment == null) {
            return;
        }
        if (fragment.getView() != null) {
            ViewParent parent = fragment.getView().getParent();
            if (parent != null) {
                ((FrameLayout) parent).removeAllViews();
            }
        }
        // Ids outside 0..4 never come back, so their saved state is discarded.
        if (!isValidItemId(itemId)) {
            // For example, id 5 or -1 loses its saved entry here, while id 3 keeps whatever was
            // saved earlier.
            this.savedStates.g(itemId);
        }
        if (!fragment.isAdded()) {
            albumFragments.g(itemId);
            return;
        }
        d0_2 manager = this.fragmentManager;

        // This stop comes before any state is saved or entry dropped, so the fragment stays in
        // fragments for removeStaleFragments to find again.
        if (manager.K()) {
            this.hasPendingUpdate = true;
            return;
        }
        if (fragment.isAdded() && isValidItemId(itemId)) {
            // State is captured before removal so a recreated fragment for the same id can restore
            // it.
            androidx.fragment.app.D_2 state = manager.V(fragment);
            // savedStates is written only for ids 0..4, in line with the discard above for all
            // other ids.
            this.savedStates.f(itemId, state);
        }
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
        transaction.g(fragment);

        if (transaction.g) {
            throw new IllegalStateException("This transaction is already being added to the back stack");
        }
        transaction.h = false;
        transaction.q.y(transaction, false);
        // The entry is dropped only after the transaction is handed on, so an exception before
        // that point leaves the fragment tracked.
        albumFragments.g(itemId);
    }

    /**
     * Collects fragments with ids outside 0..4. Outside the grace period it also collects
     * fragments with no bound holder whose view is not in a parent, then removes them all.
     */
    public final void removeStaleFragments() {
        long itemId;
        // Does nothing unless a removal was deferred; while K() is still true it returns again
        // with hasPendingUpdate left set.
        if (this.hasPendingUpdate) {
            d0_2 manager = this.fragmentManager;
            if (manager.K()) {
                return;
            }
            // A set, so an id found by both passes is removed only once.
            w.f_2 arraySet = new w.f_2(0);
            int index = 0;
            while (true) {
                w.g_2 albumFragments = this.fragments;
                if (index >= albumFragments.h()) {
                    break;
                }
                itemId = albumFragments.d(index);
                if (!isValidItemId(itemId)) {
                    arraySet.add(Long.valueOf(itemId));
                    // Dropping the mapping here makes the second pass treat such an id as unbound
                    // as well.
                    this.viewHolderIds.g(itemId);
                }
                index++;
            }
            if (!this.isInGracePeriod) {
                // During the grace period the flag stays set, so each later call repeats the
                // out-of-range pass.
                this.hasPendingUpdate = false;
                w.g_2 albumFragments2 = this.fragments;
                for (int unboundIndex = 0; unboundIndex < albumFragments2.h(); unboundIndex++) {
                    itemId = albumFragments2.d(unboundIndex);
                    // Example: with ids 0 and 1 in fragments but only 0 in viewHolderIds, id 1 is
                    // collected unless its fragment's view still has a parent.
                    if (this.viewHolderIds.c(itemId) < 0) {
                        E_2 fragment = (E_2) albumFragments2.b(itemId);
                        // A null entry is collected too, and removeFragment then returns at once
                        // for it.
                        if (fragment != null) {
                            View view = fragment.getView();
                            // Fragments still shown in a view are kept
                            if (view != null && view.getParent() != null) {
                                continue;
                            }
                        }
                        arraySet.add(Long.valueOf(itemId));
                    }
                }
            }
            // Removal waits until both passes are done, so fragments is not changed while it is
            // being walked.
            w.a_2 it = new w.a_2(arraySet);
            while (it.hasNext()) {
                removeFragment(((Long) it.next()).longValue());
            }
        }
    }

    /**
     * Linear scan over all entries; finding two items for one view id throws.
     */
    public final Long getItemIdForViewId(int viewId) {
        int index = 0;
        Long itemId = null;
        while (true) {
            w.g_2 album = this.viewHolderIds;
            if (index >= album.h()) {
                // Null when no item is recorded for this view id, as for a container that f has
                // not bound yet.
                return itemId;
            }
            if (((Integer) album.i(index)).intValue() == viewId) {
                if (itemId != null) {
                    throw new IllegalStateException("Design assumption violated: a ViewHolder can only be bound to one item at a time.");
                }
                itemId = Long.valueOf(album.d(index));
            }
            index++;
        }
    }

    /**
     * Throws if no fragment exists for the holder's item id, or if a fragment that is not added
     * already has a view.
     */
    public final void bindFragment(Y0.f_2 holder) {
        long itemId = holder.e;
        E_2 fragment = (E_2) this.fragments.b(itemId);
        if (fragment == null) {
            throw new IllegalStateException("Design assumption violated.");
        }
        FrameLayout frameLayout = (FrameLayout) holder.a;
        View view = fragment.getView();
        if (!fragment.isAdded() && view != null) {
            throw new IllegalStateException("Design assumption violated.");
        }
        boolean isAdded = fragment.isAdded();
        d0_2 manager = this.fragmentManager;
        // Added but without a view: the container is left alone, and a Y0.c_2 holding the fragment
        // and the container is added to manager.m.a.
        if (isAdded && view == null) {
            Y0.c_2 callback = new Y0.c_2(this, fragment, frameLayout);
            ((CopyOnWriteArrayList) manager.m.a).add(new Q(callback, false));
            return;
        }
        // Added with a view already in a parent: nothing happens if that parent is this container,
        // otherwise the view is moved here.
        if (fragment.isAdded() && view.getParent() != null) {
            if (view.getParent() != frameLayout) {
                attachViewToLayout(view, frameLayout);
                return;
            }
            return;
        }
        // Added with a view that has no parent: the view goes straight into the container.
        if (fragment.isAdded()) {
            attachViewToLayout(view, frameLayout);
            return;
        }
        // From here on the fragment is not added. With K() false it is added now, and the Y0.c_2
        // callback is registered before the transaction is handed on.
        if (!manager.K()) {
            Y0.c_2 callback = new Y0.c_2(this, fragment, frameLayout);
            ((CopyOnWriteArrayList) manager.m.a).add(new Q(callback, false));
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
            // The tag is "f" plus the item id, e.g. id 3 gives "f3".
            String str = "f" + holder.e;
            transaction.e(0, fragment, str, 1);
            transaction.h(fragment, androidx.lifecycle.n_2.STARTED);
            if (transaction.g) {
                throw new IllegalStateException("This transaction is already being added to the back stack");
            }
            transaction.h = false;
            transaction.q.y(transaction, false);
            this.lifecycleEnforcer.c(false);
            return;
        }
        // With K() true and manager.H set nothing is queued; otherwise a Y0.b_2 for this holder is
        // passed to lifecycle.a.
        if (manager.H) {
            return;
        }
        Y0.b_2 lifecycleCallback = new Y0.b_2(this, holder);
        this.lifecycle.a(lifecycleCallback);
    }

    /**
     * A container holds at most one child. Any existing child is replaced, and the view leaves its
     * old parent first because a View can have only one parent.
     */
    public static void attachViewToLayout(View view, FrameLayout frameLayout) {
        // Two or more children mean the one-child rule was already broken, so this throws before
        // changing anything.
        if (frameLayout.getChildCount() > 1) {
            throw new IllegalStateException("Design assumption violated.");
        }
        // A view already in this container is left in place rather than removed and added again.
        if (view.getParent() == frameLayout) {
            return;
        }
        if (frameLayout.getChildCount() > 0) {
            frameLayout.removeAllViews();
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        frameLayout.addView(view);
    }

    /**
     * Matches the item count of 5: ids 0..4 are valid, while -1 and 5 are not.
     */
    public static boolean isValidItemId(long itemId) {
        return itemId >= 0 && itemId < 5;
    }

    @Override
    public long b(int position) {
        // Ids equal positions, which stays consistent only because the item count is fixed at 5.
        return position;
    }
}
