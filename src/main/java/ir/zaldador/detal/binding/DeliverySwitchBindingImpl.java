/*
 * Binds the delivery switch row, which carries no variables. Construction runs mapBindings over
 * the root, casts the resulting slots into the DeliverySwitchBinding fields, registers this
 * binding on the root and calls invalidateAll. After that, executeBindings just clears the flags
 * that hasPendingBindings reads.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.R;

/**
 * Binding for the delivery switch row. No variables are bound, so executeBindings only clears the flags.
 */
public class DeliverySwitchBindingImpl extends DeliverySwitchBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers per view id; slot 0 is the root layout, which has no entry here.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.llDelivery, 1);
        viewsWithIds.put(R.id.txtDeliveryCost, 2);
        viewsWithIds.put(R.id.txtDeliveryTitle, 3);
        viewsWithIds.put(R.id.txtDeliveryDesc, 4);
        viewsWithIds.put(R.id.swchDelivery, 5);
    }

    /**
     * Starts with every bit set, so a pending pass is reported before the first executeBindings.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    private final android.widget.LinearLayout rootLayout;

    public DeliverySwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 covers the root and the five mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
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

    private DeliverySwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order: slot 5, the SwitchCompat, comes second, and
        // txtDeliveryDesc at slot 4 precedes txtDeliveryTitle at slot 3.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.appcompat.widget.SwitchCompat) bindings[5]
                , (ir.zaldador.detal.util.MyTextView) bindings[2]
                , (ir.zaldador.detal.util.MyTextView) bindings[4]
                , (ir.zaldador.detal.util.MyTextView) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the rebind it requests sees every field already assigned.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
