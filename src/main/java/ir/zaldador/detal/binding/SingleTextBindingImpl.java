/*
 * Binds a layout that is a single MyTextView with no bound variables. The public constructor asks
 * mapBindings for a one-slot array holding the root at slot 0. The private constructor passes that
 * view up as textView, clears its tag, registers this binding on it and calls invalidateAll, and
 * executeBindings then only clears the dirty flags.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class SingleTextBindingImpl extends SingleTextBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No id map: the only view needed is the root, which mapBindings places in slot 0 without one.
     */
    private static final SparseIntArray viewsWithIds = null;

    private long dirtyFlags = 0xffffffffffffffffL;

    public SingleTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable as accepted while storing nothing.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only a non-zero value matters here, because executeBindings tests no bit.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private SingleTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ir.zaldador.detal.util.MyTextView) bindings[0]
        );
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
