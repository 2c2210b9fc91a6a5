/*
 * Binds the add-comment layout to its AddCommentActivity. Construction resolves the views into a
 * 14-slot array, hands them to the parent, creates two index-tagged click listeners and flags them
 * for attachment; the first binding pass then sets them on storeNameText and mapModeImage. A click
 * comes back through onItemClick with the listener's index, which chooses close or submitComment
 * on the current activity. dirtyFlags, guarded by locking on this, carries pending work from the
 * setters to executeBindings.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.R;
import ir.zaldador.detal.addComment.AddCommentActivity;
import ir.zaldador.detal.listener.IndexClickListener;

public class AddCommentBindingImpl extends AddCommentBinding implements IndexClickListener.IndexClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 0 to 2 are not listed here: the root and the two views that get click listeners are
     * found by their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar,3);
        sViewsWithIds.put(R.id.linearLayout,4);
        sViewsWithIds.put(R.id.storeTitle,5);
        sViewsWithIds.put(R.id.foodTitle,6);
        sViewsWithIds.put(R.id.img_map_mode,7);
        sViewsWithIds.put(R.id.rating,8);
        sViewsWithIds.put(R.id.eRating,9);
        sViewsWithIds.put(R.id.txtTitle,10);
        sViewsWithIds.put(R.id.txtText,11);
        sViewsWithIds.put(R.id.txtCommentedBefore,12);
        sViewsWithIds.put(R.id.rlLoading,13);
    }
    private final RelativeLayout rootLayout;
    // bit 0: activity changed, bit 1: click listeners need binding
    private long dirtyFlags = -1L;
    private final android.view.View.OnClickListener confirmClickListener;
    private final android.view.View.OnClickListener cancelClickListener;

    public AddCommentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AddCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ir.zaldador.detal.util.MyTextView) bindings[2]
            , (android.widget.RatingBar) bindings[9]
            , (ir.zaldador.detal.util.MyTextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RatingBar) bindings[8]
            , (android.widget.RelativeLayout) bindings[13]
            , (ir.zaldador.detal.util.MyTextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (ir.zaldador.detal.util.MyTextView) bindings[12]
            , (ir.zaldador.detal.util.MyEditText) bindings[11]
            , (ir.zaldador.detal.util.MyEditText) bindings[10]
            );
        // Clears the binding tags that located these views, now that lookup is done.
        this.storeNameText.setTag(null);
        this.mapModeImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The index passed here is what onItemClick switches on: 1 calls close and 2 calls
        // submitComment, so the listener set on storeNameText leads to submitComment.
        this.confirmClickListener = new IndexClickListener(this, 1);
        this.cancelClickListener = new IndexClickListener(this, 2);
        // Replaces the initial all-ones flags with only bit 1, so the first pass attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void setActivity(AddCommentActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // executeBindings acts only on bit 1, and the click handlers read activity when clicked,
        // so a new activity takes effect on the next click without any view update.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 4 is taken; any other id returns false and the value is left alone.
        if (variableId != 4) return false;
        setActivity((AddCommentActivity) variable);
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
            // Assigns rather than ORs, so a pending bit 0 is dropped.
            dirtyFlags = 0x2L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copy and clear under the lock, so a setter that runs during the pass sets bits for
            // the next pass instead of losing them.
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.storeNameText.setOnClickListener(this.cancelClickListener);
            this.mapModeImage.setOnClickListener(this.confirmClickListener);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {

        boolean activityJavaLangObjectNull = false;
        // Any other index falls through with no action.
        switch(callbackArg_0) {
            case 1 :

                // A click before setActivity, or after it was given null, does nothing.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.close();
                }
                break;
            case 2 :

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.submitComment();
                }
                break;
        }
    }
}
