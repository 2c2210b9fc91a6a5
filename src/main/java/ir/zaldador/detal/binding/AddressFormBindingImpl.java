/*
 * Concrete binding for the address form with no variables and no expressions. It finds eight views
 * by index and hands them to the base class. The dirty flag exists only so the binding framework's
 * pending checks work: invalidateAll sets it, executeBindings clears it, and nothing is ever
 * written to a view.
 */
package ir.zaldador.detal.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.R;

public class AddressFormBindingImpl extends AddressFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root linear layout; slots 1 to 7 come from these ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edtAlias, 1);
        sViewsWithIds.put(R.id.llApartman, 2);
        sViewsWithIds.put(R.id.edtNo, 3);
        sViewsWithIds.put(R.id.edtFloor, 4);
        sViewsWithIds.put(R.id.edtApartman, 5);
        sViewsWithIds.put(R.id.edtFullAddress, 6);
        sViewsWithIds.put(R.id.btnAddnewAddress, 7);
    }

    public AddressFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Array size 8 covers slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AddressFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matters, because each slot goes to the base constructor parameter at the same
        // position; for example, slot 7 (btnAddnewAddress) is passed first.
        super(bindingComponent, root, 0
            , (ir.zaldador.detal.util.MyTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (ir.zaldador.detal.util.MyEditText) bindings[1]
            , (ir.zaldador.detal.util.MyEditText) bindings[5]
            , (ir.zaldador.detal.util.MyEditText) bindings[4]
            , (ir.zaldador.detal.util.MyEditText) bindings[6]
            , (ir.zaldador.detal.util.MyEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as consumed, although nothing is stored.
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
        // Only clears the flags, so hasPendingBindings returns false after the first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
