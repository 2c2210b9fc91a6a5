/*
 * Binds the complete-order layout and sends clicks on its close image to
 * CompleteOrderActivity.finishActivity. The public constructor collects 22 views into an array,
 * which the private one casts and hands to CompleteOrderBinding; it then creates one
 * IndexClickListener that calls back into onItemClick. setActivity, or setVariable with id 4,
 * stores the activity and sets dirty bit 0x1, while invalidateAll sets bit 0x2. Only bit 0x2 makes
 * executeBindings attach the click listener. The activity is read from mActivity at click time, so
 * replacing it needs no reattachment.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.R;
import ir.zaldador.detal.listener.IndexClickListener;

public class CompleteOrderBinding2 extends CompleteOrderBinding implements IndexClickListener.IndexClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts =null;
    /**
     * Slots 0 and 1 are not in this map. mapBindings finds them from their view tags, which the
     * constructor clears afterwards.
     */
    private static final SparseIntArray viewIdsMap =new SparseIntArray();

    static {
        viewIdsMap.put(R.id.toolbar, 2);
        viewIdsMap.put(R.id.linearLayout, 3);
        viewIdsMap.put(R.id.storeTitle, 4);
        viewIdsMap.put(R.id.img_map_mode, 5);
        viewIdsMap.put(R.id.txtMaxPrepareTime, 6);
        viewIdsMap.put(R.id.llMainCopon, 7);
        viewIdsMap.put(R.id.cardView, 8);
        viewIdsMap.put(R.id.edtCoppon, 9);
        viewIdsMap.put(R.id.llCopen, 10);
        viewIdsMap.put(R.id.btnSubmitCopon, 11);
        viewIdsMap.put(R.id.txtTotalCost, 12);
        viewIdsMap.put(R.id.txtSellerDiscount, 13);
        viewIdsMap.put(R.id.txtDeliveryCost, 14);
        viewIdsMap.put(R.id.txtCopon, 15);
        viewIdsMap.put(R.id.txtBenefit, 16);
        viewIdsMap.put(R.id.txtSumofCost, 17);
        viewIdsMap.put(R.id.txtFinalPayableCost, 18);
        viewIdsMap.put(R.id.llCost, 19);
        viewIdsMap.put(R.id.txtPayTitle, 20);
        viewIdsMap.put(R.id.rlLoading, 21);
    }
    // listeners
    private final View.OnClickListener clickListener;

    public CompleteOrderBinding2(DataBindingComponent bindingComponent, View root) {
        // 22 slots: the highest mapped index is 21, so indices 0 to 21 are needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includedLayouts, viewIdsMap));
    }
    private CompleteOrderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ir.zaldador.detal.util.MyTextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (ir.zaldador.detal.util.MyEditText) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[0]
            , (ir.zaldador.detal.util.MyTextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (ir.zaldador.detal.util.MyTextView) bindings[16]
            , (ir.zaldador.detal.util.MyTextView) bindings[15]
            , (ir.zaldador.detal.util.MyTextView) bindings[14]
            , (ir.zaldador.detal.util.MyTextView) bindings[18]
            , (ir.zaldador.detal.util.MyTextView) bindings[6]
            , (ir.zaldador.detal.util.MyTextView) bindings[20]
            , (ir.zaldador.detal.util.MyTextView) bindings[13]
            , (ir.zaldador.detal.util.MyTextView) bindings[17]
            , (ir.zaldador.detal.util.MyTextView) bindings[12]
            );
        // Clears the tags that were used to find these two unmapped views.
        this.closeImage.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new IndexClickListener(this, 1);
        // Runs after clickListener is assigned, so the first executeBindings has a listener to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is dropped; 0x2 is the bit
                // that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is accepted; any other id returns false and changes nothing. A value
        // that is not a CompleteOrderActivity throws ClassCastException.
        if (variableId != 4) return false;
        setActivity((ir.zaldador.detal.completeOrder.CompleteOrderActivity) variable);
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
    public void setActivity(ir.zaldador.detal.completeOrder.CompleteOrderActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 does not make executeBindings reattach anything; it only keeps
            // hasPendingBindings true until the next pass clears it.
            mDirtyFlags |= 0x1L;
        }
        // Announces property id 4, the same id that setVariable accepts.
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
            // The snapshot and clear happen in one locked step, so a bit set during the pass
            // survives for the next one. Example: setActivity after the first pass leaves
            // dirtyFlags at 0x1, the 0x2 test fails, and the listener already attached stays in
            // place.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Always the same listener instance, built once in the constructor.
            this.closeImage.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        ir.zaldador.detal.completeOrder.CompleteOrderActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull;



        // The local copy makes the null test and the call use the same reference even if mActivity
        // changes in between. A click before setActivity is ignored.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            // Both callback arguments are unused; every click simply finishes the activity.
            activity.finishActivity();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
