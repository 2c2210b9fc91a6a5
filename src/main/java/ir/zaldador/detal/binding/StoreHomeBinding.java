/*
 * Binds a store detail layout to a StoreDetailFragment through three click listeners. On the
 * fragment, imgFirst calls onBackClicked, imgSecond calls onOrderClicked and llFirst calls
 * onBasketClicked. setHomeFragment or invalidateAll marks dirtyFlags and requests a rebind.
 * executeBindings then reuses one instance of each listener class, points it at the current
 * fragment and sets it on its view, while no other view is bound. With no fragment set, all three
 * views get a null listener.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.home.storedetail.StoreDetailFragment;

public class StoreHomeBinding extends HomeFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout ids to slots 4 to 19 of an array of size 20. Slots 0 to 3 are not listed but are
     * read by the constructor.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(ir.zaldador.detal.R.id.toolbar, 4);
        viewsWithIds.put(ir.zaldador.detal.R.id.linearLayout, 5);
        viewsWithIds.put(ir.zaldador.detal.R.id.txtStoreName, 6);
        viewsWithIds.put(ir.zaldador.detal.R.id.txtStoreAddress, 7);
        viewsWithIds.put(ir.zaldador.detal.R.id.llHeader, 8);
        viewsWithIds.put(ir.zaldador.detal.R.id.txtLike, 9);
        viewsWithIds.put(ir.zaldador.detal.R.id.txtStatus, 10);
        viewsWithIds.put(ir.zaldador.detal.R.id.imgStatus, 11);
        viewsWithIds.put(ir.zaldador.detal.R.id.txtprepreTime, 12);
        viewsWithIds.put(ir.zaldador.detal.R.id.animateTimer, 13);
        viewsWithIds.put(ir.zaldador.detal.R.id.txtStoreDiscountTitle, 14);
        viewsWithIds.put(ir.zaldador.detal.R.id.tlcategories, 15);
        viewsWithIds.put(ir.zaldador.detal.R.id.vpCategories, 16);
        viewsWithIds.put(ir.zaldador.detal.R.id.txtOrderCount, 17);
        viewsWithIds.put(ir.zaldador.detal.R.id.shadow, 18);
        viewsWithIds.put(ir.zaldador.detal.R.id.imgStoreLogo, 19);
    }

    public StoreHomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includes, viewsWithIds));
    }

    /**
     * Bit value 1 marks a new fragment and bit value 2 a full rebind. The initial -1 keeps
     * hasPendingBindings true until the first pass.
     */
    private long dirtyFlags = -1l;
    /**
     * Holds the root from slot 0 so its tag can be cleared.
     */
    private final ViewFlipper viewFlipper;
    @Override
    public void setHomeFragment(StoreDetailFragment homeFragment) {
        this.homeFragment = homeFragment;
        synchronized(this) {
            dirtyFlags |= 1l;
        }
        // Uses the same id 9 that setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every other id with false. A value for id 9 that is not a StoreDetailFragment
        // fails at the cast.
        if (variableId != 9) return false;
        setHomeFragment((StoreDetailFragment) variable);
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with bit 2, which the 0x3 mask still matches, so all three
            // listeners are rebound.
            dirtyFlags = 2l;
        }
        requestRebind();
    }

    private StoreHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.airbnb.lottie.LottieAnimationView) bindings[13]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[11]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[19]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.ImageView) bindings[18]
                , (com.google.android.material.tabs.TabLayout) bindings[15]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
                , (ir.zaldador.detal.util.MyTextView) bindings[9]
                , (ir.zaldador.detal.util.MyTextView) bindings[17]
                , (ir.zaldador.detal.util.MyTextView) bindings[10]
                , (ir.zaldador.detal.util.MyTextView) bindings[7]
                , (ir.zaldador.detal.util.MyTextView) bindings[14]
                , (ir.zaldador.detal.util.MyTextView) bindings[6]
                , (ir.zaldador.detal.util.MyTextView) bindings[12]
                , (ir.zaldador.detal.util.ViewPagerCustomDuration) bindings[16]
        );
        // Clears tags on the three clickable views and, below, on the root.
        this.imgFirst.setTag(null);
        this.imgSecond.setTag(null);
        this.llFirst.setTag(null);
        this.viewFlipper = (android.widget.ViewFlipper) bindings[0];
        this.viewFlipper.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    /**
     * Each is created on first use and reused afterwards; only the fragment it points at changes.
     */
    private StoreHomeBinding.CallClickListener callClickListener;
    private StoreHomeBinding.ReviewClickListener reviewClickListener;
    private StoreHomeBinding.HeaderClickListener headerClickListener;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Takes and clears the flags under the lock so changes made during this pass schedule
            // another pass.
            this.dirtyFlags = 0;
        }
        StoreHomeBinding.CallClickListener callListener = null;
        StoreDetailFragment homeFragment = this.homeFragment;
        StoreHomeBinding.ReviewClickListener reviewListener = null;
        StoreHomeBinding.HeaderClickListener headerListener = null;

        // With a null fragment this block is skipped and all three locals stay null.
        if ((dirtyFlags & 0x3L) != 0 && homeFragment != null) {
            if (callClickListener == null) {
                callClickListener = new StoreHomeBinding.CallClickListener();
            }
            callListener = callClickListener.bind(homeFragment);

            if (reviewClickListener == null) {
                reviewClickListener = new StoreHomeBinding.ReviewClickListener();
            }
            reviewListener = reviewClickListener.bind(homeFragment);

            if (headerClickListener == null) {
                headerClickListener = new StoreHomeBinding.HeaderClickListener();
            }
            headerListener = headerClickListener.bind(homeFragment);
        }
        // Runs even when the listeners are null, which clears any handler set by an earlier pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imgFirst.setOnClickListener(headerListener);

            this.imgSecond.setOnClickListener(callListener);

            this.llFirst.setOnClickListener(reviewListener);
        }

    }
    /**
     * Forwards a click, with its view, to onOrderClicked on the bound fragment. bind returns null
     * for a null fragment, so executeBindings only attaches an instance that has a target.
     */
    public static class CallClickListener implements android.view.View.OnClickListener{
        private StoreDetailFragment viewModel;
        public CallClickListener bind(StoreDetailFragment viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onOrderClicked(view); 
        }
    }
    /**
     * Forwards a click, with its view, to onBasketClicked on the bound fragment; bind returns null
     * for a null fragment.
     */
    public static class ReviewClickListener implements android.view.View.OnClickListener{
        private StoreDetailFragment viewModel;
        public ReviewClickListener bind(StoreDetailFragment viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onBasketClicked(view); 
        }
    }
    /**
     * Forwards a click, with its view, to onBackClicked on the bound fragment; bind returns null
     * for a null fragment.
     */
    public static class HeaderClickListener implements android.view.View.OnClickListener{
        private StoreDetailFragment viewModel;
        public HeaderClickListener bind(StoreDetailFragment viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onBackClicked(view); 
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist (count 0), so a field change never causes a rebind.
        return false;
    }


}
