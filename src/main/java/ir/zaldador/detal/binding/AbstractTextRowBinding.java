/*
 * Base class for a row layout that exposes its root LinearLayout, a title text and a description
 * text as public final fields, set once in the constructor, with no variables of its own.
 */
package ir.zaldador.detal.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextRowBinding extends ViewDataBinding {

    protected AbstractTextRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout
        , ir.zaldador.detal.util.MyTextView titleText
        , ir.zaldador.detal.util.MyTextView descriptionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
    //views
    public final android.widget.LinearLayout rootLayout;
    public final ir.zaldador.detal.util.MyTextView titleText;
    public final ir.zaldador.detal.util.MyTextView descriptionText;

}
