/*
 * Binds the profile layout to SettingsBinding and routes three clicks to UserInfoFragment:
 * saveButton calls saveProfile, labelText calls showDatePicker and hintText calls
 * showGenderPicker. The fragment arrives only through setViewModel, which stores it in mViewModel,
 * sets dirty bit 0x1 and requests a rebind; setVariable handles no id. Each pass with bit 0x1 or
 * 0x2 set points three lazily created listener objects at the current fragment and attaches them.
 * When there is no fragment, all three views get null instead.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.R;
import ir.zaldador.detal.profile.userinfo.UserInfoFragment;

public class ProfileBinding extends SettingsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts =null;
    /**
     * Slots 0 to 3 are not in this map: the coordinator root plus three views whose tags the
     * constructor clears. The highest index is 11, which gives 12 slots.
     */
    private static final SparseIntArray viewIdsMap =new SparseIntArray();

    static {
        viewIdsMap.put(R.id.mainView, 4);
        viewIdsMap.put(R.id.txtHeader, 5);
        viewIdsMap.put(R.id.txtUsername, 6);
        viewIdsMap.put(R.id.txtEmail, 7);
        viewIdsMap.put(R.id.txtMobile, 8);
        viewIdsMap.put(R.id.swchNotify, 9);
        viewIdsMap.put(R.id.edtTemp, 10);
        viewIdsMap.put(R.id.rlLoading, 11);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdsMap));
    }
    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match SettingsBinding's parameter order. For example, bindings[3], a
        // MyButton, is the first view argument.
        super(bindingComponent, root, 0
            , (ir.zaldador.detal.util.MyButton) bindings[3]
            , (ir.zaldador.detal.util.MyEditText) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (ir.zaldador.detal.util.MyTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (ir.zaldador.detal.util.MyTextView) bindings[1]
            , (ir.zaldador.detal.util.MyTextView) bindings[5]
            , (ir.zaldador.detal.util.MyTextView) bindings[8]
            , (ir.zaldador.detal.util.MyEditText) bindings[6]
            );
        this.saveButton.setTag(null);
        // The root coordinator layout is kept only in this class, not passed to the superclass.
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.labelText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2, which together with the 0x1 bit from setViewModel makes up the 0x3
                // mask tested in executeBindings.
                mDirtyFlags = 0x2L;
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
    public void setViewModel(ir.zaldador.detal.profile.userinfo.UserInfoFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property id 6 to observers after storing the fragment.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the fragment can only be supplied by calling setViewModel
        // directly.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the flags are cleared; a later setViewModel sets a new bit and forces
        // another pass.
        ir.zaldador.detal.profile.userinfo.UserInfoFragment viewModel = mViewModel;
        ir.zaldador.detal.binding.ProfileBinding.SaveClickListener viewModelSaveJavaLangObjectNullViewModelPresenterSaveViewModelPresenterAndroidViewViewOnClickListener = null;
        ir.zaldador.detal.binding.ProfileBinding.NotifyClickListener viewModelPresenterShowGenderPickerJavaLangObjectAndroidViewViewOnClickListener = null;
        ir.zaldador.detal.binding.ProfileBinding.HeaderClickListener viewModelPresenterShowDatePickerJavaLangObjectAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // listeners are created lazily and reused, and stay null while there is no view model
                        viewModelSaveJavaLangObjectNullViewModelPresenterSaveViewModelPresenterAndroidViewViewOnClickListener = (viewModel == null) ? null : ((saveClickListener == null) ? (saveClickListener = new ProfileBinding.SaveClickListener()) : saveClickListener).setPresenter(viewModel);

                        // The date picker listener is built and retargeted the same way as the
                        // save listener.
                        viewModelPresenterShowDatePickerJavaLangObjectAndroidViewViewOnClickListener = (viewModel == null) ? null : ((headerClickListener == null) ? (headerClickListener = new ProfileBinding.HeaderClickListener()) : headerClickListener).setPresenter(viewModel);

                        // The gender picker listener follows the same pattern; all three stay null
                        // when viewModel is null.
                        viewModelPresenterShowGenderPickerJavaLangObjectAndroidViewViewOnClickListener = (viewModel == null) ? null : ((notifyClickListener == null) ? (notifyClickListener = new ProfileBinding.NotifyClickListener()) : notifyClickListener).setPresenter(viewModel);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.saveButton.setOnClickListener(viewModelSaveJavaLangObjectNullViewModelPresenterSaveViewModelPresenterAndroidViewViewOnClickListener);
            this.labelText.setOnClickListener(viewModelPresenterShowDatePickerJavaLangObjectAndroidViewViewOnClickListener);
            // Worked case: setViewModel(null) sets 0x1 and the mask test passes. All three locals
            // stay null, so the three views lose their click listeners, while the cached listener
            // objects keep their last fragment.
            this.hintText.setOnClickListener(viewModelPresenterShowGenderPickerJavaLangObjectAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class SaveClickListener implements android.view.View.OnClickListener{
        private UserInfoFragment value;
        public SaveClickListener setPresenter(UserInfoFragment value) {
            this.value = value;
            // Returning null for a null fragment lets the result go straight to
            // setOnClickListener.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is not checked for null; the listener is only attached after a non-null
            // fragment was set.
            this.value.saveProfile(arg0); 
        }
    }

    public static class HeaderClickListener implements android.view.View.OnClickListener{
        private UserInfoFragment value;
        public HeaderClickListener setPresenter(UserInfoFragment value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click on labelText to showDatePicker.
            this.value.showDatePicker(arg0); 
        }
    }

    public static class NotifyClickListener implements android.view.View.OnClickListener{
        private UserInfoFragment value;
        public NotifyClickListener setPresenter(UserInfoFragment value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click on hintText to showGenderPicker.
            this.value.showGenderPicker(arg0); 
        }
    }
    // Listeners
    private ProfileBinding.SaveClickListener saveClickListener;
    private ProfileBinding.HeaderClickListener headerClickListener;
    /**
     * Each of these fields is null until the first pass with a non-null view model creates it.
     */
    private ProfileBinding.NotifyClickListener notifyClickListener;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
