/*
 * Runs one of thirty zero-argument actions, chosen by the integer caseId fixed at construction,
 * with owner and source as that action's inputs. Cases 0 and 4 fetch data from a repository
 * reached through owner. Case 1 forwards an image click, and cases 2 and 3 log a click and then
 * may navigate. Every other branch takes a store from source and picks creation extras: from the
 * store's owner when it is an e.l, otherwise from the fragment in owner. It then passes a class
 * literal, that store, the extras and a qualifier derived from the fragment to
 * com.bumptech.glide.c_2.C. Besides its three final fields the class holds no state, so each call
 * to a() runs its whole branch again, and callers must pair caseId with an owner and source of the
 * types that branch casts to.
 */
package app.viewmodel;

import app.analytics.AuthResponseParser;

import app.request.ListFilter;
import app.request.RequestKey;

import app.config.RequestConfig;

import app.loader.ListLoader;

import app.parser.ParserHolder;

import app.navigation.FragmentNavigator;

import app.databinding.AboutStationBinding;
import app.databinding.QuanoRexContentBinding;

import app.skb.AnalyticsLogger;

import app.ui.handlers.BluetoothPermissionLambda;
import app.ui.handlers.CameraPermissionLambda;
import app.ui.handlers.DatePickerContextLambda;
import app.ui.handlers.DateTimePickerProvider;
import app.ui.handlers.DialogArgumentsProvider;
import app.ui.handlers.HomeFragmentAction;
import app.ui.handlers.HowToRefuelingLambda;
import app.ui.handlers.HowToUnlockLambda;
import app.ui.handlers.IdmRegistrationProvider;
import app.ui.handlers.IdmUnlockLambda;
import app.ui.handlers.LectureLambda;
import app.ui.handlers.LocationPermissionLambda;
import app.ui.handlers.NearbyCarListAction;
import app.ui.handlers.OcspRequestData;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.quanorex.viewmodel.QuanoRexViewModel;
import app.quanorex.viewmodel.FirstUseBannerViewModel;
import app.quanorex.viewmodel.HomeController;
import app.quanorex.viewmodel.IdmBannerState;
import app.quanorex.viewmodel.MapViewModel;
import app.quanorex.viewmodel.NavigationViewModel;
import app.quanorex.viewmodel.ReservationViewModel;
import app.quanorex.viewmodel.SettingsViewModel;
import app.quanorex.viewmodel.StationViewModel;
import app.quanorex.viewmodel.ToastErrorViewModel;
import app.quanorex.viewmodel.UrlRouterViewModel;
import app.quanorex.viewmodel.UrlViewModel;

import ui.reservation.NearbyCarAdapter;

import com.ixvano.android.dcarshare.model.data.NearbyCarItem;
import com.ixvano.android.dcarshare.ui.fragment.BluetoothPermissionDialogFragment;
import com.ixvano.android.dcarshare.ui.fragment.CameraPermissionDialogFragment;
import com.ixvano.android.dcarshare.ui.fragment.DatePickerDialogFragment;
import com.ixvano.android.dcarshare.ui.fragment.DateTimePickerDialogFragment;
import com.ixvano.android.dcarshare.ui.fragment.HomeFragment;
import com.ixvano.android.dcarshare.ui.fragment.HowToApplyRefuelingDialogFragment;
import com.ixvano.android.dcarshare.ui.fragment.HowToUnlockDialogFragment;
import com.ixvano.android.dcarshare.ui.fragment.IdmRegistrationFragment;
import com.ixvano.android.dcarshare.ui.fragment.IdmUnlockFragment;
import com.ixvano.android.dcarshare.ui.fragment.LectureDialogFragment;
import com.ixvano.android.dcarshare.ui.fragment.LocationPermissionDialogFragment;
import com.ixvano.android.dcarshare.ui.fragment.MultipleWebViewDialogFragment;
import com.ixvano.android.dcarshare.ui.fragment.NearbyCarListFragment;

/** Zero-argument callback; caseId selects the action, most cases resolve a view model for a fragment. */
public final class FragmentViewModelFactory extends W7.l implements V7.a_2 {
    /**
     * Chooses the branch of a(). Values 0 through 28 each have their own case. Any other value,
     * negatives included, runs the default branch, which needs the same input types as case 28.
     */
    public final int caseId;
    /**
     * What it holds depends on caseId. In cases 0 to 4 it is cast to a holder, adapter, logger or
     * loader. From case 5 on it is the Fragment that supplies the fallback extras and the
     * qualifier. A wrong type only shows up as a ClassCastException when a() runs.
     */
    public final Object owner;
    /**
     * Second input for each caseId. In cases 0 to 4 it is a request key, a clicked item, a binding
     * or a list filter. From case 5 on it is an object whose a() yields the store owner. Cases 21
     * and 23 instead read the store through its fragment field.
     */
    public final Object source;

    /**
     * Stores the three values without checking them. Owner and source are both Object, so passing
     * them in swapped order compiles and fails only at the casts inside a().
     */
    public FragmentViewModelFactory(Object owner, int caseId, Object source) {
        super(0);
        this.caseId = caseId;
        this.owner = owner;
        this.source = source;
    }

    /**
     * Each call runs the branch for caseId and returns its result. Cases 1 to 3 return the shared
     * I7.n_2.a value. Cases 0 and 4 return what the repository path yields, and every other branch
     * returns what com.bumptech.glide.c_2.C produces.
     */
    @Override
    public final Object a() {
        switch (caseId) {
            // Needs a ParserHolder as owner and a RequestKey as source.
            case 0:
                {
                    // The parser is taken from the holder on every call, so a parser swapped into
                    // the holder between calls is the one used.
                    AuthResponseParser parser = (AuthResponseParser) ((ParserHolder) this.owner).parser;
                    // The repository sits inside the parser's errorPage, cast to ErrorPageState.
                    // Both the config and the repository come from the same parser, while only the
                    // key comes from source. The resolved value is returned unchanged.
                    return ((ErrorPageState) parser.errorPage).repository.resolve((RequestKey) this.source, (RequestConfig) parser.config);
                }
            // Passes the NearbyCarItem in source to the image listener of the NearbyCarAdapter in
            // owner. The listener's outcome is not used, and the branch returns I7.n_2.a.
            case 1:
                {
                    ((NearbyCarAdapter) this.owner).imageListener.onImageClicked((NearbyCarItem) this.source);
                    return I7.n_2.a;
                }
            // The click is logged first with owner and a fixed label, so the log entry is written
            // even when navigation is skipped below.
            case 2:
                {
                    AnalyticsLogger.logClickOther((AnalyticsLogger) this.owner,
                            "最大延長可能時間-カリテコ");
                    // When the binding has no view model, only the log runs and I7.n_2.a is still
                    // returned.
                    OcspRequestData request = ((QuanoRexContentBinding) this.source).viewModel;
                    if (request != null) {
                        // The stored fragment must be a HomeFragment or the cast throws after the
                        // log has already been written. 2131230799 is the same destination id that
                        // case 3 uses.
                        FragmentNavigator.navigate((HomeFragment) request.fragment, 2131230799);
                    }
                    return I7.n_2.a;
                }
            // Same steps as case 2, with an AboutStationBinding as source and a different label.
            // The two bindings reach the same navigation call and differ only in what is logged.
            case 3:
                {
                    AnalyticsLogger.logClickOther((AnalyticsLogger) this.owner,
                            "最大延長可能時間-オリックス");
                    OcspRequestData request = ((AboutStationBinding) this.source).viewModel;
                    if (request != null) {
                        FragmentNavigator.navigate((HomeFragment) request.fragment, 2131230799);
                    }
                    return I7.n_2.a;
                }
            // Loads items for the key held by the ListLoader in owner, filtered by the ListFilter
            // in source.
            case 4:
                {
                    ListLoader loader = (ListLoader) this.owner;
                    // Unlike case 0, the repository is reached through loader.holder.errorPage,
                    // not through a parser.
                    ErrorPageRepository repository = ((ErrorPageState) loader.holder.errorPage).repository;
                    ListFilter filter = (ListFilter) this.source;
                    // The loaded items are handed to J7.m_2.s0 as an Iterable, and whatever that
                    // call returns becomes the result of a().
                    return J7.m_2.s0((Iterable) repository.loadItems(loader.key, filter));
                }
            // First of the store lookups. It resolves UrlRouterViewModel for a
            // BluetoothPermissionDialogFragment, with the store owner coming from the
            // BluetoothPermissionLambda in source.
            case 5:
                {
                    // The store owner comes from calling source's a() at the moment this branch
                    // runs, not at construction. Whatever that call returns now decides which
                    // store is used.
                    ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((BluetoothPermissionLambda) this.source).a();
                    ViewModelStore viewModelStore = storeOwner.getViewModelStore();
                    // Extras are read from the store owner only when it is an e.l. Any other owner
                    // leaves extras null, so the fragment's extras are used below.
                    boolean isComponent = storeOwner instanceof e.l;
                    v0.b_2 extras = null;
                    e.l activity;
                    // Trace: if the owner is an e.l whose extras are non-null, those extras are
                    // kept and the fragment's extras are never read. If the owner is not an e.l,
                    // activity stays null and extras stays null.
                    if (isComponent) {
                        activity = (e.l) storeOwner;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        extras = activity.getDefaultViewModelCreationExtras();
                    }
                    Fragment fragment = (BluetoothPermissionDialogFragment) this.owner;
                    // The fallback covers two situations: the owner is not an e.l, or the e.l
                    // returned null.
                    if (extras == null) {
                        extras = fragment.getDefaultViewModelCreationExtras();
                        W7.j_2.d(extras, "<get-defaultViewModelCreationExtras>(...)");
                    }
                    // The qualifier always comes from the fragment in owner, not from the store
                    // owner, even when the store belongs to another component.
                    fa.a_2 qualifier = com.bumptech.glide.d_2.m(fragment);
                    // The class literal, store, extras and qualifier go to
                    // com.bumptech.glide.c_2.C, with null in the fourth and sixth positions, and
                    // its result is returned as is. Cases 6 to 28 and the default repeat these
                    // steps and change only the source type, the fragment type and the class.
                    return com.bumptech.glide.c_2.C(W7.v_2.a.b(UrlRouterViewModel.class), viewModelStore, extras, null, qualifier, null);
                }
            // Same lookup as case 5, with the store owner from a CameraPermissionLambda and a
            // CameraPermissionDialogFragment as fallback. The target is again UrlRouterViewModel.
            case 6:
                {
                    ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((CameraPermissionLambda) this.source).a();
                    ViewModelStore viewModelStore = storeOwner.getViewModelStore();
                    boolean isComponent = storeOwner instanceof e.l;
                    v0.b_2 extras = null;
                    e.l activity;
                    if (isComponent) {
                        activity = (e.l) storeOwner;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        extras = activity.getDefaultViewModelCreationExtras();
                    }
                    Fragment fragment = (CameraPermissionDialogFragment) this.owner;
                    if (extras == null) {
                        extras = fragment.getDefaultViewModelCreationExtras();
                        W7.j_2.d(extras, "<get-defaultViewModelCreationExtras>(...)");
                    }
                    fa.a_2 qualifier = com.bumptech.glide.d_2.m(fragment);
                    return com.bumptech.glide.c_2.C(W7.v_2.a.b(UrlRouterViewModel.class), viewModelStore, extras, null, qualifier, null);
                }
            // Same lookup with a DatePickerContextLambda as source and a DatePickerDialogFragment
            // as owner, resolving UrlRouterViewModel.
            case 7:
                {
                    ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((DatePickerContextLambda) this.source).a();
                    ViewModelStore viewModelStore = storeOwner.getViewModelStore();
                    boolean isComponent = storeOwner instanceof e.l;
                    v0.b_2 extras = null;
                    e.l activity;
                    if (isComponent) {
                        activity = (e.l) storeOwner;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        extras = activity.getDefaultViewModelCreationExtras();
                    }
                    Fragment fragment = (DatePickerDialogFragment) this.owner;
                    if (extras == null) {
                        extras = fragment.getDefaultViewModelCreationExtras();
                        W7.j_2.d(extras, "<get-defaultViewModelCreationExtras>(...)");
                    }
                    fa.a_2 qualifier = com.bumptech.glide.d_2.m(fragment);
                    return com.bumptech.glide.c_2.C(W7.v_2.a.b(UrlRouterViewModel.class), viewModelStore, extras, null, qualifier, null);
                }
            // Same lookup with a DateTimePickerProvider whose a() supplies the store owner and a
            // DateTimePickerDialogFragment as owner. UrlRouterViewModel is shared by cases 5 to 8,
            // 24 and 26.
            case 8:
                {
                    ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((DateTimePickerProvider) this.source).a();
                    ViewModelStore viewModelStore = storeOwner.getViewModelStore();
                    boolean isComponent = storeOwner instanceof e.l;
                    v0.b_2 extras = null;
                    e.l activity;
                    if (isComponent) {
                        activity = (e.l) storeOwner;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        extras = activity.getDefaultViewModelCreationExtras();
                    }
                    Fragment fragment = (DateTimePickerDialogFragment) this.owner;
                    if (extras == null) {
                        extras = fragment.getDefaultViewModelCreationExtras();
                        W7.j_2.d(extras, "<get-defaultViewModelCreationExtras>(...)");
                    }
                    fa.a_2 qualifier = com.bumptech.glide.d_2.m(fragment);
                    return com.bumptech.glide.c_2.C(W7.v_2.a.b(UrlRouterViewModel.class), viewModelStore, extras, null, qualifier, null);
                }
            // Cases 9 to 17 all take a HomeFragmentAction as source and a HomeFragment as owner.
            // They differ only in the class resolved, so one HomeFragment can obtain nine classes
            // from whatever store its action supplies. This case resolves QuanoRexViewModel.
            case 9:
                {
                    ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((HomeFragmentAction) this.source).a();
                    ViewModelStore viewModelStore = storeOwner.getViewModelStore();
                    boolean isComponent = storeOwner instanceof e.l;
                    v0.b_2 extras = null;
                    e.l activity;
                    if (isComponent) {
                        activity = (e.l) storeOwner;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        extras = activity.getDefaultViewModelCreationExtras();
                    }
                    Fragment fragment = (HomeFragment) this.owner;
                    if (extras == null) {
                        extras = fragment.getDefaultViewModelCreationExtras();
                        W7.j_2.d(extras, "<get-defaultViewModelCreationExtras>(...)");
                    }
                    fa.a_2 qualifier = com.bumptech.glide.d_2.m(fragment);
                    return com.bumptech.glide.c_2.C(W7.v_2.a.b(QuanoRexViewModel.class), viewModelStore, extras, null, qualifier, null);
                }
            // HomeFragment group, resolving ReservationViewModel through the same extras fallback.
            case 10:
                {
                    ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((HomeFragmentAction) this.source).a();
                    ViewModelStore viewModelStore = storeOwner.getViewModelStore();
                    boolean isComponent = storeOwner instanceof e.l;
                    v0.b_2 extras = null;
                    e.l activity;
                    if (isComponent) {
                        activity = (e.l) storeOwner;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        extras = activity.getDefaultViewModelCreationExtras();
                    }
                    Fragment fragment = (HomeFragment) this.owner;
                    if (extras == null) {
                        extras = fragment.getDefaultViewModelCreationExtras();
                        W7.j_2.d(extras, "<get-defaultViewModelCreationExtras>(...)");
                    }
                    fa.a_2 qualifier = com.bumptech.glide.d_2.m(fragment);
                    return com.bumptech.glide.c_2.C(W7.v_2.a.b(ReservationViewModel.class), viewModelStore, extras, null, qualifier, null);
                }
            // HomeFragment group, resolving FirstUseBannerViewModel. Cases 18 and 19 resolve the
            // same class for the two how-to dialogs.
            case 11:
                {
                    ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((HomeFragmentAction) this.source).a();
                    ViewModelStore viewModelStore = storeOwner.getViewModelStore();
                    boolean isComponent = storeOwner instanceof e.l;
                    v0.b_2 extras = null;
                    e.l activity;
                    if (isComponent) {
                        activity = (e.l) storeOwner;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        extras = activity.getDefaultViewModelCreationExtras();
                    }
                    Fragment fragment = (HomeFragment) this.owner;
                    if (extras == null) {
                        extras = fragment.getDefaultViewModelCreationExtras();
                        W7.j_2.d(extras, "<get-defaultViewModelCreationExtras>(...)");
                    }
                    fa.a_2 qualifier = com.bumptech.glide.d_2.m(fragment);
                    return com.bumptech.glide.c_2.C(W7.v_2.a.b(FirstUseBannerViewModel.class), viewModelStore, extras, null, qualifier, null);
                }
            // HomeFragment group. IdmBannerState is passed as the class literal in the same way as
            // the view model classes.
            case 12:
                {
                    ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((HomeFragmentAction) this.source).a();
                    ViewModelStore viewModelStore = storeOwner.getViewModelStore();
                    boolean isComponent = storeOwner instanceof e.l;
                    v0.b_2 extras = null;
                    e.l activity;
                    if (isComponent) {
                        activity = (e.l) storeOwner;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        extras = activity.getDefaultViewModelCreationExtras();
                    }
                    Fragment fragment = (HomeFragment) this.owner;
                    if (extras == null) {
                        extras = fragment.getDefaultViewModelCreationExtras();
                        W7.j_2.d(extras, "<get-defaultViewModelCreationExtras>(...)");
                    }
                    fa.a_2 qualifier = com.bumptech.glide.d_2.m(fragment);
                    return com.bumptech.glide.c_2.C(W7.v_2.a.b(IdmBannerState.class), viewModelStore, extras, null, qualifier, null);
                }
            // HomeFragment group, resolving ToastErrorViewModel. Cases 20, 22 and 27 resolve the
            // same class for other fragments.
            case 13:
                {
                    ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((HomeFragmentAction) this.source).a();
                    ViewModelStore viewModelStore = storeOwner.getViewModelStore();
                    boolean isComponent = storeOwner instanceof e.l;
                    v0.b_2 extras = null;
                    e.l activity;
                    if (isComponent) {
                        activity = (e.l) storeOwner;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        extras = activity.getDefaultViewModelCreationExtras();
                    }
                    Fragment fragment = (HomeFragment) this.owner;
                    if (extras == null) {
                        extras = fragment.getDefaultViewModelCreationExtras();
                        W7.j_2.d(extras, "<get-defaultViewModelCreationExtras>(...)");
                    }
                    fa.a_2 qualifier = com.bumptech.glide.d_2.m(fragment);
                    return com.bumptech.glide.c_2.C(W7.v_2.a.b(ToastErrorViewModel.class), viewModelStore, extras, null, qualifier, null);
                }
            // HomeFragment group, resolving StationViewModel, the same class that case 28 resolves
            // for a NearbyCarListFragment.
            case 14:
                {
                    ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((HomeFragmentAction) this.source).a();
                    ViewModelStore viewModelStore = storeOwner.getViewModelStore();
                    boolean isComponent = storeOwner instanceof e.l;
                    v0.b_2 extras = null;
                    e.l activity;
                    if (isComponent) {
                        activity = (e.l) storeOwner;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        extras = activity.getDefaultViewModelCreationExtras();
                    }
                    Fragment fragment = (HomeFragment) this.owner;
                    if (extras == null) {
                        extras = fragment.getDefaultViewModelCreationExtras();
                        W7.j_2.d(extras, "<get-defaultViewModelCreationExtras>(...)");
                    }
                    fa.a_2 qualifier = com.bumptech.glide.d_2.m(fragment);
                    return com.bumptech.glide.c_2.C(W7.v_2.a.b(StationViewModel.class), viewModelStore, extras, null, qualifier, null);
                }
            // HomeFragment group, resolving MapViewModel, the same class that the default branch
            // resolves.
            case 15:
                {
                    ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((HomeFragmentAction) this.source).a();
                    ViewModelStore viewModelStore = storeOwner.getViewModelStore();
                    boolean isComponent = storeOwner instanceof e.l;
                    v0.b_2 extras = null;
                    e.l activity;
                    if (isComponent) {
                        activity = (e.l) storeOwner;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        extras = activity.getDefaultViewModelCreationExtras();
                    }
                    Fragment fragment = (HomeFragment) this.owner;
                    if (extras == null) {
                        extras = fragment.getDefaultViewModelCreationExtras();
                        W7.j_2.d(extras, "<get-defaultViewModelCreationExtras>(...)");
                    }
                    fa.a_2 qualifier = com.bumptech.glide.d_2.m(fragment);
                    return com.bumptech.glide.c_2.C(W7.v_2.a.b(MapViewModel.class), viewModelStore, extras, null, qualifier, null);
                }
            // HomeFragment group, resolving HomeController. Case 25 resolves it for the location
            // permission dialog.
            case 16:
                {
                    ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((HomeFragmentAction) this.source).a();
                    ViewModelStore viewModelStore = storeOwner.getViewModelStore();
                    boolean isComponent = storeOwner instanceof e.l;
                    v0.b_2 extras = null;
                    e.l activity;
                    if (isComponent) {
                        activity = (e.l) storeOwner;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        extras = activity.getDefaultViewModelCreationExtras();
                    }
                    Fragment fragment = (HomeFragment) this.owner;
                    if (extras == null) {
                        extras = fragment.getDefaultViewModelCreationExtras();
                        W7.j_2.d(extras, "<get-defaultViewModelCreationExtras>(...)");
                    }
                    fa.a_2 qualifier = com.bumptech.glide.d_2.m(fragment);
                    return com.bumptech.glide.c_2.C(W7.v_2.a.b(HomeController.class), viewModelStore, extras, null, qualifier, null);
                }
            // Last of the HomeFragment group, resolving SettingsViewModel. No other case resolves
            // this class.
            case 17:
                {
                    ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((HomeFragmentAction) this.source).a();
                    ViewModelStore viewModelStore = storeOwner.getViewModelStore();
                    boolean isComponent = storeOwner instanceof e.l;
                    v0.b_2 extras = null;
                    e.l activity;
                    if (isComponent) {
                        activity = (e.l) storeOwner;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        extras = activity.getDefaultViewModelCreationExtras();
                    }
                    Fragment fragment = (HomeFragment) this.owner;
                    if (extras == null) {
                        extras = fragment.getDefaultViewModelCreationExtras();
                        W7.j_2.d(extras, "<get-defaultViewModelCreationExtras>(...)");
                    }
                    fa.a_2 qualifier = com.bumptech.glide.d_2.m(fragment);
                    return com.bumptech.glide.c_2.C(W7.v_2.a.b(SettingsViewModel.class), viewModelStore, extras, null, qualifier, null);
                }
            // Store owner from a HowToRefuelingLambda, with a HowToApplyRefuelingDialogFragment
            // for the fallback extras and qualifier. It resolves FirstUseBannerViewModel, as cases
            // 11 and 19 do.
            case 18:
                {
                    ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((HowToRefuelingLambda) this.source).a();
                    ViewModelStore viewModelStore = storeOwner.getViewModelStore();
                    boolean isComponent = storeOwner instanceof e.l;
                    v0.b_2 extras = null;
                    e.l activity;
                    if (isComponent) {
                        activity = (e.l) storeOwner;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        extras = activity.getDefaultViewModelCreationExtras();
                    }
                    Fragment fragment = (HowToApplyRefuelingDialogFragment) this.owner;
                    if (extras == null) {
                        extras = fragment.getDefaultViewModelCreationExtras();
                        W7.j_2.d(extras, "<get-defaultViewModelCreationExtras>(...)");
                    }
                    fa.a_2 qualifier = com.bumptech.glide.d_2.m(fragment);
                    return com.bumptech.glide.c_2.C(W7.v_2.a.b(FirstUseBannerViewModel.class), viewModelStore, extras, null, qualifier, null);
                }
            // Store owner from a HowToUnlockLambda and a HowToUnlockDialogFragment as owner, again
            // resolving FirstUseBannerViewModel.
            case 19:
                {
                    ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((HowToUnlockLambda) this.source).a();
                    ViewModelStore viewModelStore = storeOwner.getViewModelStore();
                    boolean isComponent = storeOwner instanceof e.l;
                    v0.b_2 extras = null;
                    e.l activity;
                    if (isComponent) {
                        activity = (e.l) storeOwner;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        extras = activity.getDefaultViewModelCreationExtras();
                    }
                    Fragment fragment = (HowToUnlockDialogFragment) this.owner;
                    if (extras == null) {
                        extras = fragment.getDefaultViewModelCreationExtras();
                        W7.j_2.d(extras, "<get-defaultViewModelCreationExtras>(...)");
                    }
                    fa.a_2 qualifier = com.bumptech.glide.d_2.m(fragment);
                    return com.bumptech.glide.c_2.C(W7.v_2.a.b(FirstUseBannerViewModel.class), viewModelStore, extras, null, qualifier, null);
                }
            // Store owner from the IdmRegistrationProvider's a(), with an IdmRegistrationFragment
            // as owner, resolving ToastErrorViewModel. Case 21 reads the same provider type
            // differently.
            case 20:
                {
                    ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((IdmRegistrationProvider) this.source).a();
                    ViewModelStore viewModelStore = storeOwner.getViewModelStore();
                    boolean isComponent = storeOwner instanceof e.l;
                    v0.b_2 extras = null;
                    e.l activity;
                    if (isComponent) {
                        activity = (e.l) storeOwner;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        extras = activity.getDefaultViewModelCreationExtras();
                    }
                    Fragment fragment = (IdmRegistrationFragment) this.owner;
                    if (extras == null) {
                        extras = fragment.getDefaultViewModelCreationExtras();
                        W7.j_2.d(extras, "<get-defaultViewModelCreationExtras>(...)");
                    }
                    fa.a_2 qualifier = com.bumptech.glide.d_2.m(fragment);
                    return com.bumptech.glide.c_2.C(W7.v_2.a.b(ToastErrorViewModel.class), viewModelStore, extras, null, qualifier, null);
                }
            // Unlike the general lookup, the store comes straight from the provider's fragment
            // field, not from a(). There is no e.l check, and the extras always come from the
            // IdmRegistrationFragment in owner. The class resolved is UrlViewModel.
            case 21:
                {
                    // The provider's fragment must already be set, because getViewModelStore is
                    // called on it directly with no null check in this branch.
                    ViewModelStore viewModelStore = ((IdmRegistrationProvider) this.source).fragment.getViewModelStore();
                    Fragment fragment = (IdmRegistrationFragment) this.owner;
                    v0.b_2 defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                    W7.j_2.d(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                    fa.a_2 qualifier = com.bumptech.glide.d_2.m(fragment);
                    return com.bumptech.glide.c_2.C(W7.v_2.a.b(UrlViewModel.class), viewModelStore,
                            defaultViewModelCreationExtras, null, qualifier, null);
                }
            // Store owner from an IdmUnlockLambda's a(), with an IdmUnlockFragment as owner,
            // resolving ToastErrorViewModel. Case 23 uses the same pair of types another way.
            case 22:
                {
                    ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((IdmUnlockLambda) this.source).a();
                    ViewModelStore viewModelStore = storeOwner.getViewModelStore();
                    boolean isComponent = storeOwner instanceof e.l;
                    v0.b_2 extras = null;
                    e.l activity;
                    if (isComponent) {
                        activity = (e.l) storeOwner;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        extras = activity.getDefaultViewModelCreationExtras();
                    }
                    Fragment fragment = (IdmUnlockFragment) this.owner;
                    if (extras == null) {
                        extras = fragment.getDefaultViewModelCreationExtras();
                        W7.j_2.d(extras, "<get-defaultViewModelCreationExtras>(...)");
                    }
                    fa.a_2 qualifier = com.bumptech.glide.d_2.m(fragment);
                    return com.bumptech.glide.c_2.C(W7.v_2.a.b(ToastErrorViewModel.class), viewModelStore, extras, null, qualifier, null);
                }
            // Like case 21: the store is read from the lambda's fragment field and the extras only
            // from the IdmUnlockFragment in owner. The class resolved is NavigationViewModel.
            case 23:
                {
                    ViewModelStore viewModelStore = ((IdmUnlockLambda) this.source).fragment.getViewModelStore();
                    Fragment fragment = (IdmUnlockFragment) this.owner;
                    v0.b_2 defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                    W7.j_2.d(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                    fa.a_2 qualifier = com.bumptech.glide.d_2.m(fragment);
                    return com.bumptech.glide.c_2.C(W7.v_2.a.b(NavigationViewModel.class), viewModelStore,
                            defaultViewModelCreationExtras, null, qualifier, null);
                }
            // Store owner from a LectureLambda and a LectureDialogFragment as owner, resolving
            // UrlRouterViewModel.
            case 24:
                {
                    ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((LectureLambda) this.source).a();
                    ViewModelStore viewModelStore = storeOwner.getViewModelStore();
                    boolean isComponent = storeOwner instanceof e.l;
                    v0.b_2 extras = null;
                    e.l activity;
                    if (isComponent) {
                        activity = (e.l) storeOwner;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        extras = activity.getDefaultViewModelCreationExtras();
                    }
                    Fragment fragment = (LectureDialogFragment) this.owner;
                    if (extras == null) {
                        extras = fragment.getDefaultViewModelCreationExtras();
                        W7.j_2.d(extras, "<get-defaultViewModelCreationExtras>(...)");
                    }
                    fa.a_2 qualifier = com.bumptech.glide.d_2.m(fragment);
                    return com.bumptech.glide.c_2.C(W7.v_2.a.b(UrlRouterViewModel.class), viewModelStore, extras, null, qualifier, null);
                }
            // Store owner from a LocationPermissionLambda and a LocationPermissionDialogFragment
            // as owner, resolving HomeController, as case 16 does for HomeFragment.
            case 25:
                {
                    ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((LocationPermissionLambda) this.source).a();
                    ViewModelStore viewModelStore = storeOwner.getViewModelStore();
                    boolean isComponent = storeOwner instanceof e.l;
                    v0.b_2 extras = null;
                    e.l activity;
                    if (isComponent) {
                        activity = (e.l) storeOwner;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        extras = activity.getDefaultViewModelCreationExtras();
                    }
                    Fragment fragment = (LocationPermissionDialogFragment) this.owner;
                    if (extras == null) {
                        extras = fragment.getDefaultViewModelCreationExtras();
                        W7.j_2.d(extras, "<get-defaultViewModelCreationExtras>(...)");
                    }
                    fa.a_2 qualifier = com.bumptech.glide.d_2.m(fragment);
                    return com.bumptech.glide.c_2.C(W7.v_2.a.b(HomeController.class), viewModelStore, extras, null, qualifier, null);
                }
            // A DialogArgumentsProvider supplies the store owner and a
            // MultipleWebViewDialogFragment is the owner, resolving UrlRouterViewModel. Case 27
            // pairs the same two types with ToastErrorViewModel, so one dialog can obtain both.
            case 26:
                {
                    ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((DialogArgumentsProvider) this.source).a();
                    ViewModelStore viewModelStore = storeOwner.getViewModelStore();
                    boolean isComponent = storeOwner instanceof e.l;
                    v0.b_2 extras = null;
                    e.l activity;
                    if (isComponent) {
                        activity = (e.l) storeOwner;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        extras = activity.getDefaultViewModelCreationExtras();
                    }
                    Fragment fragment = (MultipleWebViewDialogFragment) this.owner;
                    if (extras == null) {
                        extras = fragment.getDefaultViewModelCreationExtras();
                        W7.j_2.d(extras, "<get-defaultViewModelCreationExtras>(...)");
                    }
                    fa.a_2 qualifier = com.bumptech.glide.d_2.m(fragment);
                    return com.bumptech.glide.c_2.C(W7.v_2.a.b(UrlRouterViewModel.class), viewModelStore, extras, null, qualifier, null);
                }
            // Same source and owner types as case 26, resolving ToastErrorViewModel.
            case 27:
                {
                    ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((DialogArgumentsProvider) this.source).a();
                    ViewModelStore viewModelStore = storeOwner.getViewModelStore();
                    boolean isComponent = storeOwner instanceof e.l;
                    v0.b_2 extras = null;
                    e.l activity;
                    if (isComponent) {
                        activity = (e.l) storeOwner;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        extras = activity.getDefaultViewModelCreationExtras();
                    }
                    Fragment fragment = (MultipleWebViewDialogFragment) this.owner;
                    if (extras == null) {
                        extras = fragment.getDefaultViewModelCreationExtras();
                        W7.j_2.d(extras, "<get-defaultViewModelCreationExtras>(...)");
                    }
                    fa.a_2 qualifier = com.bumptech.glide.d_2.m(fragment);
                    return com.bumptech.glide.c_2.C(W7.v_2.a.b(ToastErrorViewModel.class), viewModelStore, extras, null, qualifier, null);
                }
            // Store owner from a NearbyCarListAction, resolving StationViewModel. Here the owner
            // is cast to NearbyCarListFragment before the e.l check, so a wrong owner type fails
            // before any extras are read. The result is otherwise the same.
            case 28:
                {
                    ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((NearbyCarListAction) this.source).a();
                    ViewModelStore viewModelStore = storeOwner.getViewModelStore();
                    Fragment fragment = (NearbyCarListFragment) this.owner;
                    boolean isComponent = storeOwner instanceof e.l;
                    v0.b_2 extras = null;
                    e.l activity;
                    if (isComponent) {
                        activity = (e.l) storeOwner;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        extras = activity.getDefaultViewModelCreationExtras();
                    }
                    if (extras == null) {
                        extras = fragment.getDefaultViewModelCreationExtras();
                        W7.j_2.d(extras, "<get-defaultViewModelCreationExtras>(...)");
                    }
                    fa.a_2 qualifier = com.bumptech.glide.d_2.m(fragment);
                    return com.bumptech.glide.c_2.C(W7.v_2.a.b(StationViewModel.class), viewModelStore, extras, null, qualifier, null);
                }
            // Any caseId outside 0 to 28 lands here. An out-of-range id does not throw by itself,
            // but it still needs a NearbyCarListAction as source and a NearbyCarListFragment as
            // owner.
            default:
                {
                    ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((NearbyCarListAction) this.source).a();
                    ViewModelStore viewModelStore = storeOwner.getViewModelStore();
                    Fragment fragment = (NearbyCarListFragment) this.owner;
                    boolean isComponent = storeOwner instanceof e.l;
                    v0.b_2 extras = null;
                    e.l activity;
                    if (isComponent) {
                        activity = (e.l) storeOwner;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        extras = activity.getDefaultViewModelCreationExtras();
                    }
                    if (extras == null) {
                        extras = fragment.getDefaultViewModelCreationExtras();
                        W7.j_2.d(extras, "<get-defaultViewModelCreationExtras>(...)");
                    }
                    fa.a_2 qualifier = com.bumptech.glide.d_2.m(fragment);
                    // Resolves MapViewModel with the same steps as case 28. A
                    // NearbyCarListFragment therefore gets StationViewModel from case 28 and
                    // MapViewModel from any unlisted id.
                    return com.bumptech.glide.c_2.C(W7.v_2.a.b(MapViewModel.class), viewModelStore, extras, null, qualifier, null);
                }
        }
    }
}
