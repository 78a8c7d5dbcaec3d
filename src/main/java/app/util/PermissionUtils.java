/*
 * Maps PermissionType raw codes to Android permission names and tests whether a context is missing
 * them. getPermissionsFor builds the list to request for a type, taking the SDK level into
 * account. hasPermissions reads grant states, ORs the code of any type it finds missing into a
 * mask, and returns true only when the mask still equals Nothing's raw value.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.ixvano.android.dcarshare.common.PermissionType;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public abstract class PermissionUtils {
    /**
     * A code that matches no branch, or a Camera code, returns an empty list; on SDK S and later
     * Storage and StorageCamera also return an empty list.
     */
    public static final ArrayList getPermissionsFor(int type) {
        ArrayList permissions = new ArrayList();
        if (type == PermissionType.Phone.INSTANCE.getRawValue()) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        } else if (type == PermissionType.Location.INSTANCE.getRawValue()) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        } else if (type == PermissionType.Storage.INSTANCE.getRawValue()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        } else if (type == PermissionType.Camera.INSTANCE.getRawValue()) {
            // nothing to request
        } else if (type == PermissionType.StorageCamera.INSTANCE.getRawValue()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        } else if (type == PermissionType.PhoneLocation.INSTANCE.getRawValue()) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        } else if (type == PermissionType.Bluetooth.INSTANCE.getRawValue()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permissions.add(Manifest.permission.BLUETOOTH_SCAN);
                permissions.add(Manifest.permission.BLUETOOTH_CONNECT);
            }
        } else if (type == PermissionType.Notification.INSTANCE.getRawValue()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions.add(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
        return permissions;
    }

    public static final boolean hasPermissions(Context context, int type) {
        Intrinsics.checkNotNullParameter(context, "context");

        // The mask starts at Nothing's raw value, and each branch below can OR in a type code.
        int result = PermissionType.Nothing.INSTANCE.getRawValue();
        // Each flag is true when ContextCompat.checkSelfPermission returns nonzero for that permission.
        final boolean hasPhonePermission    = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)     != 0;
        // Location status is read from ACCESS_COARSE_LOCATION alone, although getPermissionsFor
        // also lists the fine permission.
        final boolean hasCoarseLocPermission= ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)   != 0;
        // Below SDK S this flag follows READ_EXTERNAL_STORAGE; from S on it is false, so storage
        // types report true.
        final boolean hasStoragePermission  = Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != 0;
        // Only BLUETOOTH_CONNECT is consulted; before SDK S the flag is false, so Bluetooth
        // reports true.
        final boolean hasBluePermission     = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != 0;
        // Before TIRAMISU the flag is false and Notification reports true.
        final boolean hasNotificationPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != 0;
        // Each branch fires only when the type matches, so one call tests just the requested type;
        // an unknown code leaves the mask unchanged and returns true.
        if (type == PermissionType.Phone.INSTANCE.getRawValue() && hasPhonePermission) {
            result = result | PermissionType.Phone.INSTANCE.getRawValue();
        }
        if (type == PermissionType.Location.INSTANCE.getRawValue() && hasCoarseLocPermission) {
            result = result | PermissionType.Location.INSTANCE.getRawValue();
        }
        // Camera sets its bit only when it has permissions to request; with none it returns true.
        if (type == PermissionType.Camera.INSTANCE.getRawValue() && !getPermissionsFor(type).isEmpty()) {
            result = result | PermissionType.Camera.INSTANCE.getRawValue();
        }
        if (type == PermissionType.Storage.INSTANCE.getRawValue() && hasStoragePermission) {
            result = result | PermissionType.Storage.INSTANCE.getRawValue();
        }
        // For StorageCamera a missing storage permission ORs in both the Storage and StorageCamera
        // codes; either one makes the result false.
        if (type == PermissionType.StorageCamera.INSTANCE.getRawValue() && hasStoragePermission) {
            result = result | PermissionType.Storage.INSTANCE.getRawValue();
        }
        if (type == PermissionType.StorageCamera.INSTANCE.getRawValue() && hasStoragePermission) {
            result = result | PermissionType.StorageCamera.INSTANCE.getRawValue();
        }
        if (type == PermissionType.PhoneLocation.INSTANCE.getRawValue()) {
            // The else-if chain adds one code, combined or single, so a missing phone or
            // coarse-location permission returns false; with both granted neither flag is set and
            // the mask stays unchanged.
            if (hasPhonePermission && hasCoarseLocPermission) {
                result = result | PermissionType.PhoneLocation.INSTANCE.getRawValue();
            } else if (hasPhonePermission) {
                result = result | PermissionType.Phone.INSTANCE.getRawValue();
            } else if (hasCoarseLocPermission) {
                result = result | PermissionType.Location.INSTANCE.getRawValue();
            }
        }
        if (type == PermissionType.Bluetooth.INSTANCE.getRawValue() && hasBluePermission) {
            result = result | PermissionType.Bluetooth.INSTANCE.getRawValue();
        }
        if (type == PermissionType.Notification.INSTANCE.getRawValue() && hasNotificationPermission) {
            result = result | PermissionType.Notification.INSTANCE.getRawValue();
        }
        // Example: Phone with READ_PHONE_STATE denied gives a nonzero check, the Phone code is
        // ORed in, and the method returns false.
        return result == PermissionType.Nothing.INSTANCE.getRawValue();
    }
}
