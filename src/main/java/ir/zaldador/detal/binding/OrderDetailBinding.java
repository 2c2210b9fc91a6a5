/*
 * Abstract binding base that stores fourteen view references for an order-detail layout and an
 * OrderDetailActivity variable. A subclass supplies setActivity and the binding logic.
 */
package ir.zaldador.detal.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.trackOrder.OrderDetailActivity;
import ir.zaldador.detal.util.HeightableRecyclerView;
import ir.zaldador.detal.util.MyTextView;

public abstract class OrderDetailBinding extends ViewDataBinding
{
    public final RelativeLayout backButton;
    public final MyTextView callButton;
    public final MyTextView callDeliveryButton;
    public final ImageView closeButton;
    public final ImageView mapModeButton;
    public final LinearLayout detailsLayout;
    public final ImageView mapProgress;
    public final RelativeLayout progressBar;
    public final HeightableRecyclerView stepList;
    public final MyTextView orderNumberText;
    public final MyTextView deliveryPriceText;
    public final MyTextView totalPriceText;
    public final MyTextView addressText;
    public final MyTextView titleText;
    /**
     * Protected so that an implementing subclass can store and read the activity given to
     * setActivity.
     */
    protected OrderDetailActivity mActivity;
    
    /**
     * The first three arguments go to ViewDataBinding: the binding component, the root view and
     * the count of observed local fields. Each view argument that has a matching field is stored
     * unchanged.
     */
    protected OrderDetailBinding(final Object o, final View view, final int n, final RelativeLayout backButton, final MyTextView callButton, final MyTextView callDeliveryButton, final ImageView imageView, final ImageView closeButton, final ImageView mapModeButton, final LinearLayout linearLayout, final LinearLayout detailsLayout, final ConstraintLayout constraintLayout, final ImageView mapProgress, final RelativeLayout progressBar, final HeightableRecyclerView stepList, final Toolbar toolbar, final MyTextView orderNumberText, final MyTextView deliveryPriceText, final MyTextView totalPriceText, final MyTextView addressText, final MyTextView titleText, final View view2, final View view3) {
        super(o, view, n);
        this.backButton = backButton;
        this.callButton = callButton;
        this.callDeliveryButton = callDeliveryButton;
        this.closeButton = closeButton;
        this.mapModeButton = mapModeButton;
        this.detailsLayout = detailsLayout;
        this.mapProgress = mapProgress;
        this.progressBar = progressBar;
        this.stepList = stepList;
        this.orderNumberText = orderNumberText;
        this.deliveryPriceText = deliveryPriceText;
        this.totalPriceText = totalPriceText;
        this.addressText = addressText;
        this.titleText = titleText;
    }
    
    /**
     * Implementations receive the OrderDetailActivity to bind; this class itself never reads
     * mActivity.
     */
    public abstract void setActivity(final OrderDetailActivity p0);
}
