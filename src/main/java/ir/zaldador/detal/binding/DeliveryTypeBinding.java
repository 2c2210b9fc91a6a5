/*
 * Base type for the delivery type screen: it exposes sixteen of the screen's views as public final
 * fields and declares setActivity for a subclass. Subclasses pass thirty-two views positionally.
 * The constructor stores sixteen of them, several under names that differ from their parameters,
 * so the parameter order decides which view each field holds.
 */
package ir.zaldador.detal.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.selectDeliveryType.DeliveryTypeActivity;

public abstract class DeliveryTypeBinding extends ViewDataBinding {
    public final ir.zaldador.detal.util.MyTextView toolbarTitle;
    public final android.widget.ViewFlipper viewFlipper;
    public final android.widget.ImageView imgEmpty;
    public final android.widget.LinearLayout linearLayout;
    public final android.widget.LinearLayout costLayout;
    public final android.widget.RelativeLayout emptyLayout;
    public final androidx.recyclerview.widget.RecyclerView ordersRecycler;
    public final androidx.recyclerview.widget.RecyclerView doneRecycler;
    public final androidx.appcompat.widget.SwitchCompat deliverySwitch;
    public final androidx.appcompat.widget.SwitchCompat pickupSwitch;
    public final androidx.appcompat.widget.SwitchCompat sameDaySwitch;
    public final androidx.appcompat.widget.SwitchCompat expressSwitch;
    public final androidx.appcompat.widget.SwitchCompat freeSwitch;
    public final ir.zaldador.detal.util.MyTextView costText;
    public final ir.zaldador.detal.util.MyTextView titleText;
    public final ir.zaldador.detal.util.MyTextView totalCostText;
    /**
     * Protected so the implementing subclass can assign it in setActivity; it is null until
     * assigned.
     */
    protected DeliveryTypeActivity activity;

    protected DeliveryTypeBinding(Object bindingComponent, View root, int localFieldCount
            , com.airbnb.lottie.LottieAnimationView lpvWaiting
            , ir.zaldador.detal.util.MyTextView adressToobar
            , ir.zaldador.detal.util.MyTextView toolbarDeliveryType
            , android.widget.ViewFlipper viewFlipper
            , android.widget.ImageView imgEmpty
            , android.widget.ImageView imgMapMode
            , android.widget.LinearLayout back
            , android.widget.LinearLayout toolbarDeliveryTypeLayout
            , android.widget.LinearLayout linearLayout
            , android.widget.LinearLayout llCost
            , android.widget.LinearLayout llDeliveryAdressLayout
            , android.widget.LinearLayout llDeliveryCostLayout
            , android.widget.LinearLayout llPickCostLayout
            , ir.zaldador.detal.util.MyTextView storeTitle
            , android.widget.RelativeLayout emptyLayout
            , androidx.recyclerview.widget.RecyclerView ordersRecycler
            , androidx.recyclerview.widget.RecyclerView doneRecycler
            , ir.zaldador.detal.util.MyTextView textView11
            , androidx.appcompat.widget.SwitchCompat firstSwitch
            , androidx.appcompat.widget.SwitchCompat secondSwitch
            , androidx.appcompat.widget.SwitchCompat thirdSwitch
            , androidx.appcompat.widget.SwitchCompat fourthSwitch
            , androidx.appcompat.widget.SwitchCompat fifthSwitch
            , androidx.appcompat.widget.Toolbar toolbar
            , ir.zaldador.detal.util.MyTextView firstText
            , ir.zaldador.detal.util.MyTextView secondText
            , ir.zaldador.detal.util.MyTextView thirdText
            , ir.zaldador.detal.util.MyTextView fourthText
            , ir.zaldador.detal.util.MyTextView fifthText
            , ir.zaldador.detal.util.MyTextView sixthText
            , ir.zaldador.detal.util.MyTextView seventhText
            , ir.zaldador.detal.util.MyTextView eighthText
    ) {
        super(bindingComponent, root, localFieldCount);
        // toolbarTitle receives the adressToobar argument, the second view passed, not
        // toolbarDeliveryType, the third.
        this.toolbarTitle = adressToobar;
        this.viewFlipper = viewFlipper;
        this.imgEmpty = imgEmpty;
        this.linearLayout = linearLayout;
        // costLayout is the llCost argument, the tenth view passed.
        this.costLayout = llCost;
        this.emptyLayout = emptyLayout;
        this.ordersRecycler = ordersRecycler;
        this.doneRecycler = doneRecycler;
        // The five switches map in order, first to deliverySwitch through fifth to freeSwitch, so
        // reordering the switch arguments changes which switch each field names.
        this.deliverySwitch = firstSwitch;
        this.pickupSwitch = secondSwitch;
        this.sameDaySwitch = thirdSwitch;
        this.expressSwitch = fourthSwitch;
        this.freeSwitch = fifthSwitch;
        // costText and titleText take the first and second text arguments, and totalCostText takes
        // the sixth; the other texts get no field.
        this.costText = firstText;
        this.titleText = secondText;
        this.totalCostText = sixthText;
    }
    /**
     * The subclass decides how the activity is kept and whether setting it schedules a rebind.
     */
    public abstract void setActivity(DeliveryTypeActivity Activity);
}
