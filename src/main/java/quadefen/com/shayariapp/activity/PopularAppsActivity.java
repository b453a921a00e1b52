/*
 * Shows a grid of apps and reloads it on request. loadApps puts the views back in their loading
 * state and asks AppHelper.fetchAppList to load the list, and the result arrives as a string in
 * onAppListLoaded, which chooses between refreshing and showing an error. The retry button repeats
 * the same load.
 */
package quadefen.com.shayariapp.activity;

import app.ui.adapter.AppListAdapter;
import app.ui.binding.RecyclerListBinding;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.AppListCallback;

import quadefen.com.shayariapp.R;
import quadefen.com.shayariapp.utils.AppHelper;
import quadefen.com.shayariapp.utils.AppUtils;
import quadefen.com.shayariapp.utils.Constants;
import quadefen.com.shayariapp.utils.DebugLog;

/**
 * Two-column grid filled from Constants.items. fetchAppList reports back through onAppListLoaded.
 */
public class  PopularAppsActivity extends BaseActivity implements AppListCallback {

    RecyclerListBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RecyclerListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AppUtils.setupToolbar(context,
                getResources().getString(R.string.nav_item_popular_apps),
                true, false);

        adapter = new AppListAdapter(context, Constants.items);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2,
                RecyclerView.VERTICAL, false);

        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
        binding.toolbarBinding.retryButton.setOnClickListener(view -> loadApps());
        loadApps();
    }

    @Override
    public void onAppListLoaded(String s) {
        // An empty string means success and only refreshes the adapter. Any other string shows a
        // generic error toast, and the grid is swapped for the error view only when no network is
        // available, so other failures leave the grid shown.
        if (!s.equals("")) {

            DebugLog.showToastWithLog(context, currentText, getResources().getString(R.string.something_went_wrong_try_again), false,
                    Thread.currentThread().getStackTrace()[2].getLineNumber());

            if (!AppHelper.isNetworkAvailable(context)) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.toolbarBinding.errorView.setVisibility(View.VISIBLE);
            }
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void loadApps() {
        // Reset before each fetch, so a retry after the error view starts with the grid visible.
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.toolbarBinding.errorView.setVisibility(View.GONE);
        AppHelper.fetchAppList(context, this);
    }

    /**
     * Assigned in onCreate before the first load, so the callback can use it.
     */
    AppListAdapter adapter;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 16908332 is android.R.id.home, the toolbar's up arrow, handled like back.
        if (item.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
