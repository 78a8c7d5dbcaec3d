/*
 * Defines the permission request kinds as sealed objects, each holding an Int request code taken
 * from the companion constants, so an object and its constant always agree. The objects give
 * exhaustive `when` checks in Kotlin, while the `const val` codes can serve directly as `when`
 * branch labels for an incoming Int. All eleven codes are distinct and cover 0 through 10, so each
 * code maps back to exactly one object: for example, 10 is LocationFromMap and 2 is plain
 * Location.
 */
package com.ixvano.android.dcarshare.common

/**
 * パーミッション
 */
sealed class PermissionType(
    val rawValue: Int
) {

    /** 権限なし */
    data object Nothing: PermissionType(REQUEST_CODE_NOTHING)

    /** 位置情報権限 */
    data object Location: PermissionType(REQUEST_CODE_LOCATION_PERMISSION)

    /** 位置情報権限(地図画面) */
    data object LocationFromMap: PermissionType(REQUEST_CODE_LOCATION_PERMISSION_FROM_MAP)

    /** カメラ権限 */
    data object Camera: PermissionType(REQUEST_CODE_CAMERA_PERMISSION)

    /** 電話権限 */
    data object Phone: PermissionType(REQUEST_CODE_PHONE_PERMISSION)

    /** ストレージ権限 */
    data object Storage: PermissionType(REQUEST_CODE_STORAGE_PERMISSION)

    /** ストレージ/カメラ権限 */
    data object StorageCamera: PermissionType(REQUEST_CODE_STORAGE_CAMERA_PERMISSION)

    /** 電話/位置情報権限 */
    data object PhoneLocation: PermissionType(REQUEST_CODE_PHONE_LOCATION_PERMISSION)

    /** 通知 Get権限 */
    data object NotifyGet: PermissionType(REQUEST_CODE_NOTIFY_GET_PERMISSION)

    /** bluetooth権限 */
    data object Bluetooth: PermissionType(REQUEST_CODE_BLUETOOTH_PERMISSION)

    /** 通知権限 */
    data object Notification: PermissionType(REQUEST_CODE_NOTIFICATION_PERMISSION)

    /**
     * Codes are assigned out of declaration order (Phone is 1, Location is 2). A new type must
     * take an unused value, or two objects would share a code and could no longer be told apart.
     */
    companion object {
        /** 権限要求コード-権限なし */
        const val REQUEST_CODE_NOTHING = 0

        /** 権限要求コード-位置情報 */
        const val REQUEST_CODE_LOCATION_PERMISSION = 2

        /** 権限要求コード-位置情報(地図) */
        const val REQUEST_CODE_LOCATION_PERMISSION_FROM_MAP = 10

        /** 権限要求コード-カメラ */
        const val REQUEST_CODE_CAMERA_PERMISSION = 3

        /** 権限要求コード-電話 */
        const val REQUEST_CODE_PHONE_PERMISSION = 1

        /** 権限要求コード-ストレージ */
        const val REQUEST_CODE_STORAGE_PERMISSION = 4

        /** 権限要求コード-ストレージ/カメラ */
        const val REQUEST_CODE_STORAGE_CAMERA_PERMISSION = 6

        /** 権限要求コード-電話/位置情報 */
        const val REQUEST_CODE_PHONE_LOCATION_PERMISSION = 5

        /** 権限要求コード-通知 Get */
        const val REQUEST_CODE_NOTIFY_GET_PERMISSION = 7

        /** 権限要求コード-Bluetooth */
        const val REQUEST_CODE_BLUETOOTH_PERMISSION = 8

        /** 権限要求コード-Notification */
        const val REQUEST_CODE_NOTIFICATION_PERMISSION = 9
    }
}
