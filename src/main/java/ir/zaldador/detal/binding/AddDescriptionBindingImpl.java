/*
 * Concrete binding that finds the layout's views by index, attaches two click listeners once and
 * sends their clicks to the activity. The constructor resolves the view array with mapBindings,
 * passes it to the base class and then calls invalidateAll. invalidateAll sets flag 0x2, so the
 * first executeBindings installs the listeners. setActivity only stores the activity and marks it
 * dirty. onItemClick reads the activity at click time, so a click that comes before setActivity
 * does nothing.
 */
package ir.zaldador.detal.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.R;

public class AddDescriptionBindingImpl extends AddDescriptionBinding implements ir.zaldador.detal.listener.IndexClickListener.IndexClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids with no binding expressions to their slot in the bindings array; slots 0
        // to 2 hold the root and the two clickable views and are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.linearLayout, 4);
        sViewsWithIds.put(R.id.storeTitle, 5);
        sViewsWithIds.put(R.id.img_map_mode, 6);
        sViewsWithIds.put(R.id.llDescription, 7);
        sViewsWithIds.put(R.id.llStores, 8);
        sViewsWithIds.put(R.id.rlLoading, 9);
    }
    private final android.widget.RelativeLayout rootLayout;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public AddDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 is the array size: slots 0 to 9, one more than the highest index 9 in the table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AddDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ir.zaldador.detal.util.MyTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (ir.zaldador.detal.util.MyTextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Clears the tags on the views once mapBindings has located them.
        this.doneButton.setTag(null);
        this.mapModeButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The index given to each listener is the sourceId that onItemClick receives: 1 for
        // mapModeButton and 2 for doneButton, as wired in executeBindings.
        mCallback1 = new ir.zaldador.detal.listener.IndexClickListener(this, 1);
        mCallback2 = new ir.zaldador.detal.listener.IndexClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x2, the only flag that executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 4, which is routed to setActivity, is accepted; any other id returns
        // false to tell the caller the variable was not consumed.
        if (variableId != 4) return false;
        setActivity((ir.zaldador.detal.addDescription.AddDescriptionActivity) variable);
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActivity(ir.zaldador.detal.addDescription.AddDescriptionActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Flag 0x1 marks the activity as changed, but executeBindings only checks 0x2, so this
            // rebind attaches nothing new.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so flags raised during the pass are
            // kept for the next one.
            mDirtyFlags = 0;
        }
        // Listeners are set only after a full invalidation. They read mActivity when clicked, so
        // swapping the activity needs no re-wiring.
        if ((dirtyFlags & 0x2L) != 0) {
                this.doneButton.setOnClickListener(mCallback2);
                this.mapModeButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // Reading the field once into a local keeps the null check and the call on the same
        // object.
        ir.zaldador.detal.addDescription.AddDescriptionActivity activity = this.mActivity;
        boolean hasActivity = false;

        hasActivity = (activity) != (null);
        if (hasActivity) {
            // Both source ids close the activity; an unknown id matches no case and is ignored.
            switch(sourceId) {
                case 1: {
                    activity.close();
                    break;
                }
                case 2: {
                    activity.close();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
