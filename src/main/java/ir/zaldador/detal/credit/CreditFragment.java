/*
 * Shows the user's credit transactions as an endlessly scrolling list loaded one page at a time.
 * Page requests go through the transactions view model, and each response is appended to the
 * injected adapter's list. The loading flag keeps the scroll listener from issuing a second
 * request while one is pending, lastPage stops paging once a page comes back empty, and the
 * request generation lets pull-to-refresh drop answers to requests issued before it. Refresh and
 * view creation both clear the adapter and start again from page 1.
 */
package ir.zaldador.detal.credit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;

import ir.zaldador.detal.DetalApplication;
import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.TransactionListBinding;
import ir.zaldador.detal.di.component.DataSourceComponentImpl;
import ir.zaldador.detal.di.FormModule;
import ir.zaldador.detal.service.model.DetalMessage;
import ir.zaldador.detal.service.model.Transaction;
import ir.zaldador.detal.ui.transactions.TransactionsViewModel;
import ir.zaldador.detal.util.BaseFragment;
import ir.zaldador.detal.util.EndlessScrollListener;

import javax.inject.Inject;

public class CreditFragment extends BaseFragment {

    @Inject
    TransactionsViewModel viewModel;
    @Inject
    TransactionAdapter adapter;
    TransactionListBinding binding;

    /**
     * Only ever set to 1 here; the scroll listener supplies its own page numbers to onLoadMore.
     */
    private int page = 1;
    /**
     * Bumped on refresh; responses to requests made before the latest refresh are ignored.
     */
    private int requestGeneration = 0;
    /**
     * loading starts true, so no scroll-triggered request goes out before the first page answers;
     * each accepted response clears it.
     */
    boolean loading = true, lastPage = false;


    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment CreditFragment.
     */
    public static CreditFragment newInstance() {
        Bundle args = new Bundle();
        CreditFragment fragment = new CreditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Injection must run before onCreateView, which uses adapter and viewModel.
        DataSourceComponentImpl.builder()
                .setModule(new FormModule(this))
                .setAppComponent(DetalApplication.from(getBaseActivity()).getAppComponent())
                .build().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_credits, container, false);
        View view = binding.getRoot();
        LinearLayoutManager llm = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
        binding.transactionList.setLayoutManager(llm);

        binding.transactionList.setAdapter(adapter);

        String token = getBaseActivity().getSharedPreferences("detal", Context.MODE_PRIVATE).getString("TOKEN", "");

        EndlessScrollListener endlessScrollListener = new EndlessScrollListener(llm) {
            @Override
            public void onLoadMore(int page) {
                // Example: page 3 returns an empty list, lastPage becomes true, and later scrolls
                // send nothing until a refresh resets it.
                if (!loading && !lastPage) {
                    loading = true;
                    loadTransactions(token, 1, true, page);
                }
            }
        };
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // Bumping first makes any in-flight response compare unequal and be dropped. Example:
            // a page-2 request made at generation 0 returns after refresh has set it to 1 and is
            // ignored, so it cannot be appended after the new page 1.
            requestGeneration++;
            page = 1;
            lastPage = false;
            adapter.getTransaction().getData().clear();
            adapter.notifyDataSetChanged();
            endlessScrollListener.resetState();
            loadTransactions(token, 1, false, page);
        });
        binding.transactionList.addOnScrollListener(endlessScrollListener);
        // The adapter outlives the view when the tab is left and rebuilt; page 1 starts the list anew.
        adapter.getTransaction().getData().clear();
        loadTransactions(token, 1, true, page);


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    /**
     * day is passed to the view model unchanged; every call here uses 1. Successful responses
     * append rather than replace, so callers clear the adapter before requesting page 1. The empty
     * message depends on the adapter's whole list, not the latest page, and the fall animation
     * runs only for page 1. A retry repeats the same arguments and takes the generation current at
     * that time.
     */
    void loadTransactions(String token, int day, boolean showLoading, int pageNo) {
        if (showLoading)
            binding.loadingLayout.setVisibility(View.VISIBLE);

        final int generation = requestGeneration;
        viewModel.getTransactions(token, day, pageNo).observe(this, transactionResult -> {
            if (generation != requestGeneration)
                return;
            loading = false;
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.loadingLayout.setVisibility(View.GONE);
            if (transactionResult.getData() != null) {
                if (transactionResult.isStatus()) {
                    lastPage = ((Transaction) transactionResult.getData()).getData().isEmpty();
                    adapter.appendTransactions((Transaction) transactionResult.getData());
                    binding.emptyCreditMessage.setVisibility(adapter.getTransaction().getData().isEmpty() ? View.VISIBLE : View.GONE);
                    if (pageNo == 1)
                        runFallAnimation(binding.transactionList);
                } else
                    showAlert(getView(), ((DetalMessage) transactionResult.getData()).getMsg(), Snackbar.LENGTH_SHORT);

            } else if (transactionResult.getThrowable() != null)
                showConfirmDialog(getView(), getString(R.string.error_in_operation), Snackbar.LENGTH_INDEFINITE, getString(R.string.retry),
                        view -> loadTransactions(token, day, showLoading, pageNo));

        });

    }


}
