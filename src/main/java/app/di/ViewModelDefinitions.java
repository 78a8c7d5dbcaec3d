/*
 * Builds the app's screen-level view models for Koin. Each of the ten static instances carries an
 * index from 0 to 9, and invoke switches on it to construct one type. Six branches construct their
 * view model with no constructor arguments. The others resolve dependencies from the given Scope:
 * mostly AppPreferences, plus types that CoreDefinitions constructs, such as ReservationFetcher,
 * CarDetailFetcher and ServiceUrls. As in CoreDefinitions, every branch null-checks the scope and
 * the parameters holder first, and construction depends only on the scope.
 */
package app.di;

import app.quanorex.CarDetailFetcher;
import app.quanorex.ReservationFetcher;
import app.quanorex.viewmodel.QuanoRexViewModel;
import app.quanorex.viewmodel.HomeController;
import app.quanorex.viewmodel.NearbyCarViewModel;
import app.quanorex.viewmodel.SettingsViewModel;
import app.quanorex.viewmodel.SettingsViewModel2;
import app.quanorex.viewmodel.StartupViewModel;
import app.quanorex.viewmodel.StationViewModel;
import app.quanorex.viewmodel.ToastErrorViewModel;
import app.quanorex.viewmodel.UrlRouterViewModel;
import app.skb.AppPreferences;
import app.skb.ExaminationDefaults;
import app.skb.RemoteConfigLookup;
import app.skb.ServiceUrls;
import app.skb.SkbKeySessionManager;

import viewmodel.UserViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;

/**
 * Koin の viewModel 定義で使うラムダ。index ごとに生成するインスタンスを切り替える。
 */
public final class ViewModelDefinitions extends Lambda implements Function2 {
    /**
     * Every instance holds nothing but its index and passes arity 2, matching the two parameters
     * of invoke.
     */
    public static final ViewModelDefinitions startupViewModel = new ViewModelDefinitions(2, 0);

    public static final ViewModelDefinitions stationViewModel = new ViewModelDefinitions(2, 1);

    public static final ViewModelDefinitions settingsViewModel = new ViewModelDefinitions(2, 2);

    public static final ViewModelDefinitions quanoRexViewModel = new ViewModelDefinitions(2, 3);

    public static final ViewModelDefinitions urlRouterViewModel = new ViewModelDefinitions(2, 4);

    public static final ViewModelDefinitions homeController = new ViewModelDefinitions(2, 5);

    public static final ViewModelDefinitions toastErrorViewModel = new ViewModelDefinitions(2, 6);

    public static final ViewModelDefinitions settingsViewModel2 = new ViewModelDefinitions(2, 7);

    public static final ViewModelDefinitions userViewModel = new ViewModelDefinitions(2, 8);

    public static final ViewModelDefinitions nearbyCarViewModel = new ViewModelDefinitions(2, 9);

    /**
     * Chooses the branch in invoke. It is final, so a given instance always builds the same view
     * model type.
     */
    public final int index;

    public ViewModelDefinitions(int arity, int index) {
        super(arity);
        this.index = index;
    }

    /**
     * Each call returns a new object. How often Koin calls this depends on how the definition is
     * registered, not on this method.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ParametersHolder it;
        Scope $this$single;
        // Constructor arguments are resolved left to right from the scope. An exception from any
        // lookup propagates out of invoke, and no view model is returned.
        switch (this.index) {
            case 0: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            // In every branch of this class, the check message names the receiver $this$viewModel.
            Intrinsics.checkNotNullParameter(scopeContext, "$this$viewModel");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Nothing is resolved from the scope for this type; only the two null checks run.
                return new StartupViewModel();
            }
            case 1: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            Intrinsics.checkNotNullParameter(scopeContext, "$this$viewModel");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
                return new StationViewModel();
            }
            case 2: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            Intrinsics.checkNotNullParameter(scopeContext, "$this$viewModel");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            Scope scopeContext2 = scopeContext;
            // ExaminationDefaults in turn resolves QuanoRexApiClient, AuthorizedRequester and
            // AppPreferences, so the first SettingsViewModel can build that chain.
            return new SettingsViewModel((ExaminationDefaults) scopeContext2.get(Reflection.getOrCreateKotlinClass(ExaminationDefaults.class), (Qualifier) null, null), (AppPreferences) scopeContext2.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), (Qualifier) null, null));
            }
            // QuanoRexViewModel performs six lookups, the most in this class:
            // SkbKeySessionManager, ReservationFetcher, CarDetailFetcher, RemoteConfigLookup,
            // AppPreferences and ServiceUrls, in that order.
            case 3: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            Intrinsics.checkNotNullParameter(scopeContext, "$this$viewModel");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            Scope scopeContext3 = scopeContext;
            // The null qualifier on CarDetailFetcher selects the unqualified definition, not one
            // registered under a StringQualifier.
            return new QuanoRexViewModel((SkbKeySessionManager) scopeContext3.get(Reflection.getOrCreateKotlinClass(SkbKeySessionManager.class), (Qualifier) null, null), (ReservationFetcher) scopeContext3.get(Reflection.getOrCreateKotlinClass(ReservationFetcher.class), (Qualifier) null, null), (CarDetailFetcher) scopeContext3.get(Reflection.getOrCreateKotlinClass(CarDetailFetcher.class), (Qualifier) null, null), (RemoteConfigLookup) scopeContext3.get(Reflection.getOrCreateKotlinClass(RemoteConfigLookup.class), (Qualifier) null, null), (AppPreferences) scopeContext3.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), (Qualifier) null, null), (ServiceUrls) scopeContext3.get(Reflection.getOrCreateKotlinClass(ServiceUrls.class), (Qualifier) null, null));
            }
            case 4: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            Intrinsics.checkNotNullParameter(scopeContext, "$this$viewModel");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
                return new UrlRouterViewModel();
            }
            case 5: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            Intrinsics.checkNotNullParameter(scopeContext, "$this$viewModel");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
                Scope scopeContext4 = scopeContext;
                // HomeController needs only AppPreferences, which itself needs a Context, so this
                // lookup fails if the scope cannot supply a Context.
                return new HomeController((AppPreferences) scopeContext4.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), (Qualifier) null, null));
            }
            case 6: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            Intrinsics.checkNotNullParameter(scopeContext, "$this$viewModel");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // ToastErrorViewModel takes no constructor arguments, like StartupViewModel,
                // StationViewModel and UrlRouterViewModel.
                return new ToastErrorViewModel();
            }
            case 8: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            Intrinsics.checkNotNullParameter(scopeContext, "$this$viewModel");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // UserViewModel, imported from the viewmodel package, is built without arguments.
                return new UserViewModel();
            }
            case 9: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            Intrinsics.checkNotNullParameter(scopeContext, "$this$viewModel");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Takes its repositories from Koin itself (KoinComponent), like StationViewModel.
                return new NearbyCarViewModel();
            }
            default: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            Intrinsics.checkNotNullParameter(scopeContext, "$this$viewModel");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // The null checks still run before the AppPreferences lookup, so a null scope
                // fails here rather than inside Koin.
                Scope scopeContext5 = scopeContext;
                // Reached by settingsViewModel2 and by any index outside 0 to 6. It needs only
                // AppPreferences.
                // Indices 8 and 9, added later, have cases of their own.
                return new SettingsViewModel2((AppPreferences) scopeContext5.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), (Qualifier) null, null));
            }
        }
    }
}
