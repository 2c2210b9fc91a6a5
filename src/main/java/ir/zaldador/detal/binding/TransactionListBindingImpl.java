/*
 * Connects the transaction list layout to TransactionListBinding without binding any data. There
 * are no variables, executeBindings only clears the dirty flag, and the views are exposed for
 * other code to drive.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.zaldador.detal.R;
import ir.zaldador.detal.util.CustomRecyclerView;

public class TransactionListBindingImpl extends TransactionListBinding
{
    /**
     * Root view from slot 0; it has no public field in the base class.
     */
    private final RelativeLayout rootLayout;
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.linearLayout3, 1);
        // Each id-bearing view gets a fixed slot from 1 to 6, and the constructor casts those
        // slots to the view types the base class expects, so changing a view's type in the layout
        // breaks the cast.
        TransactionListBindingImpl.sViewsWithIds.put(R.id.imageView3, 2);
        TransactionListBindingImpl.sViewsWithIds.put(R.id.llEmptyCreditMessage, 3);
        TransactionListBindingImpl.sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        TransactionListBindingImpl.sViewsWithIds.put(R.id.rvTransaction, 5);
        TransactionListBindingImpl.sViewsWithIds.put(R.id.rlLoading, 6);
    }
    
    public TransactionListBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // 7 slots: the root in 0 plus the six id views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, TransactionListBindingImpl.sIncludes, TransactionListBindingImpl.sViewsWithIds));
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value would do; it only keeps hasPendingBindings true until
            // executeBindings runs.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    private TransactionListBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (ImageView)array[2], (LinearLayout)array[1], (LinearLayout)array[3], (RelativeLayout)array[6], (CustomRecyclerView)array[5], (SwipeRefreshLayout)array[4]);
        // Replaced at once by invalidateAll below.
        this.mDirtyFlags = -1L;
        (this.rootLayout = (RelativeLayout)array[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
