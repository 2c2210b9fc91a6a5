/*
 * Binds the dialog layout, which has no variables, so binding only tracks whether a pass is
 * pending. The constructor maps the root and four text views, then calls invalidateAll, which sets
 * dirtyFlags to 1 and requests a rebind. executeBindings resets the flags to zero, and
 * hasPendingBindings reports from that value.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.R;

public class DialogLayoutBinding extends DialogBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the four text view ids to slots 1 to 4 of an array of size 5. Slot 0 is read as the
     * root LinearLayout.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.dialogTitle, 1);
        viewIds.put(R.id.dialogMessage, 2);
        viewIds.put(R.id.txtNo, 3);
        viewIds.put(R.id.txtYes, 4);
    }

    public DialogLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    /**
     * Is -1 until the first pass; after that, invalidateAll only ever sets it to 1.
     */
    private long dirtyFlags = -1l;
    private final LinearLayout rootLayout;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no views to update; clearing the flags is what makes hasPendingBindings
            // return false afterwards.
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and ignores the value, since this layout has no variable to
        // store it in.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1l;
        }
        requestRebind();
    }

    private DialogLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ir.zaldador.detal.util.MyTextView) bindings[2]
                , (ir.zaldador.detal.util.MyTextView) bindings[1]
                , (ir.zaldador.detal.util.MyTextView) bindings[3]
                , (ir.zaldador.detal.util.MyTextView) bindings[4]
        );
        // Keeps the root from slot 0 so its tag can be cleared.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
