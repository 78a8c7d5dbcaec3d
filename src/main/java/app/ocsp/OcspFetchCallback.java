/*
 * Runs on each fetch thread. It looks the session up in OcspUtil.sessions under that map's lock,
 * then updates the session's RequestState and notifies under state.lock.
 */
package app.ocsp;

import app.ocsp.exceptions.OcspRequestException;

import org.bouncycastle.cert.ocsp.OCSPResp;

/**
 * Receives what an OcspFetchThread got for its session: the first response ends the wait at once;
 * an error is kept, and ends the wait once every thread of the session has failed.
 */
public final class OcspFetchCallback {

    public final void onResult(final int sessionId, final OCSPResp response, final OcspRequestException error) {
        final RequestState state;
        synchronized (OcspUtil.sessions) {
            // The map's lock is released before state.lock is taken, so this method never holds
            // both at once.
            state = (RequestState) OcspUtil.sessions.get(sessionId);
        }
        if (state == null) {
            // the session has already ended
            return;
        }
        synchronized (state.lock) {
            if (response != null) {
                // A later response still wakes the waiter but leaves the first one in place.
                if (state.response == null) {
                    state.response = response;
                }
                state.lock.notifyAll();
            } else {
                state.error = error;
                // Each error overwrites the previous one, so the waiter sees the last failing
                // thread's error.
                if (--state.threadCount <= 0) {
                    state.lock.notifyAll();
                }
            }
        }
    }
}
