/*
 * Keeps a pager looping when its ends are positions 0 and 4. Selecting either end records a jump
 * target, and once scrolling settles the pager moves there without animation.
 */
package app.ui.handlers;

import androidx.viewpager2.widget.ViewPager2;

import app.databinding.TabPagerBaseBinding;

// Loop-navigation: reset from wrap-padding pages back to real pages
public final class PagerScrollStateListener extends ViewPager2.OnPageChangeCallback {
    /**
     * Pending jump target, or -1 when none is pending; landing on 0 sets it to 3 and landing on 4
     * sets it to 1.
     */
    public int lastPage;
    public final TabPagerBaseBinding pager;

    public PagerScrollStateListener(TabPagerBaseBinding tabPagerBaseBinding) {
        this.pager = tabPagerBaseBinding;
        this.lastPage = -1;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // State 0 is ViewPager2's idle state; the jump waits for it so a swipe in progress is not
        // cut off.
        if (state == 0) {
            int page = this.lastPage;
            if (page >= 0) {
                this.pager.pager.setCurrentItem(page, false);
                this.lastPage = -1;
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        if (position == 0) {
            this.lastPage = 3;
        } else if (position == 4) {
            this.lastPage = 1;
        }
    }
}
