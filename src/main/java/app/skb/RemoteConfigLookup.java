/*
 * Answers questions about the remote app configuration held in remoteAppConfig. It finds a
 * business operator, a lecture modal or a return-confirmation modal by key, and decides whether
 * the remotely required Android version is newer than this build's fixed 8.22.0. remoteAppConfig
 * starts null and must be set from outside first: while it is null, the modal finders and the
 * version check throw an uninitialized-property exception, but findBusinessOperator returns null.
 * Each finder scans its list in order and returns the first match, or null when the list is null
 * or has no match.
 */
package app.skb;

import app.core.Logger;

import app.quanorex.EraNameService;
import com.ixvano.android.dcarshare.api.response.RemoteAppConfig;
import com.ixvano.android.dcarshare.common.BusinessCode;

import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


public final class RemoteConfigLookup {
    /**
     * Zero-pad widths per version part: major to 2, minor to 2 and patch to 5 characters, so
     * padded digit strings compare in numeric order.
     */
    public static final Integer[] VERSION_PAD_WIDTHS = {2, 2, 5};
    public final EraNameService configStore;
    public final AppPreferences repository;
    public RemoteAppConfig remoteAppConfig;

    public RemoteConfigLookup(EraNameService configStore, AppPreferences appPreferences) {
        this.configStore = configStore;
        this.repository = appPreferences;
    }

    /**
     * Pads each element in place to the width at its index; only arrays of up to three elements
     * fit the width table, and padStart leaves longer parts as they are. Example: [8, 22, 0]
     * becomes [08, 22, 00000].
     */
    public static void padVersionParts(String[] strArr) {
        Intrinsics.checkNotNullParameter(strArr, "<this>");
        int length = strArr.length - 1;
        if (length < 0) {
            return;
        }
        int index = 0;
        while (true) {
            strArr[index] = StringsKt.padStart(strArr[index], VERSION_PAD_WIDTHS[index].intValue(), '0');
            if (index == length) {
                return;
            } else {
                index++;
            }
        }
    }

    public final RemoteAppConfig.BusinessOperator findBusinessOperator(BusinessCode businessCode) {
        Intrinsics.checkNotNullParameter(businessCode, "businessCode");
        if (this.remoteAppConfig == null) {
            return null;
        }
        RemoteAppConfig remoteAppConfig = this.remoteAppConfig;
        if (remoteAppConfig != null) {
            List<RemoteAppConfig.BusinessOperator> businessOperators = remoteAppConfig.getBusinessOperators();
            if (businessOperators != null) {
                for (Object item : businessOperators) {
                    // Compares the operator's code with the business code's raw value; the first
                    // match in list order wins.
                    if (Intrinsics.areEqual(((RemoteAppConfig.BusinessOperator) item).getCode(), businessCode.getRawValue())) {
                        return (RemoteAppConfig.BusinessOperator) item;
                    }
                }
                return null;
            }
            return null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("remoteAppConfig");
        throw null;
    }

    public final RemoteAppConfig.LectureModal findLectureModal(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        RemoteAppConfig remoteAppConfig = this.remoteAppConfig;
        if (remoteAppConfig != null) {
            List<RemoteAppConfig.LectureModal> lectureModals = remoteAppConfig.getLectureModals();
            if (lectureModals != null) {
                for (Object item : lectureModals) {
                    if (Intrinsics.areEqual(((RemoteAppConfig.LectureModal) item).getId(), id)) {
                        return (RemoteAppConfig.LectureModal) item;
                    }
                }
                return null;
            } else {
                return null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("remoteAppConfig");
            throw null;
        }
    }

    public final RemoteAppConfig.ReturnConfirmationModal findReturnConfirmationModal(String businessCode) {
        Intrinsics.checkNotNullParameter(businessCode, "businessCode");
        RemoteAppConfig remoteAppConfig = this.remoteAppConfig;
        if (remoteAppConfig != null) {
            List<RemoteAppConfig.ReturnConfirmationModal> returnConfirmationModals = remoteAppConfig.getReturnConfirmationModals();
            if (returnConfirmationModals != null) {
                for (Object item : returnConfirmationModals) {
                    // Matches on getBusinessPersonCode, so the businessCode argument is compared
                    // with each modal's person code.
                    if (Intrinsics.areEqual(((RemoteAppConfig.ReturnConfirmationModal) item).getBusinessPersonCode(), businessCode)) {
                        return (RemoteAppConfig.ReturnConfirmationModal) item;
                    }
                }
                return null;
            }
            return null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("remoteAppConfig");
        throw null;
    }

    // True when the remotely required Android version is above this build's version "8.22.0".
    public final boolean isRequiredVersionNewer() {
        RemoteAppConfig remoteAppConfig = this.remoteAppConfig;
        if (remoteAppConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteAppConfig");
            throw null;
        }
        String requiredVersion = remoteAppConfig.getRequiredVersion().getAndroid();
        Object[] objArr = new Object[0];
        Logger.log(objArr);
        // Accepts exactly three letter-or-digit parts joined by two dots, such as 8.22.0; anything
        // else makes the method return false.
        Pattern pattern = Pattern.compile("^([0-9a-zA-Z]+\\.){2}[0-9a-zA-Z]+$");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        Intrinsics.checkNotNullParameter(requiredVersion, "input");
        if (pattern.matcher(requiredVersion).find() && pattern.matcher("8.22.0").find()) {
            // Both strings passed the pattern, so each splits into exactly three parts, which the
            // width table can pad.
            String[] requiredParts = (String[]) ((Collection) StringsKt.split(requiredVersion, new String[]{"."}, false, 0)).toArray(new String[0]);
            String[] currentParts = (String[]) ((Collection) StringsKt.split("8.22.0", new String[]{"."}, false, 0)).toArray(new String[0]);
            padVersionParts(requiredParts);
            padVersionParts(currentParts);
            int last = requiredParts.length - 1;
            if (last >= 0) {
                int index = 0;
                while (true) {
                    // Parts compare as strings after padding. Example: required 8.23.1 becomes
                    // 08/23/00001 against 08/22/00000; index 0 ties, and at index 1 23 is above
                    // 22, so the result is true. An equal version ties at every index and returns
                    // false at the last one.
                    int compareTo = requiredParts[index].compareTo(currentParts[index]);
                    if (compareTo > 0) {
                        return true;
                    }
                    if (compareTo < 0 || index == last) {
                        return false;
                    }
                    index++;
                }
            }
        }
        return false;
    }
}
