/*
 * Binds the address layout, which has no variables or expressions. The public constructor has
 * mapBindings collect the root and two text views into a three-slot array, and the private
 * constructor hands them to AddressBaseBinding. The dirty flag only records whether a bind pass is
 * still pending.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ir.zaldador.detal.R;
import ir.zaldador.detal.util.MyTextView;

public class AddressBinding extends AddressBaseBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to array slots for mapBindings, with slot 0 reserved for the root; for example
   * txtAddress lands in slot 2 and is passed on as addressText.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.txtTitle, 1);
    sViewsWithIds.put(R.id.txtAddress, 2);
  }

  private long mDirtyFlags = -1L;

  public AddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private AddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from argument order: bindings[2] (txtAddress) goes to addressText and
    // bindings[1] (txtTitle) goes to titleText.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (MyTextView) bindings[2]
        , (MyTextView) bindings[1]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      return true;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
