/*
 * Builds a StoreListBinding from an inflated layout: mapBindings resolves nine ids plus the root
 * into a 10-slot array, the private constructor casts each slot to the parent parameter at the
 * same position, and the root layout is taken from slot 0. There are no bindings to run, so the
 * pass just clears dirtyFlags.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.R;

public class StoreListBindingImpl extends StoreListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvSubCategories,1);
        sViewsWithIds.put(R.id.viewFlipper,2);
        sViewsWithIds.put(R.id.tabanim_appbar,3);
        sViewsWithIds.put(R.id.rvFilters,4);
        sViewsWithIds.put(R.id.swipe,5);
        sViewsWithIds.put(R.id.rvStores,6);
        sViewsWithIds.put(R.id.txtErrorMessage,7);
        sViewsWithIds.put(R.id.rlLoading,8);
        sViewsWithIds.put(R.id.white_shadow,9);
    }
    private final RelativeLayout rootLayout;
    // all bits set until the first binding pass
    private long dirtyFlags = -1L;

    public StoreListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root at 0 and the nine ids at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private StoreListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes slots in parameter order, not slot order: loadingLayout is slot 8 and
        // viewFlipper is slot 2.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (ir.zaldador.detal.util.CustomRecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (ir.zaldador.detal.util.MyTextView) bindings[7]
            , (android.widget.ViewFlipper) bindings[2]
            , (android.widget.ImageView) bindings[9]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after lookup, then links this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and keeps nothing.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One pending bit, set here and cleared by executeBindings.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
