/*
 * Binds the delivery and payment type screen to a DeliveryTypeActivity. mapBindings fills a
 * 33-slot array, and the constructor passes the typed views to the superclass and creates two
 * IndexClickListener instances that call back into onItemClick with IDs 1 and 2. A full
 * invalidation marks bit 0x2, and executeBindings then attaches those listeners to imgEmpty and
 * linearLayout. Clicks are routed by source ID to close or proceedToCheckout on whatever activity
 * is set at click time, so setActivity needs no view updates. Flag reads and writes are
 * synchronized on the binding so a rebind works from a consistent snapshot.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import ir.zaldador.detal.R;
import ir.zaldador.detal.listener.IndexClickListener;
import ir.zaldador.detal.selectDeliveryType.DeliveryTypeActivity;
import ir.zaldador.detal.util.MyTextView;

public class ActivityDeliveryTypeBinding extends DeliveryTypeBinding implements IndexClickListener.IndexClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only views addressed by ID appear here; slots 1 and 2 have no entry, so mapBindings locates
     * those two views by their binding tags, which the constructor later clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.linearLayout, 4);
        sViewsWithIds.put(R.id.storeTitle, 5);
        sViewsWithIds.put(R.id.img_map_mode, 6);
        sViewsWithIds.put(R.id.flipper, 7);
        sViewsWithIds.put(R.id.animation_view, 8);
        sViewsWithIds.put(R.id.txtTitle, 9);
        sViewsWithIds.put(R.id.txtAddress, 10);
        sViewsWithIds.put(R.id.myTextView3, 11);
        sViewsWithIds.put(R.id.rvDeliveryType, 12);
        sViewsWithIds.put(R.id.llNormalDelivery, 13);
        sViewsWithIds.put(R.id.txtNormalDeliveryCost, 14);
        sViewsWithIds.put(R.id.txtNormalDeliveryTitle, 15);
        sViewsWithIds.put(R.id.swchNormalDelivery, 16);
        sViewsWithIds.put(R.id.llVIP, 17);
        sViewsWithIds.put(R.id.txtVIPDeliveryCost, 18);
        sViewsWithIds.put(R.id.txtVIPDeliveryTitle, 19);
        sViewsWithIds.put(R.id.swchVIPDelivery, 20);
        sViewsWithIds.put(R.id.deliveryTypeDescription, 21);
        sViewsWithIds.put(R.id.deliveryTypeDescription2, 22);
        sViewsWithIds.put(R.id.llDeposit, 23);
        sViewsWithIds.put(R.id.txtDeposit, 24);
        sViewsWithIds.put(R.id.swchDeposit, 25);
        sViewsWithIds.put(R.id.llCash, 26);
        sViewsWithIds.put(R.id.swchCash, 27);
        sViewsWithIds.put(R.id.llOnlinePay, 28);
        sViewsWithIds.put(R.id.swchOnlinePay, 29);
        sViewsWithIds.put(R.id.rvPaymentType, 30);
        sViewsWithIds.put(R.id.txtTotalCost, 31);
        sViewsWithIds.put(R.id.rlLoading, 32);
    }

    private final RelativeLayout rootLayout;
    /**
     * Built once with fixed source IDs 1 and 2 and reused across rebinds; both forward to
     * onItemClick on this binding.
     */
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    // 0x1: activity changed, 0x2: full rebind pending
    private long dirtyFlags = -1L;

    public ActivityDeliveryTypeBinding(DataBindingComponent bindingComponent, View root) {
        // 33 slots: the root at 0, the two tagged views at 1 and 2, and the thirty IDs from the
        // table at 3–32.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private ActivityDeliveryTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[8]
                , (MyTextView) bindings[21]
                , (MyTextView) bindings[22]
                , (ViewFlipper) bindings[7]
                , (ImageView) bindings[1]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[28]
                , (LinearLayout) bindings[17]
                , (MyTextView) bindings[11]
                , (RelativeLayout) bindings[32]
                , (RecyclerView) bindings[12]
                , (RecyclerView) bindings[30]
                , (MyTextView) bindings[5]
                , (SwitchCompat) bindings[27]
                , (SwitchCompat) bindings[25]
                , (SwitchCompat) bindings[16]
                , (SwitchCompat) bindings[29]
                , (SwitchCompat) bindings[20]
                , (Toolbar) bindings[3]
                , (MyTextView) bindings[10]
                , (MyTextView) bindings[24]
                , (MyTextView) bindings[14]
                , (MyTextView) bindings[15]
                , (MyTextView) bindings[9]
                , (MyTextView) bindings[31]
                , (MyTextView) bindings[18]
                , (MyTextView) bindings[19]
        );
        // Clears the binding tags on the two tagged views and the root now that mapBindings has
        // read them.
        this.imgEmpty.setTag(null);
        this.linearLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener1 = new IndexClickListener(this, 1);
        clickListener2 = new IndexClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setActivity(DeliveryTypeActivity activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Uses the same variable ID 4 that setVariable accepts, so observers of that property are
        // told the activity changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, then works outside it, so changes made
        // during the rebind stay pending for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation (0x2), e.g. the first rebind after
        // construction; a later setActivity alone (0x1) leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imgEmpty.setOnClickListener(clickListener1);
            this.linearLayout.setOnClickListener(clickListener2);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only ID 4 and casts the value to DeliveryTypeActivity; any other ID returns
        // false so the caller knows the variable is not part of this layout.
        if (variableId != 4) return false;
        setActivity((DeliveryTypeActivity) variable);
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 sets only the full-rebind bit and replaces any pending 0x1, which
            // executeBindings does not read anyway.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        boolean activityJavaLangObjectNull = false;

        // Source 1 closes the screen and 2 proceeds to checkout; a click before an activity is
        // set, or with any other ID, does nothing.
        switch (sourceId) {
            case 1: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.close();
                }
                break;
            }
            case 2: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.proceedToCheckout();
                }
                break;
            }
        }
    }

}
