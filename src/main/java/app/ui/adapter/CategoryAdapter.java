/*
 * RecyclerView adapter that shows categories from a list of CategoryDetailModel using view
 * binding, with each row's name and an image loaded from the category image base URL. Tapping a
 * row starts ShayariListActivity through AdManager, passing the category id, name, image and the
 * category activity type as extras. The last row gets extra bottom padding. The list is held by
 * reference, so changes to it need an adapter notification.
 */
package app.ui.adapter;

import app.ui.holder.CategoryViewHolder;

import app.ui.binding.ItemCategoryBinding;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import quadefen.com.shayariapp.activity.ShayariListActivity;
import quadefen.com.shayariapp.model.Category.CategoryDetailModel;
import quadefen.com.shayariapp.utils.DebugLog;
import quadefen.com.shayariapp.utils.Constants;
import quadefen.com.shayariapp.utils.ApiClient;
import quadefen.com.shayariapp.utils.AdManager;

public class CategoryAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final ArrayList<CategoryDetailModel> categoryList;
    private static final String TAG = "CategoryAdapter";

    public CategoryAdapter(Context context, ArrayList<CategoryDetailModel> categoryList) {
        this.categoryList = categoryList;
        this.context = context;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCategoryBinding b = ItemCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CategoryViewHolder(b);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((CategoryViewHolder) holder, position);
    }

    public void bindItem(CategoryViewHolder holderData, int position) {

        CategoryDetailModel model = categoryList.get(position);

        // getBytes uses the platform default charset, which on Android is UTF-8, so this round
        // trip gives back the same text; a null name throws here.
        String categoryName = new String(model.getCategory_name().getBytes(), StandardCharsets.UTF_8);

        holderData.binding.categoryName.setText(categoryName);

        try {
            // The image URL is the base categoryImageUrl followed by the model's image name; a
            // NullPointerException from the load is reported and the row still binds.
            Picasso.get().load(ApiClient.categoryImageUrl + model.getCategory_image()).into(holderData.binding.categoryImage);
        } catch (NullPointerException e) {
            DebugLog.showToastAndReturn(context, TAG, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
        }

        // The listener captures this bind's model, so a tap always opens the category the row
        // showed when it was bound.
        holderData.binding.categoryLayout.setOnClickListener(view -> {
            Intent intent = new Intent(this.context, ShayariListActivity.class);
            intent.putExtra("category_id", model.getCid());
            intent.putExtra("category_name", model.getCategory_name());
            intent.putExtra("category_image", model.getCategory_image());
            intent.putExtra(Constants.extrasActivityIdKey, Constants.activityTypeCategory);
            AdManager.startActivityWithAd(context, intent);
        });

        // Only the last row gets 100 pixels of bottom padding; with 5 items, position 4 matches.
        // Other rows are reset to 0 because a recycled view may still carry that padding.
        if (categoryList.size() == (position + 1)) {
            holderData.binding.categoryLayout.setPadding(0, 0, 0, 100);
        } else {
            holderData.binding.categoryLayout.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }
}
