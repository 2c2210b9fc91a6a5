/*
 * Exposes the single FrameLayout of a container layout as a public field, assigned once by a
 * subclass constructor from the view the binding located.
 */
package ir.zaldador.detal.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  protected ContainerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
