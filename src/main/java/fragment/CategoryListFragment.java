/*
 * Shows a paged list of category details fetched from the server, loading one page when the view
 * is created and the next when the user scrolls to the end. loadCategories sends a Retrofit
 * request for the current page, and a successful response appends the rows to items, refreshes the
 * adapter and advances page. The scroll listener clears the shared canLoadMore flag when it starts
 * a load, and only a successful response sets it again, so scrolling does not start a second
 * request while one is pending. Failures, empty bodies and a missing network show an error view
 * whose retry button reloads the same page.
 */
package fragment;

import app.ui.adapter.CategoryAdapter;

import app.ui.binding.CategoryBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import quadefen.com.shayariapp.R;
import quadefen.com.shayariapp.activity.MainActivity;
import quadefen.com.shayariapp.model.Category.CategoryDetailModel;
import quadefen.com.shayariapp.model.Category.CategoryDetailResponse;
import quadefen.com.shayariapp.utils.ApiClient;
import quadefen.com.shayariapp.utils.DebugLog;
import quadefen.com.shayariapp.utils.SnackbarHelper;
import quadefen.com.shayariapp.utils.Constants;
import quadefen.com.shayariapp.utils.AppHelper;

public class CategoryListFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "CategoryListFragment";
    CategoryBinding binding;
    /**
     * Rows on screen; grows by one page per successful response and is never cleared here, so the
     * status branch also uses it to tell whether anything is shown yet.
     */
    ArrayList<CategoryDetailModel> items;
    CategoryAdapter adapter;
    Context context;
    /**
     * Next page to request, starting at 1; it advances only after a response whose status
     * handleStatus accepts, so a failed or rejected request is retried with the same number.
     */
    int page = 1;
    private boolean canLoadMore = true;

    public CategoryListFragment() {
        // Required empty public constructor
    }

    /**
     * Both indicators are hidden together; no distinction is kept between a first load and a later
     * page.
     */
    private void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
        binding.loadMoreProgress.setVisibility(View.GONE);
    }

    private void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.loadMoreProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Function to load category list by category type.
     */
    public void loadCategories() {
        // Without a network no request is made: the list is hidden, the network error text is
        // shown, and the progress views are left as they were.
        if (AppHelper.isNetworkAvailable(context)) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.errorLayout.errorView.setVisibility(View.GONE);
            showProgress();

            // The first argument is the fixed type code for this screen's list; page, the secret
            // key and this app's package name are sent with it.
            Call<CategoryDetailResponse> categoryRequest = ApiClient.createApiService().getCategoryDetails("3",
                    page, Constants.secretKey, context.getPackageName());
            // enqueue returns at once, so page, items and canLoadMore change only later, inside
            // these callbacks.
            categoryRequest.enqueue(new Callback<CategoryDetailResponse>() {
                @Override
                public void onResponse(Call<CategoryDetailResponse> call, Response<CategoryDetailResponse> response) {
                    try {
                        CategoryDetailResponse categoryDetailResponse = response.body();
                        if (categoryDetailResponse != null) {
                            // Handle status checking
                            if (AppHelper.handleStatus(context, categoryDetailResponse.getStatus())) {
                                // After the first success page becomes 2, so the next
                                // scroll-triggered call asks for page 2.
                                page = page + 1;
                                canLoadMore = true;
                                items.addAll(categoryDetailResponse.getData());
                                // items was given to the adapter in onCreateView, so after the
                                // append the list only has to be told that its data changed.
                                adapter.notifyDataSetChanged();
                            } else {
                                // Show different messages to the user according to the API response status messages
                                if (items.size() < 1) {
                                    // Snackbar
                                    new SnackbarHelper(context, TAG, ((MainActivity) context).bannerLayout, categoryDetailResponse.getMessage(), null, Thread.currentThread().getStackTrace()[2].getLineNumber()).show();
                                } else {
                                    // Snackbar
                                    new SnackbarHelper(context, TAG, ((MainActivity) context).bannerLayout, context.getString(R.string.txt_no_data_found), null, Thread.currentThread().getStackTrace()[2].getLineNumber()).show();

                                }

                            }
                        } else {
                            // Snackbar
                            new SnackbarHelper(context, TAG, binding.snackbarAnchor, context.getResources().getString(R.string.txt_req_not_success), response.message(), Thread.currentThread().getStackTrace()[2].getLineNumber()).show();
                            // The retry button on the error view asks for the same page again.
                            binding.errorLayout.errorText.setText(R.string.txt_req_not_success);
                            binding.errorLayout.errorView.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        // Any exception raised while handling the body ends here as a toast,
                        // including a failed cast when the host is not a MainActivity.
                        DebugLog.showToastAndReturn(context, TAG, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                    }

                    // Sits outside the try, so the progress views are hidden after every outcome
                    // of onResponse.
                    hideProgress();
                }

                @Override
                public void onFailure(Call<CategoryDetailResponse> call, Throwable t) {
                    // Snackbar
                    new SnackbarHelper(context, TAG, binding.snackbarAnchor, context.getResources().getString(R.string.txt_contact_try_again), t.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber()).show();
                    hideProgress();
                    // Unlike the null-body branch, a failed call also hides the list, leaving only
                    // the error view and its retry button.
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.errorLayout.errorText.setText(R.string.txt_contact_try_again);
                    binding.errorLayout.errorView.setVisibility(View.VISIBLE);
                }
            });
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.errorLayout.errorText.setText(R.string.txt_network_connection_error);
            binding.errorLayout.errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = CategoryBinding.inflate(getLayoutInflater(), container, false);
        // The context comes from the parent container, so this requires a non-null container; the
        // same context later backs the casts to MainActivity.
        context = container.getContext();

        items = new ArrayList<>();
        adapter = new CategoryAdapter(context, items);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);

        // Recyclerview on scroll listener
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger a load.
                if (dy > 0) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastItemsCount = layoutManager.findFirstVisibleItemPosition();
                    if (canLoadMore) {
                        // Triggers once the last item is on screen: with 20 items, the first
                        // visible item at position 14 and 6 children, 6 + 14 = 20 >= 20 loads the
                        // next page.
                        if ((visibleItemCount + pastItemsCount) >= totalItemCount) {
                            loadCategories();
                            // Cleared right after starting the request so further scroll events
                            // while it is pending start nothing; only a successful response sets
                            // it back.
                            canLoadMore = false;
                        }
                    }
                }
            }
        });

        binding.errorLayout.retryButton.setOnClickListener(this);

        // The first page is requested as soon as the view exists.
        loadCategories();

        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.retry_button) {
            loadCategories();
        }
    }
}
