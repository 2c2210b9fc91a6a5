/*
 * Abstract holder for an order items screen. It keeps the header image, item RecyclerView, title
 * and price text views, plus the OrderItemActivity that subclasses receive through setActivity.
 */
package ir.zaldador.detal.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.zaldador.detal.trackOrder.orderItems.OrderItemActivity;
import ir.zaldador.detal.util.MyTextView;

public abstract class OrderItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final MyTextView titleText;

  @NonNull
  public final MyTextView priceText;

  /**
   * Protected so subclasses can read the activity; it stays null until a subclass assigns it.
   */
  protected OrderItemActivity mActivity;

  protected OrderItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView imgBack, ImageView imgClose, LinearLayout llBasket,
      LinearLayout llDesc, LinearLayout orderTitleLayout, RelativeLayout container,
      RecyclerView itemList, MyTextView titleText, Toolbar toolbar, MyTextView txtCertainPrice,
      ViewFlipper viewFlipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.itemList = itemList;
    this.titleText = titleText;
    // The price field is filled from the txtCertainPrice argument, so callers must pass the price
    // view in that position.
    this.priceText = txtCertainPrice;
  }

  public abstract void setActivity(@Nullable OrderItemActivity activity);
}
