/*
 * Describes each outline page by three resource ids, and fixes the pages' number and order in one
 * shared list.
 */
package ui.reservation;

import com.ixvano.android.dcarshare.R;

import java.util.List;

/**
 * One page of the service outline: its picture, title and message, as the pager hands them to
 * OutlinePageFragment. The outline has three.
 */
public final class OutlinePage {
    /**
     * List.of gives an unmodifiable list, so add or set on pages throws
     * UnsupportedOperationException; all three pages share one image.
     */
    public static final List<OutlinePage> pages = List.of(
            new OutlinePage(R.drawable.placeholder_icon, R.string.service_outline_title_1, R.string.service_outline_message_1),
            new OutlinePage(R.drawable.placeholder_icon, R.string.service_outline_title_2, R.string.service_outline_message_2),
            new OutlinePage(R.drawable.placeholder_icon, R.string.service_outline_title_3, R.string.service_outline_message_3));

    /**
     * A drawable resource id; titleId and messageId below are string resource ids.
     */
    public final int imageId;
    public final int titleId;
    public final int messageId;

    public OutlinePage(int imageId, int titleId, int messageId) {
        this.imageId = imageId;
        this.titleId = titleId;
        this.messageId = messageId;
    }
}
