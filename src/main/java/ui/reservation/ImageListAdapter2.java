package ui.reservation;

import J0.D_2;
import J0.a0_2;

import W7.j_2;

import app.databinding.ImageBaseBinding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvano.android.dcarshare.R;

import java.util.List;

public final class ImageListAdapter2 extends D_2 {
    /** Image URLs, held as a List */
    public Object images;

    @Override
    public a0_2 g(ViewGroup parent, int viewType) {
        j_2.e(parent, "parent");
        f0.f_2 binding = f0.c_2.b(LayoutInflater.from(parent.getContext()), R.layout.image_base, parent, false);
        j_2.d(binding, "inflate(...)");
        return new ImageViewHolder2((ImageBaseBinding2)binding);
    }

    @Override
    public void f(a0_2 viewHolder, int position) {
        ImageViewHolder2 holder = (ImageViewHolder2)viewHolder;
        String item = (String)((List) this.images).get(position);
        j_2.e(item, "item");
        ImageView image = holder.binding.image;
        j_2.d(image, "image");
        // Each list entry is an image URL string, loaded straight into the row's ImageView.
        android.support.v4.media.session.a_2.t(image, item);
    }

    @Override
    public int a() {
        return ((List) this.images).size();
    }
}
