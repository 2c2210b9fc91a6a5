/*
 * Base type for an order info row, exposing its image, the LinearLayout named llStoreInfo and four
 * texts for title, date, price and description as public final fields. Each constructor argument
 * is stored in the field of the same name, so subclasses must pass the views in exactly this
 * order.
 */
package ir.zaldador.detal.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OrderInfoBinding2 extends ViewDataBinding {
    public final android.widget.ImageView image;
    public final android.widget.LinearLayout llStoreInfo;
    public final ir.zaldador.detal.util.MyTextView titleText;
    public final ir.zaldador.detal.util.MyTextView dateText;
    public final ir.zaldador.detal.util.MyTextView priceText;
    public final ir.zaldador.detal.util.MyTextView descText;

    protected OrderInfoBinding2(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView image
            , android.widget.LinearLayout llStoreInfo
            , ir.zaldador.detal.util.MyTextView titleText
            , ir.zaldador.detal.util.MyTextView dateText
            , ir.zaldador.detal.util.MyTextView priceText
            , ir.zaldador.detal.util.MyTextView descText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.llStoreInfo = llStoreInfo;
        this.titleText = titleText;
        this.dateText = dateText;
        this.priceText = priceText;
        this.descText = descText;
    }
}
