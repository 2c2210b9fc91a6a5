/*
 * Binds one comment row, which has no variables, into the RatingBaseBinding fields. The public
 * constructor collects the row's views with mapBindings. The private one casts each slot into the
 * base constructor's parameter order, attaches this binding to the root and schedules the first
 * pass through invalidateAll. executeBindings then only clears the dirty flags, and
 * hasPendingBindings reports whether they are still set.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.R;

/**
 * Binding for one comment row. No variables are bound, so executeBindings only clears the flags.
 */
public class CommentItemBindingImpl extends RatingBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers for the six views with ids; slot 0 is reserved for the root LinearLayout.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.llComment, 1);
        viewsWithIds.put(R.id.txtDate, 2);
        viewsWithIds.put(R.id.txtTitle, 3);
        viewsWithIds.put(R.id.txtAverageRate, 4);
        viewsWithIds.put(R.id.ratingAverage, 5);
        viewsWithIds.put(R.id.txtComment, 6);
    }

    private long dirtyFlags = 0xffffffffffffffffL;
    private final android.widget.LinearLayout rootLayout;

    public CommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the array length: the root plus the six ids mapped above, so adding a view to the
        // map means raising it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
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
            // Setting 0x2 rather than 0x1 makes no difference: hasPendingBindings only checks for
            // non-zero, and executeBindings ignores the value.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private CommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor, not the slots: the rating bar at slot 5 comes
        // second and txtComment at slot 6 fourth. A swapped cast here puts a view in the wrong
        // field or fails with ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.RatingBar) bindings[5]
                , (ir.zaldador.detal.util.MyTextView) bindings[4]
                , (ir.zaldador.detal.util.MyTextView) bindings[6]
                , (ir.zaldador.detal.util.MyTextView) bindings[2]
                , (ir.zaldador.detal.util.MyTextView) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
