/*
 * Abstract base that exposes ten of a screen's views as final public fields, set once from the
 * fifteen views a subclass constructor passes in. It has no bind logic or state of its own.
 */
package ir.zaldador.detal.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.zaldador.detal.util.CustomRecyclerView;
import ir.zaldador.detal.util.MyTextView;

public abstract class OrderItemsBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout loadingLayout;

  /**
   * foodList is a CustomRecyclerView while storeList is a plain RecyclerView, so the two are not
   * interchangeable at the call site.
   */
  @NonNull
  public final CustomRecyclerView foodList;

  @NonNull
  public final RecyclerView storeList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MyTextView countText;

  /**
   * Parameters arrive by position and several share a type: five LinearLayouts, two ImageViews and
   * two MyTextViews. A subclass must keep this order, or the wrong view is published under a field
   * name.
   */
  protected OrderItemsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addressImage, LinearLayout basketLayout, LinearLayout searchLayout,
      LinearLayout itemsLayout, LinearLayout headerLayout, LinearLayout footerLayout,
      NestedScrollView scrollView, ImageView imageView, RelativeLayout loadingLayout,
      CustomRecyclerView foodList, RecyclerView storeList, MyTextView noItemText,
      SwipeRefreshLayout refreshLayout, Toolbar toolbar, MyTextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    this.imageView = imageView;
    this.loadingLayout = loadingLayout;
    this.foodList = foodList;
    this.storeList = storeList;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.countText = countText;
  }
}
