/*
 * Shows the user's orders in two lists. Processing orders go in storeList and are replaced whole
 * on each response; done orders go in foodList and are paged with a page counter. onCreateView
 * wires both adapters, reads the saved token, sets up pull-to-refresh and scroll-to-bottom paging,
 * and posts the first load 300 ms later. Every request goes through loadOrders, which observes the
 * view model's LiveData and updates the paging state. isLoading, isLastPage, currentPage and
 * requestGeneration are shared by the refresh listener, the scroll listener and the result
 * callback. onStateChanged lets the host reload page 1.
 */
package ir.zaldador.detal.ui.orders;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import ir.zaldador.detal.DetalApplication;
import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.OrderItemsBaseBinding;
import ir.zaldador.detal.di.DetailsModule;
import ir.zaldador.detal.di.component.FragmentComponentImpl;
import ir.zaldador.detal.service.model.DetalMessage;
import ir.zaldador.detal.service.model.Orders;
import ir.zaldador.detal.util.BaseFragment;
import ir.zaldador.detal.util.PageStateListener;

import javax.inject.Inject;

public class OrdersFragment extends BaseFragment implements PageStateListener{
    OrderItemsBaseBinding  binding;
    @Inject
    OrdersViewModel viewModel;
    @Inject
    OrdersAdapter adapter;
    @Inject
    ProcessingOrdersAdapter processingAdapter;
    Animation rotateAnimation;

    /**
     * Kept in a field so onStateChanged and the scroll listener can reuse it after onCreateView reads
     * it.
     */
    String token;
    /**
     * Set by newInstance and also stored in the arguments bundle, so a fragment recreated by the
     * system reads it back in onCreate.
     */
    boolean showHeader = true;
    /**
     * This is the last page requested. The scroll listener increments it before each next-page
     * load, and both refresh and onStateChanged set it back to 1.
     */
    private int currentPage = 1;
    /**
     * This is true from the start of loadOrders until a response of the current generation
     * arrives. The scroll listener sends nothing while it is set.
     */
    private boolean isLoading = false;
    /**
     * This is recomputed from each successful response: it is true when the done-orders list came
     * back empty. While it is true, scrolling requests no further pages.
     */
    private boolean isLastPage = false;
    /**
     * Bumped on refresh; responses to requests made before the latest refresh are ignored.
     */
    private int requestGeneration = 0;
    public OrdersFragment() {
    }

    public static OrdersFragment newInstance( boolean mShowHeader) {
        Bundle args = new Bundle();
        OrdersFragment fragment = new OrdersFragment();
        fragment.showHeader = mShowHeader;
        args.putBoolean("showHeader", mShowHeader);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here, before onCreateView uses viewModel and both adapters. The rotate
        // animation is loaded here as well, so loadOrders can start it on the spinner image.
        FragmentComponentImpl.newBuilder().setModule(new DetailsModule(this)).
                setDependencies(DetalApplication.from(getBaseActivity()).getAppComponent()).build().inject(this);
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate);
    }
    /**
     * Only destinationId 1 triggers a reload: page 1 with the loading layout and no list
     * animation; paging then goes on from page 2.
     */
    @Override
    public void onStateChanged(int destinationId, int flavor)  {
        if (destinationId == 1) {

            // The adapter's list is replaced only when the page-1 response arrives, because
            // addOrders swaps in the whole object for page 1.
            loadOrders(token, currentPage = 1, true, false);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The default of true matches the field's default when the key is absent.
            showHeader = getArguments().getBoolean("showHeader", true);
        }

    }



    @Override
    public void onStart() {
        super.onStart();

    }



    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }
    /**
     * Requests one page and applies the result. progress shows the loading overlay, and anim runs
     * the list layout animation on page 1. A successful response updates the header and footer,
     * sets isLastPage, gives the done orders to addOrders and replaces processingAdapter's data. A
     * response with a false status shows the server message, and a thrown error offers a retry of
     * the same page.
     */
    void loadOrders(String token, int pageNumber, boolean progress, boolean anim) {
            isLoading = true;
            if (progress) {
                binding.loadingLayout.setVisibility(View.VISIBLE);
            }
            // The generation is captured now. A refresh in between increments requestGeneration,
            // so this callback returns early and leaves the flags and spinners to the newer
            // request.
            final int generation = requestGeneration;
            // observe is tied to the fragment's lifecycle, so the callback runs on the main thread
            // and stops once the fragment is destroyed. Each call adds an observer on the LiveData
            // returned for that request.
            viewModel.getOrders( token, pageNumber).observe(this, result -> {
                if (generation != requestGeneration)
                    return;
                // The flag is cleared before any branch, so a failed or errored response also lets
                // the next scroll request go out.
                isLoading = false;
                binding.refreshLayout.setRefreshing(false);
                binding.loadingLayout.setVisibility(View.GONE);

                if (result.getData() != null ) {
                    if (result.isStatus()) {
                        binding.countText.setVisibility(View.VISIBLE);
                        binding.headerLayout.setVisibility(View.VISIBLE);

                        // The footer shows only when there are no processing orders.
                        binding.footerLayout.setVisibility(( ((Orders) result.getData()).getData().getProcessingOrders().isEmpty() ?  View.VISIBLE : View.GONE )  );
                        // An empty done list marks the end. For example, if page 3 returns
                        // nothing, page 4 is never asked for.
                        isLastPage = ((Orders) result.getData()).getData().getDoneOrders().isEmpty();
                        // The spinner image is shown and rotated only while some order is still
                        // processing.
                        if (  ((Orders) result.getData()).getData().getProcessingOrders().isEmpty() ) {
                            binding.imageView.setVisibility(View.GONE);
                        }
                        else {
                            if (rotateAnimation != null) {
                                binding.imageView.startAnimation(rotateAnimation);

                            }
                            binding.imageView.setVisibility(View.VISIBLE);
                        }
                        // Page 1 replaces the done list and later pages append, so pageNumber must
                        // be the page that was actually requested.
                        adapter .addOrders(pageNumber,( ((Orders) result.getData()).getData())) ;


                        // Processing orders are not paged: each response, whatever its page,
                        // replaces them.
                        processingAdapter.setData( ((Orders) result.getData()).getData() );

                        if (pageNumber == 1 && anim) {
                            runLayoutAnimation(binding.foodList);
                        }




                    } else {
                        // When status is false, the payload is a DetalMessage rather than Orders.
                        showAlert( binding.getRoot(),((DetalMessage) result.getData()).getMsg(), -1);
                    }
                } else {
                    // When the data is null and there is no throwable, nothing is shown.
                    if (result.getThrowable() != null) {
                        showConfirmDialog( getView(),getString(R.string.error_in_operation), -2, getString(R.string.retry), v -> {
                            // A retry always runs with anim set to true, so a retried page 1
                            // animates even when the first attempt asked not to.
                            loadOrders(token, pageNumber, progress,true);
                        });
                    }
                }

            });
        }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_orders, container, false);
        View rootView = binding.getRoot();

        binding.toolbar.setVisibility(showHeader ? View.VISIBLE:View.GONE );

        LinearLayoutManager linearLayout = new LinearLayoutManager(getBaseActivity());
        binding.foodList.setLayoutManager(linearLayout);

        LinearLayoutManager linearLayout2 = new LinearLayoutManager(getBaseActivity());
        binding.storeList.setLayoutManager(linearLayout2);
        binding.foodList.setAdapter(adapter);
        binding.storeList.setAdapter(processingAdapter);
        SharedPreferences sharedPref = getBaseActivity().getSharedPreferences(
                "detal", Context.MODE_PRIVATE);
        // The token is read once per view creation and is reused by every later load from this
        // view.
        token = sharedPref.getString("TOKEN", "");
        binding.refreshLayout.setOnRefreshListener(() -> {
            // This is incremented first, so any response still pending from before the refresh
            // returns early.
            requestGeneration++;
            binding.refreshLayout.setRefreshing(true);
            currentPage = 1;
            // The done list held by the adapter is emptied at once so old rows vanish. The page-1
            // response then replaces the whole data object.
            adapter.getData().getDoneOrders().clear();
            adapter.notifyDataSetChanged();
            // No overlay is shown here, because the refresh spinner already shows progress.
            loadOrders(token, currentPage, false, true);
        });


        // Loads the next page when scrolling down past the end of the content
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The scroll view's last child holds the content; without it there is no height to
            // compare against.
            if( v.getChildAt( v.getChildCount() - 1) != null ) {
                // Fires at the bottom while scrolling down, e.g. content 2000 px in an 800 px view
                // fires at scrollY >= 1200; a scroll event advances currentPage and sends a request
                // only when no request is pending and the last page has not been reached.
                if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) &&
                        scrollY > oldScrollY && !isLoading && !isLastPage) {
                    currentPage++;
                    loadOrders( token, currentPage, true, true);
                }
            }

        });

         // The Handler is bound to the calling thread's looper, which is the main thread here. The
         // first load therefore runs 300 ms after onCreateView has returned its view.
         new Handler().postDelayed(
                 () -> loadOrders( token, currentPage, true, true), 300);


        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

}
