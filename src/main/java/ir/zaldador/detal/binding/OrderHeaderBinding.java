/*
 * Abstract base binding for an order header row. It keeps the header layout and its status and
 * order-number text views as public fields, in the order the subclass passes them.
 */
package ir.zaldador.detal.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.util.MyTextView;

public abstract class OrderHeaderBinding extends ViewDataBinding {

    public final LinearLayout headerLayout;
    public final MyTextView statusText;
    public final MyTextView orderNoText;

    protected OrderHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout headerLayout
            , MyTextView statusText
            , MyTextView orderNoText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.statusText = statusText;
        this.orderNoText = orderNoText;
    }
}
