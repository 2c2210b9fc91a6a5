/*
 * Maps the comments layout's views into its parent binding's fields and otherwise binds no data,
 * since executeBindings only clears the dirty flags. The public constructor asks mapBindings for
 * 25 view slots. The private constructor casts each slot to the type the parent expects, keeps the
 * root layout in its own field and requests a first pass through invalidateAll.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.zaldador.detal.R;
import ir.zaldador.detal.util.MyTextView;

public class CommentsBinding extends StoreDetailBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Each entry pairs a view id with its slot. Slot 0, the root layout, has no entry and is read
     * directly by the constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.linearLayout, 2);
        sViewsWithIds.put(R.id.img_back, 3);
        sViewsWithIds.put(R.id.txtToolbarTitle, 4);
        sViewsWithIds.put(R.id.viewFlipper, 5);
        sViewsWithIds.put(R.id.txtCommentDesc, 6);
        sViewsWithIds.put(R.id.txtAverageRate, 7);
        sViewsWithIds.put(R.id.ratingAverage, 8);
        sViewsWithIds.put(R.id.progress5, 9);
        sViewsWithIds.put(R.id.rating5, 10);
        sViewsWithIds.put(R.id.progress4, 11);
        sViewsWithIds.put(R.id.rating4, 12);
        sViewsWithIds.put(R.id.progress3, 13);
        sViewsWithIds.put(R.id.rating3, 14);
        sViewsWithIds.put(R.id.progress2, 15);
        sViewsWithIds.put(R.id.rating2, 16);
        sViewsWithIds.put(R.id.progress1, 17);
        sViewsWithIds.put(R.id.rating1, 18);
        sViewsWithIds.put(R.id.llSetRating, 19);
        sViewsWithIds.put(R.id.llBigStars, 20);
        sViewsWithIds.put(R.id.txtOrderStatus, 21);
        sViewsWithIds.put(R.id.rvComments, 22);
        sViewsWithIds.put(R.id.imgEmpty, 23);
        sViewsWithIds.put(R.id.rlLoading, 24);
    }

    private final RelativeLayout rootLayout3;
    /**
     * Starts with every bit set, so a pass is reported as pending before the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public CommentsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 25, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Nothing reads the flags here, so the pass only resets them. After that,
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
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
            // Any nonzero value makes hasPendingBindings true. requestRebind then schedules the
            // pass that clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private CommentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent's parameter order. For example, slot 24 (the rlLoading
        // id) is passed as the RelativeLayout, and slot 8 (ratingAverage) as the last RatingBar.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[23]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[19]
                , (ProgressBar) bindings[17]
                , (ProgressBar) bindings[15]
                , (ProgressBar) bindings[13]
                , (ProgressBar) bindings[11]
                , (ProgressBar) bindings[9]
                , (RatingBar) bindings[18]
                , (RatingBar) bindings[16]
                , (RatingBar) bindings[14]
                , (RatingBar) bindings[12]
                , (RatingBar) bindings[10]
                , (RatingBar) bindings[8]
                , (RelativeLayout) bindings[24]
                , (RecyclerView) bindings[22]
                , (Toolbar) bindings[1]
                , (MyTextView) bindings[7]
                , (MyTextView) bindings[6]
                , (MyTextView) bindings[21]
                , (MyTextView) bindings[4]
                , (ViewFlipper) bindings[5]
        );
        this.rootLayout3 = (RelativeLayout) bindings[0];
        // Clears the root's tag used during mapping. setRootTag then links the root view back to
        // this binding.
        this.rootLayout3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every field change is ignored.
        return false;
    }
}
