/*
 * Shows the foods of one category of a store as a vertical list. newInstance hands in the
 * category, store and source name. onCreate injects the view model, adapter and basket through a
 * component built with a CartModule for this fragment, and onCreateView starts the load. loadFoods
 * asks the view model for the list using the saved token and, on success, passes the list to the
 * adapter. Failures are retried up to five times, after which a dialog offers the user a retry.
 */
package ir.zaldador.detal.home.foods;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.zaldador.detal.DetalApplication;
import ir.zaldador.detal.R;
import ir.zaldador.detal.di.component.BasketComponentImpl2;
import ir.zaldador.detal.di.CartModule;
import ir.zaldador.detal.binding.FoodListBaseBinding;
import ir.zaldador.detal.service.model.Basket;
import ir.zaldador.detal.service.model.DetalStore;
import ir.zaldador.detal.service.model.FoodList;
import ir.zaldador.detal.service.model.StoreDetail;
import ir.zaldador.detal.util.BaseFragment;

import javax.inject.Inject;

public class FoodsFragment extends BaseFragment {

    @Inject FoodsViewModel foodsViewModel;
    @Inject FoodAdapter foodAdapter;
    FoodListBaseBinding binding;
    StoreDetail.Category category;
    DetalStore.Store store;
    String sourceName;
    @Inject Basket basket;
    /**
     * Counts consecutive failed loads; it is reset after a success or when the retry dialog is
     * shown.
     */
    int retryCount = 0;

    /**
     * store and sourceName live only in fields, not in the arguments bundle; onSaveInstanceState
     * keeps them with the category.
     */
    public static FoodsFragment newInstance(StoreDetail.Category category, DetalStore.Store store, String sourceName) {
        Bundle args=new Bundle();
        FoodsFragment fragment=new FoodsFragment();
        fragment.store = store;
        fragment.sourceName = sourceName;
        fragment.category=category;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateView uses the view model and adapter.
        BasketComponentImpl2.builder()
                .basketModule(new CartModule(this))
                .appComponent(DetalApplication.from(requireActivity()).getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreateView restores these when the category field is null.
        outState.putParcelable("CATEGORY",category);
        outState.putParcelable("STORE",store);
        outState.putString("SOURCE_NAME",sourceName);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the rows on return, so each count is re-read from the basket.
        foodAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_foods, container, false);
        // A fragment recreated by the system lacks the fields set by newInstance, so they are read
        // back from the saved state. Fields that are already set take precedence.
        if(category==null && savedInstanceState!=null && savedInstanceState.containsKey("CATEGORY")) {
            category=savedInstanceState.getParcelable("CATEGORY");
            store=savedInstanceState.getParcelable("STORE");
            sourceName=savedInstanceState.getString("SOURCE_NAME");
        }
        loadFoods(category);
        return binding.getRoot();
    }

    private void loadFoods(StoreDetail.Category category) {
        long storeID = category.getStoreId();
        long categoryID = category.getId();

        binding.loadingLayout.setVisibility(View.VISIBLE);
        // The token comes from the detal preferences under the TOKEN key, and is empty when
        // absent.
        String token = requireActivity().getSharedPreferences("detal", 0).getString("TOKEN","");
        foodsViewModel.fetchFoods(token, storeID, categoryID)
                .observe(getViewLifecycleOwner(), result -> {
                    binding.loadingLayout.setVisibility(View.GONE);
                    // A result with data counts only when its status is true. A result with
                    // neither data nor a throwable just hides the loading view.
                    if(result.getData() != null) {
                        if(result.isStatus()) {
                            retryCount = 0;
                            binding.foodList.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
                            foodAdapter.updateData((FoodList)result.getData(), category.getStoreId(), store, sourceName);
                            binding.foodList.setHasFixedSize(true);
                            binding.foodList.setAdapter(foodAdapter);
                            // The adapter's flag makes the entry animation play only on the first
                            // successful load handled by that adapter.
                            if (!foodAdapter.decorationAdded){
                                runLayoutAnimation(binding.foodList);
                                foodAdapter.setDecorationAdded(true);
                            }
                        }
                    }else if(result.getThrowable() != null){
                        // retry silently a few times before asking the user
                        if(retryCount < 5){
                            retryCount++;
                            loadFoods(category);
                        }else {
                            // Once the fifth retry has failed, the dialog's retry button starts a
                            // new round with the counter back at zero.
                            showConfirmDialog(getView(),
                                    getString(R.string.error_in_operation), -2,
                                    getString(R.string.retry),
                                    v->loadFoods(category));
                            retryCount = 0;
                        }
                    }
                });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
