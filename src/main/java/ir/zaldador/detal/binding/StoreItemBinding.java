/*
 * Binds a store list row that has no variables. mapBindings fills a nine-slot array with the root
 * LinearLayout and eight id-listed views. The private constructor casts each slot and forwards
 * them in StoreItemBaseBinding's order. invalidateAll then schedules one bind pass, which only
 * resets the dirty flag.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.zaldador.detal.R;
import ir.zaldador.detal.util.MyTextView;

public class StoreItemBinding extends StoreItemBaseBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * Ids take slots 1 to 8 and slot 0 is the root, which gives the array size of 9 passed to
   * mapBindings. Adding a view means adding an id here and raising that size.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.txtStoreName, 1);
    sViewsWithIds.put(R.id.imgStatus, 2);
    sViewsWithIds.put(R.id.txtStoreDesc, 3);
    sViewsWithIds.put(R.id.rlRate, 4);
    sViewsWithIds.put(R.id.txtStoreRate, 5);
    sViewsWithIds.put(R.id.txtTag, 6);
    sViewsWithIds.put(R.id.txtDeliveryTime, 7);
    sViewsWithIds.put(R.id.imgStore, 8);
  }

  private long mDirtyFlags = -1L;

  public StoreItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private StoreItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the base constructor: slot 2 (imgStatus), slot 8 (imgStore), slot 0 (the
    // root), slot 4 (rlRate), then text slots 7, 3, 1, 5 and 6.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (CircleImageView) bindings[8]
        , (LinearLayout) bindings[0]
        , (RelativeLayout) bindings[4]
        , (MyTextView) bindings[7]
        , (MyTextView) bindings[3]
        , (MyTextView) bindings[1]
        , (MyTextView) bindings[5]
        , (MyTextView) bindings[6]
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

  /**
   * Returns true until the first executeBindings, since the constructor's invalidateAll leaves the
   * flag at 1.
   */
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
