/*
 * Resolves one dependency per instance, chosen by the index fixed at construction. Each invoke
 * asks the root scope of the container returned by PanelAnimationUtil.koin() for the class mapped
 * to that index. Several indexes map to the same class, such as Context, ServiceUrls and
 * AppPreferences, so distinct indexes can yield the same type. Because invoke fetches the
 * container on every call, nothing is cached here, and what repeated calls return depends on how
 * the container defines each type.
 */
package app.quanorex.viewmodel;

import animation.PanelAnimationUtil;
import app.quanorex.EraNameService;
import app.quanorex.FileManager;
import container.DiContainer;
import functions.Fn0;
import runtime.ClassRefs;
import runtime.LambdaBase;
import app.skb.AnalyticsLogger;
import app.skb.AppEnvironment;
import app.skb.AppPreferences;
import app.skb.AppSession;
import app.skb.BlockageHolder;
import app.skb.CampaignBannerPeriod;
import app.skb.CommaSeparatedSettings;
import app.skb.DetailSearchViewModel;
import app.skb.ExaminationDefaults;
import app.skb.LocationPermissionChecker;
import app.skb.RegistrationChecker;
import app.skb.RemoteConfigLookup;
import app.skb.ServiceUrls;
import app.skb.SkbKeySessionManager;
import app.skb.UrlValidator;
import app.skb.UrlWhiteList;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.ixvano.android.dcarshare.model.data.AppConfig;

/**
 * Arity 0 is passed to LambdaBase, matching the no-argument invoke of Fn0.
 */
public final class DependencyProvider extends LambdaBase implements Fn0 {
    /**
     * Indexes 0 to 27 have distinct cases; 28 and any other value, negatives included, resolve
     * RegistrationChecker.
     */
    public final int index;
    public DependencyProvider(ViewModel owner, int idx) {
        super(0);
        this.index = idx;
    }
    /**
     * The return type is Object, so each caller must cast the result to the class its index maps
     * to, and a wrong index only fails at that cast.
     */
    @Override
    public final Object invoke() {
        // The container is fetched inside each case, so constructing a provider never touches it;
        // only invoke needs it to be available.
        switch (this.index) {
            case 0:
                DiContainer k0 = PanelAnimationUtil.koin();
                // Example: new DependencyProvider(vm, 0).invoke() returns whatever the root scope
                // supplies for BlockageHolder.
                return k0.registry.rootScope.get(null, ClassRefs.factory.classRef(BlockageHolder.class), null);
            case 1:
                DiContainer k1 = PanelAnimationUtil.koin();
                return k1.registry.rootScope.get(null, ClassRefs.factory.classRef(CommaSeparatedSettings.class), null);
            case 2:
                DiContainer k2 = PanelAnimationUtil.koin();
                return k2.registry.rootScope.get(null, ClassRefs.factory.classRef(AppEnvironment.class), null);
            case 3:
                DiContainer k3 = PanelAnimationUtil.koin();
                return k3.registry.rootScope.get(null, ClassRefs.factory.classRef(UrlValidator.class), null);
            case 4:
                DiContainer k4 = PanelAnimationUtil.koin();
                // Context is mapped at indexes 4, 15 and 20, and each of them returns whatever the
                // root scope supplies for Context.
                return k4.registry.rootScope.get(null, ClassRefs.factory.classRef(Context.class), null);
            case 5:
                DiContainer k5 = PanelAnimationUtil.koin();
                return k5.registry.rootScope.get(null, ClassRefs.factory.classRef(AppConfig.class), null);
            case 6:
                DiContainer k6 = PanelAnimationUtil.koin();
                // ServiceUrls is also reached through indexes 14 and 24, so changing this line
                // alone does not redirect those.
                return k6.registry.rootScope.get(null, ClassRefs.factory.classRef(ServiceUrls.class), null);
            case 7:
                DiContainer k7 = PanelAnimationUtil.koin();
                // AppPreferences also has index 22, AppConfig has indexes 5 and 23, and
                // UrlWhiteList has indexes 8 and 26.
                return k7.registry.rootScope.get(null, ClassRefs.factory.classRef(AppPreferences.class), null);
            case 8:
                DiContainer k8 = PanelAnimationUtil.koin();
                return k8.registry.rootScope.get(null, ClassRefs.factory.classRef(UrlWhiteList.class), null);
            case 9:
                DiContainer k9 = PanelAnimationUtil.koin();
                return k9.registry.rootScope.get(null, ClassRefs.factory.classRef(EraNameService.class), null);
            case 10:
                DiContainer k10 = PanelAnimationUtil.koin();
                // RemoteConfigLookup is also at 18, and DetailSearchViewModel is at 11 and 19;
                // keep the numbering stable, since callers choose a dependency by index only.
                return k10.registry.rootScope.get(null, ClassRefs.factory.classRef(RemoteConfigLookup.class), null);
            case 11:
                DiContainer k11 = PanelAnimationUtil.koin();
                // DetailSearchViewModel is resolved from the root scope in the same way as the
                // plain services.
                return k11.registry.rootScope.get(null, ClassRefs.factory.classRef(DetailSearchViewModel.class), null);
            case 12:
                DiContainer k12 = PanelAnimationUtil.koin();
                return k12.registry.rootScope.get(null, ClassRefs.factory.classRef(CampaignBannerPeriod.class), null);
            case 13:
                DiContainer k13 = PanelAnimationUtil.koin();
                return k13.registry.rootScope.get(null, ClassRefs.factory.classRef(LocationPermissionChecker.class), null);
            case 14:
                DiContainer k14 = PanelAnimationUtil.koin();
                return k14.registry.rootScope.get(null, ClassRefs.factory.classRef(ServiceUrls.class), null);
            case 15:
                DiContainer k15 = PanelAnimationUtil.koin();
                return k15.registry.rootScope.get(null, ClassRefs.factory.classRef(Context.class), null);
            case 16:
                DiContainer k16 = PanelAnimationUtil.koin();
                return k16.registry.rootScope.get(null, ClassRefs.factory.classRef(AnalyticsLogger.class), null);
            case 17:
                DiContainer k17 = PanelAnimationUtil.koin();
                return k17.registry.rootScope.get(null, ClassRefs.factory.classRef(AppSession.class), null);
            case 18:
                DiContainer k18 = PanelAnimationUtil.koin();
                return k18.registry.rootScope.get(null, ClassRefs.factory.classRef(RemoteConfigLookup.class), null);
            case 19:
                DiContainer k19 = PanelAnimationUtil.koin();
                return k19.registry.rootScope.get(null, ClassRefs.factory.classRef(DetailSearchViewModel.class), null);
            case 20:
                DiContainer k20 = PanelAnimationUtil.koin();
                return k20.registry.rootScope.get(null, ClassRefs.factory.classRef(Context.class), null);
            case 21:
                DiContainer k21 = PanelAnimationUtil.koin();
                return k21.registry.rootScope.get(null, ClassRefs.factory.classRef(FileManager.class), null);
            case 22:
                DiContainer k22 = PanelAnimationUtil.koin();
                return k22.registry.rootScope.get(null, ClassRefs.factory.classRef(AppPreferences.class), null);
            case 23:
                DiContainer k23 = PanelAnimationUtil.koin();
                return k23.registry.rootScope.get(null, ClassRefs.factory.classRef(AppConfig.class), null);
            case 24:
                DiContainer k24 = PanelAnimationUtil.koin();
                return k24.registry.rootScope.get(null, ClassRefs.factory.classRef(ServiceUrls.class), null);
            case 25:
                DiContainer k25 = PanelAnimationUtil.koin();
                return k25.registry.rootScope.get(null, ClassRefs.factory.classRef(ExaminationDefaults.class), null);
            case 26:
                DiContainer k26 = PanelAnimationUtil.koin();
                return k26.registry.rootScope.get(null, ClassRefs.factory.classRef(UrlWhiteList.class), null);
            case 27:
                DiContainer k27 = PanelAnimationUtil.koin();
                return k27.registry.rootScope.get(null, ClassRefs.factory.classRef(SkbKeySessionManager.class), null);
            // Index 28 has no lookup of its own and shares the default branch, so any out-of-range
            // index also yields a RegistrationChecker instead of failing.
            case 28:
            default:
                DiContainer k28 = PanelAnimationUtil.koin();
                return k28.registry.rootScope.get(null, ClassRefs.factory.classRef(RegistrationChecker.class), null);
        }
    }
}
