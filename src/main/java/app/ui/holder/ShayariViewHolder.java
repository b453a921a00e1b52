/*
 * Holder keeping an ItemShayariBinding, whose root becomes the RecyclerView item view.
 */
package app.ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemShayariBinding;

public class ShayariViewHolder extends RecyclerView.ViewHolder {
    public final ItemShayariBinding binding;

    public ShayariViewHolder(ItemShayariBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
