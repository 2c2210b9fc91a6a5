/*
 * Base type for the delivery switch row, exposing its switch and its cost, description and title
 * texts as public final fields that DeliverySwitchBindingImpl fills after locating the views.
 */
package ir.zaldador.detal.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DeliverySwitchBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.SwitchCompat swchDelivery;
    public final ir.zaldador.detal.util.MyTextView txtDeliveryCost;
    public final ir.zaldador.detal.util.MyTextView txtDeliveryDesc;
    public final ir.zaldador.detal.util.MyTextView txtDeliveryTitle;

    protected DeliverySwitchBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.LinearLayout llDelivery
            , androidx.appcompat.widget.SwitchCompat swchDelivery
            , ir.zaldador.detal.util.MyTextView txtDeliveryCost
            , ir.zaldador.detal.util.MyTextView txtDeliveryDesc
            , ir.zaldador.detal.util.MyTextView txtDeliveryTitle
    ) {
        // The library base must be built first; localFieldCount is how many observable fields the
        // subclass watches, and DeliverySwitchBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.swchDelivery = swchDelivery;
        this.txtDeliveryCost = txtDeliveryCost;
        this.txtDeliveryDesc = txtDeliveryDesc;
        this.txtDeliveryTitle = txtDeliveryTitle;
    }
}
