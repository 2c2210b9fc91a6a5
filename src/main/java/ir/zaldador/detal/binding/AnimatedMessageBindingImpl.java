/*
 * Binds the animated message layout, which has no variables, so its only work is locating views
 * and tracking whether a rebind is pending. The public constructor runs mapBindings over the root.
 * The private one casts the resulting array slots into the base class's fields, tags the root and
 * calls invalidateAll, and executeBindings later just clears the dirty flags.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.R;

/**
 * Binding for the animated message layout. No variables are bound, so executeBindings only clears the flags.
 */
public class AnimatedMessageBindingImpl extends AnimatedMessageBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root layout,
     * so the ids take slots 1 to 3.
     */
    private static final SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.animation_view, 1);
        viewIdsMap.put(R.id.txtMessage, 2);
        viewIdsMap.put(R.id.btnExit, 3);
    }

    private long dirtyFlags = 0xffffffffffffffffL;
    private final android.widget.LinearLayout rootLayout;

    public AnimatedMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 4 sizes that array: the root plus the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdsMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private AnimatedMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base in its parameter order, so btnExit takes slot 3 and txtMessage slot
        // 2, matching the map above.
        super(bindingComponent, root, 0
                , (com.airbnb.lottie.LottieAnimationView) bindings[1]
                , (ir.zaldador.detal.util.MyTextView) bindings[3]
                , (ir.zaldador.detal.util.MyTextView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
