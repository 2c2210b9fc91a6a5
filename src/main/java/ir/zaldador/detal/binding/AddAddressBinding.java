/*
 * Binds the add-address layout to an AddNewAddressActivity. The submit button calls the activity's
 * addPoint, the map-pin image calls closeScreen and the location image calls toggleMapType.
 * mapBindings looks up the views once into an index array, which goes to the parent constructor.
 * setActivity sets a dirty bit and requests a rebind, and executeBindings later reads and clears
 * those bits to decide which listeners to attach. Image clicks reach onItemClick with the source
 * id given to each IndexClickListener, and the activity is read at click time.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import ir.zaldador.detal.R;
import ir.zaldador.detal.address.addNewAddress.AddNewAddressActivity;
import ir.zaldador.detal.listener.IndexClickListener;
import ir.zaldador.detal.util.MyButton;
import ir.zaldador.detal.util.MyEditText;
import ir.zaldador.detal.util.MyTextView;

public class AddAddressBinding extends AddNewAddressBinding implements IndexClickListener.IndexClickCallback {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Pairs layout view ids with slots in the bindings array. Slot 0 is the root and slots 1 to 3
     * are views found by their tags, so they have no entry here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.linearLayout, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
        sViewsWithIds.put(R.id.mainView, 7);
        sViewsWithIds.put(R.id.anchor, 8);
        sViewsWithIds.put(R.id.imageView2, 9);
        sViewsWithIds.put(R.id.animation_view, 10);
        sViewsWithIds.put(R.id.myTextView2, 11);
        sViewsWithIds.put(R.id.dialog_add_address, 12);
        sViewsWithIds.put(R.id.edtAlias, 13);
        sViewsWithIds.put(R.id.llApartman, 14);
        sViewsWithIds.put(R.id.edtNo, 15);
        sViewsWithIds.put(R.id.edtFloor, 16);
        sViewsWithIds.put(R.id.edtApartman, 17);
        sViewsWithIds.put(R.id.edtFullAddress, 18);
        sViewsWithIds.put(R.id.btnAddnewAddress, 19);
        sViewsWithIds.put(R.id.rlLoading, 20);
    }

    /**
     * Bit 0x1 means the activity changed and bit 0x2 means a full rebind. Starting at -1 sets
     * every bit, so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1;

    public AddAddressBinding(DataBindingComponent bindingComponent, View view) {
        // 21 slots cover indices 0 to 20, the highest index in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds));
    }

    @Override
    public void setActivity(AddNewAddressActivity addressActivity) {
        this.activity = addressActivity;
        // Locked because executeBindings reads and clears the same field under this monitor.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 4 is the same variable id that setVariable accepts. requestRebind schedules
        // executeBindings rather than running it now, so several setter calls lead to one pass.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // For any other id it returns false and leaves the activity unchanged.
        if (variableId != 4) return false;
        setActivity((AddNewAddressActivity) variable);
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them. After construction the -1 becomes
            // 0x2, so the next pass attaches both image listeners and the submit listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private AddAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[8]
                , (LottieAnimationView) bindings[10]
                , (MyTextView) bindings[19]
                , (MyButton) bindings[3]
                , (LinearLayout) bindings[12]
                , (MyEditText) bindings[13]
                , (MyEditText) bindings[17]
                , (MyEditText) bindings[16]
                , (MyEditText) bindings[18]
                , (MyEditText) bindings[15]
                , (ImageView) bindings[9]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[14]
                , (ConstraintLayout) bindings[7]
                , (MyTextView) bindings[11]
                , (RelativeLayout) bindings[20]
                , (Toolbar) bindings[4]
                , (MyTextView) bindings[6]
        );
        // Clears the tags that were used to locate these views during mapping.
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        this.mapPinImage.setTag(null);
        this.locationImage.setTag(null);
        setRootTag(root);
        // Id 2 goes to toggleMapType and id 1 to closeScreen in onItemClick. Both are created
        // before invalidateAll, so the first scheduled pass has them to attach.
        mCallback4 = new IndexClickListener(this, 2);
        mCallback3 = new IndexClickListener(this, 1);
        invalidateAll();
    }

    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback3;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so bits that a setter sets during the
            // pass survive and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        AddNewAddressActivity addressActivity = this.activity;
        // addressActivity::addPoint
        AddressClickListener addressActivityAddPointAndroidxDatabindingViewDataBindingSafeUnboxAddressActivity = null;

        // Mask 0x3 matches either an activity change or a full rebind. With a null activity the
        // listener is null, so setOnClickListener(null) removes any earlier handler.
        if ((dirtyFlags & 0x3L) != 0) {
            addressActivityAddPointAndroidxDatabindingViewDataBindingSafeUnboxAddressActivity = (((addressActivity) != null) ? (((mListenerHolder == null) ? (mListenerHolder = new AddressClickListener()) : mListenerHolder).bind(addressActivity)) : null);

            this.submitButton.setOnClickListener(addressActivityAddPointAndroidxDatabindingViewDataBindingSafeUnboxAddressActivity);
        }
        // Only a full rebind reattaches the image listeners. They never change, so an activity
        // change alone skips this.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mapPinImage.setOnClickListener(mCallback3);
            this.locationImage.setOnClickListener(mCallback4);
        }
    }

    /**
     * Created lazily once and reused, rebound to the current activity on each pass.
     */
    private AddressClickListener mListenerHolder;

    // addressActivity::addPoint
    public static class AddressClickListener implements View.OnClickListener {
        private AddNewAddressActivity activity;

        public AddressClickListener bind(AddNewAddressActivity addNewAddressActivity) {
            this.activity = addNewAddressActivity;
            // Returning null for a null activity makes the caller clear the button's listener
            // instead of installing one.
            return (addNewAddressActivity == null) ? null : this;
        }

        @Override
        public void onClick(View arg) {
            // executeBindings installs this listener only after bind stored a non-null activity.
            this.activity.addPoint(arg);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        AddNewAddressActivity addressActivity = this.activity;
        // Both locals hold the same activity, read once per click. If it is null, either case does
        // nothing.
        AddNewAddressActivity addressActivity1 = this.activity;
        boolean jAndroidDatabindingViewDataBindingSafeUnboxAddressActivityJavaLangObjectNull = false;
        boolean jAndroidDatabindingViewDataBindingSafeUnboxAddressActivityJavaLangObjectNull1 = false;


        jAndroidDatabindingViewDataBindingSafeUnboxAddressActivityJavaLangObjectNull = (addressActivity) != (null);
        jAndroidDatabindingViewDataBindingSafeUnboxAddressActivityJavaLangObjectNull1 = (addressActivity1) != (null);
        // Source ids other than 1 and 2 do nothing.
        switch (sourceId) {
            case 1: {
                if (jAndroidDatabindingViewDataBindingSafeUnboxAddressActivityJavaLangObjectNull) {


                    addressActivity.closeScreen();
                }
                break;
            }
            case 2: {
                if (jAndroidDatabindingViewDataBindingSafeUnboxAddressActivityJavaLangObjectNull1) {


                    addressActivity1.toggleMapType();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change is ever
        // handled.
        return false;
    }
}
