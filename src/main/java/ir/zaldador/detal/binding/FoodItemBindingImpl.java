/*
 * Builds a FoodItemBinding from an inflated food row by resolving fifteen views into an array and
 * passing them to the parent in the order its constructor expects. It binds no data: the binding
 * pass only clears dirtyFlags, so the class does view lookup plus the usual pending-binding
 * bookkeeping.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.R;

public class FoodItemBindingImpl extends FoodItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each layout id its slot, 1 to 14; slot 0 is the root layout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llFood,1);
        sViewsWithIds.put(R.id.imgLike,2);
        sViewsWithIds.put(R.id.txtLike,3);
        sViewsWithIds.put(R.id.txtFoodName,4);
        sViewsWithIds.put(R.id.txtFinished,5);
        sViewsWithIds.put(R.id.txtFoodDesc,6);
        sViewsWithIds.put(R.id.txtPriceOff,7);
        sViewsWithIds.put(R.id.txtPrice,8);
        sViewsWithIds.put(R.id.llCounter,9);
        sViewsWithIds.put(R.id.imgAdd,10);
        sViewsWithIds.put(R.id.txtCount,11);
        sViewsWithIds.put(R.id.imgRemove,12);
        sViewsWithIds.put(R.id.llPhoto,13);
        sViewsWithIds.put(R.id.imgFood,14);
    }
    private final LinearLayout rootLayout;
    // all bits set until the first binding pass
    private long dirtyFlags = -1L;

    public FoodItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 slots: the root plus the fourteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FoodItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (ir.zaldador.detal.util.MyTextView) bindings[11]
            , (ir.zaldador.detal.util.MyTextView) bindings[5]
            , (ir.zaldador.detal.util.MyTextView) bindings[6]
            , (ir.zaldador.detal.util.MyTextView) bindings[4]
            , (ir.zaldador.detal.util.MyTextView) bindings[3]
            , (ir.zaldador.detal.util.MyTextView) bindings[8]
            , (ir.zaldador.detal.util.MyTextView) bindings[7]
            );
        // The root sits in slot 0; clearing its tag afterwards removes the marker used to find it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Associates this binding with the root view so it can be retrieved from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any id as accepted without storing the value; nothing in this class reads it.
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
            // Bit 0 is the only flag; setting it keeps hasPendingBindings true until the next
            // pass.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind, so the pass just clears the flags, which makes hasPendingBindings
            // return false.
            dirtyFlags = 0;
        }
    }
}
