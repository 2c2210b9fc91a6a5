/*
 * Declares the binding type for the basket layout. Its constructor receives every mapped view and
 * keeps seven of them as public fields. The other views passed in, such as the layouts, storeTitle
 * and toolbar, are accepted but not stored. It also holds the BasketActivity variable that a
 * subclass sets through setActivity.
 */
package ir.zaldador.detal.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.zaldador.detal.basket.BasketActivity;
import ir.zaldador.detal.util.MyTextView;

public abstract class BasketBinding extends ViewDataBinding {
  public final MyTextView btnPay;

  public final ImageView imgBack;

  public final ImageView imgEmpty;

  public final MyTextView txtCheckout;

  public final RecyclerView rvOrders;

  public final MyTextView txtTotalCost;

  public final ViewFlipper viewFlipper;

  /**
   * Stays null until setActivity runs. The subclass reads it at click time rather than at bind
   * time.
   */
  protected BasketActivity mActivity;

  protected BasketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextView btnPay, ImageView imgBack, ImageView imgEmpty, MyTextView txtCheckout,
      LinearLayout linearLayout, LinearLayout llCost, LinearLayout rlEmpty,
      RelativeLayout rlLoading, RecyclerView rvOrders, MyTextView storeTitle, Toolbar toolbar,
      MyTextView txtTotalCost, ViewFlipper viewFlipper) {
    // The local field count is the number of observed fields; BasketActivityBinding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.imgBack = imgBack;
    this.imgEmpty = imgEmpty;
    this.txtCheckout = txtCheckout;
    this.rvOrders = rvOrders;
    this.txtTotalCost = txtTotalCost;
    this.viewFlipper = viewFlipper;
  }

  /**
   * An implementation must store the activity and schedule a rebind, as BasketActivityBinding
   * does.
   */
  public abstract void setActivity(BasketActivity activity);
}
