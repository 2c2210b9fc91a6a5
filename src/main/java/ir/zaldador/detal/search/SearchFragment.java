/*
 * Runs the search screen: the user enters a key and submits it from the keyboard's search action,
 * the search icon or a tag selection. Each submission asks the view model for results, then the
 * observer hands them to the adapter and flips between the list and the empty view. Dependencies
 * are injected in onAttach, before the view uses them. Between onStart and onStop the fragment is
 * registered on EventBus, so posted Basket objects call updateBasketUi. That method sums the
 * quantities, animates the basket bar in or out and redraws the list.
 */
package ir.zaldador.detal.search;

import android.animation.Animator;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import ir.zaldador.detal.DetalApplication;
import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.SearchListBinding;
import ir.zaldador.detal.di.component.BasketItemComponentImpl;
import ir.zaldador.detal.di.ViewModelModule;
import ir.zaldador.detal.service.model.Basket;
import ir.zaldador.detal.service.model.DetalMessage;
import ir.zaldador.detal.service.model.EmptyModel;
import ir.zaldador.detal.service.model.Search;
import ir.zaldador.detal.util.BaseFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

public class SearchFragment extends BaseFragment implements TagSelectListener {
    @Inject
    SearchAdapter searchAdapter;
    @Inject
    TagAdapter tagAdapter;
    @Inject
    SearchViewModel searchApi;
    @Inject
    Basket basket;
    SearchListBinding binding;

    /**
     * Only the keyboard's search action triggers a search. Returning false leaves the editor's
     * default handling of the action in place.
     */
    private void setupListeners() {
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch();
            }
            return false;
        });

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Arguments are an empty Bundle, so the fragment needs no parameters.
     */
    public static SearchFragment newInstance() {
        Bundle args = new Bundle();
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void performSearch() {
        // Empty input sets an error on the field and sends no request.
        if (binding.searchInput.getText().length() > 0) {
            // The keyboard is hidden only when the fragment's view exists, since its window token
            // is needed.
            if (getView() != null) {
                InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            }
            // The token comes from the "detal" preferences under "TOKEN", with "" when absent.
            String token = requireActivity().getSharedPreferences("detal", Context.MODE_PRIVATE).getString("TOKEN", "");
            // The empty layout stays visible while the request runs, and the observer hides it on
            // any result.
            binding.emptyLayout.setVisibility(View.VISIBLE);
            searchApi.searchStores(token, binding.searchInput.getText().toString(), tagAdapter.getSelectedTag())
                    .observe(this, result -> {
                        binding.emptyLayout.setVisibility(View.GONE);
                        // Data with status true is a Search, and data with status false is a
                        // DetalMessage shown as an alert. Null data with a throwable offers a
                        // retry that reruns this method.
                        if (result.getData() != null) {
                            if (result.isStatus()) {
                                // Child 1 is shown for an empty store list and child 0 for
                                // results.
                                binding.viewFlipper.setDisplayedChild(((Search) result.getData()).getData().getStores().isEmpty() ? 1 : 0);
                                searchAdapter.setSearch((Search) result.getData());
                                binding.listRecycler.setAdapter(searchAdapter);
                            } else {
                                showAlert(binding.getRoot(), ((DetalMessage) result.getData()).getMsg(), Toast.LENGTH_SHORT);
                            }
                        } else if (result.getThrowable() != null) {
                            showConfirmDialog(getView(), getString(R.string.error_in_operation), BaseTransientBottomBar.LENGTH_INDEFINITE, getString(R.string.retry), v -> performSearch());
                        }
                    });
        } else {
            binding.searchInput.setError(getString(R.string.please_enter_search_key));
        }

    }

    /**
     * Disabling the bar for 300 ms keeps a double tap from posting EmptyModel twice.
     */
    public void openBasket() {
        binding.linearLayout.setEnabled(false);
        EventBus.getDefault().post(new EmptyModel());
        new Handler().postDelayed(() -> binding.linearLayout.setEnabled(true), 300);
    }

    // Injects the dependencies of this fragment
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens in onAttach so searchAdapter, tagAdapter, searchApi and basket are set
        // before onCreateView uses them.
        BasketItemComponentImpl
                .newBuilder()
                .setModule(new ViewModelModule(this))
                .setDependencies(DetalApplication.from(requireActivity())
                        .getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Basket events posted while the fragment was stopped were not received, so the bar is
        // resynced on resume.
        updateBasketUi(basket);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop, so events arrive only while the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives Basket events posted by the adapter and also runs directly from onCreateView and
     * onResume.
     */
    @Subscribe
    public void updateBasketUi(Basket basket) {
        int basketItemCount = countBasketItems(basket);
        // An empty basket plays the exit animation and hides the bar once it ends.
        if (basketItemCount == 0)
            YoYo.with(Techniques.TakingOff)
                    .duration(500)
                    .withListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            binding.linearLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    })
                    .playOn(binding.linearLayout);
        else {
            // The entry animation plays only when the bar is not already visible, so repeated
            // updates with items do not replay it.
            if (binding.linearLayout.getVisibility() != View.VISIBLE) {
                YoYo.with(Techniques.BounceInUp)
                        .duration(700)
                        .withListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {
                                binding.linearLayout.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {

                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        })
                        .playOn(binding.linearLayout);
            }
        }
        // For example, orders with counts 2 and 3 show "5".
        binding.emptyText.setText("" + basketItemCount);
        // Redraws every section so each food row's counter and decrease button match the updated
        // basket.
        searchAdapter.notifyAllSectionsDataSetChanged();
    }

    /**
     * Sums order counts over every store, so quantities count, not distinct foods.
     */
    private int countBasketItems(Basket basket) {
        int count = 0;
        for (Basket.Store store : basket.getStores()) {
            for (Basket.Order order : store.getOrders()) {
                count += order.getCount();
            }
        }
        return count;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);
        View v = binding.getRoot();
        final StickyHeaderLayoutManager layoutManager = new StickyHeaderLayoutManager();
        // Highlight a store header while it sticks to the top
        layoutManager.setHeaderPositionChangedCallback((sectionIndex, header, oldPosition, newPosition) -> {
            // While a header is sticky it gets elevation 10 on Lollipop and later. On older
            // versions its store layout changes background color instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                header.setElevation(newPosition == StickyHeaderLayoutManager.HeaderPosition.STICKY ? 10 : 0);
            } else {
                LinearLayout storeLayout = header.findViewById(R.id.llStore);
                storeLayout.setBackgroundColor(newPosition == StickyHeaderLayoutManager.HeaderPosition.STICKY ? getResources().getColor(R.color.sticky) : getResources().getColor(R.color.white));
            }
        });
        setupListeners();
        // The horizontal layout manager has reverseLayout true, so items start from the end side.
        binding.processingRecycler.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, true));
        binding.linearLayout.setOnClickListener(view -> openBasket());
        binding.listRecycler.setLayoutManager(layoutManager);
        binding.imageView.setOnClickListener(view -> performSearch());
        // Shows the bar for the current basket when the view is first built.
        updateBasketUi(basket);
        return v;
    }

    @Override
    public void onTagSelected(String name) {
        // Reruns the search with the current input and the tag adapter's selected tag.
        performSearch();
    }
}
