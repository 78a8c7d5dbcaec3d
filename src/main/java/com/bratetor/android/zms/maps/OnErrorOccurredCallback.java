package com.bratetor.android.zms.maps;

/**
 * Callback that receives an integer error code through onErrorOccurred.
 */
public interface OnErrorOccurredCallback {
    void onErrorOccurred(int errorCode);
}
