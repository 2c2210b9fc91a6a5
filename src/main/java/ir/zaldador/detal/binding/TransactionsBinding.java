/*
 * Abstract base binding for a transaction list screen. It keeps four of the six views passed in:
 * the empty-state panel, the loading overlay, the custom recycler list and its swipe-refresh
 * container. The image view and the first linear layout are accepted but not stored.
 */
package ir.zaldador.detal.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.zaldador.detal.util.CustomRecyclerView;

public abstract class TransactionsBinding extends ViewDataBinding {


    public final LinearLayout emptyLayout;
    public final RelativeLayout loadingLayout;
    public final CustomRecyclerView transactionList;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Views arrive by position, so a subclass must match this parameter order exactly.
     */
    protected TransactionsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView
            , LinearLayout linearLayout3
            , LinearLayout emptyLayout
            , RelativeLayout loadingLayout
            , CustomRecyclerView transactionList
            , SwipeRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.loadingLayout = loadingLayout;
        this.transactionList = transactionList;
        this.refreshLayout = refreshLayout;
    }
}
