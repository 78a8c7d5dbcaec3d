/*
 * Holds a single reference to an SkbKeySessionManager and nothing else.
 */
package app.skb;

public final class ReservationHolder {
    public final SkbKeySessionManager service;

    public ReservationHolder(SkbKeySessionManager service) {
        this.service = service;
    }
}
