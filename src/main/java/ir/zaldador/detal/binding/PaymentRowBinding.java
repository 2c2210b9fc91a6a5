/*
 * Binds a payment row (two text views and a switch) to SwitchRowBinding with no variables. The
 * constructor finds the four views, passes them to the superclass and clears the root's tag. The
 * rebind cycle only sets and clears a single dirty bit.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.R;

public class PaymentRowBinding extends SwitchRowBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts =null;
    private static final SparseIntArray viewIdsMap =new SparseIntArray();

    static {
        viewIdsMap.put(R.id.txtTitle, 1);
        viewIdsMap.put(R.id.txtDesc, 2);
        viewIdsMap.put(R.id.swchPayment, 3);
    }

    public PaymentRowBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root at 0, plus txtTitle, txtDesc and swchPayment at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdsMap));
    }
    private PaymentRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the switch before the description and the title last, so the
        // argument order differs from slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (ir.zaldador.detal.util.MyTextView) bindings[2]
            , (ir.zaldador.detal.util.MyTextView) bindings[1]
            );
        // The root is located by its tag, which is cleared once mapBindings is done with it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as handled; nothing is stored or bound.
        return true;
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
            // There are no expressions, so a pass only clears the flag that invalidateAll set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
