/*
 * Immutable wrapper around one SkeletonSession, stored by SkeletonLoaderCache.
 */
package app.ui.lifecycle;

import session.SkeletonSession;

public final class SkeletonState {
    public final SkeletonSession loader;

    public SkeletonState(SkeletonSession loader) {
        this.loader = loader;
    }
}
