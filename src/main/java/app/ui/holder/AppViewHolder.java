/*
 * RecyclerView holder that looks up the five views of an item_other_apps row once, in the
 * constructor, so a recycled row reuses the references.
 */
package app.ui.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import quadefen.com.shayariapp.R;

/**
 * Holds one row of item_other_apps. The row root is itemLayout.
 */
public class AppViewHolder extends RecyclerView.ViewHolder {
    public final ImageView appIcon;
    public final TextView appName;
    public final TextView appDescription;
    public final View itemLayout;
    public final Button openButton;

    public AppViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null for an absent id instead of throwing, so a missing view shows
        // up only when its field is used.
        appIcon = itemView.findViewById(R.id.app_icon);
        appName = itemView.findViewById(R.id.app_name);
        appDescription = itemView.findViewById(R.id.app_description);
        itemLayout = itemView.findViewById(R.id.item_layout);
        openButton = itemView.findViewById(R.id.open_button);
    }
}
