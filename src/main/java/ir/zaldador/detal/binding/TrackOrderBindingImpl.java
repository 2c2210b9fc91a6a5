/*
 * Concrete binding for an order tracking screen. It finds thirty-three view slots, passes them by
 * position to TrackOrderBinding and wires four clickable views to one IndexClickListener callback.
 * invalidateAll sets flag 0x2, which makes executeBindings attach the four listeners. setViewModel
 * only stores the fragment and raises flag 0x1, which no pass reads. Each click reaches
 * onItemClick with its listener index and goes to the view model stored at that moment, either to
 * toggle the map type or to open the order items.
 */
package ir.zaldador.detal.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class TrackOrderBindingImpl extends TrackOrderBinding implements ir.zaldador.detal.listener.IndexClickListener.IndexClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 32 come from these ids; slots 0 to 4 are absent from this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.zaldador.detal.R.id.toolbar, 5);
        sViewsWithIds.put(ir.zaldador.detal.R.id.linearLayout, 6);
        sViewsWithIds.put(ir.zaldador.detal.R.id.imgClose, 7);
        sViewsWithIds.put(ir.zaldador.detal.R.id.toolbar_title, 8);
        sViewsWithIds.put(ir.zaldador.detal.R.id.viewFlipper, 9);
        sViewsWithIds.put(ir.zaldador.detal.R.id.mainView, 10);
        sViewsWithIds.put(ir.zaldador.detal.R.id.view, 11);
        sViewsWithIds.put(ir.zaldador.detal.R.id.view2, 12);
        sViewsWithIds.put(ir.zaldador.detal.R.id.mapPreview, 13);
        sViewsWithIds.put(ir.zaldador.detal.R.id.imageView4, 14);
        sViewsWithIds.put(ir.zaldador.detal.R.id.linearLayout2, 15);
        sViewsWithIds.put(ir.zaldador.detal.R.id.rvOrderStatues, 16);
        sViewsWithIds.put(ir.zaldador.detal.R.id.txtStatus, 17);
        sViewsWithIds.put(ir.zaldador.detal.R.id.btnCallDelivery, 18);
        sViewsWithIds.put(ir.zaldador.detal.R.id.txtPayType, 19);
        sViewsWithIds.put(ir.zaldador.detal.R.id.txtOrderCost, 20);
        sViewsWithIds.put(ir.zaldador.detal.R.id.txtCourierCost, 21);
        sViewsWithIds.put(ir.zaldador.detal.R.id.btnPayOrder, 22);
        sViewsWithIds.put(ir.zaldador.detal.R.id.imageView5, 23);
        sViewsWithIds.put(ir.zaldador.detal.R.id.llOrderTime, 24);
        sViewsWithIds.put(ir.zaldador.detal.R.id.txtElaspsedTime, 25);
        sViewsWithIds.put(ir.zaldador.detal.R.id.txtSellerDeliveryMaxTime, 26);
        sViewsWithIds.put(ir.zaldador.detal.R.id.rvSimpleStatus, 27);
        sViewsWithIds.put(ir.zaldador.detal.R.id.btnSellerPayOrder, 28);
        sViewsWithIds.put(ir.zaldador.detal.R.id.txtTotalPayableCost, 29);
        sViewsWithIds.put(ir.zaldador.detal.R.id.txtStoreTotalCost, 30);
        sViewsWithIds.put(ir.zaldador.detal.R.id.txtStoreDeliveryCost, 31);
        sViewsWithIds.put(ir.zaldador.detal.R.id.rlLoading, 32);
    }
    /**
     * One listener for each clickable view; the number in each name equals the index it passes to
     * onItemClick.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;

    public TrackOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 33 is the array size, one more than the highest index 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private TrackOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional: the base constructor assigns each slot to a field by its place
        // in this list, so reordering the ids above or the base parameters must be done together.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (ir.zaldador.detal.util.MyTextView) bindings[18]
            , (ir.zaldador.detal.util.MyTextView) bindings[4]
            , (ir.zaldador.detal.util.MyTextView) bindings[22]
            , (ir.zaldador.detal.util.MyTextView) bindings[28]
            , (ir.zaldador.detal.util.MyTextView) bindings[3]
            , (ir.zaldador.detal.util.MyTextView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (ir.zaldador.detal.util.MyTextView) bindings[8]
            , (ir.zaldador.detal.util.MyTextView) bindings[21]
            , (ir.zaldador.detal.util.MyTextView) bindings[25]
            , (ir.zaldador.detal.util.MyTextView) bindings[20]
            , (ir.zaldador.detal.util.MyTextView) bindings[19]
            , (ir.zaldador.detal.util.MyTextView) bindings[26]
            , (ir.zaldador.detal.util.MyTextView) bindings[17]
            , (ir.zaldador.detal.util.MyTextView) bindings[31]
            , (ir.zaldador.detal.util.MyTextView) bindings[30]
            , (ir.zaldador.detal.util.MyTextView) bindings[29]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.ViewFlipper) bindings[9]
            );
        // Clears the tags on the root and the four clickable views once they have been found.
        this.rootLayout.setTag(null);
        this.txtOrderId.setTag(null);
        this.txtAddress.setTag(null);
        this.txtTotal.setTag(null);
        this.imgStep2.setTag(null);
        setRootTag(root);
        // The second argument is the sourceId that onItemClick later receives.
        mCallback1 = new ir.zaldador.detal.listener.IndexClickListener(this, 1);
        mCallback3 = new ir.zaldador.detal.listener.IndexClickListener(this, 3);
        mCallback4 = new ir.zaldador.detal.listener.IndexClickListener(this, 4);
        mCallback2 = new ir.zaldador.detal.listener.IndexClickListener(this, 2);
        // Schedules the first pass with flag 0x2 so the listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 flag; only 0x2 matters to executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setViewModel(ir.zaldador.detal.trackOrder.inject.TrackOrderFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model as changed and requests a rebind. Because executeBindings only
            // checks 0x2, the listeners are not re-attached; clicks pick up the new fragment
            // through the field instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so a generic setVariable call never reaches setViewModel;
        // callers must call setViewModel directly.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so flags raised during the pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction mDirtyFlags is 0x2, so this branch runs. After only
        // setViewModel the value is 0x1, and 0x1 & 0x2 is 0, so nothing is set.
        if ((dirtyFlags & 0x2L) != 0) {
                // Index per view: txtOrderId 4, txtAddress 3, txtTotal 2, imgStep2 1.
                this.txtOrderId.setOnClickListener(mCallback4);
                this.txtAddress.setOnClickListener(mCallback3);
                this.txtTotal.setOnClickListener(mCallback2);
                this.imgStep2.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // Read once into a local so the null check and the call use the same object; with no view
        // model set, clicks are ignored.
        ir.zaldador.detal.trackOrder.inject.TrackOrderFragment viewModel = this.mViewModel;
        boolean hasViewModel = false;

        hasViewModel = (viewModel) != (null);
        if (hasViewModel) {
            // Indices 1 and 4 toggle the map type, 2 and 3 open the order items; any other index
            // does nothing.
            switch(sourceId) {
                case 1: {
                    viewModel.toggleMapType();
                    break;
                }
                case 2: {
                    viewModel.openOrderItems();
                    break;
                }
                case 3: {
                    viewModel.openOrderItems();
                    break;
                }
                case 4: {
                    viewModel.toggleMapType();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
