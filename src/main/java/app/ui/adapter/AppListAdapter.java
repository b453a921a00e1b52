/*
 * RecyclerView adapter that lists other apps from a list of AppDetailModel, inflating
 * item_other_apps rows into AppViewHolder and binding each row's icon, name and description.
 * Tapping a row, or its open button, opens that app's package in the Play Store through AppUtils
 * with the other-apps page name. The list is held by reference, so a caller that changes it must
 * notify the adapter.
 */
package app.ui.adapter;

import app.ui.holder.AppViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import quadefen.com.shayariapp.R;
import quadefen.com.shayariapp.model.App.AppDetailModel;
import quadefen.com.shayariapp.utils.DebugLog;
import quadefen.com.shayariapp.utils.AppUtils;
import quadefen.com.shayariapp.utils.AnalyticsHelper;

public class AppListAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final ArrayList<AppDetailModel> otherAppsList;
    private static final String TAG = "AppListAdapter";

    public AppListAdapter(Context context, ArrayList<AppDetailModel> otherAppsList) {
        this.context = context;
        this.otherAppsList = otherAppsList;
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_other_apps, parent, false);
        return new AppViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((AppViewHolder) holder, position);
    }

    /**
     * Everything is set again on each bind because RecyclerView reuses holders that still carry
     * the previous item's image, text and listeners.
     */
    public void bindItem(AppViewHolder holder, int position) {
        // Only a NullPointerException from the icon load is caught; it is reported through
        // DebugLog and binding goes on with name and description.
        try {
            Picasso.get().load(otherAppsList.get(position).getApp_icon()).into(holder.appIcon);
        } catch (NullPointerException e) {
            DebugLog.showToastAndReturn(context, TAG, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
        holder.appName.setText(otherAppsList.get(position).getApp_name());
        holder.appDescription.setText(otherAppsList.get(position).getApp_description());
        // The listener reads the list at the bound position when tapped, so the list must still
        // hold that index at tap time.
        holder.itemLayout.setOnClickListener(view -> AppUtils.openAppInPlayStore(context, otherAppsList.get(position).getApp_package(), AnalyticsHelper.otherAppsPageName));
        // The open button simply replays the row's click, so both controls share one Play Store
        // action.
        holder.openButton.setOnClickListener(view -> holder.itemLayout.callOnClick());

    }

    @Override
    public int getItemCount() {
        return otherAppsList.size();
    }
}
