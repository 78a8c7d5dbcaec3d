/*
 * Shows a list of image URLs as rows inflated from return_confirmation_image, loading each URL
 * into the row's imageView with Glide. The images field must hold a List of Strings before the
 * RecyclerView first asks for the count. onCreateViewHolder wraps each inflated binding in an
 * ImageViewHolder2, and onBindViewHolder reads the string at the bound position from that same
 * list.
 */
package ui.reservation;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.ImageBaseBinding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvano.android.dcarshare.R;

import java.util.List;

public final class ImageListAdapter2 extends RecyclerView.Adapter {
    /** Image URLs, held as a List */
    public Object images;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.return_confirmation_image, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new ImageViewHolder2((ImageBaseBinding2)binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageViewHolder2 holder = (ImageViewHolder2)viewHolder;
        // A non-String element fails this cast, and a null element fails the check on the next
        // line.
        String item = (String)((List) this.images).get(position);
        Intrinsics.checkNotNullParameter(item, "item");
        ImageView image = holder.binding.imageView;
        Intrinsics.checkNotNullExpressionValue(image, "image");
        Glide.with(image).load(item).into(image);
    }

    @Override
    public int getItemCount() {
        return ((List) this.images).size();
    }
}
