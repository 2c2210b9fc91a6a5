/*
 * Declares the view handles for a transaction list screen: a message layout, a loading layout, a
 * CustomRecyclerView and a SwipeRefreshLayout. It defines no variables.
 */
package ir.zaldador.detal.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.zaldador.detal.util.CustomRecyclerView;

public abstract class TransactionListBinding extends ViewDataBinding
{
    public final LinearLayout emptyCreditMessage;
    public final RelativeLayout loadingLayout;
    public final CustomRecyclerView transactionList;
    public final SwipeRefreshLayout swipeRefreshLayout;
    
    /**
     * Each view argument with a matching field is stored unchanged; n goes to ViewDataBinding as
     * the number of observed local fields.
     */
    protected TransactionListBinding(final Object o, final View view, final int n, final ImageView imageView, final LinearLayout linearLayout, final LinearLayout emptyCreditMessage, final RelativeLayout loadingLayout, final CustomRecyclerView transactionList, final SwipeRefreshLayout swipeRefreshLayout) {
        super(o, view, n);
        this.emptyCreditMessage = emptyCreditMessage;
        this.loadingLayout = loadingLayout;
        this.transactionList = transactionList;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
