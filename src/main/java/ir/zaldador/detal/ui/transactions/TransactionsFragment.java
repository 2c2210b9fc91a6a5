/*
 * Shows the user's transactions in a paged list. onCreateView clears the shared adapter, wires an
 * EndlessScrollListener and pull-to-refresh, and loads page 1. Every request goes through
 * loadTransactions, which observes the view model's LiveData and appends each successful page. The
 * loading and endReached flags gate the scroll listener, and requestGeneration, incremented on
 * refresh, makes responses from before the refresh return early. Offset is always passed as 0;
 * only the page number changes.
 */
package ir.zaldador.detal.ui.transactions;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import ir.zaldador.detal.DetalApplication;
import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.TransactionsBinding;
import ir.zaldador.detal.di.ZoomModule;
import ir.zaldador.detal.di.component.ImageCropComponentImpl;
import ir.zaldador.detal.service.model.DetalMessage;
import ir.zaldador.detal.service.model.Transaction;
import ir.zaldador.detal.util.BaseFragment;
import ir.zaldador.detal.util.EndlessScrollListener;

import javax.inject.Inject;

public class TransactionsFragment extends BaseFragment {
    TransactionsBinding binding;
    @Inject
    TransactionsViewModel viewModel;
    @Inject
    TransactionAdapter adapter;
    private int currentPage = 1;
    /**
     * It starts true, so onLoadMore sends nothing until the first response clears it.
     */
    boolean loading = true;
    /**
     * This is recomputed from every successful response and reset by refresh.
     */
    boolean endReached = false;
    /**
     * Bumped on refresh; responses to requests made before the latest refresh are ignored.
     */
    private int requestGeneration = 0;

    public TransactionsFragment() {
    }

    public static TransactionsFragment newInstance() {
        Bundle args = new Bundle();
        TransactionsFragment fragment = new TransactionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Injection runs here, so viewModel and adapter are set before onCreateView uses them.
        ImageCropComponentImpl.builder().zoomModule(new ZoomModule(this)).

                appComponent(DetalApplication.from(getBaseActivity()).getAppComponent()).build().inject(this);

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transactions, container, false);
        View rootView = binding.getRoot();


        SharedPreferences sharedPref = getBaseActivity().getSharedPreferences(
                "detal", Context.MODE_PRIVATE);
        String   token = sharedPref.getString("TOKEN", "");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
        binding.transactionList.setLayoutManager(linearLayoutManager);
        binding.transactionList.setAdapter(adapter);
        // Loads the next page unless a request is running or the last page was reached
        EndlessScrollListener scrollListener = new EndlessScrollListener(linearLayoutManager){@Override
        public void onLoadMore(int page) {
            // page comes from EndlessScrollListener. loading is set here rather than in
            // loadTransactions, so it is raised only for scroll-triggered requests.
            if (endReached || loading) {
                return;
            } else {
                loading = true;
                // Offset stays 0, and the page number alone selects the data.
                loadTransactions(token,0, true, page);
            }}};
        binding.refreshLayout.setOnRefreshListener(() -> {
            // This is incremented first, so a response still pending from before the refresh is
            // dropped.
            requestGeneration++;
            currentPage = 1;
            endReached = false;
            // The list is emptied before page 1 is requested, because addTransactions only
            // appends.
            adapter.getTransaction().getData().clear();
            adapter.notifyDataSetChanged();
            scrollListener.reset();
            binding.refreshLayout.setRefreshing(true);
            // No overlay is shown here, because the refresh spinner already shows progress.
            loadTransactions(token,0, false, currentPage);
        });
        binding.transactionList.addOnScrollListener(scrollListener);
        // The adapter outlives the view when the tab is left and rebuilt; page 1 starts the list anew.
        adapter.getTransaction().getData().clear();
        loadTransactions(token ,0, true, currentPage);


        return rootView;
    }



    /**
     * Requests one page; progress shows the overlay. A successful response sets endReached,
     * appends the page, shows the empty layout when the whole list is empty, and runs the fall
     * animation on page 1. A response with a false status shows the server message, and a thrown
     * error offers a retry.
     */
    void loadTransactions(String token, int offset, boolean progress, int page) {
        if (progress) {
            binding.loadingLayout.setVisibility(View.VISIBLE);
        }
    final int generation = requestGeneration;
    viewModel.getTransactions(token ,offset, page).observe(this, result -> {
            // A stale response returns before loading is cleared, so that flag stays as the newer
            // request left it.
            if (generation != requestGeneration)
                return;
            // This is cleared on every current response, success or failure, so scrolling can
            // request again.
            loading = false;
            binding.refreshLayout.setRefreshing(false);
            binding.loadingLayout.setVisibility(View.GONE);

        if (result.getData() != null) {
            if (result.isStatus()) {
                // An empty page means there is nothing more to load
                endReached = ((Transaction) result.getData()).getData().isEmpty();
                adapter.addTransactions(  (Transaction) result.getData());

                // The check runs on the adapter's whole list, so an empty later page does not show
                // the empty layout while earlier rows remain.
                binding.emptyLayout.setVisibility(adapter.getTransaction().getData().isEmpty() ? View.VISIBLE : View.GONE);

                if (page == 1) {
                    runFallAnimation(binding.transactionList);

                }
            } else {
                // When status is false, the payload is a DetalMessage.
                showAlert(getView() ,((DetalMessage) result.getData()).getMsg(), -1);
            }
        } else {
            if (result.getThrowable() != null) {
                showConfirmDialog(getView() ,getString(R.string.error_in_operation), -2, getString(R.string.retry), (view) -> {
                    // Retry asks for the same page again, keeping the original offset and progress flag.
                    loadTransactions( token, offset, progress, page);
                });
            }
        }
    });
}

}
