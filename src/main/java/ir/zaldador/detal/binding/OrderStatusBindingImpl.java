/*
 * Binds a Status to a status row. setStatus stores the value, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then writes the status's creation date into statusText and its status
 * string into orderNoText. A full rebind uses bit 0x2.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.R;
import ir.zaldador.detal.service.model.Status;
import ir.zaldador.detal.util.MyTextView;

public class OrderStatusBindingImpl extends OrderStatusBinding
{
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout statusLayout2;
    private long mDirtyFlags;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.llStatus, 3);
    }
    
    public OrderStatusBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // Four slots: the root in 0, the two texts in 1 and 2, and the llStatus layout, found by
        // id, in 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, OrderStatusBindingImpl.sIncludes, OrderStatusBindingImpl.sViewsWithIds));
    }
    
    @Override
    public void setStatus(final Status status) {
        this.status = status;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // setVariable accepts no ids, so calling setStatus is the only way to set the status.
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Setting only 0x2 is enough, because the status mask 0x3 includes it.
        this.requestRebind();
    }
    
    private OrderStatusBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The llStatus layout becomes the public statusLayout, while the root in slot 0 is kept in
        // statusLayout2.
        super(bindingComponent, view, 0, (LinearLayout)array[3], (MyTextView)array[1], (MyTextView)array[2]);
        this.mDirtyFlags = -1L;
        (this.statusLayout2 = (LinearLayout)array[0]).setTag(null);
        this.statusText.setTag(null);
        this.orderNoText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Status status = this.status;
        // 0x3 means the status changed or a full rebind was requested.
        final long statusChanged = mDirtyFlags & 0x3L;
        String dateCreated = null;
        String status2;
        // A null status writes null to both texts, clearing what a previous status showed.
        if (statusChanged != 0L && status != null) {
            dateCreated = status.getDateCreated();
            status2 = status.getStatus();
        }
        else {
            status2 = null;
        }
        if (statusChanged != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, dateCreated);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNoText, status2);
        }
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
