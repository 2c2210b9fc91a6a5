/*
 * Binds the address list layout to OrdersListBinding's view fields without any variables. The
 * public constructor locates nine views; the private one passes eight of them to the superclass
 * and keeps the coordinator root itself. invalidateAll, hasPendingBindings and executeBindings
 * only set, test and clear one dirty bit, because executeBindings evaluates nothing.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.R;

public class AddressListBinding3 extends OrdersListBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts =null;
    /**
     * Maps layout ids to slots 1 to 8 of the bindings array; slot 0 is the root coordinator
     * layout.
     */
    private static final SparseIntArray viewIdsMap =new SparseIntArray();

    static {
        viewIdsMap.put(R.id.swipeRefreshLayout, 1);
        viewIdsMap.put(R.id.mainView, 2);
        viewIdsMap.put(R.id.imageView, 3);
        viewIdsMap.put(R.id.linear, 4);
        viewIdsMap.put(R.id.llsetDefault, 5);
        viewIdsMap.put(R.id.llAddAdress, 6);
        viewIdsMap.put(R.id.rvAddress, 7);
        viewIdsMap.put(R.id.rlLoading, 8);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public AddressListBinding3(DataBindingComponent bindingComponent, View root) {
        // 9 slots are requested: the highest mapped index is 8, plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdsMap));
    }
    private AddressListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (ir.zaldador.detal.util.CustomRecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag once mapBindings has located the view; setRootTag then associates the
        // root with this binding.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the field's all-ones starting value with 0x1, so after construction
                // hasPendingBindings is true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled, although nothing is stored.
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
            // There are no expressions to apply, so a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
