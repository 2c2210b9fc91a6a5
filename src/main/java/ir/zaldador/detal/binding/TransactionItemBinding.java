/*
 * Binds a transaction list row: mapBindings fills six slots, and the root LinearLayout at slot 0
 * is passed to the superclass alongside the image and four text views, so this class keeps no root
 * field of its own. No variables are bound; executeBindings only clears the dirty flag that
 * invalidateAll sets.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.R;
import ir.zaldador.detal.util.MyTextView;

public class TransactionItemBinding extends OrderInfoBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTrasactionType, 1);
        sViewsWithIds.put(R.id.txtDate, 2);
        sViewsWithIds.put(R.id.txtCost, 3);
        sViewsWithIds.put(R.id.imgType, 4);
        sViewsWithIds.put(R.id.txtDesc, 5);
    }

    /**
     * Stays -1 until the constructor's invalidateAll sets 1, so the binding counts as pending from
     * creation.
     */
    private long dirtyFlags = -1L;

    public TransactionItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TransactionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[0]
                , (MyTextView) bindings[3]
                , (MyTextView) bindings[2]
                , (MyTextView) bindings[5]
                , (MyTextView) bindings[1]
        );
        // The root doubles as llStoreInfo, so its tag is cleared through that field before
        // setRootTag stores the binding on it.
        this.llStoreInfo.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every ID, telling callers that no variable belongs to this layout.
        return false;
    }
}
