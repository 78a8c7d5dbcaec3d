package ui.reservation;

import app.ui.handlers.OutlinePageFragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ixvano.android.dcarshare.ui.fragment.ServiceOutlineFragment;

/**
 * Pages OutlinePageFragment instances through the child fragment manager of
 * ServiceOutlineFragment. There are always five items, and item ids equal positions. (The library
 * code the minifier merged in stands in ServiceOutlinePagerAdapterMergedLibraryCode.java.)
 */
public final class ServiceOutlinePagerAdapter extends FragmentStateAdapter {

    public ServiceOutlinePagerAdapter(ServiceOutlineFragment fragment) {
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
    }

    @Override
    public Fragment createFragment(int position) {
        OutlinePage outlinePage;
        // Positions are shifted by one and wrap around the three pages
        int pageIndex = position - 1;
        if (pageIndex >= 3) {
            pageIndex = 0;
        } else if (pageIndex < 0) {
            pageIndex = 2;
        }
        outlinePage = (OutlinePage) OutlinePage.pages.get(pageIndex);

        int imageId = outlinePage.imageId;
        Fragment fragment = new OutlinePageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("image_id", imageId);
        bundle.putInt("title_id", outlinePage.titleId);
        bundle.putInt("message_id", outlinePage.messageId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return 5;
    }
}
