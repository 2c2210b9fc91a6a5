/*
 * Binds a food row layout that has no variables. mapBindings collects the root and eleven
 * id-listed views into a twelve-slot array. The private constructor casts the slots and forwards
 * them to FoodItemBaseBinding, and keeps the root in its own private field. The dirty flag only
 * records whether the empty bind pass is still pending.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.zaldador.detal.R;
import ir.zaldador.detal.util.MyTextView;

public class FoodItemBinding3 extends FoodItemBaseBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * Each id maps to its own slot and slot 0 is reserved for the root. The eleven ids therefore
   * fill slots 1 through 11, which is why the array size passed to mapBindings is 12.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.llFood, 1);
    sViewsWithIds.put(R.id.txtFoodName, 2);
    sViewsWithIds.put(R.id.txtFoodDesc, 3);
    sViewsWithIds.put(R.id.txtPriceOff, 4);
    sViewsWithIds.put(R.id.txtPrice, 5);
    sViewsWithIds.put(R.id.imgAdd, 6);
    sViewsWithIds.put(R.id.txtCount, 7);
    sViewsWithIds.put(R.id.imgRemove, 8);
    sViewsWithIds.put(R.id.llPhoto, 9);
    sViewsWithIds.put(R.id.imgFood, 10);
    sViewsWithIds.put(R.id.imgSpace, 11);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public FoodItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FoodItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the base constructor's parameter order, not slot order. For example, slot 6
    // (imgAdd) comes first as addButton, and slot 4 (txtPriceOff) comes last as priceOffText.
    super(bindingComponent, root, 0
        , (ImageView) bindings[6]
        , (CircleImageView) bindings[10]
        , (ImageView) bindings[8]
        , (ImageView) bindings[11]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[9]
        , (MyTextView) bindings[7]
        , (MyTextView) bindings[3]
        , (MyTextView) bindings[2]
        , (MyTextView) bindings[5]
        , (MyTextView) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses 2 rather than 1 as the pending marker; either value makes hasPendingBindings return
        // true, and executeBindings resets it to 0.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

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
