/*
 * Exposes a single FrameLayout named container as a public field, assigned once in the constructor
 * that a subclass calls with its located views.
 */
package ir.zaldador.detal.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  protected FrameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
