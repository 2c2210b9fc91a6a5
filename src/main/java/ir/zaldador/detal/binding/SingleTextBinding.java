/*
 * Base type for a layout whose only view is one MyTextView, exposed as the public final textView
 * field and filled by SingleTextBindingImpl.
 */
package ir.zaldador.detal.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
    public final ir.zaldador.detal.util.MyTextView textView;

    protected SingleTextBinding(Object bindingComponent, View root, int localFieldCount
            , ir.zaldador.detal.util.MyTextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
