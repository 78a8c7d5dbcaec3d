/*
 * Integer result codes: zero marks success, and 1 to 3 each mark a different failure.
 */
package com.bratetor.android.zms.maps;

public final class ErrorCode {
    public static final int ZDCMAP_OK = 0;
    public static final int ZDCMAP_FAILED_INIT = 1;
    public static final int ZDCMAP_FAILED_MAP_INIT = 2;
    public static final int ZDCMAP_FAILED_AUTH = 3;
}
