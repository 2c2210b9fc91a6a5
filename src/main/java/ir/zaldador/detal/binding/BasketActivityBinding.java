/*
 * Binds the basket layout to a BasketActivity and connects two click listeners whose callback is
 * this object's onItemClick. setActivity stores the activity, marks dirtyFlags and requests a
 * rebind. executeBindings attaches the listeners only while a full invalidation (bit 2) is
 * pending, which the constructor triggers once. Clicks use whichever activity is set when they
 * happen: source 1 calls close and source 2 calls openAddDescription, and both do nothing while no
 * activity is set.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.R;
import ir.zaldador.detal.basket.BasketActivity;
import ir.zaldador.detal.listener.IndexClickListener;

public class BasketActivityBinding extends BasketBinding implements IndexClickListener.IndexClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout ids to slots 3 to 13 of an array of size 14. Slots 0 to 2 are not listed here,
     * yet the constructor reads them.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.toolbar, 3);
        viewIds.put(R.id.linearLayout, 4);
        viewIds.put(R.id.storeTitle, 5);
        viewIds.put(R.id.viewFlipper, 6);
        viewIds.put(R.id.rvOrders, 7);
        viewIds.put(R.id.llCost, 8);
        viewIds.put(R.id.btnPay, 9);
        viewIds.put(R.id.txtTotalCost, 10);
        viewIds.put(R.id.rlEmpty, 11);
        viewIds.put(R.id.imgEmpty, 12);
        viewIds.put(R.id.rlLoading, 13);
    }

    public BasketActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewIds));
    }

    /**
     * Bit value 1 marks a new activity and bit value 2 a full rebind. The initial -1 makes
     * hasPendingBindings true until the first pass.
     */
    private long dirtyFlags = -1l;
    /**
     * Holds the root from slot 0, since BasketBinding stores no field for it.
     */
    private final RelativeLayout rootLayout;
    @Override
    public void setActivity(BasketActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            // Uses OR so a pending bit 2 is not overwritten.
            dirtyFlags |= 1l;
        }
        // Uses the same id 4 that setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every other id with false. A non-BasketActivity value for id 4 fails at the
        // cast.
        if (variableId != 4) return false;
        setActivity((BasketActivity) variable);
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
            // Replaces all pending bits with bit 2, the only bit executeBindings checks.
            dirtyFlags = 2l;
        }
        requestRebind();
    }

    private BasketActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ir.zaldador.detal.util.MyTextView) bindings[9]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[12]
                , (ir.zaldador.detal.util.MyTextView) bindings[2]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (ir.zaldador.detal.util.MyTextView) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
                , (ir.zaldador.detal.util.MyTextView) bindings[10]
                , (android.widget.ViewFlipper) bindings[6]
        );
        this.imgBack.setTag(null);
        this.txtCheckout.setTag(null);
        // Slot 0 is the root, and its tag is cleared like the others.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        checkoutListener = new IndexClickListener(this, 2);
        // The numbers 2 and 1 match the two cases in onItemClick's switch.
        backListener = new IndexClickListener(this, 1);
        // rebind dirty flags
        invalidateAll();
    }
    private final android.view.View.OnClickListener checkoutListener;
    private final android.view.View.OnClickListener backListener;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }


        // Bit 1 alone, raised by setActivity, skips this block. That is harmless because the
        // listeners hold no activity reference.
        if ((dirtyFlags & 0x2L) != 0) {

                this.imgBack.setOnClickListener(this.backListener);
                this.txtCheckout.setOnClickListener(this.checkoutListener);
        }
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
    // localize variables for thread safety
        // activity
        final ir.zaldador.detal.basket.BasketActivity activity = this.mActivity;
        // activity != null
        final boolean activityJavaLangObjectNull = (activity) != (null);



        // Dispatches on the index the listener was built with; any sourceId other than 1 or 2 is
        // ignored.
        switch(sourceId) {
            case 2: {
                if (activityJavaLangObjectNull) {
                    activity.openAddDescription();
                }
                break;
            }
            case 1: {
                if (activityJavaLangObjectNull) {
                    activity.close();
                }
                break;
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
