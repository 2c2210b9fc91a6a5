/*
 * Binds the categories screen and routes two clicks to CategoriesFragment: the menu button calls
 * onCartClick and the cart layout calls onRefreshClick. setFragment, or setVariable with id 9,
 * stores the fragment, sets dirty bit 0x1 and requests a rebind. executeBindings then creates or
 * reuses one CartClickListener and one MenuClickListener, points them at the current fragment and
 * attaches them. Either dirty bit (mask 0x3) triggers this rewiring, so changing the fragment
 * changes what the clicks reach. With a null fragment, both views get a null listener.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.R;
import ir.zaldador.detal.home.browse.CategoriesFragment;

public class HomeFragmentBinding2 extends AbstractHomeFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts =null;
    private static final SparseIntArray viewIdsMap =new SparseIntArray();

    static {
        // Slots 0 to 2 (root flipper, cart layout, menu button) are not mapped here and are found
        // from their tags. Indices 3 to 12 come from this map, giving 13 slots.
        viewIdsMap.put(R.id.toolbar, 3);
        viewIdsMap.put(R.id.linearLayout, 4);
        viewIdsMap.put(R.id.img_basket, 5);
        viewIdsMap.put(R.id.txtOrderCount, 6);
        viewIdsMap.put(R.id.toolbar_title, 7);
        viewIdsMap.put(R.id.tabLayout, 8);
        viewIdsMap.put(R.id.shadow, 9);
        viewIdsMap.put(R.id.flipper, 10);
        viewIdsMap.put(R.id.vpCategories, 11);
        viewIdsMap.put(R.id.white_shadow, 12);
    }
    // views
    private final android.widget.ViewFlipper rootFlipper;
    // listeners
    private CartClickListener cartListener;
    /**
     * Both listener objects are created on the first pass that has a non-null fragment and are
     * reused afterwards; only the fragment they point at changes.
     */
    private MenuClickListener menuListener;

    public HomeFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIdsMap));
    }
    private HomeFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 also becomes rootFlipper below, which is a different view from the flipper field
        // in slot 10.
        super(bindingComponent, root, 0
            , (android.widget.ViewFlipper) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (ir.zaldador.detal.util.MyTextView) bindings[7]
            , (ir.zaldador.detal.util.MyTextView) bindings[6]
            , (ir.zaldador.detal.util.ViewPagerCustomDuration) bindings[11]
            , (android.widget.ImageView) bindings[12]
            );
        this.menuButton.setTag(null);
        this.rootFlipper = (android.widget.ViewFlipper) bindings[0];
        this.rootFlipper.setTag(null);
        // Clears the tags of the three views that were located by tag rather than by id.
        this.cartLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2. Either bit in mask 0x3 makes executeBindings
                // rebuild both listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 9 is handled. A value that is not a CategoriesFragment makes the cast throw
        // ClassCastException.
        if (variableId != 9) return false;
        setFragment((ir.zaldador.detal.home.browse.CategoriesFragment) variable);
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
    public void setFragment(ir.zaldador.detal.home.browse.CategoriesFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property id 9, matching the id that setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the flags are cleared, so a setFragment arriving later sets a new bit
        // and triggers another pass.
        ir.zaldador.detal.home.browse.CategoriesFragment fragment = mFragment;
        // Stays null unless a fragment is present, which is what removes cartLayout's click
        // listener for a null fragment.
        ir.zaldador.detal.binding.HomeFragmentBinding2.CartClickListener fragmentOnRefreshClickAndroidViewViewOnClickListener = null;
        // Holds the MenuClickListener destined for menuButton; its onClick calls onCartClick.
        ir.zaldador.detal.binding.HomeFragmentBinding2.MenuClickListener fragmentOnCartClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // read (fragment != null) ? fragment.onRefreshClick(fragment) : null
                boolean fragmentJavaLangObjectNull;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                        // The fragment is non-null here, so setFragment returns the listener
                        // itself rather than null.
                        fragmentOnRefreshClickAndroidViewViewOnClickListener = ((cartListener == null) ? (cartListener = new ir.zaldador.detal.binding.HomeFragmentBinding2.CartClickListener()) : cartListener).setFragment(fragment);
                }
            // read (fragment != null) ? fragment.onCartClick(fragment) : null
            boolean fragmentJavaLangObjectNull2;



            fragmentJavaLangObjectNull2 = (fragment) != (null);
            if (fragmentJavaLangObjectNull2) {



                    // Same pattern for the menu button: the cached listener is retargeted at the
                    // current fragment.
                    fragmentOnCartClickAndroidViewViewOnClickListener = ((menuListener == null) ? (menuListener = new ir.zaldador.detal.binding.HomeFragmentBinding2.MenuClickListener()) : menuListener).setFragment(fragment);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.menuButton.setOnClickListener(fragmentOnCartClickAndroidViewViewOnClickListener);
            // Worked case: setFragment(f) sets 0x1, dirtyFlags & 0x3 equals 0x1, and both
            // listeners are pointed at f and reattached. After setFragment(null), both views get
            // null and stop responding, while the cached listener objects keep their previous
            // fragment until a non-null one arrives.
            this.cartLayout.setOnClickListener(fragmentOnRefreshClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class CartClickListener implements android.view.View.OnClickListener{
        private CategoriesFragment value;
        public CartClickListener setFragment(CategoriesFragment value) {
            this.value = value;
            // Returns null for a null fragment, so the result can be passed straight to
            // setOnClickListener to remove the listener.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is not checked for null; the listener is only attached after setFragment
            // received a non-null fragment.
            this.value.onRefreshClick(arg0); 
        }
    }

    public static class MenuClickListener implements android.view.View.OnClickListener{
        private CategoriesFragment value;
        public MenuClickListener setFragment(CategoriesFragment value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click on the menu button to the fragment's onCartClick.
            this.value.onCartClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
