/*
 * Binds the order detail screen and routes three button clicks to OrderDetailActivity. The
 * constructor passes all twenty mapped slots to OrderDetailBinding, clears the bound views' tags
 * and creates three IndexClickListeners numbered 1 to 3. The first bind pass after invalidateAll
 * attaches those listeners. Each click returns through onItemClick, which reads the activity at
 * click time, so setActivity may run before or after that pass.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ir.zaldador.detal.R;
import ir.zaldador.detal.listener.IndexClickListener;
import ir.zaldador.detal.trackOrder.OrderDetailActivity;
import ir.zaldador.detal.util.HeightableRecyclerView;
import ir.zaldador.detal.util.MyTextView;

public class OrderDetailBinding2 extends OrderDetailBinding implements IndexClickListener.IndexClickCallback {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * Only slots 4 to 19 come from this id map. Slots 0 to 3 are not listed, and mapBindings fills
   * them from the layout's own binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.linearLayout, 5);
    sViewsWithIds.put(R.id.toolbar_title, 6);
    sViewsWithIds.put(R.id.mainView, 7);
    sViewsWithIds.put(R.id.view, 8);
    sViewsWithIds.put(R.id.view2, 9);
    sViewsWithIds.put(R.id.mapPreview, 10);
    sViewsWithIds.put(R.id.imageView4, 11);
    sViewsWithIds.put(R.id.rvOrderStatues, 12);
    sViewsWithIds.put(R.id.linearLayout2, 13);
    sViewsWithIds.put(R.id.txtStatus, 14);
    sViewsWithIds.put(R.id.btnCallDelivery, 15);
    sViewsWithIds.put(R.id.txtPayType, 16);
    sViewsWithIds.put(R.id.txtOrderCost, 17);
    sViewsWithIds.put(R.id.txtCourierCost, 18);
    sViewsWithIds.put(R.id.rlLoading, 19);
  }

  // listeners
  @NonNull
  private final View.OnClickListener mCallback3;

  @NonNull
  private final View.OnClickListener mCallback1;

  @NonNull
  private final View.OnClickListener mCallback2;

  /**
   * Bit 0x1 marks a new activity and bit 0x2 marks a full invalidate; only 0x2 makes
   * executeBindings attach the click listeners.
   */
  private long mDirtyFlags = -1L;

  public OrderDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private OrderDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts must match OrderDetailBinding's constructor order exactly. Otherwise views of the same
    // type, such as the MyTextView slots 18, 17, 16 and 14, would be swapped without any error.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        , (MyTextView) bindings[15]
        , (MyTextView) bindings[3]
        , (ImageView) bindings[11]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[13]
        , (ConstraintLayout) bindings[7]
        , (ImageView) bindings[10]
        , (RelativeLayout) bindings[19]
        , (HeightableRecyclerView) bindings[12]
        , (Toolbar) bindings[4]
        , (MyTextView) bindings[6]
        , (MyTextView) bindings[18]
        , (MyTextView) bindings[17]
        , (MyTextView) bindings[16]
        , (MyTextView) bindings[14]
        , (View) bindings[8]
        , (View) bindings[9]
        );
    this.backButton.setTag(null);
    this.callDeliveryButton.setTag(null);
    this.closeButton.setTag(null);
    this.mapModeButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new IndexClickListener(this, 3);
    mCallback1 = new IndexClickListener(this, 1);
    mCallback2 = new IndexClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    requestRebind();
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
  public void setActivity(@Nullable OrderDetailActivity Activity) {
    // Setting only bit 0x1 does not re-attach the listeners, and none is needed because
    // onItemClick reads mActivity on each click. The call still notifies property id 4 and
    // requests a rebind.
    this.mActivity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, so a setActivity call during the pass sets its
    // bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // After invalidateAll the flags are 2, and 2 & 0x2 is nonzero, so the listeners are set. After
    // only setActivity the flags are 1, 1 & 0x2 is 0, and nothing is touched.
    if ((dirtyFlags & 0x2L) != 0) {
      this.callDeliveryButton.setOnClickListener(mCallback3);
      this.closeButton.setOnClickListener(mCallback1);
      this.mapModeButton.setOnClickListener(mCallback2);
    }
  }

  // Dispatches a click to the activity by the callback id it was registered with
  @Override
  public final void onItemClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
      case 3: {
        // mActivity is copied once so the null check and the call use the same reference; until
        // setActivity runs, clicks do nothing.
        OrderDetailActivity activity = mActivity;
        if (activity != null) {
          activity.openOrderItems();
        }
        break;
      }
      case 1: {
        OrderDetailActivity activity = mActivity;
        if (activity != null) {
          activity.close();
        }
        break;
      }
      case 2: {
        OrderDetailActivity activity = mActivity;
        if (activity != null) {
          activity.toggleMapType();
        }
        break;
      }
    }
  }
}
