package app.skb;

/**
 * A stateless callback shared as one instance, only logging when the location task finishes.
 */
public final class LogFlushAction implements c3.b_2 {

    public static final LogFlushAction INSTANCE = new LogFlushAction();

    @Override
    public final void d() {
        X2.B_2 logger = la.a_2.a;
        Object[] noArgs = new Object[0];
        logger.getClass();
        X2.B_2.k(noArgs);
    }
}
