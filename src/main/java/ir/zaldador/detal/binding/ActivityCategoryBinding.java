/*
 * Binds the category search screen's layout to typed views. The static table maps each view ID to
 * a slot, mapBindings fills an eleven-slot array from the inflated tree, and the constructor hands
 * slots 1–10 to the superclass while keeping slot 0 as the root. The binding has no variables, so
 * a rebind only clears the dirty flag and nothing in this class changes what the views show.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.zaldador.detal.R;
import ir.zaldador.detal.util.CustomRecyclerView;
import ir.zaldador.detal.util.MyEditText;
import ir.zaldador.detal.util.MyTextView;

public class ActivityCategoryBinding extends SearchListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots of the bindings array; each slot number must match the cast in the
     * private constructor, e.g. edtSearch goes to slot 3 and is cast to MyEditText.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvSubCategories, 1);
        sViewsWithIds.put(R.id.imgSearch, 2);
        sViewsWithIds.put(R.id.edtSearch, 3);
        sViewsWithIds.put(R.id.rvTags, 4);
        sViewsWithIds.put(R.id.viewFlipper, 5);
        sViewsWithIds.put(R.id.rvResult, 6);
        sViewsWithIds.put(R.id.llBasket, 7);
        sViewsWithIds.put(R.id.txtOrderCount, 8);
        sViewsWithIds.put(R.id.imgEmpty, 9);
        sViewsWithIds.put(R.id.rlLoading, 10);
    }

    private final RelativeLayout rootLayout;
    /**
     * Starts at -1 so hasPendingBindings reports work before the first rebind; invalidateAll then
     * sets it to 1 and executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    public ActivityCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the array size: slot 0 for the root plus the ten IDs in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MyEditText) bindings[3]
                , (ImageView) bindings[9]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[7]
                , (RelativeLayout) bindings[10]
                , (CustomRecyclerView) bindings[6]
                , (LinearLayout) bindings[1]
                , (RecyclerView) bindings[4]
                , (MyTextView) bindings[8]
                , (ViewFlipper) bindings[5]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's tag drops the marker mapBindings used to find it, before setRootTag
        // stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable ID as accepted but stores nothing; executeBindings reads no
        // variables.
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
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
