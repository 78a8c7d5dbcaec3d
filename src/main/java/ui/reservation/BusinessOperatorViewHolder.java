/*
 * Keeps one check-row binding and the adapter that created it; onBindViewHolder reaches the
 * adapter's lazily resolved config through this reference to build the icon URL.
 */
package ui.reservation;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractCheckRowBinding;

public final class BusinessOperatorViewHolder extends RecyclerView.ViewHolder {
    public final AbstractCheckRowBinding binding;
    public final BusinessOperatorAdapter adapter;

    public BusinessOperatorViewHolder(BusinessOperatorAdapter adapter, AbstractCheckRowBinding abstractCheckRowBinding) {
        super(abstractCheckRowBinding.getRoot());
        this.adapter = adapter;
        this.binding = abstractCheckRowBinding;
    }
}
