/*
 * Binds a food list screen that has no variables. mapBindings gathers the RelativeLayout root and
 * four id-listed views into a five-slot array. The private constructor passes the slots to
 * FoodListBaseBinding in its parameter order and keeps the root privately. invalidateAll then
 * schedules one bind pass, which only clears the dirty flag.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ir.zaldador.detal.R;
import ir.zaldador.detal.util.CustomRecyclerView;
import ir.zaldador.detal.util.MyTextView;

public class FoodListBinding extends FoodListBaseBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rvFoods, 1);
    sViewsWithIds.put(R.id.llBasket, 2);
    sViewsWithIds.put(R.id.txtOrderCount, 3);
    sViewsWithIds.put(R.id.rlLoading, 4);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  private long mDirtyFlags = -1L;

  public FoodListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FoodListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the base constructor: slot 2 (llBasket), slot 4 (rlLoading), slot 1
    // (rvFoods), then slot 3 (txtOrderCount).
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (RelativeLayout) bindings[4]
        , (CustomRecyclerView) bindings[1]
        , (MyTextView) bindings[3]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clearing the root's tag removes the marker that mapBindings read from the layout. setRootTag
    // then stores this binding on the root so it can be looked up from the view.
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
