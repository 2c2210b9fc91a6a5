/*
 * Base type for a layout with one image and one title text, both exposed as public final fields;
 * the txtTitle argument is stored as titleText.
 */
package ir.zaldador.detal.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
    public final android.widget.ImageView image;
    public final ir.zaldador.detal.util.MyTextView titleText;

    protected ImageTextBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView image
            , ir.zaldador.detal.util.MyTextView txtTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.titleText = txtTitle;
    }
}
