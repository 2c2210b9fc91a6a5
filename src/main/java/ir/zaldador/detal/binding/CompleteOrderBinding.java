/*
 * Abstract base binding for an order summary screen. The constructor receives twenty-two views in
 * a fixed order and stores sixteen of them in public fields, several under a different name than
 * their parameter. The activity set through setActivity is kept in mActivity for subclasses.
 */
package ir.zaldador.detal.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.completeOrder.CompleteOrderActivity;
import ir.zaldador.detal.util.MyEditText;
import ir.zaldador.detal.util.MyTextView;

public abstract class CompleteOrderBinding extends ViewDataBinding {

    public final MyTextView couponButton;
    public final MyEditText descriptionEdit;
    public final ImageView closeImage;
    public final LinearLayout couponLayout;
    public final LinearLayout bottomLayout;
    public final RelativeLayout loadingLayout;
    public final RelativeLayout contentLayout;
    public final MyTextView orderIdText;
    public final MyTextView costText;
    public final MyTextView courierCostText;
    public final MyTextView payTypeText;
    public final MyTextView statusText;
    public final MyTextView titleText;
    public final MyTextView storeDeliveryText;
    public final MyTextView payableText;
    public final MyTextView timeText;
    protected CompleteOrderActivity mActivity;

    /**
     * Subclasses must pass the views in exactly this parameter order; the field a view lands in is
     * fixed by its position, not by its name.
     */
    protected CompleteOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MyTextView titleText
            , RelativeLayout logoLayout
            , MyEditText descriptionEdit
            , ImageView closeImage
            , ImageView backImage
            , LinearLayout linearLayout
            , LinearLayout infoLayout
            , LinearLayout statusLayout
            , LinearLayout linearLayout2
            , RelativeLayout loadingLayout
            , RelativeLayout contentLayout
            , MyTextView headerText
            , Toolbar toolbar
            , MyTextView orderIdText
            , MyTextView costText
            , MyTextView courirCostText
            , MyTextView payTypeText
            , MyTextView statusText
            , MyTextView storeTotalText
            , MyTextView storeDeliveryText
            , MyTextView payableText
            , MyTextView timeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The first view parameter becomes couponButton, and storeTotalText further down becomes
        // titleText; changing either means matching the subclass argument order.
        this.couponButton = titleText;
        this.descriptionEdit = descriptionEdit;
        this.closeImage = closeImage;
        // infoLayout and statusLayout are kept as couponLayout and bottomLayout; logoLayout,
        // backImage, headerText, toolbar and the two plain linear layouts are not stored.
        this.couponLayout = infoLayout;
        this.bottomLayout = statusLayout;
        this.loadingLayout = loadingLayout;
        this.contentLayout = contentLayout;
        this.orderIdText = orderIdText;
        this.costText = costText;
        this.courierCostText = courirCostText;
        this.payTypeText = payTypeText;
        this.statusText = statusText;
        this.titleText = storeTotalText;
        this.storeDeliveryText = storeDeliveryText;
        this.payableText = payableText;
        this.timeText = timeText;
    }

    /**
     * Declared here so callers can set the activity without knowing the concrete class.
     */
    public abstract void setActivity(CompleteOrderActivity Activity);
}
