/*
 * Binds the order items screen and routes a tap on its image to the OrderItemActivity. The
 * constructor maps the views, wraps this binding in an IndexClickListener with index 1 and calls
 * invalidateAll. That sets bit 0x2, so the following executeBindings pass attaches the listener to
 * imageView. When tapped, onItemClick reads the activity stored by setActivity and calls
 * closeScreen on it, so setActivity may run before or after the listener is attached.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.R;
import ir.zaldador.detal.listener.IndexClickListener;
import ir.zaldador.detal.trackOrder.orderItems.OrderItemActivity;

public class OrderItemActivityBindingImpl extends OrderItemBaseBinding implements IndexClickListener.IndexClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 0 and 1 have no entry; mapBindings fills them from the views' tags, which the
     * constructor clears afterwards.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.linearLayout, 3);
        viewsWithIds.put(R.id.storeTitle, 4);
        viewsWithIds.put(R.id.img_map_mode, 5);
        viewsWithIds.put(R.id.viewFlipper, 6);
        viewsWithIds.put(R.id.rvOrders, 7);
        viewsWithIds.put(R.id.llCost, 8);
        viewsWithIds.put(R.id.txtTotalCost, 9);
        viewsWithIds.put(R.id.rlEmpty, 10);
        viewsWithIds.put(R.id.imgEmpty, 11);
        viewsWithIds.put(R.id.rlLoading, 12);
    }

    private final android.widget.RelativeLayout rootLayout;
    /**
     * Created once in the constructor and reused on every pass that has bit 0x2 set.
     */
    private final android.view.View.OnClickListener clickListener;

    public OrderItemActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the array length: slots 0 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    @Override
    public void setActivity(OrderItemActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Bit 0x1 marks the activity as changed. executeBindings() does not test it, because onItemClick
            // reads the activity only when a click happens.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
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
            // Replaces every bit with 0x2, the only bit executeBindings() acts on, so the next pass attaches the
            // click listener.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private OrderItemActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order rather than slot order, so the three
        // ImageView slots 1, 11 and 5 must stay in this sequence.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (ir.zaldador.detal.util.MyTextView) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (ir.zaldador.detal.util.MyTextView) bindings[9]
                , (android.widget.ViewFlipper) bindings[6]
        );
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll() so that executeBindings() never attaches a null listener.
        clickListener = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a bit set by another thread after the
        // copy survives for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            this.imageView.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onItemClick(int index, View view) {
        OrderItemActivity activity = this.mActivity;

        boolean activityNotNull = (activity) != (null);

        // A tap before setActivity, or after setActivity(null), does nothing.
        if (activityNotNull) {
            activity.closeScreen();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so nothing is stored this way; only setActivity stores the
        // activity.
        return false;
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
