/*
 * Binds the deposit layout to AbstractDepositBinding and makes the back image call
 * DepositActivity.closeActivity. The public constructor fills 23 slots: 0 for the root, 1 for the
 * back image and 2 to 22 from viewIdsMap. The private constructor casts them into the base
 * constructor's parameter order. Setting the activity marks bit 0x1 and requests a rebind, but the
 * back image listener is attached only when bit 0x2, set by invalidateAll, is present. onItemClick
 * looks up the activity when the click happens.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.R;
import ir.zaldador.detal.listener.IndexClickListener;
import ir.zaldador.detal.deposit.DepositActivity;

public class DepositBinding extends AbstractDepositBinding implements IndexClickListener.IndexClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts =null;
    /**
     * Slot 22 (rlLoading) is the highest mapped index, which is why 23 slots are requested below.
     */
    private static final SparseIntArray viewIdsMap =new SparseIntArray();

    static {
        viewIdsMap.put(R.id.toolbar, 2);
        viewIdsMap.put(R.id.linearLayout, 3);
        viewIdsMap.put(R.id.img_map_mode, 4);
        viewIdsMap.put(R.id.txtYourDeposit, 5);
        viewIdsMap.put(R.id.txtPriceUnit, 6);
        viewIdsMap.put(R.id.edtDeposit, 7);
        viewIdsMap.put(R.id.relativeLayout, 8);
        viewIdsMap.put(R.id.llDepositHint, 9);
        viewIdsMap.put(R.id.btnConnectToBank, 10);
        viewIdsMap.put(R.id.imgBank1, 11);
        viewIdsMap.put(R.id.imgBank2, 12);
        viewIdsMap.put(R.id.imgBank3, 13);
        viewIdsMap.put(R.id.imgBank4, 14);
        viewIdsMap.put(R.id.imgBank5, 15);
        viewIdsMap.put(R.id.imgBank6, 16);
        viewIdsMap.put(R.id.imgBank7, 17);
        viewIdsMap.put(R.id.imgBank8, 18);
        viewIdsMap.put(R.id.imgBank9, 19);
        viewIdsMap.put(R.id.imgBank10, 20);
        viewIdsMap.put(R.id.imgBank11, 21);
        viewIdsMap.put(R.id.rlLoading, 22);
    }
    // listeners
    private final View.OnClickListener clickListener;

    public DepositBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and returns the views in an Object array
        // indexed by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, includedLayouts, viewIdsMap));
    }
    private DepositBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order, and each
        // cast must match its parameter's type. For example, bindings[10] (btnConnectToBank) comes
        // first because connectButton is the first view parameter.
        super(bindingComponent, root, 0
            , (ir.zaldador.detal.util.MyTextView) bindings[10]
            , (ir.zaldador.detal.util.MyEditText) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (ir.zaldador.detal.util.MyTextView) bindings[6]
            , (ir.zaldador.detal.util.MyTextView) bindings[5]
            );
        // imgBack (slot 1) and rootLayout (slot 0) are not in viewIdsMap. Their tags are cleared
        // once they have been located.
        this.imgBack.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new IndexClickListener(this, 1);
        // The listener already exists here, so the first pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, the only bit executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 4 is the only variable handled; returning false tells the caller the id was not
        // applied.
        if (variableId != 4) return false;
        setActivity((DepositActivity) variable);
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
    public void setActivity(DepositActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 keeps hasPendingBindings true until the next pass, which clears it without
            // touching the listener.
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flags in one locked step, so a bit set during the pass is kept
            // for the next one.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached after each invalidateAll, always with the same clickListener object.
            this.imgBack.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        DepositActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull;



        // mActivity is copied into a local first, so the test and the call see the same reference.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            // A click before setActivity, or after setActivity(null), does nothing.
            activity.closeActivity();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
