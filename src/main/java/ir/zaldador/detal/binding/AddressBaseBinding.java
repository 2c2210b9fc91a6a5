/*
 * Holds direct references to an address row's root LinearLayout and its two MyTextView labels,
 * assigned once by a subclass constructor from the views the data binding library found in the
 * inflated layout.
 */
package ir.zaldador.detal.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.util.MyTextView;

public abstract class AddressBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MyTextView addressText;

  @NonNull
  public final MyTextView titleText;

  protected AddressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, MyTextView addressText, MyTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.addressText = addressText;
    this.titleText = titleText;
  }
}
