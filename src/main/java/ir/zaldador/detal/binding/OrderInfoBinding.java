/*
 * Binding for a layout with a root LinearLayout and two MyTextView views found by id. It has no
 * variables and no expressions. A binding pass only clears the dirty flag and never writes to the
 * views.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.R;
import ir.zaldador.detal.util.MyTextView;

public class OrderInfoBinding extends AbstractTextRowBinding
{
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.txtStatus, 1);
        // txtStatus goes to slot 1 and txtOrderNo to slot 2; slot 0 is the root layout.
        OrderInfoBinding.sViewsWithIds.put(R.id.txtOrderNo, 2);
    }
    
    public OrderInfoBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, OrderInfoBinding.sIncludes, OrderInfoBinding.sViewsWithIds));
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
            // 4 is just a non-zero value: it keeps hasPendingBindings true until the next pass
            // clears it.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    private OrderInfoBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slot 2, the txtOrderNo view, is passed before slot 1, the txtStatus view.
        super(bindingComponent, view, 0, (LinearLayout)array[0], (MyTextView)array[2], (MyTextView)array[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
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
