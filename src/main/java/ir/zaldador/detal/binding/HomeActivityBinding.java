/*
 * Binds the home screen's toolbar and bottom bar to a HomeActivity. Setting the activity marks it
 * dirty, and executeBindings hands the activity to three reusable listener objects for the
 * profile, search and home views. A full rebind also attaches two index-based listeners whose
 * clicks come back through onItemClick to open the orders or track-order tab. With no activity
 * set, those clicks do nothing and the three activity listeners are removed.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.R;
import ir.zaldador.detal.listener.IndexClickListener;
import ir.zaldador.detal.home.HomeActivity;
import ir.zaldador.detal.util.CustomViewPager;
import ir.zaldador.detal.util.MyTextView;

public class HomeActivityBinding extends AbstractHomeActivityBinding implements IndexClickListener.IndexClickCallback {
    
    // views
    private final RelativeLayout relativeLayout;
    private final ViewFlipper viewFlipper;
    // variables
    private ShowProfileClickListener profileClickListener;
    /**
     * These and the profile listener are created the first time they are needed and reused on
     * later rebinds, with only their activity swapped.
     */
    private ShowHomeClickListener homeClickListener;
    private ShowSearchClickListener searchClickListener;
    /**
     * Built in the constructor with indices 1 and 2, which onItemClick maps to the orders and
     * track-order tabs.
     */
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener basketClickListener;
    // bit 0x1: activity changed, bit 0x2: full rebind
    private long mDirtyFlags;
    // values
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.toolbar, 6);
        // Views with ids take slots 6 to 14 of the array filled by mapBindings; slots 0 to 5 hold
        // the root and the views tagged in the constructor.
        HomeActivityBinding.sViewsWithIds.put(R.id.linearLayout, 7);
        HomeActivityBinding.sViewsWithIds.put(R.id.img_basket, 8);
        HomeActivityBinding.sViewsWithIds.put(R.id.toolbar_title, 9);
        HomeActivityBinding.sViewsWithIds.put(R.id.img_menu, 10);
        HomeActivityBinding.sViewsWithIds.put(R.id.shadow, 11);
        HomeActivityBinding.sViewsWithIds.put(R.id.bottom_bar, 12);
        HomeActivityBinding.sViewsWithIds.put(R.id.fragment, 13);
        HomeActivityBinding.sViewsWithIds.put(R.id.imgBottomMenu, 14);
    }
    
    public HomeActivityBinding(final DataBindingComponent bindingComponent, final View view) {
        // 15 is the total slot count, one more than the highest index used.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, HomeActivityBinding.sIncludes, HomeActivityBinding.sViewsWithIds));
    }
    
    @Override
    public void setActivity(final HomeActivity activity) {
        // mActivity is inherited; variable id 16 in setVariable also routes here.
        this.mActivity = activity;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 16 is accepted; a value that is not a HomeActivity throws ClassCastException.
        if (variableId != 16) return false;
        setActivity((HomeActivity) variable);
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x2 is enough, because the activity mask 0x3 in executeBindings
            // includes it.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    private HomeActivityBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slots 6 to 14 follow the id table above; 0 local fields means nothing is observed, which
        // is why onFieldChange returns false.
        super(bindingComponent, view, 0, (LinearLayout)array[12], (CustomViewPager)array[13], (ImageView)array[8], (ImageView)array[14], (ImageView)array[10], (ImageView)array[4], (ImageView)array[2], (ImageView)array[1], (ImageView)array[3], (LinearLayout)array[7], (ImageView)array[11], (Toolbar)array[6], (MyTextView)array[9]);
        this.mDirtyFlags = -1L;
        this.trackOrderIcon.setTag(null);
        this.ordersIcon.setTag(null);
        this.profileIcon.setTag(null);
        this.searchIcon.setTag(null);
        (this.viewFlipper = (ViewFlipper)array[0]).setTag(null);
        (this.relativeLayout = (RelativeLayout)array[5]).setTag(null);
        this.setRootTag(view);
        this.backClickListener = new IndexClickListener(this, 1);
        this.basketClickListener = new IndexClickListener(this, 2);
        this.invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final HomeActivity activity = this.mActivity;
        // 0x3 means the activity changed or a full rebind was requested.
        final long activityChanged = dirtyFlags & 0x3L;
        ShowProfileClickListener clickListener = null;
        ShowHomeClickListener homeClickListener;
        ShowSearchClickListener searchClickListener;
        // A null activity leaves all three listeners null, so the views below have their click
        // listeners cleared.
        if (activityChanged != 0L && activity != null) {
            ShowProfileClickListener cachedProfileListener = this.profileClickListener;
            if (cachedProfileListener == null) {
                cachedProfileListener = new ShowProfileClickListener();
                this.profileClickListener = cachedProfileListener;
            }
            // For a non-null activity setActivity returns the cached listener itself, so repeated
            // rebinds create no new objects.
            clickListener = cachedProfileListener.setActivity(activity);
            ShowHomeClickListener cachedHomeListener = this.homeClickListener;
            if (cachedHomeListener == null) {
                cachedHomeListener = new ShowHomeClickListener();
                this.homeClickListener = cachedHomeListener;
            }
            homeClickListener = cachedHomeListener.setActivity(activity);
            ShowSearchClickListener cachedSearchListener = this.searchClickListener;
            if (cachedSearchListener == null) {
                cachedSearchListener = new ShowSearchClickListener();
                this.searchClickListener = cachedSearchListener;
            }
            searchClickListener = cachedSearchListener.setActivity(activity);
        }
        else {
            searchClickListener = null;
            homeClickListener = null;
        }
        // These two listeners read mActivity at click time, so they are attached once on a full
        // rebind and not again when the activity changes.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.trackOrderIcon.setOnClickListener(this.basketClickListener);
            this.ordersIcon.setOnClickListener(this.backClickListener);
        }
        if (activityChanged != 0x0L) {
            // The relative layout opens the home fragment, the profile icon the profile fragment
            // and the search icon the search fragment.
            this.profileIcon.setOnClickListener(clickListener);
            this.searchIcon.setOnClickListener(searchClickListener);
            this.relativeLayout.setOnClickListener(homeClickListener);
        }
    }
    
    @Override
    public final void onItemClick(final int n, final View view) {
        // Index 1 shows the orders tab and 2 the track-order tab; the activity is read at click
        // time, and a null activity makes the click a no-op.
        if (n != 1) {
            if (n == 2) {
                final HomeActivity activity = this.mActivity;
                if (activity != null) {
                    activity.showTrackOrderTab();
                }
            }
        }
        else {
            final HomeActivity activity = this.mActivity;
            if (activity != null) {
                activity.showOrdersTab();
            }
        }
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    public static class ShowHomeClickListener implements View.OnClickListener
    {
        private HomeActivity activity;
        
        @Override
        public void onClick(final View view) {
            this.activity.showHomeFragment(view);
        }
        
        /**
         * Returning null for a null activity lets executeBindings clear the view's listener rather
         * than attach one whose onClick would dereference null.
         */
        public ShowHomeClickListener setActivity(final HomeActivity activity) {
            this.activity = activity;
            if (activity == null) {
                return null;
            }
            return this;
        }
    }
    
    public static class ShowProfileClickListener implements View.OnClickListener
    {
        private HomeActivity activity;
        
        @Override
        public void onClick(final View view) {
            this.activity.showProfileFragment(view);
        }
        
        /**
         * Same contract as ShowHomeClickListener.setActivity.
         */
        public ShowProfileClickListener setActivity(final HomeActivity activity) {
            this.activity = activity;
            if (activity == null) {
                return null;
            }
            return this;
        }
    }
    
    public static class ShowSearchClickListener implements View.OnClickListener
    {
        private HomeActivity activity;
        
        @Override
        public void onClick(final View view) {
            this.activity.showSearchFragment(view);
        }
        
        /**
         * Same contract as ShowHomeClickListener.setActivity.
         */
        public ShowSearchClickListener setActivity(final HomeActivity activity) {
            this.activity = activity;
            if (activity == null) {
                return null;
            }
            return this;
        }
    }
}
