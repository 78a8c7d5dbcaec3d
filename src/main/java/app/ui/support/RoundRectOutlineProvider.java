package app.ui.support;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * ViewOutlineProvider for rounded rectangle with specified size and corner radius
 */
public final class RoundRectOutlineProvider extends ViewOutlineProvider {

    public final int width;
    public final int height;
    public final float cornerRadius;

    /**
     * Constructs a new RoundRectOutlineProvider
     * @param width Rectangle width in pixels
     * @param cornerRadius Corner radius in pixels
     * @param height Rectangle height in pixels
     */
    public RoundRectOutlineProvider(int width, float cornerRadius, int height) {
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(outline, "outline");
        outline.setRoundRect(0, 0, width, height, cornerRadius);
    }
}
