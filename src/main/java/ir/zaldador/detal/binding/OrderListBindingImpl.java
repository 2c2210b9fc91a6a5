/*
 * Binds the order list screen, which has no bound variables: it locates sixteen views and passes
 * them into the OrderItemsBaseBinding fields. The public constructor calls mapBindings. The
 * private one casts each slot in the base constructor's order, clears the root's tag, registers
 * this binding on the root and calls invalidateAll. From then on executeBindings only clears the
 * dirty flags, so hasPendingBindings returns false after each pass until invalidateAll runs again.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.R;

public class OrderListBindingImpl extends OrderItemsBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers for the fifteen views with ids; slot 0 is the root RelativeLayout.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.imageView5, 1);
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.linearLayout, 3);
        viewsWithIds.put(R.id.storeTitle, 4);
        viewsWithIds.put(R.id.swipeRefreshLayout, 5);
        viewsWithIds.put(R.id.nestedScrollView, 6);
        viewsWithIds.put(R.id.linear, 7);
        viewsWithIds.put(R.id.llInProccessTitle, 8);
        viewsWithIds.put(R.id.order_proccess, 9);
        viewsWithIds.put(R.id.llNoActiceOrder, 10);
        viewsWithIds.put(R.id.llActiveOrder, 11);
        viewsWithIds.put(R.id.rvProcessingOrders, 12);
        viewsWithIds.put(R.id.txtDoneProcess, 13);
        viewsWithIds.put(R.id.rvDoneOrders, 14);
        viewsWithIds.put(R.id.rlLoading, 15);
    }

    /**
     * All bits start set, so hasPendingBindings() reports pending work until the first
     * executeBindings() pass.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    private final android.widget.RelativeLayout rootLayout;

    public OrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 is the array length, slots 0 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
            // Any non-zero value would do, because executeBindings() tests no particular bit.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private OrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor, not the slots: slot 7, the LinearLayout named
        // linear, comes second while slot 3 comes third, and the CustomRecyclerView at slot 14
        // precedes the RecyclerView at slot 12. A cast in the wrong position throws
        // ClassCastException when the types differ, or swaps views when they match.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[10]
                , (androidx.core.widget.NestedScrollView) bindings[6]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.RelativeLayout) bindings[15]
                , (ir.zaldador.detal.util.CustomRecyclerView) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (ir.zaldador.detal.util.MyTextView) bindings[4]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (ir.zaldador.detal.util.MyTextView) bindings[13]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; no variable is stored or bound.
        return false;
    }
}
