/*
 * Binds the address list layout to an AddressListActivity, wires click listeners onto its views
 * and sends clicks on to the activity. Setting the activity or calling invalidateAll raises bits
 * in dirtyFlags and requests a rebind. executeBindings later takes and clears those bits. It
 * attaches a close listener to imgEmpty when an activity is set, and on a full invalidation it
 * attaches three IndexClickListener instances. Each of those is given this object as its callback,
 * and onItemClick reads the current activity at click time and calls openAddNewAddress with a
 * string chosen by sourceId.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.R;
import ir.zaldador.detal.address.userAddressList.AddressListActivity;
import ir.zaldador.detal.listener.IndexClickListener;

public class AddressListBinding2 extends AddressListBinding implements IndexClickListener.IndexClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout ids to slots in the array that mapBindings returns. The slots here run from 5 to
     * 11, and all stay below the array size 12 passed in the constructor. Slots 0 to 4 are not
     * listed but are still read by the private constructor.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.toolbar, 5);
        viewIds.put(R.id.linearLayout, 6);
        viewIds.put(R.id.toolbar_title, 7);
        viewIds.put(R.id.img_menu, 8);
        viewIds.put(R.id.llAddress, 9);
        viewIds.put(R.id.rvAddress, 10);
        viewIds.put(R.id.rlLoading, 11);
    }

    public AddressListBinding2(DataBindingComponent bindingComponent, View root) {
        // Hands the mapped view array to the private constructor, which casts each slot to a fixed
        // view type. A slot must therefore hold a view of exactly that type, or the cast throws.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewIds));
    }

    /**
     * Bit value 1 marks a newly set activity and bit value 2 marks a full rebind. Starting at -1
     * sets every bit, so hasPendingBindings reports true until the first executeBindings pass.
     * Reads and writes are guarded by this.
     */
    private long dirtyFlags = -1l;
    @Override
    public void setAddressListActivity(AddressListActivity addressListActivity) {
        this.addressListActivity = addressListActivity;
        // The bit is ORed in rather than assigned, so a pending full rebind (bit 2) set earlier is
        // kept.
        synchronized(this) {
            dirtyFlags |= 1l;
        }
        // Uses the same variable id 4 that setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false with nothing stored. For id 4, an object that is not an
        // AddressListActivity throws ClassCastException at the cast.
        if (variableId != 4) return false;
        setAddressListActivity((AddressListActivity) variable);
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
            // Assignment replaces any pending bits with bit 2 alone, and nothing is lost by this.
            // For example, flags 1 left by setAddressListActivity become 2, and 2 & 0x3 is still
            // nonzero, so the close listener is rebound as well.
            dirtyFlags = 2l;
        }
        requestRebind();
    }

    private AddressListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (androidx.appcompat.widget.Toolbar) bindings[5]
                , (ir.zaldador.detal.util.MyTextView) bindings[7]
                , (ir.zaldador.detal.util.MyTextView) bindings[2]
                , (ir.zaldador.detal.util.MyTextView) bindings[4]
                , (ir.zaldador.detal.util.MyTextView) bindings[3]
        );
        // Clears the tags on the mapped views so they carry no leftover tag, and setRootTag links
        // the root view to this binding.
        this.rlRoot.setTag(null);
        this.imgEmpty.setTag(null);
        this.txtEdit.setTag(null);
        this.txtAddAddress.setTag(null);
        this.txtCount.setTag(null);
        setRootTag(root);
        // listeners
        workListener = new IndexClickListener(this, 2);
        // Each number passed here matches one case in the onItemClick switch: 2 for workListener,
        // 3 for otherListener and 1 for apartmentListener.
        otherListener = new IndexClickListener(this, 3);
        apartmentListener = new IndexClickListener(this, 1);
        // rebind dirty flags
        invalidateAll();
    }
    private final android.view.View.OnClickListener workListener;
    private final android.view.View.OnClickListener otherListener;
    private final android.view.View.OnClickListener apartmentListener;
    /**
     * Created on first use and then reused on every rebind; each bind call only changes which
     * activity it targets.
     */
    private AddressListBinding2.CloseClickListener addressListener;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, then does the work without holding it. A
            // setter that runs during this pass raises new bits and causes another pass, so its
            // change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddressListBinding2.CloseClickListener closeListener = null;
        AddressListActivity addressListActivity = this.addressListActivity;

        // Runs on either bit, but only when an activity is present; otherwise closeListener stays
        // null.
        if ((dirtyFlags & 0x3L) != 0 && addressListActivity != null) {
            if (addressListener == null) {
                addressListener = new AddressListBinding2.CloseClickListener();
            }
            closeListener = addressListener.bind(addressListActivity);
        }
        if ((dirtyFlags & 0x3L) != 0) {


            // When no activity is set, this sets a null listener, which removes any earlier close
            // handler from imgEmpty.
            this.imgEmpty.setOnClickListener(closeListener);
        }


        // Runs only on bit 2, which the constructor sets once through invalidateAll. Setting the
        // activity raises bit 1 alone and leaves these listeners in place; they need no rebinding
        // because onItemClick reads the activity at click time.
        if ((dirtyFlags & 0x2L) != 0) {
                this.txtEdit.setOnClickListener(this.apartmentListener);
                this.txtAddAddress.setOnClickListener(this.otherListener);
                this.txtCount.setOnClickListener(this.workListener);
        }
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
    // localize variables for thread safety
        // addressListActivity
        final ir.zaldador.detal.address.userAddressList.AddressListActivity addressListActivity = this.addressListActivity;
        // addressListActivity != null
        final boolean addressListActivityJavaLangObjectNull = (addressListActivity) != (null);



        // Each case passes its fixed string unchanged to openAddNewAddress. A null activity, or a
        // sourceId other than 1, 2 or 3, makes the click do nothing.
        switch(sourceId) {
            case 2: {
                if (addressListActivityJavaLangObjectNull) {
                    addressListActivity.openAddNewAddress("WORK ");
                }
                break;
            }
            case 3: {
                if (addressListActivityJavaLangObjectNull) {
                    addressListActivity.openAddNewAddress("OTHER ");
                }
                break;
            }
            case 1: {
                if (addressListActivityJavaLangObjectNull) {
                    addressListActivity.openAddNewAddress("APARTMAENT ");
                }
                break;
            }
        }
    }
    /**
     * Holds one target activity. bind returns null for a null activity, so executeBindings only
     * ever attaches an instance whose activity is set.
     */
    public static class CloseClickListener implements android.view.View.OnClickListener{
        private AddressListActivity activity;
        public CloseClickListener bind(AddressListActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.activity.closeActivity(view); 
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes a local field count of 0, so no observed field exists, and
        // returning false means a field change never triggers a rebind here.
        return false;
    }


}
