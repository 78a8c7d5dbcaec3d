/*
 * Builds an Intent for the system app-notification settings screen that carries the context's
 * package name under the Package and ExtraPackage keys and its uid under the Uid key, all keys
 * taken from SettingsIntentKey raw values.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.ixvano.android.dcarshare.common.SettingsIntentKey;

public abstract class NotificationSettingsIntents {
    public static final Intent createNotificationSettingsIntent(Context $this$getNotificationSettingsIntent) {
        Intent intent;
        intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra(SettingsIntentKey.Package.INSTANCE.getRawValue(),      $this$getNotificationSettingsIntent.getPackageName());
        // The uid is read from the context's ApplicationInfo, not passed in by the caller.
        intent.putExtra(SettingsIntentKey.Uid.INSTANCE.getRawValue(),          $this$getNotificationSettingsIntent.getApplicationInfo().uid);
        intent.putExtra(SettingsIntentKey.ExtraPackage.INSTANCE.getRawValue(), $this$getNotificationSettingsIntent.getPackageName());
        return intent;
    }
}
