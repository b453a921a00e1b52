/*
 * Shows a paged list of shayari loaded from the web API. The list can be latest, popular,
 * favourite, search results or one category, and the intent extra chosen in onCreate fixes which
 * endpoint and toolbar are used. setupRecyclerView builds the shared list and adapter.
 * loadShayaris then fetches one page at a time, from onCreate, scrolling, search input or the
 * retry button. The page number, the query and the canLoadMore flag are shared by all of these
 * paths, and loadShayaris drops any response that no longer matches the current query and page.
 * Permission results share or save ShayariAdapter's static bitmap.
 */
package quadefen.com.shayariapp.activity;

import app.ui.adapter.ShayariAdapter;

import app.ui.binding.LoadingListBinding;

import android.Manifest;
import android.app.SearchManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import quadefen.com.shayariapp.R;
import quadefen.com.shayariapp.model.Shayari.ShayariDetailModel;
import quadefen.com.shayariapp.model.Shayari.ShayariDetailResponse;
import quadefen.com.shayariapp.utils.AdManager;
import quadefen.com.shayariapp.utils.ApiClient;
import quadefen.com.shayariapp.utils.AppHelper;
import quadefen.com.shayariapp.utils.AppUtils;
import quadefen.com.shayariapp.utils.Constants;
import quadefen.com.shayariapp.utils.DebugLog;
import quadefen.com.shayariapp.utils.SnackbarHelper;

public class ShayariListActivity extends BaseActivity implements View.OnClickListener {
    String tag = context.getClass().getSimpleName();
    public LoadingListBinding binding;
    ArrayList<ShayariDetailModel> shayariList;
    ShayariAdapter adapter;
    /**
     * One-based page sent with the next request. It goes up by one only after a successful
     * response and is reset to 1 whenever the search text changes.
     */
    int page = 1;
    /**
     * Gate for scroll-triggered loads. The scroll listener clears it when it starts a load, and
     * only a successful response sets it again, so a failed or empty page stops further scroll
     * loads.
     */
    private boolean canLoadMore = true;
    /**
     * Sent with every list type, not just search. The empty string is used until the search view
     * supplies text.
     */
    String searchQuery = "";
    /**
     * Stays typeLatest when the intent carries no list-type extra.
     */
    int listType = Constants.typeLatest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoadingListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AdManager.loadBanner(context, binding.headerBinding.bannerContainer);

        // Without the extra the toolbar is not set up at all, and the latest list loads with the
        // default type.
        if (getIntent().hasExtra(Constants.extrasActivityIdKey)) {
            listType = getIntent().getIntExtra(Constants.extrasActivityIdKey, Constants.typeLatest);

            if (listType == Constants.typeFavourite) {
                AppUtils.setupCollapsingToolbar(context, getResources().getString(R.string.favourite), true, false, true, ApiClient.menuImageUrl + "favourite.jpg");
            } else if (listType == Constants.typePopular) {
                AppUtils.setupCollapsingToolbar(context, getResources().getString(R.string.popular_shayari), true, false, true, ApiClient.menuImageUrl + "popular.jpg");
            } else if (listType == Constants.typeLatest) {
                AppUtils.setupCollapsingToolbar(context, getResources().getString(R.string.latest_shayari), true, false, true, ApiClient.menuImageUrl + "latest.jpg");
            } else if (listType == Constants.typeSearch) {
                AppUtils.setupCollapsingToolbar(context, getResources().getString(R.string.search_shayari), true, false, true, ApiClient.menuImageUrl + "search.jpg");
            } else if (listType == Constants.typeCategory) {
                // The category title and header image come from the category_name and
                // category_image extras. Extras are known to exist here because hasExtra returned
                // true.
                AppUtils.setupCollapsingToolbar(context, Objects.requireNonNull(getIntent().getExtras()).getString("category_name", ""), true, false, true, ApiClient.categoryImageUrl + getIntent().getExtras().getString("category_image", ""));
            }
        }
        // Must run before loadShayaris, because the response callback appends to shayariList and
        // notifies the adapter it creates.
        setupRecyclerView();
        // The search list starts empty and waits for text from the search view.
        if (listType != Constants.typeSearch)
            loadShayaris();
    }

    ///On click listener----------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void onClick(View view) {
        // Retries the current page with the current query; page and query were not advanced by the
        // failed call.
        if (view.getId() == R.id.retry_button) {
            loadShayaris();
        }
    }

    @Override
    //Create menu for search options--------------------------------------------------------------------------
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));

        // Ties the view to this activity's searchable configuration from the search service.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String queryText) {
                // Every submit and every text change empties the list in place, which also empties
                // the adapter's list, resets to page 1 and reloads. Returning false leaves the
                // SearchView's default handling in place.
                shayariList.clear();
                adapter.notifyDataSetChanged();
                searchQuery = queryText;
                page = 1;
                loadShayaris();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String queryText) {
                // Each keystroke sends a request. Earlier requests still in flight are discarded
                // by the query check in loadShayaris.
                shayariList.clear();
                adapter.notifyDataSetChanged();
                searchQuery = queryText;
                page = 1;
                loadShayaris();
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //Share and download permission result--------------------------------------------------------------------------------------------------------------------------
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes 1 and 2 share the image with kindChooser and kindWhatsApp, and 4 saves it to
        // Downloads. Each acts on ShayariAdapter.shareBitmap as it stands when the result
        // arrives.
        if (requestCode == Constants.shareImageCode) {
            // The share branches also require the first requested permission to be
            // WRITE_EXTERNAL_STORAGE, while the download branch below checks only the grant
            // result.
            if (grantResults.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    AppHelper.shareImage(context, ShayariAdapter.shareBitmap, Constants.kindChooser);
                } catch (Exception e) {
                    DebugLog.showToastAndReturn(context, tag, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
            } else {
                Toast.makeText(context, "Permission denied ", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == Constants.shareOtherImageCode) {
            if (grantResults.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    AppHelper.shareImage(context, ShayariAdapter.shareBitmap, Constants.kindWhatsApp);
                } catch (Exception e) {
                    DebugLog.showToastAndReturn(context, tag, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
            } else {
                Toast.makeText(context, "Permission denied ", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == Constants.downloadImageCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    AppHelper.saveBitmapToDownloads(context, binding.container, ShayariAdapter.shareBitmap, ShayariAdapter.shareSid);
                } catch (Exception e) {
                    DebugLog.showToastAndReturn(context, tag, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
            } else {
                Toast.makeText(context, "Permission denied ", Toast.LENGTH_SHORT).show();
            }
        }
    }

    //Set up Recycler View------------------------------------------------------------------------------------------
    public void setupRecyclerView() {
        // The same list instance is kept for the activity's life. Later code clears it and adds to
        // it, and never replaces it, so the adapter keeps seeing it.
        shayariList = new ArrayList<>();
        adapter = new ShayariAdapter(context, binding.container, shayariList);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);


//        Add item scroll listener for pagination
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Reused across scroll events and recomputed on each downward scroll.
            int visibleCount, totalCount, firstVisibleItem;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolling can trigger the next page.
                if (dy > 0) {
                    visibleCount = layoutManager.getChildCount();
                    totalCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    if (canLoadMore) {
                        // The load starts when the last visible row reaches the end. For example,
                        // 5 visible rows starting at position 15 with 20 items gives 5 + 15 = 20
                        // >= 20, so the next page loads.
                        if ((visibleCount + firstVisibleItem) >= totalCount) {
                            loadShayaris();
                            // Cleared right after the call is made, so further scroll events
                            // before the response do not queue duplicate requests.
                            canLoadMore = false;
                        }
                    }
                }
            }
        });

        binding.toolbarBinding.retryButton.setOnClickListener(this);
    }

    //Call api to get list of shayari
    public void loadShayaris() {
        // When offline, no request is made. The list is hidden and the error view shows the
        // no-connection text with its retry button.
        if (AppHelper.isNetworkAvailable(context)) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.toolbarBinding.errorView.setVisibility(View.GONE);
            // An empty user id is sent when none is stored.
            String userId = prefs.getString(Constants.userIdKey, "");
            // Read for every list type. "1" is used when no category id is given.
            String catId = getIntent().getExtras() == null ? "1" : getIntent().getExtras().getString("category_id", "1");

            // Shows both the progress indicator and the empty view until a response that is not
            // discarded arrives.
            showLoading();
            // Stays null for a list type outside the five below, and then no request is sent.
            Call<ShayariDetailResponse> call = null;
            if (listType == Constants.typeFavourite) {
                String token = prefs.getString(Constants.tokenKey, "");
                // Favourite requests send a stored token as the last argument. The other types
                // send the package name there.
                call = ApiClient.createApiService().getFavouriteList(userId, searchQuery, page, Constants.secretKey, token);
            } else if (listType == Constants.typePopular) {
                call = ApiClient.createApiService().getPopularList(userId, searchQuery, page, Constants.secretKey, context.getPackageName());
            } else if (listType == Constants.typeLatest) {
                call = ApiClient.createApiService().getLatestList(userId, searchQuery, page, Constants.secretKey, context.getPackageName());
            } else if (listType == Constants.typeSearch) {
                call = ApiClient.createApiService().getSearchList(userId, searchQuery, page, Constants.secretKey, context.getPackageName());
            } else if (listType == Constants.typeCategory) {
                // Only the category request carries catId, as its first argument.
                call = ApiClient.createApiService().getCategoryShayariList(catId, userId, searchQuery, page, Constants.secretKey, context.getPackageName());
            }
            if (call != null) {
                // A response to an older query or page than the current one is dropped.
                final String requestQuery = searchQuery;
                final int requestPage = page;
                call.enqueue(new Callback<ShayariDetailResponse>() {
                    @Override
                    public void onResponse(Call<ShayariDetailResponse> call, Response<ShayariDetailResponse> response) {
                        // For example, a request for "a", page 1, is sent, and then typing "ab"
                        // resets to page 1 with query "ab". When the "a" response arrives, "a"
                        // differs from "ab", so it is ignored without changing the list or the
                        // loading views.
                        if (!requestQuery.equals(searchQuery) || requestPage != page)
                            return;
                        try {
                            ShayariDetailResponse shayariResponse = response.body();
                            if (shayariResponse != null) {
                                if (AppHelper.handleStatus(context, shayariResponse.getStatus())) {
                                    // A success advances to the next page and allows scroll
                                    // loading again, so the next request asks for the following
                                    // page.
                                    page++;
                                    canLoadMore = true;
                                    // Appends the page to the end, so pages stack in request
                                    // order.
                                    shayariList.addAll(shayariResponse.getData());
                                    adapter.notifyDataSetChanged();
                                } else if (shayariList.size() < 1) {
                                    new SnackbarHelper(context, tag, binding.container, shayariResponse.getMessage(), null, Thread.currentThread().getStackTrace()[2].getLineNumber()).show();
                                } else {
                                    new SnackbarHelper(context, tag, binding.container, getString(R.string.no_more_item), null, Thread.currentThread().getStackTrace()[2].getLineNumber()).show();
                                }
                            } else {
                                // A null body is reported with the HTTP message and code as
                                // detail.
                                new SnackbarHelper(context, tag, binding.container, getResources().getString(R.string.empty_response), response.message() + "response code" + response.code(), Thread.currentThread().getStackTrace()[2].getLineNumber()).show();
                            }
                        } catch (Exception e) {
                            DebugLog.showToastAndReturn(context, tag, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                        }
                        // Reached after every path above, including a caught exception, so the
                        // loading views always clear for a response that is kept.
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Call<ShayariDetailResponse> call, Throwable t) {
                        // Discarded the same way as a late response in onResponse.
                        if (!requestQuery.equals(searchQuery) || requestPage != page)
                            return;
                        new SnackbarHelper(context, tag, binding.container, getResources().getString(R.string.connection_error), t.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber()).show();
                        hideLoading();
                        // On a network failure the list is hidden behind the error view, whose
                        // retry button calls loadShayaris again.
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.toolbarBinding.errorText.setText(R.string.connection_error);
                        binding.toolbarBinding.errorView.setVisibility(View.VISIBLE);
                    }
                });
            }
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.toolbarBinding.errorText.setText(R.string.no_connection);
            binding.toolbarBinding.errorView.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoading() {
        binding.progressIndicator.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.GONE);
    }

    private void showLoading() {
        binding.progressIndicator.setVisibility(View.VISIBLE);
        binding.emptyView.setVisibility(View.VISIBLE);
    }
}
