/*
 * Binds a WebView screen to a WebViewActivity. The back image gets an IndexClickListener with
 * source id 1, and a click reaches onItemClick, which calls closeActivity on the current activity.
 * Views are mapped into nine slots and passed to AbstractWebViewBinding. The activity arrives
 * through setWebViewActivity or setVariable with id 4. executeBindings attaches the back listener
 * only on a full pass requested by invalidateAll.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.R;
import ir.zaldador.detal.deposit.WebViewActivity;
import ir.zaldador.detal.listener.IndexClickListener;
import ir.zaldador.detal.util.MyTextView;

public class WebViewBinding extends AbstractWebViewBinding implements IndexClickListener.IndexClickCallback {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root layout and slot 1 the back image. Both are matched by tags rather than
     * ids, and the constructor clears those tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.img_map_mode, 5);
        sViewsWithIds.put(R.id.webView, 6);
        sViewsWithIds.put(R.id.rlLoading, 7);
        sViewsWithIds.put(R.id.pb, 8);
    }

    /**
     * Bit 0x1 marks an activity change and 0x2 a full rebind. -1 makes hasPendingBindings return
     * true before the first pass.
     */
    private long mDirtyFlags = -1;

    public WebViewBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void setWebViewActivity(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 4 leaves the activity untouched and returns false.
        if (variableId != 4) return false;
        setWebViewActivity((WebViewActivity) variable);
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
            // Overwrites all bits with 0x2, so the next pass reattaches the back listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's order. For example, slot 5 (the img_map_mode image)
        // fills imgMapMode, and slot 8 (the pb id) becomes progressBar.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[3]
                , (ProgressBar) bindings[8]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[0]
                , (Toolbar) bindings[2]
                , (MyTextView) bindings[4]
                , (WebView) bindings[6]
        );
        this.imgBack.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll, since the scheduled pass installs it on imgBack.
        mCallback5 = new IndexClickListener(this, 1);
        invalidateAll();
    }

    private final View.OnClickListener mCallback5;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock. A setter that runs during the pass sets
            // new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.imgBack.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        boolean jAndroidDatabindingViewDataBindingSafeUnboxWebViewActivityIfNotNull = false;
        WebViewActivity webViewActivity = this.webViewActivity;


        // The activity is read at click time, so a click before setWebViewActivity does nothing.
        jAndroidDatabindingViewDataBindingSafeUnboxWebViewActivityIfNotNull = webViewActivity != null;
        if (jAndroidDatabindingViewDataBindingSafeUnboxWebViewActivityIfNotNull) {


            webViewActivity.closeActivity();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable field changes are handled.
        return false;
    }
}
