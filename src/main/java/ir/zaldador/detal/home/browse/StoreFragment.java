/*
 * Shows one category's sub-category filters and the store list for the selected sub-category. The
 * category id comes from the arguments. onCreateView sets up three RecyclerViews, loads the
 * sub-categories and observes the view model's selected sub-category; each posted selection calls
 * loadStore with fetch type 1 and the last saved sort filter. loadStore saves that filter, fetches
 * stores, caches each success by sub-category id and fills the store and filter adapters.
 * Pull-to-refresh clears the cache and loads the sub-categories again.
 */
package ir.zaldador.detal.home.browse;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.zaldador.detal.DetalApplication;
import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.StoreListBinding;
import ir.zaldador.detal.di.component.HomePageComponentImpl;
import ir.zaldador.detal.di.HomeModule4;
import ir.zaldador.detal.home.category.FilterAdapter;
import ir.zaldador.detal.home.category.StoreAdapter;
import ir.zaldador.detal.home.category.SubCategoryAdapter;
import ir.zaldador.detal.service.model.DetalMessage;
import ir.zaldador.detal.service.model.DetalStore;
import ir.zaldador.detal.service.model.SubCategories;
import ir.zaldador.detal.util.BaseFragment;

import java.util.HashMap;

import javax.inject.Inject;

public class StoreFragment extends BaseFragment {

    @Inject
    StoreViewModel storeViewModel;

    @Inject
    SubCategoryAdapter subCategoryAdapter;

    @Inject
    FilterAdapter storeCategoryAdapter;

    @Inject
    StoreAdapter foodAdapter;

    /**
     * Set by newInstance and read again from the arguments in onCreate, so it is restored when the
     * fragment is recreated and only the arguments bundle survives.
     */
    long storeId;

    /**
     * The private "detal" preferences file, opened in onCreateView; loadStore reads and writes the
     * saved sort filter here.
     */
    SharedPreferences preferences;

    StoreListBinding binding;

    /**
     * True from a pull-to-refresh until the next sub-category result arrives; that result vibrates
     * for 30 ms and clears it.
     */
    private boolean refreshing = false;

    /**
     * Maps a sub-category id to its last successful store response; refreshing clears it.
     */
    HashMap<Long, DetalStore> storesById = new HashMap<>();

    /**
     * Stores the id both in the field and in the arguments bundle, which onCreate reads back.
     */
    public static StoreFragment newInstance(long storeId) {
        Bundle args = new Bundle();
        StoreFragment fragment = new StoreFragment();
        fragment.storeId = storeId;
        args.putLong("storeId", storeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        HomePageComponentImpl.newBuilder()
                .setModule(new HomeModule4(this))
                .setDependencies(DetalApplication.from(getBaseActivity()).getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            storeId = getArguments().getLong("storeId", storeId);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        preferences = activity.getSharedPreferences("detal", Context.MODE_PRIVATE);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_store, container, false);
        View view = binding.getRoot();
        // onInterceptTouchEvent returns false, so touches still reach the list. The listener only
        // stops ancestors from intercepting move events while the filters are being dragged.
        binding.filtersList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    // Keep the parent from intercepting move events.
                    recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });
        // subCategoriesList is bound to the FilterAdapter here. filtersList gets the
        // SubCategoryAdapter only after sub-categories load successfully.
        binding.subCategoriesList.setAdapter(storeCategoryAdapter);
        // Both horizontal lists use reverseLayout true, so items are laid out from the end edge.
        binding.subCategoriesList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true));
        binding.filtersList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true));
        binding.storesList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // A first load shows the loading layout; a refresh relies on the swipe spinner instead.
        loadSubCategories(storeId, true);
        binding.refreshLayout.setOnRefreshListener(() -> {
            refreshing = true;
            binding.refreshLayout.setRefreshing(true);
            storesById.clear();
            loadSubCategories(storeId, false);
        });
        storeViewModel.getSubCategoryLiveData().observe(getViewLifecycleOwner(), subCategory -> loadStore(subCategory.getId(),
                1, preferences.getString("sortFilter", "")));
        return view;
    }

    /**
     * Observed with the fragment itself as lifecycle owner. Once fetchSubCategories holds a value
     * it returns the same LiveData, so a refresh after a successful load gets the cached result
     * back instead of a new request.
     */
    private void loadSubCategories(long id, boolean firstLoad) {
        if (firstLoad)
            binding.loadingLayout.setVisibility(View.VISIBLE);
        storeViewModel.fetchSubCategories(id).observe(this, result -> {
            // Any result stops the spinner and hides the loading layout before the branches run.
            binding.refreshLayout.setRefreshing(false);
            if (refreshing) {
                Vibrator vibrator = (Vibrator) getBaseActivity().getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(30);
                refreshing = false;
            }
            binding.loadingLayout.setVisibility(View.GONE);
            if (result.getData() != null) {
                if (result.isStatus()) {
                    if (refreshing) {
                        Vibrator vibrator = (Vibrator) getBaseActivity().getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(40);
                        refreshing = false;
                    }
                    // The adapter is attached only on success, so an error leaves filtersList
                    // without one.
                    binding.filtersList.setAdapter(subCategoryAdapter);
                    subCategoryAdapter.setSubCategories((SubCategories) result.getData());
                } else {
                    binding.errorMessageText.setText(((DetalMessage) result.getData()).getMsg());
                    // The flipper's second child shows the error text; a successful loadStore
                    // switches back to the first.
                    binding.viewFlipper.setDisplayedChild(1);
                }
            } else if (result.getThrowable() != null) {
                // The retry passes firstLoad true, so the loading layout appears again.
                showConfirmDialog(getView(),
                        getString(R.string.error_in_operation),
                        -2, getString(R.string.retry), view -> loadSubCategories(id, true));
            }
        });
    }

    /**
     * Saves sortFilter before fetching so later selections reuse it; apply writes it
     * asynchronously. Each call creates a new request and a new observer owned by the fragment.
     */
    public void loadStore(long subCatId, int fetchType, String sortFilter) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("sortFilter", sortFilter);
        editor.apply();

        binding.loadingLayout.setVisibility(View.VISIBLE);

        storeViewModel.fetchStore(subCatId, fetchType, sortFilter).observe(this, result -> {
            binding.loadingLayout.setVisibility(View.GONE);


            if (result.getData() != null) {
                if (result.isStatus()) {
                    // The cache key is the sub-category id, so a later success for the same
                    // sub-category overwrites the earlier entry.
                    storesById.put(subCatId, (DetalStore) result.getData());
                    binding.viewFlipper.setDisplayedChild(0);
                    foodAdapter.setStore((DetalStore) result.getData());
                    binding.storesList.setAdapter(foodAdapter);
                    // The filter list is refilled from the response's activity data on every
                    // successful load.
                    storeCategoryAdapter.setFilters(((DetalStore) result.getData()).getData().getActivity());
                    runFallAnimation(binding.storesList);
                } else {
                    binding.errorMessageText.setText(((DetalMessage) result.getData()).getMsg());
                    binding.viewFlipper.setDisplayedChild(1);
                }
            } else if (result.getThrowable() != null) {
                showConfirmDialog(getView(),
                        getString(R.string.error_in_operation),
                        -2, getString(R.string.retry), view -> loadStore(subCatId, fetchType, sortFilter));
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


}
