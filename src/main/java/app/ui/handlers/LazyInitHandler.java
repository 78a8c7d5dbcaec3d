/*
 * Runs one of thirty bodies from a single no-argument method, a(), chosen by the kind fixed at
 * construction and fed by the stored receiver and argument. Most kinds fetch a view model for a
 * screen. They take a ViewModelStore from an owner reached through the argument, take creation
 * extras from that owner or else from the receiving fragment, and derive a scope from the
 * fragment. They then pass the view model class, store, extras and scope to
 * com.bumptech.glide.c_2.C and return its result. The other kinds reload a web view, hide a
 * loading layout and run a callback, map or resolve type and member objects, or build an
 * annotation string. No state changes between calls: all three fields are final, and a() only
 * reads them.
 */
package app.ui.handlers;

import android.content.Context;

import com.ixvano.android.dcarshare.ui.fragment.NearbyCarListFragment;
import com.ixvano.android.dcarshare.ui.fragment.NotificationPermissionDialogFragment;
import com.ixvano.android.dcarshare.ui.fragment.OutOfServiceFragment;
import com.ixvano.android.dcarshare.ui.fragment.PlaceSearchDialogFragment;
import com.ixvano.android.dcarshare.ui.fragment.ReAgreementOfTermsFragment;
import com.ixvano.android.dcarshare.ui.fragment.ReturnCompletionDialogFragment;
import com.ixvano.android.dcarshare.ui.fragment.ReturnConfirmationDialogFragment;
import com.ixvano.android.dcarshare.ui.fragment.ServiceOutlineFragment;
import com.ixvano.android.dcarshare.ui.fragment.SkbUseStartDialogFragment;
import com.ixvano.android.dcarshare.ui.fragment.SplashFragment;
import com.ixvano.android.dcarshare.ui.fragment.StationMapFragment;
import com.ixvano.android.dcarshare.ui.fragment.TermsOfUseFragment;
import com.ixvano.android.dcarshare.ui.fragment.TutorialFragment;
import com.ixvano.android.dcarshare.ui.fragment.WebViewFragment;
import com.ixvano.android.dcarshare.ui.widget.LoadingWithCancel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Lambda shared by several call sites; {@link #kind} selects the body that {@link #a()} runs.
 */
public final class LazyInitHandler extends W7.l implements V7.a_2 {

    /**
     * Selects the branch of a(). Values 0 to 28 each have their own case, and any other int,
     * negative ones included, falls to the default annotation-string body.
     */
    public final int kind;

    /**
     * The object the chosen body acts on, such as the fragment, overlay or type. Its runtime class
     * must match what the case for kind casts it to, or a() throws ClassCastException at that
     * cast.
     */
    public final Object receiver;

    /**
     * The second input, whose meaning depends on kind: an owner producer, a binding, a callback, a
     * member name or a map. As with receiver, a type that does not fit the case fails at the cast
     * inside a().
     */
    public final Object argument;

    /**
     * Receiver comes first and kind second, so call sites must keep that argument order. No check
     * ties kind to the types of receiver and argument, so a mismatch surfaces only when a() runs.
     */
    public LazyInitHandler(Object receiver, int kind, Object argument) {
        super(0);
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Each call repeats the full work of its branch. Nothing is cached here, so a view-model
     * branch asks c_2.C again and a side-effect branch repeats its effects on every call.
     */
    @Override
    public final Object a() {
        // These two locals are shared by every view-model case and by no other branch. Each case
        // reassigns them before use, so no value carries over from one case to another.
        v0.b_2 defaultViewModelCreationExtras;
        e.l extrasProvider;
        // Cases 0 to 20, 22 and 23 build view models. 21 and 24 perform UI side effects. 25 to 28
        // and the default compute values from their receiver and argument.
        switch (this.kind) {
            // This case and the other producer-based view-model cases follow the same path. The
            // producer's a() result is cast to ViewModelStoreOwner, and its store, not the
            // fragment's, is the one passed on. So which instance comes back depends on that
            // owner.
            case 0:
                androidx.lifecycle.ViewModelStoreOwner owner = (androidx.lifecycle.ViewModelStoreOwner) ((NearbyCarListOwnerProducer) this.argument).a();
                androidx.lifecycle.ViewModelStore viewModelStore = owner.getViewModelStore();
                NearbyCarListFragment nearbyCarListFragment = (NearbyCarListFragment) this.receiver;
                // An owner that is not an e.l yields no extras here. That leaves the variable null
                // and forces the fragment fallback below.
                extrasProvider = owner instanceof e.l ? (e.l) owner : null;
                defaultViewModelCreationExtras = extrasProvider != null ? extrasProvider.getDefaultViewModelCreationExtras() : null;
                // Extras are taken from the fragment only when the owner gave none. For example,
                // with kind 0 and an owner that is not an e.l, the NearbyCarListFragment's own
                // extras go to c_2.C along with the owner's store.
                if (defaultViewModelCreationExtras == null) {
                    defaultViewModelCreationExtras = nearbyCarListFragment.getDefaultViewModelCreationExtras();
                    W7.j_2.d(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                }
                // The scope is always derived from the receiving fragment, even when store and
                // extras come from a different owner.
                fa.a_2 scope = com.bumptech.glide.d_2.m(nearbyCarListFragment);
                // Both null arguments are passed unchanged in every view-model case, so only the
                // class, store, extras and scope differ between kinds.
                return com.bumptech.glide.c_2.C(W7.v_2.a.b(app.quanorex.viewmodel.MainViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, null);
            // Same path as kind 0, with a NotificationPermissionDialogFragment receiver, and
            // NotificationPermissionViewModel as the requested class.
            case 1:
                androidx.lifecycle.ViewModelStoreOwner owner2 = (androidx.lifecycle.ViewModelStoreOwner) ((NotificationPermissionOwnerProducer) this.argument).a();
                androidx.lifecycle.ViewModelStore viewModelStore2 = owner2.getViewModelStore();
                extrasProvider = owner2 instanceof e.l ? (e.l) owner2 : null;
                defaultViewModelCreationExtras = extrasProvider != null ? extrasProvider.getDefaultViewModelCreationExtras() : null;
                NotificationPermissionDialogFragment notificationPermissionDialogFragment = (NotificationPermissionDialogFragment) this.receiver;
                if (defaultViewModelCreationExtras == null) {
                    defaultViewModelCreationExtras = notificationPermissionDialogFragment.getDefaultViewModelCreationExtras();
                    W7.j_2.d(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                }
                fa.a_2 scope2 = com.bumptech.glide.d_2.m(notificationPermissionDialogFragment);
                return com.bumptech.glide.c_2.C(W7.v_2.a.b(app.quanorex.viewmodel.NotificationPermissionViewModel.class), viewModelStore2, defaultViewModelCreationExtras, null, scope2, null);
            // OutOfServiceFragment with ServiceStatusViewModel. Kind 3 uses the same producer type
            // but asks for MainViewModel, so one fragment can hold two handlers that differ only
            // in kind.
            case 2:
                androidx.lifecycle.ViewModelStoreOwner owner3 = (androidx.lifecycle.ViewModelStoreOwner) ((OutOfServiceOwnerProducer) this.argument).a();
                androidx.lifecycle.ViewModelStore viewModelStore3 = owner3.getViewModelStore();
                extrasProvider = owner3 instanceof e.l ? (e.l) owner3 : null;
                defaultViewModelCreationExtras = extrasProvider != null ? extrasProvider.getDefaultViewModelCreationExtras() : null;
                OutOfServiceFragment outOfServiceFragment = (OutOfServiceFragment) this.receiver;
                if (defaultViewModelCreationExtras == null) {
                    defaultViewModelCreationExtras = outOfServiceFragment.getDefaultViewModelCreationExtras();
                    W7.j_2.d(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                }
                fa.a_2 scope3 = com.bumptech.glide.d_2.m(outOfServiceFragment);
                return com.bumptech.glide.c_2.C(W7.v_2.a.b(app.quanorex.viewmodel.ServiceStatusViewModel.class), viewModelStore3, defaultViewModelCreationExtras, null, scope3, null);
            // OutOfServiceFragment again, this time requesting MainViewModel from the produced
            // owner's store.
            case 3:
                androidx.lifecycle.ViewModelStoreOwner owner4 = (androidx.lifecycle.ViewModelStoreOwner) ((OutOfServiceOwnerProducer) this.argument).a();
                androidx.lifecycle.ViewModelStore viewModelStore4 = owner4.getViewModelStore();
                extrasProvider = owner4 instanceof e.l ? (e.l) owner4 : null;
                defaultViewModelCreationExtras = extrasProvider != null ? extrasProvider.getDefaultViewModelCreationExtras() : null;
                OutOfServiceFragment outOfServiceFragment2 = (OutOfServiceFragment) this.receiver;
                if (defaultViewModelCreationExtras == null) {
                    defaultViewModelCreationExtras = outOfServiceFragment2.getDefaultViewModelCreationExtras();
                    W7.j_2.d(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                }
                fa.a_2 scope4 = com.bumptech.glide.d_2.m(outOfServiceFragment2);
                return com.bumptech.glide.c_2.C(W7.v_2.a.b(app.quanorex.viewmodel.MainViewModel.class), viewModelStore4, defaultViewModelCreationExtras, null, scope4, null);
            // PlaceSearchDialogFragment with PlaceSearchViewModel. Kinds 5 and 6 serve the same
            // fragment type with other classes.
            case 4:
                androidx.lifecycle.ViewModelStoreOwner owner5 = (androidx.lifecycle.ViewModelStoreOwner) ((PlaceSearchOwnerProducer) this.argument).a();
                androidx.lifecycle.ViewModelStore viewModelStore5 = owner5.getViewModelStore();
                extrasProvider = owner5 instanceof e.l ? (e.l) owner5 : null;
                defaultViewModelCreationExtras = extrasProvider != null ? extrasProvider.getDefaultViewModelCreationExtras() : null;
                PlaceSearchDialogFragment placeSearchDialogFragment = (PlaceSearchDialogFragment) this.receiver;
                if (defaultViewModelCreationExtras == null) {
                    defaultViewModelCreationExtras = placeSearchDialogFragment.getDefaultViewModelCreationExtras();
                    W7.j_2.d(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                }
                fa.a_2 scope5 = com.bumptech.glide.d_2.m(placeSearchDialogFragment);
                return com.bumptech.glide.c_2.C(W7.v_2.a.b(app.quanorex.viewmodel.PlaceSearchViewModel.class), viewModelStore5, defaultViewModelCreationExtras, null, scope5, null);
            // PlaceSearchDialogFragment requesting MainViewModel through the producer's a() owner.
            case 5:
                androidx.lifecycle.ViewModelStoreOwner owner6 = (androidx.lifecycle.ViewModelStoreOwner) ((PlaceSearchOwnerProducer) this.argument).a();
                androidx.lifecycle.ViewModelStore viewModelStore6 = owner6.getViewModelStore();
                extrasProvider = owner6 instanceof e.l ? (e.l) owner6 : null;
                defaultViewModelCreationExtras = extrasProvider != null ? extrasProvider.getDefaultViewModelCreationExtras() : null;
                PlaceSearchDialogFragment placeSearchDialogFragment2 = (PlaceSearchDialogFragment) this.receiver;
                if (defaultViewModelCreationExtras == null) {
                    defaultViewModelCreationExtras = placeSearchDialogFragment2.getDefaultViewModelCreationExtras();
                    W7.j_2.d(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                }
                fa.a_2 scope6 = com.bumptech.glide.d_2.m(placeSearchDialogFragment2);
                return com.bumptech.glide.c_2.C(W7.v_2.a.b(app.quanorex.viewmodel.MainViewModel.class), viewModelStore6, defaultViewModelCreationExtras, null, scope6, null);
            // Unlike the producer-based cases, this reads the producer's owner field directly
            // instead of calling a(). Extras always come from the fragment and never from the
            // owner, so no e.l check happens here.
            case 6:
                androidx.lifecycle.ViewModelStore viewModelStore7 = ((PlaceSearchOwnerProducer) this.argument).owner.getViewModelStore();
                PlaceSearchDialogFragment placeSearchDialogFragment3 = (PlaceSearchDialogFragment) this.receiver;
                defaultViewModelCreationExtras = placeSearchDialogFragment3.getDefaultViewModelCreationExtras();
                W7.j_2.d(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                fa.a_2 scope7 = com.bumptech.glide.d_2.m(placeSearchDialogFragment3);
                return com.bumptech.glide.c_2.C(W7.v_2.a.b(app.quanorex.viewmodel.PlaceSearchDialogViewModel.class), viewModelStore7, defaultViewModelCreationExtras, null, scope7, null);
            // Same direct-owner shape as kind 6, for ReAgreementOfTermsFragment with
            // TermsViewModel. Kinds 11 and 19 request the same class from other fragments.
            case 7:
                androidx.lifecycle.ViewModelStore viewModelStore8 = ((ReAgreementOfTermsOwnerProducer) this.argument).owner.getViewModelStore();
                ReAgreementOfTermsFragment reAgreementOfTermsFragment = (ReAgreementOfTermsFragment) this.receiver;
                defaultViewModelCreationExtras = reAgreementOfTermsFragment.getDefaultViewModelCreationExtras();
                W7.j_2.d(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                fa.a_2 scope8 = com.bumptech.glide.d_2.m(reAgreementOfTermsFragment);
                return com.bumptech.glide.c_2.C(W7.v_2.a.b(app.quanorex.viewmodel.TermsViewModel.class), viewModelStore8, defaultViewModelCreationExtras, null, scope8, null);
            // ReturnCompletionDialogFragment with ReturnViewModel, through the producer's a()
            // owner and the extras fallback.
            case 8:
                androidx.lifecycle.ViewModelStoreOwner owner7 = (androidx.lifecycle.ViewModelStoreOwner) ((ReturnCompletionOwnerProducer) this.argument).a();
                androidx.lifecycle.ViewModelStore viewModelStore9 = owner7.getViewModelStore();
                extrasProvider = owner7 instanceof e.l ? (e.l) owner7 : null;
                defaultViewModelCreationExtras = extrasProvider != null ? extrasProvider.getDefaultViewModelCreationExtras() : null;
                ReturnCompletionDialogFragment returnCompletionDialogFragment = (ReturnCompletionDialogFragment) this.receiver;
                if (defaultViewModelCreationExtras == null) {
                    defaultViewModelCreationExtras = returnCompletionDialogFragment.getDefaultViewModelCreationExtras();
                    W7.j_2.d(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                }
                fa.a_2 scope9 = com.bumptech.glide.d_2.m(returnCompletionDialogFragment);
                return com.bumptech.glide.c_2.C(W7.v_2.a.b(app.quanorex.viewmodel.ReturnViewModel.class), viewModelStore9, defaultViewModelCreationExtras, null, scope9, null);
            // ReturnConfirmationDialogFragment with ReturnConfirmationViewModel. Kind 10 serves
            // the same fragment with ReturnViewModel.
            case 9:
                androidx.lifecycle.ViewModelStoreOwner owner8 = (androidx.lifecycle.ViewModelStoreOwner) ((ReturnConfirmationOwnerProducer) this.argument).a();
                androidx.lifecycle.ViewModelStore viewModelStore10 = owner8.getViewModelStore();
                extrasProvider = owner8 instanceof e.l ? (e.l) owner8 : null;
                defaultViewModelCreationExtras = extrasProvider != null ? extrasProvider.getDefaultViewModelCreationExtras() : null;
                ReturnConfirmationDialogFragment returnConfirmationDialogFragment = (ReturnConfirmationDialogFragment) this.receiver;
                if (defaultViewModelCreationExtras == null) {
                    defaultViewModelCreationExtras = returnConfirmationDialogFragment.getDefaultViewModelCreationExtras();
                    W7.j_2.d(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                }
                fa.a_2 scope10 = com.bumptech.glide.d_2.m(returnConfirmationDialogFragment);
                return com.bumptech.glide.c_2.C(W7.v_2.a.b(app.quanorex.viewmodel.ReturnConfirmationViewModel.class), viewModelStore10, defaultViewModelCreationExtras, null, scope10, null);
            // ReturnConfirmationDialogFragment requesting ReturnViewModel, the class also used by
            // kinds 8, 13 and 22.
            case 10:
                androidx.lifecycle.ViewModelStoreOwner owner9 = (androidx.lifecycle.ViewModelStoreOwner) ((ReturnConfirmationOwnerProducer) this.argument).a();
                androidx.lifecycle.ViewModelStore viewModelStore11 = owner9.getViewModelStore();
                extrasProvider = owner9 instanceof e.l ? (e.l) owner9 : null;
                defaultViewModelCreationExtras = extrasProvider != null ? extrasProvider.getDefaultViewModelCreationExtras() : null;
                ReturnConfirmationDialogFragment returnConfirmationDialogFragment2 = (ReturnConfirmationDialogFragment) this.receiver;
                if (defaultViewModelCreationExtras == null) {
                    defaultViewModelCreationExtras = returnConfirmationDialogFragment2.getDefaultViewModelCreationExtras();
                    W7.j_2.d(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                }
                fa.a_2 scope11 = com.bumptech.glide.d_2.m(returnConfirmationDialogFragment2);
                return com.bumptech.glide.c_2.C(W7.v_2.a.b(app.quanorex.viewmodel.ReturnViewModel.class), viewModelStore11, defaultViewModelCreationExtras, null, scope11, null);
            // Direct-owner shape. Extras always come from ServiceOutlineFragment, and
            // TermsViewModel is requested.
            case 11:
                androidx.lifecycle.ViewModelStore viewModelStore12 = ((ServiceOutlineOwnerProducer) this.argument).owner.getViewModelStore();
                ServiceOutlineFragment serviceOutlineFragment = (ServiceOutlineFragment) this.receiver;
                defaultViewModelCreationExtras = serviceOutlineFragment.getDefaultViewModelCreationExtras();
                W7.j_2.d(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                fa.a_2 scope12 = com.bumptech.glide.d_2.m(serviceOutlineFragment);
                return com.bumptech.glide.c_2.C(W7.v_2.a.b(app.quanorex.viewmodel.TermsViewModel.class), viewModelStore12, defaultViewModelCreationExtras, null, scope12, null);
            // SkbUseStartDialogFragment with ServiceStatusViewModel, the same class kind 2 asks
            // for.
            case 12:
                androidx.lifecycle.ViewModelStoreOwner owner10 = (androidx.lifecycle.ViewModelStoreOwner) ((SkbUseStartOwnerProducer) this.argument).a();
                androidx.lifecycle.ViewModelStore viewModelStore13 = owner10.getViewModelStore();
                extrasProvider = owner10 instanceof e.l ? (e.l) owner10 : null;
                defaultViewModelCreationExtras = extrasProvider != null ? extrasProvider.getDefaultViewModelCreationExtras() : null;
                SkbUseStartDialogFragment skbUseStartDialogFragment = (SkbUseStartDialogFragment) this.receiver;
                if (defaultViewModelCreationExtras == null) {
                    defaultViewModelCreationExtras = skbUseStartDialogFragment.getDefaultViewModelCreationExtras();
                    W7.j_2.d(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                }
                fa.a_2 scope13 = com.bumptech.glide.d_2.m(skbUseStartDialogFragment);
                return com.bumptech.glide.c_2.C(W7.v_2.a.b(app.quanorex.viewmodel.ServiceStatusViewModel.class), viewModelStore13, defaultViewModelCreationExtras, null, scope13, null);
            // SkbUseStartDialogFragment with ReturnViewModel.
            case 13:
                androidx.lifecycle.ViewModelStoreOwner owner11 = (androidx.lifecycle.ViewModelStoreOwner) ((SkbUseStartOwnerProducer) this.argument).a();
                androidx.lifecycle.ViewModelStore viewModelStore14 = owner11.getViewModelStore();
                extrasProvider = owner11 instanceof e.l ? (e.l) owner11 : null;
                defaultViewModelCreationExtras = extrasProvider != null ? extrasProvider.getDefaultViewModelCreationExtras() : null;
                SkbUseStartDialogFragment skbUseStartDialogFragment2 = (SkbUseStartDialogFragment) this.receiver;
                if (defaultViewModelCreationExtras == null) {
                    defaultViewModelCreationExtras = skbUseStartDialogFragment2.getDefaultViewModelCreationExtras();
                    W7.j_2.d(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                }
                fa.a_2 scope14 = com.bumptech.glide.d_2.m(skbUseStartDialogFragment2);
                return com.bumptech.glide.c_2.C(W7.v_2.a.b(app.quanorex.viewmodel.ReturnViewModel.class), viewModelStore14, defaultViewModelCreationExtras, null, scope14, null);
            // SplashFragment with SplashViewModel. Kind 15 serves the same fragment with
            // MainViewModel.
            case 14:
                androidx.lifecycle.ViewModelStoreOwner owner12 = (androidx.lifecycle.ViewModelStoreOwner) ((SplashOwnerProducer) this.argument).a();
                androidx.lifecycle.ViewModelStore viewModelStore15 = owner12.getViewModelStore();
                extrasProvider = owner12 instanceof e.l ? (e.l) owner12 : null;
                defaultViewModelCreationExtras = extrasProvider != null ? extrasProvider.getDefaultViewModelCreationExtras() : null;
                SplashFragment splashFragment = (SplashFragment) this.receiver;
                if (defaultViewModelCreationExtras == null) {
                    defaultViewModelCreationExtras = splashFragment.getDefaultViewModelCreationExtras();
                    W7.j_2.d(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                }
                fa.a_2 scope15 = com.bumptech.glide.d_2.m(splashFragment);
                return com.bumptech.glide.c_2.C(W7.v_2.a.b(app.quanorex.viewmodel.SplashViewModel.class), viewModelStore15, defaultViewModelCreationExtras, null, scope15, null);
            // SplashFragment requesting MainViewModel.
            case 15:
                androidx.lifecycle.ViewModelStoreOwner owner13 = (androidx.lifecycle.ViewModelStoreOwner) ((SplashOwnerProducer) this.argument).a();
                androidx.lifecycle.ViewModelStore viewModelStore16 = owner13.getViewModelStore();
                extrasProvider = owner13 instanceof e.l ? (e.l) owner13 : null;
                defaultViewModelCreationExtras = extrasProvider != null ? extrasProvider.getDefaultViewModelCreationExtras() : null;
                SplashFragment splashFragment2 = (SplashFragment) this.receiver;
                if (defaultViewModelCreationExtras == null) {
                    defaultViewModelCreationExtras = splashFragment2.getDefaultViewModelCreationExtras();
                    W7.j_2.d(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                }
                fa.a_2 scope16 = com.bumptech.glide.d_2.m(splashFragment2);
                return com.bumptech.glide.c_2.C(W7.v_2.a.b(app.quanorex.viewmodel.MainViewModel.class), viewModelStore16, defaultViewModelCreationExtras, null, scope16, null);
            // StationMapFragment with StationMapViewModel. Kinds 17 and 18 serve the same fragment
            // with two further classes.
            case 16:
                androidx.lifecycle.ViewModelStoreOwner owner14 = (androidx.lifecycle.ViewModelStoreOwner) ((StationMapOwnerProducer) this.argument).a();
                androidx.lifecycle.ViewModelStore viewModelStore17 = owner14.getViewModelStore();
                extrasProvider = owner14 instanceof e.l ? (e.l) owner14 : null;
                defaultViewModelCreationExtras = extrasProvider != null ? extrasProvider.getDefaultViewModelCreationExtras() : null;
                StationMapFragment stationMapFragment = (StationMapFragment) this.receiver;
                if (defaultViewModelCreationExtras == null) {
                    defaultViewModelCreationExtras = stationMapFragment.getDefaultViewModelCreationExtras();
                    W7.j_2.d(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                }
                fa.a_2 scope17 = com.bumptech.glide.d_2.m(stationMapFragment);
                return com.bumptech.glide.c_2.C(W7.v_2.a.b(app.quanorex.viewmodel.StationMapViewModel.class), viewModelStore17, defaultViewModelCreationExtras, null, scope17, null);
            // StationMapFragment requesting NotificationPermissionViewModel, the class kind 1 asks
            // for from its own fragment.
            case 17:
                androidx.lifecycle.ViewModelStoreOwner owner15 = (androidx.lifecycle.ViewModelStoreOwner) ((StationMapOwnerProducer) this.argument).a();
                androidx.lifecycle.ViewModelStore viewModelStore18 = owner15.getViewModelStore();
                extrasProvider = owner15 instanceof e.l ? (e.l) owner15 : null;
                defaultViewModelCreationExtras = extrasProvider != null ? extrasProvider.getDefaultViewModelCreationExtras() : null;
                StationMapFragment stationMapFragment2 = (StationMapFragment) this.receiver;
                if (defaultViewModelCreationExtras == null) {
                    defaultViewModelCreationExtras = stationMapFragment2.getDefaultViewModelCreationExtras();
                    W7.j_2.d(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                }
                fa.a_2 scope18 = com.bumptech.glide.d_2.m(stationMapFragment2);
                return com.bumptech.glide.c_2.C(W7.v_2.a.b(app.quanorex.viewmodel.NotificationPermissionViewModel.class), viewModelStore18, defaultViewModelCreationExtras, null, scope18, null);
            // StationMapFragment requesting MainViewModel.
            case 18:
                androidx.lifecycle.ViewModelStoreOwner owner16 = (androidx.lifecycle.ViewModelStoreOwner) ((StationMapOwnerProducer) this.argument).a();
                androidx.lifecycle.ViewModelStore viewModelStore19 = owner16.getViewModelStore();
                extrasProvider = owner16 instanceof e.l ? (e.l) owner16 : null;
                defaultViewModelCreationExtras = extrasProvider != null ? extrasProvider.getDefaultViewModelCreationExtras() : null;
                StationMapFragment stationMapFragment3 = (StationMapFragment) this.receiver;
                if (defaultViewModelCreationExtras == null) {
                    defaultViewModelCreationExtras = stationMapFragment3.getDefaultViewModelCreationExtras();
                    W7.j_2.d(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                }
                fa.a_2 scope19 = com.bumptech.glide.d_2.m(stationMapFragment3);
                return com.bumptech.glide.c_2.C(W7.v_2.a.b(app.quanorex.viewmodel.MainViewModel.class), viewModelStore19, defaultViewModelCreationExtras, null, scope19, null);
            // Direct-owner shape for TermsOfUseFragment with TermsViewModel. Extras never come
            // from the owner.
            case 19:
                androidx.lifecycle.ViewModelStore viewModelStore20 = ((TermsOfUseOwnerProducer) this.argument).owner.getViewModelStore();
                TermsOfUseFragment termsOfUseFragment = (TermsOfUseFragment) this.receiver;
                defaultViewModelCreationExtras = termsOfUseFragment.getDefaultViewModelCreationExtras();
                W7.j_2.d(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                fa.a_2 scope20 = com.bumptech.glide.d_2.m(termsOfUseFragment);
                return com.bumptech.glide.c_2.C(W7.v_2.a.b(app.quanorex.viewmodel.TermsViewModel.class), viewModelStore20, defaultViewModelCreationExtras, null, scope20, null);
            // TutorialFragment with TutorialViewModel, through the producer's a() owner and the
            // extras fallback.
            case 20:
                androidx.lifecycle.ViewModelStoreOwner owner17 = (androidx.lifecycle.ViewModelStoreOwner) ((TutorialOwnerProducer) this.argument).a();
                androidx.lifecycle.ViewModelStore viewModelStore21 = owner17.getViewModelStore();
                extrasProvider = owner17 instanceof e.l ? (e.l) owner17 : null;
                defaultViewModelCreationExtras = extrasProvider != null ? extrasProvider.getDefaultViewModelCreationExtras() : null;
                TutorialFragment tutorialFragment = (TutorialFragment) this.receiver;
                if (defaultViewModelCreationExtras == null) {
                    defaultViewModelCreationExtras = tutorialFragment.getDefaultViewModelCreationExtras();
                    W7.j_2.d(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                }
                fa.a_2 scope21 = com.bumptech.glide.d_2.m(tutorialFragment);
                return com.bumptech.glide.c_2.C(W7.v_2.a.b(app.quanorex.viewmodel.TutorialViewModel.class), viewModelStore21, defaultViewModelCreationExtras, null, scope21, null);
            // Here the argument is the web view binding, not an owner producer. The analytics
            // event is logged before any reload work, so it is recorded even if a later step
            // throws.
            case 21:
                WebViewFragment webViewFragment = (WebViewFragment) this.receiver;
                S5.AnalyticsLogger.logEvent(webViewFragment.getAnalytics(), "再読み込み-web");
                // requireContext throws IllegalStateException when the fragment has no context. In
                // that case neither the helper nor the reload runs.
                Context context = webViewFragment.requireContext();
                W7.j_2.d(context, "requireContext(...)");
                // This runs before webView.reload(), so whatever the helper sets up for the
                // context is in place when the reload starts.
                app.util.WebReloadHelper.prepare(context);
                ((P5.WebViewBinding) this.argument).webView.reload();
                // This returns the fixed I7.n_2.a constant, as case 24 does, instead of a computed
                // value.
                return I7.n_2.a;
            // WebViewFragment with ReturnViewModel through its producer's owner. Kind 23 serves
            // the same fragment with MainViewModel.
            case 22:
                androidx.lifecycle.ViewModelStoreOwner owner18 = (androidx.lifecycle.ViewModelStoreOwner) ((WebViewOwnerProducer) this.argument).a();
                androidx.lifecycle.ViewModelStore viewModelStore22 = owner18.getViewModelStore();
                extrasProvider = owner18 instanceof e.l ? (e.l) owner18 : null;
                defaultViewModelCreationExtras = extrasProvider != null ? extrasProvider.getDefaultViewModelCreationExtras() : null;
                WebViewFragment webViewFragment2 = (WebViewFragment) this.receiver;
                if (defaultViewModelCreationExtras == null) {
                    defaultViewModelCreationExtras = webViewFragment2.getDefaultViewModelCreationExtras();
                    W7.j_2.d(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                }
                fa.a_2 scope22 = com.bumptech.glide.d_2.m(webViewFragment2);
                return com.bumptech.glide.c_2.C(W7.v_2.a.b(app.quanorex.viewmodel.ReturnViewModel.class), viewModelStore22, defaultViewModelCreationExtras, null, scope22, null);
            // WebViewFragment requesting MainViewModel.
            case 23:
                androidx.lifecycle.ViewModelStoreOwner owner19 = (androidx.lifecycle.ViewModelStoreOwner) ((WebViewOwnerProducer) this.argument).a();
                androidx.lifecycle.ViewModelStore viewModelStore23 = owner19.getViewModelStore();
                extrasProvider = owner19 instanceof e.l ? (e.l) owner19 : null;
                defaultViewModelCreationExtras = extrasProvider != null ? extrasProvider.getDefaultViewModelCreationExtras() : null;
                WebViewFragment webViewFragment3 = (WebViewFragment) this.receiver;
                if (defaultViewModelCreationExtras == null) {
                    defaultViewModelCreationExtras = webViewFragment3.getDefaultViewModelCreationExtras();
                    W7.j_2.d(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                }
                fa.a_2 scope23 = com.bumptech.glide.d_2.m(webViewFragment3);
                return com.bumptech.glide.c_2.C(W7.v_2.a.b(app.quanorex.viewmodel.MainViewModel.class), viewModelStore23, defaultViewModelCreationExtras, null, scope23, null);
            case 24:
                // Cancel button of the loading overlay: log, hide the overlay, then run the cancel callback.
                X2.B_2 logger = la.a_2.a;
                // A fresh empty array is passed to X2.B_2.k both before and after the analytics
                // event, and nothing else is passed to it.
                Object[] noArgs = new Object[0];
                // The result is discarded. The call throws NullPointerException if logger is null,
                // so a missing logger stops the branch before anything is hidden.
                logger.getClass();
                X2.B_2.k(noArgs);
                LoadingWithCancel loadingWithCancel = (LoadingWithCancel) this.receiver;
                S5.AnalyticsLogger.logEvent(LoadingWithCancel.getAnalytics(loadingWithCancel), "キャンセル-ローディング（共通）");
                Object[] noArgs2 = new Object[0];
                logger.getClass();
                X2.B_2.k(noArgs2);
                f0.LoadingWithCancelBinding binding = loadingWithCancel.binding;
                // Removes any pending post of pendingRunnable from the layout's queue, so it
                // cannot fire after the overlay is hidden by the next line.
                binding.loadingLayout.removeCallbacks(loadingWithCancel.pendingRunnable);
                // 4 is the value of Android's View.INVISIBLE, so the layout is hidden but keeps
                // its space. The callback in the argument runs only after this, and it sees the
                // overlay already hidden.
                binding.loadingLayout.setVisibility(4);
                ((V7.a_2) this.argument).a();
                return I7.n_2.a;
            // Calls a() on the c field of the argument, casts the result to c9.c_2 and then to
            // Z8.v_2. The receiver is only touched by getClass(), so a null receiver throws here,
            // and a result that is not a Z8.v_2 throws ClassCastException.
            case 25:
                c9.c_2 typeMarker = (c9.c_2) ((V7.a_2) ((Z8.x_2) this.argument).c).a();
                ((a9.f_2) this.receiver).getClass();
                W7.j_2.e(typeMarker, "type");
                return (Z8.v_2) typeMarker;
            case 26:
                // Reads the receiver's e field as an I7.e_2 and takes its value as a List. Each
                // element is mapped through G0 with the argument, and the results keep the source
                // order.
                List list = (List) ((I7.e_2) ((a9.i_2) this.receiver).e).getValue();
                // A null list is replaced by J7.u_2.a, so the loop still runs on a non-null
                // iterable.
                if (list == null) {
                    list = J7.u_2.a;
                }
                Iterable<Z8.Z_2> iterable = (Iterable) list;
                // The new list's starting capacity comes from J7.o_2.G over the same iterable with
                // 10. The list still grows as needed, so this affects allocation only.
                ArrayList arrayList = new ArrayList(J7.o_2.G(iterable, 10));
                for (Z8.Z_2 element : iterable) {
                    arrayList.add(element.G0((a9.f_2) this.argument));
                }
                return arrayList;
            case 27:
                // Resolves the single member with the given name and JVM signature.
                e8.E_2 function = (e8.E_2) this.receiver;
                // container is the function's e field. getClass() here throws NullPointerException
                // if it is null, before any lookup starts.
                e8.C_2 container = function.e;
                container.getClass();
                String name = (String) this.argument;
                String signature = function.f;
                W7.j_2.e(signature, "signature");
                // "<init>" is the JVM name for constructors, so that name draws candidates from
                // container.e() through J7.m_2.s0. Any other name is looked up by name through
                // container.g.
                Iterable candidates = (Iterable) (name.equals("<init>") ? (Collection) J7.m_2.s0((Iterable) container.e()) : container.g(I8.f_2.e(name)));
                ArrayList matches = new ArrayList();
                for (Object member : candidates) {
                    // A member is kept only when the f() of what e8.u0_2.c returns for it equals
                    // the function's f signature. The name lookup alone is not enough, because
                    // overloads share a name.
                    if (W7.j_2.a(e8.u0_2.c((k8.t_2) member).f(), signature)) {
                        matches.add(member);
                    }
                }
                // Success needs exactly one match. For example, two constructors whose signatures
                // differ resolve to the one matching f. Zero matches or two equal signatures both
                // fall through to the exception.
                if (matches.size() == 1) {
                    return (k8.t_2) J7.m_2.j0(matches);
                }
                // The message lists every candidate from the name lookup, not only the filtered
                // ones, one per line, each formatted by e8.b_2.g.
                String membersText = J7.m_2.Y(candidates, "\n", null, null, e8.b_2.g, 30);
                StringBuilder message = p6.a_2.h("Function '", name, "' (JVM signature: ", signature, ") not resolved in ");
                message.append(container);
                message.append(':');
                // An empty listing becomes " no members found"; otherwise the listing follows the
                // colon on new lines.
                message.append(membersText.length() == 0 ? " no members found" : "\n".concat(membersText));
                // Both the no-match and the many-match cases end here, so callers cannot tell them
                // apart except by reading the message.
                throw new U7.a_2(message.toString());
            // Converts each argument of the receiver type into a b8.y_2 projection, keeping
            // position. For example, three arguments where the first has c() true, the second
            // variance 1 and the third variance 2 give [b8.y_2.c, an IN projection, an OUT
            // projection].
            case 28:
                e8.l0_2 type = (e8.l0_2) this.receiver;
                List arguments = type.a.E();
                // With no arguments, J7.u_2.a is returned at once, and neither the lazy value nor
                // any list is created.
                if (arguments.isEmpty()) {
                    return J7.u_2.a;
                }
                // Built once per call with the PUBLICATION mode and shared by every provider made
                // below. So all arguments of one type share it instead of each building its own.
                I7.e_2 parameterizedTypes = com.bumptech.glide.d_2.v(I7.f_2.PUBLICATION, new e8.k0_2(type, 0));
                Iterable iterable2 = (Iterable) arguments;
                ArrayList arrayList3 = new ArrayList(J7.o_2.G(iterable2, 10));
                int index = 0;
                for (Object obj2 : iterable2) {
                    int nextIndex = index + 1;
                    V8.n_2 javaTypeProvider = null;
                    // index starts at 0 and rises by one per element, so it can go negative only
                    // after wrapping past Integer.MAX_VALUE. If J7.n_2.F() returns, the throw null
                    // raises NullPointerException.
                    if (index < 0) {
                        J7.n_2.F();
                        throw null;
                    }
                    Z8.N_2 projection = (Z8.N_2) obj2;
                    b8.y_2 kTypeProjection;
                    // Arguments whose c() is true all map to the single b8.y_2.c value, and no
                    // e8.l0_2 is built for them.
                    if (projection.c()) {
                        kTypeProjection = b8.y_2.c;
                    } else {
                        Object properties = e8.l0_2.e;
                        Z8.v_2 argumentType = projection.b();
                        W7.j_2.d(argumentType, "typeProjection.type");
                        // A provider is created only when the argument is non-null. It records the
                        // owning type, this argument's index and the shared lazy value. With a
                        // null argument, every built e8.l0_2 gets a null provider.
                        if ((V7.a_2) this.argument != null) {
                            javaTypeProvider = new V8.n_2(type, index, parameterizedTypes);
                        }
                        e8.l0_2 argumentKType = new e8.l0_2(argumentType, javaTypeProvider);
                        // Mapping of z.e_2.d's result: 0 gives INVARIANT, 1 gives IN and 2 gives
                        // OUT, each wrapping the argument's e8.l0_2.
                        int variance = z.e_2.d(projection.a());
                        if (variance != 0) {
                            if (variance != 1) {
                                if (variance != 2) {
                                    // Any variance value other than 0, 1 or 2 throws A5.h_2(4),
                                    // which stops conversion of the whole list.
                                    throw new A5.h_2(4);
                                }
                                Object companion = b8.y_2.c;
                                kTypeProjection = new b8.y_2(b8.z_2.OUT, argumentKType);
                            } else {
                                Object companion = b8.y_2.c;
                                kTypeProjection = new b8.y_2(b8.z_2.IN, argumentKType);
                            }
                        } else {
                            Object companion = b8.y_2.c;
                            kTypeProjection = new b8.y_2(b8.z_2.INVARIANT, argumentKType);
                        }
                    }
                    // Results are added in source order, so position i of the output matches
                    // argument i and the index given to its provider.
                    arrayList3.add(kTypeProjection);
                    index = nextIndex;
                }
                return arrayList3;
            // Runs for every kind not matched above. The receiver must be a Class and the argument
            // a Map.
            default:
                // Annotation toString: "@" + annotation class name + "(key=value, ...)".
                StringBuilder builder = new StringBuilder();
                builder.append('@');
                // getCanonicalName returns null for local and anonymous classes, and StringBuilder
                // then appends the text "null" after the '@'.
                builder.append(((Class) this.receiver).getCanonicalName());
                // Entries are written in the map's own iteration order, each formatted by
                // f8.c_2.b. They are separated by ", " and enclosed in parentheses, so an empty
                // map still gives "()".
                J7.m_2.X(((Map) this.argument).entrySet(), builder, ", ", "(", ")", f8.c_2.b, 48);
                String text = builder.toString();
                W7.j_2.d(text, "StringBuilder().apply(builderAction).toString()");
                return text;
        }
    }
}
