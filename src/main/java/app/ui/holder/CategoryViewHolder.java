/*
 * Holder keeping an ItemCategoryBinding; its root LinearLayout becomes the RecyclerView item view.
 */
package app.ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemCategoryBinding;

public class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final ItemCategoryBinding binding;

    public CategoryViewHolder(ItemCategoryBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
