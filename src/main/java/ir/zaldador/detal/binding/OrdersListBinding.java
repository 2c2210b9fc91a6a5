/*
 * Abstract base binding for an orders list screen with a map area. Of the eight views passed in
 * order, the last six become public fields: the empty and message panels, the map container, the
 * loading overlay, the custom recycler list and the swipe-refresh container.
 */
package ir.zaldador.detal.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.zaldador.detal.util.CustomRecyclerView;

public abstract class OrdersListBinding extends ViewDataBinding {


    public final LinearLayout emptyLayout;
    public final LinearLayout messageLayout;
    public final ConstraintLayout mapLayout;
    public final RelativeLayout loadingLayout;
    public final CustomRecyclerView transactionList;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The leading image view and linear layout are accepted but not stored, so they can only be
     * reached through the root view.
     */
    protected OrdersListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView
            , LinearLayout linearLayout3
            , LinearLayout emptyLayout
            , LinearLayout messageLayout
            , ConstraintLayout mapLayout
            , RelativeLayout loadingLayout
            , CustomRecyclerView transactionList
            , SwipeRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.messageLayout = messageLayout;
        this.mapLayout = mapLayout;
        this.loadingLayout = loadingLayout;
        this.transactionList = transactionList;
        this.refreshLayout = refreshLayout;
    }
}
