/*
 * Abstract holder exposing one MyTextView as titleText, assigned in the constructor that a
 * subclass calls with its located view.
 */
package ir.zaldador.detal.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.util.MyTextView;

public abstract class TitleBaseBinding extends ViewDataBinding {
  @NonNull
  public final MyTextView titleText;

  protected TitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
