package ui.reservation;

import J0.a0_2;

import app.databinding.AbstractCheckRowBinding;

/**
 * Keeps the adapter so binding can reach its lazily resolved config.
 */
public final class BusinessOperatorViewHolder extends a0_2 {
    public final AbstractCheckRowBinding binding;
    public final BusinessOperatorAdapter adapter;

    public BusinessOperatorViewHolder(BusinessOperatorAdapter adapter, AbstractCheckRowBinding abstractCheckRowBinding) {
        super(abstractCheckRowBinding.f);
        this.adapter = adapter;
        this.binding = abstractCheckRowBinding;
    }
}
