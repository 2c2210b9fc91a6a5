/*
 * Concrete header binding that finds three views by index and runs no binding expressions. Its
 * dirty flag serves only the framework's pending-binding checks.
 */
package ir.zaldador.detal.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.R;

public class OrderHeaderBindingImpl extends OrderHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root header layout; the two text views come from these ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtStatus, 1);
        sViewsWithIds.put(R.id.txtOrderNo, 2);
    }

    public OrderHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 3 covers slot 0 plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OrderHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (ir.zaldador.detal.util.MyTextView) bindings[2]
            , (ir.zaldador.detal.util.MyTextView) bindings[1]
            );
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every setVariable call is refused.
        return false;
    }
}
