package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class SingleTextBindingImpl extends SingleTextBinding  {

    private static final ViewDataBinding.j includes = null;
    /**
     * No id table is needed, because the only slot is the root, and the root is the text view
     * itself.
     */
    private static final SparseIntArray viewsWithIds = null;

    private long dirtyFlags = 0xffffffffffffffffL;

    public SingleTextBindingImpl(androidx.databinding.e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 1, includes, viewsWithIds));
    }

    @Override
    protected void a() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean d() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void e() {
        synchronized (this) {
            // Only a non-zero value matters here, because a() tests no bit.
            dirtyFlags = 0x1L;
        }
        f();
    }

    private SingleTextBindingImpl(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ir.zaldador.detal.util.MyTextView) bindings[0]
        );
        // textView is the root view taken from slot 0.
        this.textView.setTag(null);
        a(root);
        e();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
