/*
 * Builds a ProfileMenuBinding from an inflated menu layout. mapBindings fills a 16-slot array from
 * the id table, the private constructor casts each slot to its parent parameter, and the root
 * layout is taken from slot 0. With no expressions to apply, the binding pass only clears
 * dirtyFlags.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.R;

public class ProfileMenuBindingImpl extends ProfileMenuBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The layout ids take slots 1 to 15; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.slider_header,1);
        sViewsWithIds.put(R.id.txtUserName,2);
        sViewsWithIds.put(R.id.txtDeposit,3);
        sViewsWithIds.put(R.id.txtIncrease_cost,4);
        sViewsWithIds.put(R.id.btnProfile,5);
        sViewsWithIds.put(R.id.btnTrackLastOrder,6);
        sViewsWithIds.put(R.id.btnOrderList,7);
        sViewsWithIds.put(R.id.btnYourComments,8);
        sViewsWithIds.put(R.id.btnRecommendNewStore,9);
        sViewsWithIds.put(R.id.btnAggrement,10);
        sViewsWithIds.put(R.id.btnShateWithFriends,11);
        sViewsWithIds.put(R.id.btnRateToDetal,12);
        sViewsWithIds.put(R.id.online_patronage,13);
        sViewsWithIds.put(R.id.txtCallCenter,14);
        sViewsWithIds.put(R.id.txtServiceTime,15);
    }
    private final LinearLayout rootLayout;
    // all bits set until the first binding pass
    private long dirtyFlags = -1L;

    public ProfileMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 slots: the root plus fifteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ProfileMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order follows the parent constructor, not slot order: termsButton comes from slot
        // 10 (btnAggrement) and nameText from slot 2 (txtUserName).
        super(bindingComponent, root, 0
            , (ir.zaldador.detal.util.MyTextView) bindings[10]
            , (ir.zaldador.detal.util.MyTextView) bindings[7]
            , (ir.zaldador.detal.util.MyTextView) bindings[5]
            , (ir.zaldador.detal.util.MyTextView) bindings[12]
            , (ir.zaldador.detal.util.MyTextView) bindings[9]
            , (ir.zaldador.detal.util.MyTextView) bindings[11]
            , (ir.zaldador.detal.util.MyTextView) bindings[6]
            , (ir.zaldador.detal.util.MyTextView) bindings[8]
            , (ir.zaldador.detal.util.MyButton) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (ir.zaldador.detal.util.MyTextView) bindings[14]
            , (ir.zaldador.detal.util.MyTextView) bindings[3]
            , (ir.zaldador.detal.util.MyTextView) bindings[4]
            , (ir.zaldador.detal.util.MyTextView) bindings[15]
            , (ir.zaldador.detal.util.MyTextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find the root, then setRootTag links this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and keeps nothing; no field or view here reads a variable.
        return true;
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
            // A single pending bit; hasPendingBindings stays true until executeBindings clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // No observed fields, so changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
