/*
 * Maps a food item layout's views into the fields of its parent binding: a circular photo, a
 * spacer image, two rows and five text views. The root row is kept in its own field. No variables
 * are bound, since setVariable rejects every id and executeBindings only clears the dirty flags.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.zaldador.detal.R;
import ir.zaldador.detal.util.MyTextView;

public class FoodItemBinding2 extends UserInfoBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 9 come from view ids, and slot 0 is the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llFood, 1);
        sViewsWithIds.put(R.id.txtFoodName, 2);
        sViewsWithIds.put(R.id.txtFoodDesc, 3);
        sViewsWithIds.put(R.id.txtPriceOff, 4);
        sViewsWithIds.put(R.id.txtPrice, 5);
        sViewsWithIds.put(R.id.txtCount, 6);
        sViewsWithIds.put(R.id.llPhoto, 7);
        sViewsWithIds.put(R.id.imgFood, 8);
        sViewsWithIds.put(R.id.imgSpace, 9);
    }

    private final LinearLayout rootLayout;
    /**
     * All bits are set at creation, so a pass counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public FoodItemBinding2(DataBindingComponent bindingComponent, View view) {
        // 10 slots cover indices 0 to 9.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pass as pending. Which bit is set does not matter, because
            // executeBindings never reads it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private FoodItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent's parameter order. For example, slot 8 (the imgFood id)
        // becomes the first argument, the CircleImageView.
        super(bindingComponent, root, 0
                , (CircleImageView) bindings[8]
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[7]
                , (MyTextView) bindings[6]
                , (MyTextView) bindings[3]
                , (MyTextView) bindings[2]
                , (MyTextView) bindings[5]
                , (MyTextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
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
        // Returns false for every id, since this binding holds no variables.
        return false;
    }
}
