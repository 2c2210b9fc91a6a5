/*
 * Binds a store info block that has no variables. mapBindings fills a five-slot array with the
 * root and four id-listed views, and the private constructor forwards them to
 * StoreInfoBaseBinding. One scheduled bind pass then only clears the dirty flag.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ir.zaldador.detal.R;
import ir.zaldador.detal.util.MyTextView;

public class StoreInfoBinding extends StoreInfoBaseBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.maxPrepareTime, 1);
    sViewsWithIds.put(R.id.txtStoreName, 2);
    sViewsWithIds.put(R.id.txtMinimumOrderCost, 3);
    sViewsWithIds.put(R.id.bullet, 4);
  }

  private long mDirtyFlags = -1L;

  public StoreInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private StoreInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 (bullet) comes first as bulletImage, slot 0 is the root LinearLayout, and slots 1, 3
    // and 2 become the preparation time, minimum order and store name texts.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[0]
        , (MyTextView) bindings[1]
        , (MyTextView) bindings[3]
        , (MyTextView) bindings[2]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  /**
   * Reports any variable as accepted while storing nothing.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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

  /**
   * No field is observed, so returning false means no change ever triggers a rebind.
   */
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
