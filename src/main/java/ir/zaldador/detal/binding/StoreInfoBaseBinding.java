/*
 * Abstract holder exposing a store info block's root layout and its preparation time, minimum
 * order and store name labels, set once by a subclass constructor.
 */
package ir.zaldador.detal.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.util.MyTextView;

public abstract class StoreInfoBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MyTextView maxPrepareTimeText;

  @NonNull
  public final MyTextView minOrderText;

  @NonNull
  public final MyTextView storeNameText;

  /**
   * Three MyTextView parameters sit side by side, so swapping them in a subclass call still
   * compiles but shows the wrong text.
   */
  protected StoreInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bulletImage, LinearLayout rootLayout, MyTextView maxPrepareTimeText,
      MyTextView minOrderText, MyTextView storeNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.maxPrepareTimeText = maxPrepareTimeText;
    this.minOrderText = minOrderText;
    this.storeNameText = storeNameText;
  }
}
