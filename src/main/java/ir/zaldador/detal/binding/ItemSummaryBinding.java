/*
 * Base binding type for a summary item layout that exposes llContainer and txtValue as public
 * fields; imgIcon is accepted by the constructor but not stored.
 */
package ir.zaldador.detal.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.util.MyTextView;

public abstract class ItemSummaryBinding extends ViewDataBinding {
  public final LinearLayout llContainer;

  public final MyTextView txtValue;

  protected ItemSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, LinearLayout llContainer, MyTextView txtValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.txtValue = txtValue;
  }
}
