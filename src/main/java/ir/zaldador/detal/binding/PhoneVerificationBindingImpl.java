/*
 * Creates a PhoneVerificationBinding from an inflated layout: mapBindings resolves every listed id
 * into a 22-slot array, and the private constructor casts each slot to the type the parent
 * parameter expects. Nothing is bound afterwards, so executeBindings only clears dirtyFlags and
 * setVariable refuses every variable. The flag field is read and written under this object's lock.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.R;

public class PhoneVerificationBindingImpl extends PhoneVerificationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers 1 to 21 for the layout ids; slot 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewFlipper,1);
        sViewsWithIds.put(R.id.linearLayot,2);
        sViewsWithIds.put(R.id.edtPhoneNumber,3);
        sViewsWithIds.put(R.id.btnStart,4);
        sViewsWithIds.put(R.id.triangle,5);
        sViewsWithIds.put(R.id.txtAggrement,6);
        sViewsWithIds.put(R.id.flInformer,7);
        sViewsWithIds.put(R.id.llEnterInformerNumber,8);
        sViewsWithIds.put(R.id.imgClose,9);
        sViewsWithIds.put(R.id.edtIntroducerNumber,10);
        sViewsWithIds.put(R.id.llInformer,11);
        sViewsWithIds.put(R.id.btnBack,12);
        sViewsWithIds.put(R.id.myTextView,13);
        sViewsWithIds.put(R.id.edtVerification,14);
        sViewsWithIds.put(R.id.btnActivate,15);
        sViewsWithIds.put(R.id.btnEditMobile,16);
        sViewsWithIds.put(R.id.btnResendCode,17);
        sViewsWithIds.put(R.id.llCounter,18);
        sViewsWithIds.put(R.id.txtSecond,19);
        sViewsWithIds.put(R.id.btnVoiceCall,20);
        sViewsWithIds.put(R.id.rlLoading,21);
    }
    private final RelativeLayout rootLayout;
    // all bits set until the first binding pass
    private long dirtyFlags = -1L;

    public PhoneVerificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 22 slots: the root plus the twenty-one ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private PhoneVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order, so
        // activateButton comes from slot 15 and viewFlipper from slot 1; a slot holding a
        // different view type fails with ClassCastException here.
        super(bindingComponent, root, 0
            , (ir.zaldador.detal.util.MyButton) bindings[15]
            , (android.widget.ImageButton) bindings[12]
            , (ir.zaldador.detal.util.MyTextView) bindings[16]
            , (ir.zaldador.detal.util.MyTextView) bindings[17]
            , (ir.zaldador.detal.util.MyButton) bindings[4]
            , (ir.zaldador.detal.util.MyButton) bindings[20]
            , (ir.zaldador.detal.util.MyEditText) bindings[10]
            , (ir.zaldador.detal.util.MyEditText) bindings[3]
            , (ir.zaldador.detal.util.MyEditText) bindings[14]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (ir.zaldador.detal.util.MyTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.ImageView) bindings[5]
            , (ir.zaldador.detal.util.MyButton) bindings[6]
            , (ir.zaldador.detal.util.MyTextView) bindings[19]
            , (android.widget.ViewFlipper) bindings[1]
            );
        // The root comes from slot 0 and its tag is cleared once it has been found.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Associates this binding with the root view so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag; the initial all-ones value is replaced here before the first
            // pass.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no field change causes a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply; clearing the flag is what makes
            // hasPendingBindings return false.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id: this binding takes no variables.
        return false;
    }
}
