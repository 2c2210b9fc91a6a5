/*
 * Base binding type for the dialog layout; its constructor accepts four text views but stores
 * none, so only the root and ViewDataBinding behaviour are reachable through it.
 */
package ir.zaldador.detal.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.util.MyTextView;

public abstract class DialogBinding extends ViewDataBinding {
  protected DialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextView dialogMessage, MyTextView dialogTitle, MyTextView txtNo, MyTextView txtYes) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
