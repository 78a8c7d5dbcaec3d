/*
 * Maps WebViewIF.SelectPicture.AppType ordinals to switch case numbers 1 to 4. Positions are read
 * through ordinal(), so each case follows its constant whatever the declaration order.
 */
package app.quanorex.viewmodel;

import com.ixvano.android.dcarshare.common.WebViewIF;

public abstract class SelectPictureSwitchMap {
    public static final int[] $SwitchMap$com$ixvano$android$dcarshare$common$WebViewIF$SelectPicture$AppType;

    static {
        int[] iArr = new int[WebViewIF.SelectPicture.AppType.values().length];
        // A constant missing at run time raises NoSuchFieldError, which is swallowed, so its slot
        // stays 0.
        try {
            iArr[WebViewIF.SelectPicture.AppType.CAMERA_APP.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[WebViewIF.SelectPicture.AppType.CAMERA_APP_DELETE.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[WebViewIF.SelectPicture.AppType.GALLERY_APP.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[WebViewIF.SelectPicture.AppType.CAMERA_AND_GALLERY_APP.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$ixvano$android$dcarshare$common$WebViewIF$SelectPicture$AppType = iArr;
    }
}
