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

/**
 * Exposes the order detail layout's views for direct use and holds the activity given to
 * setActivity.
 */
public abstract class OrderDetailBinding extends ViewDataBinding
{
    public final RelativeLayout backButton;
    public final MyTextView titleText;
    public final MyTextView subtitleText;
    public final ImageView statusIcon;
    public final ImageView deliveryIcon;
    public final LinearLayout stepsLayout;
    public final ImageView mapModeImage;
    public final RelativeLayout bottomLayout;
    public final HeightableRecyclerView stepList;
    public final MyTextView orderNoText;
    public final MyTextView costText;
    public final MyTextView payableText;
    public final MyTextView timeText;
    public final MyTextView statusText;
    /**
     * Protected so the implementing subclass can store and read it. Callers change it only through
     * setActivity.
     */
    protected OrderDetailActivity activity;
    
    protected OrderDetailBinding(final Object o, final View view, final int n, final RelativeLayout backButton, final MyTextView titleText, final MyTextView subtitleText, final ImageView imageView, final ImageView statusIcon, final ImageView deliveryIcon, final LinearLayout linearLayout, final LinearLayout stepsLayout, final ConstraintLayout constraintLayout, final ImageView mapModeImage, final RelativeLayout bottomLayout, final HeightableRecyclerView stepList, final Toolbar toolbar, final MyTextView orderNoText, final MyTextView costText, final MyTextView payableText, final MyTextView timeText, final MyTextView statusText, final View view2, final View view3) {
        super(o, view, n);
        this.backButton = backButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusIcon = statusIcon;
        this.deliveryIcon = deliveryIcon;
        this.stepsLayout = stepsLayout;
        this.mapModeImage = mapModeImage;
        this.bottomLayout = bottomLayout;
        this.stepList = stepList;
        this.orderNoText = orderNoText;
        this.costText = costText;
        this.payableText = payableText;
        this.timeText = timeText;
        this.statusText = statusText;
    }
    
    /**
     * Implemented by the concrete binding, which decides how a new activity is applied to the
     * views.
     */
    public abstract void setActivity(final OrderDetailActivity p0);
}
