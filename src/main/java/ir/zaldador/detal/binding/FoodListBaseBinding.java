/*
 * Publishes the loading overlay and the CustomRecyclerView of a food list screen as fields, filled
 * by a subclass constructor that passes its located views in the declared parameter order.
 */
package ir.zaldador.detal.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.util.CustomRecyclerView;
import ir.zaldador.detal.util.MyTextView;

public abstract class FoodListBaseBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final CustomRecyclerView foodList;

  protected FoodListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout basketLayout, RelativeLayout loadingLayout, CustomRecyclerView foodList,
      MyTextView orderCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.foodList = foodList;
  }
}
