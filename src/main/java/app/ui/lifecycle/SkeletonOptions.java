/*
 * Immutable default settings for skeleton placeholders, compared by value. Every field is fixed at
 * construction: the two sizes are scaled by the system display density, and the shimmer settings
 * are built once per instance.
 */
package app.ui.lifecycle;

import effect.ShimmerConfig;
import effect.ShimmerConfigBuilder;

import lang.Checks;

import android.content.res.Resources;

import com.google.android.gms.internal.measurement.w1_2;

public final class SkeletonOptions {

    public final int color = -3355444;

    /**
     * Uses the system display density, not an app context. At density 2.0 this is 16 px, and
     * lineSpacing is 8 px.
     */
    public final float cornerRadius = Resources.getSystem().getDisplayMetrics().density * 8.0f;

    public final boolean shimmerEnabled = true;
    public final int itemCount = 3;
    public final float lineSpacing = Resources.getSystem().getDisplayMetrics().density * 4.0f;

    public final ShimmerConfig shimmer = new ShimmerConfigBuilder()
            .setDuration(1000L)
            .setBaseAlpha(0.5F)
            .setHighlightAlpha(0.9F)
            .setWidthRatio(1.0F)
            .setHeightRatio(1.0F)
            .setIntensity(1.0F)
            .build();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SkeletonOptions)) return false;
        SkeletonOptions other = (SkeletonOptions) obj;
        if (this.color != other.color) return false;
        // Float.equals compares bit patterns, so NaN equals NaN but 0.0f differs from -0.0f, which
        // matches Float.hashCode below.
        if (!Float.valueOf(this.cornerRadius).equals(other.cornerRadius)) return false;
        if (this.shimmerEnabled != other.shimmerEnabled) return false;
        if (this.itemCount != other.itemCount) return false;
        if (!Float.valueOf(this.lineSpacing).equals(other.lineSpacing)) return false;
        if (!Checks.areEqual(this.shimmer, other.shimmer)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds every field that equals compares, in the same order, with the multiplier 31;
        // itemCount is folded in through w1_2.g.
        int result = Integer.hashCode(this.color) * 31;
        result = (Float.hashCode(this.cornerRadius) + result) * 31;
        result = (result + (this.shimmerEnabled ? 1 : 0)) * 31;
        result = w1_2.g(this.itemCount, result, 31);
        result = (Float.hashCode(this.lineSpacing) + result) * 31;
        return this.shimmer.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Names the class DefaultSkeletonOptions and labels shimmerEnabled as isShimmerEnabled.
        return "DefaultSkeletonOptions(" +
                "color=" + this.color +
                ", cornerRadius=" + this.cornerRadius +
                ", isShimmerEnabled=" + this.shimmerEnabled +
                ", itemCount=" + this.itemCount +
                ", lineSpacing=" + this.lineSpacing +
                ", shimmer=" + this.shimmer +
                ")";
    }
}
