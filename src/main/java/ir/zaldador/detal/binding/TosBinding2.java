/*
 * Binds the terms screen to a TosActivity. The back image gets an IndexClickListener with source
 * id 1, and a click reaches onItemClick, which calls the activity's close method once an activity
 * is set. setTosActivity stores the activity and sets a dirty bit, and invalidateAll requests a
 * full pass. executeBindings attaches the click listener only on that full pass, since the
 * listener never changes.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.R;
import ir.zaldador.detal.listener.IndexClickListener;
import ir.zaldador.detal.tos.TosActivity;

public class TosBinding2 extends TosBinding implements IndexClickListener.IndexClickCallback {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and slot 1 the back image. Both are matched by tags rather than ids, so
     * neither appears here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.img_map_mode, 4);
        sViewsWithIds.put(R.id.txtTos, 5);
        sViewsWithIds.put(R.id.rlLoading, 6);
    }

    private final RelativeLayout rootLayout2;
    /**
     * Bit 0x1 records an activity change and 0x2 a full rebind. -1 sets both, so a pass is pending
     * from the start.
     */
    private long mDirtyFlags = -1;

    public TosBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setTosActivity(TosActivity tosActivity) {
        this.tosActivity = tosActivity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under variable id 4 and schedules a pass. The click handler reads
        // the field at click time, so the listener itself needs no rebinding.
        notifyPropertyChanged(4);
        super.requestRebind();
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private TosBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[3]
                , (RelativeLayout) bindings[6]
                , (Toolbar) bindings[2]
                , (WebView) bindings[5]
        );
        // Removes the tags that were used to find the back image and the root during mapping.
        this.backImage.setTag(null);
        this.rootLayout2 = (RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first scheduled pass has a listener to attach.
        mCallback = new IndexClickListener(this, 1);
        invalidateAll();
    }

    private final View.OnClickListener mCallback;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // An activity change alone (0x1) attaches nothing here.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backImage.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        boolean jAndroidDatabindingViewDataBindingSafeUnboxTosActivityIfNotNull = false;
        boolean jAndroidDatabindingViewDataBindingSafeUnboxTosActivity = false;
        TosActivity tosActivity = this.tosActivity;


        jAndroidDatabindingViewDataBindingSafeUnboxTosActivityIfNotNull = tosActivity != null;
        if (jAndroidDatabindingViewDataBindingSafeUnboxTosActivityIfNotNull) {


            jAndroidDatabindingViewDataBindingSafeUnboxTosActivity = true;
        }
        // The second flag only copies the first, so close runs exactly when tosActivity is
        // non-null.
        if (jAndroidDatabindingViewDataBindingSafeUnboxTosActivity) {


            tosActivity.close();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every id, so the activity can only be supplied by calling setTosActivity
        // directly.
        return false;
    }
}
