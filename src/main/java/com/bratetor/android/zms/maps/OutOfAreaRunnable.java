/*
 * When run, passes the view's camera position to its out-of-area listener, if one is set.
 */
package com.bratetor.android.zms.maps;

final class OutOfAreaRunnable implements Runnable {

    final MapView view;

    public OutOfAreaRunnable(MapView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (MapView.getOutOfAreaListener(view) != null) {
            MapView.getOutOfAreaListener(view).onOutOfArea(MapView.getCameraPosition(view));
        }
    }
}
