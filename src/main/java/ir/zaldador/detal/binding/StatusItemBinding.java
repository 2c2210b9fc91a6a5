/*
 * Shows one Status in a two-line layout. setStatus stores the status, marks dirtyFlags and
 * requests a rebind. executeBindings then writes the status's created date into txtPrimary and its
 * status text into txtSecondary. A null status writes null into both views. setVariable accepts no
 * id, so setStatus is the only way to set the status.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.service.model.Status;

public class StatusItemBinding extends StatusBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * There is no id table, so none of the three slots (array size 3) is filled through one; the
     * constructor still reads slots 0 to 2.
     */
    private static final SparseIntArray viewIds = null;
    private final LinearLayout rootLayout;

    public StatusItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    /**
     * Bit value 1 marks a new status and bit value 2 a full rebind. The initial -1 keeps
     * hasPendingBindings true until the first pass.
     */
    private long dirtyFlags = -1l;
    @Override
    public void setStatus(Status status) {
        this.status = status;
        synchronized(this) {
            dirtyFlags |= 1l;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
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
            // Replaces pending bits with bit 2, which the 0x3 mask in executeBindings still
            // covers.
            dirtyFlags = 2l;
        }
        requestRebind();
    }

    private StatusItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ir.zaldador.detal.util.MyTextView) bindings[1]
                , (ir.zaldador.detal.util.MyTextView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtPrimary.setTag(null);
        this.txtSecondary.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ir.zaldador.detal.service.model.Status status = this.status;
        // Both strings start as null, so a null status leaves them null and the texts are set to
        // null.
        java.lang.String statusCreatedDate = null;
        java.lang.String statusStatus = null;

        // Either bit triggers a fresh read of both getters from the local copy of status.
        if ((dirtyFlags & 0x3L) != 0) {



                if (status != null) {
                    statusCreatedDate = status.getDateCreated();
                    statusStatus = status.getStatus();
                }
        }
        // Tests the same mask again, this time to write the strings read above into their views.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPrimary, statusCreatedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSecondary, statusStatus);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, including 18, the id that setStatus notifies, so a generic
        // setVariable call never sets the status.
        return false;
    }
}
