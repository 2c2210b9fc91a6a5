/*
 * Keeps the title text and the container's visibility in step with a UserInfo.Profile. setProfile
 * registers the profile as observed local field 0, stores it and sets bit 0x1. Later changes
 * reported by the profile arrive through onFieldChange and onChangeProfile, which set 0x1 or 0x4.
 * Each executeBindings pass copies and clears the flags, then updates only the views whose bits
 * are set.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.R;
import ir.zaldador.detal.profile.ProfileFragment;
import ir.zaldador.detal.service.model.UserInfo;

/**
 * Binds a UserInfo.Profile to the title text and to the container's visibility. Bit 0x1 means the
 * profile was replaced or changed, 0x4 means profile field 12 changed, and 0x8 is the full refresh
 * requested by invalidateAll().
 */
public class ProfileBindingImpl extends ProfileBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 0, the root, and slots 1 and 2, linearContainer and titleText, are absent; they are
        // found through their tags, which the constructor clears.
        viewsWithIds.put(R.id.linear, 3);
        viewsWithIds.put(R.id.txtCredit, 4);
        viewsWithIds.put(R.id.txtCharge, 5);
        viewsWithIds.put(R.id.tblProfile, 6);
        viewsWithIds.put(R.id.imgDivider, 7);
        viewsWithIds.put(R.id.vpProfile, 8);
        viewsWithIds.put(R.id.rlLoading, 9);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 is the array length, slots 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    @Override
    public void setProfile(UserInfo.Profile Profile) {
        // The profile is registered as local field 0. That is why the base receives 1 as the local
        // field count and why onFieldChange switches on 0.
        updateRegistration(0, Profile);
        this.profile = Profile;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        // The views change only on the next executeBindings pass, not within this call.
        super.requestRebind();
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
            // Replaces all bits with 0x8, which both the visibility mask 0x9 and the text mask 0xd
            // contain, so a full refresh redoes both views.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private ProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[9]
                , (com.google.android.material.tabs.TabLayout) bindings[6]
                , (ir.zaldador.detal.util.MyTextView) bindings[5]
                , (ir.zaldador.detal.util.MyTextView) bindings[4]
                , (ir.zaldador.detal.util.MyTextView) bindings[2]
                , (androidx.viewpager.widget.ViewPager) bindings[8]
        );
        this.linearContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfile((UserInfo.Profile) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfile(UserInfo.Profile Profile, int fieldId) {
        // Field id 0 is the library's id for a change to all properties and is treated like a new
        // profile by setting 0x1. Field 12 sets 0x4, which refreshes only the title text, and any
        // other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserInfo.Profile profile = this.profile;
        java.lang.String profileName = null;
        // 0 is View.VISIBLE, the value kept when a profile is present.
        int linearContainerVisibility = 0;

        // 0xd is 0x1 | 0x4 | 0x8, so a profile change, a field-12 change or a full refresh all
        // recompute the name.
        if ((dirtyFlags & 0xdL) != 0) {
            // 0x9 drops the 0x4 bit, so a field-12 change alone leaves the visibility as it is.
            long profileFlags = dirtyFlags & 0x9L;
            if (profileFlags != 0) {
                boolean profileNotNull = (profile) != (null);
                if (profileFlags != 0) {
                    if (profileNotNull) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // the container stays invisible while no profile is bound
                if (!profileNotNull) {
                    linearContainerVisibility = android.view.View.INVISIBLE;
                }
            }
            // Example: after setProfile(null) the flags are 0x1, so the container becomes
            // INVISIBLE and the title is set to null. After setProfile(p) where p.getName()
            // returns "Guest", the visibility stays 0 and the title shows Guest.
            if (profile != null) {
                profileName = profile.getName();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.linearContainer.setVisibility(linearContainerVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, profileName);
        }
    }

    @Override
    public void setHandler(ProfileFragment Handler) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the profile is only accepted through setProfile.
        return false;
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
