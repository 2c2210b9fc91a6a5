/*
 * Binds the home drawer layout, which includes the home_view and sliding_menu layouts as nested
 * bindings. This binding has no variables of its own. It watches the two nested bindings as local
 * fields 0 and 1 and marks itself dirty when either is replaced; each pass runs their pending
 * bindings. Invalidation and pending checks are forwarded to both children.
 */
package ir.zaldador.detal.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import ir.zaldador.detal.R;

public class DrawerHomeBindingImpl extends DrawerHomeBinding
{
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // bit 0x1: home view changed, 0x2: sliding menu changed, 0x4: full rebind
    private long mDirtyFlags;
    
    static {
        (sIncludes = new IncludedLayouts(3)).setIncludes(0, new String[] { "home_view", "sliding_menu" }, new int[] { 1, 2 }, new int[] { R.layout.home_view, R.layout.sliding_menu });
        sViewsWithIds = null;
    }
    
    public DrawerHomeBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings uses sIncludes to place the nested bindings in slots 1 and 2 of a three-slot
        // array, with the drawer layout itself in slot 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, DrawerHomeBindingImpl.sIncludes, DrawerHomeBindingImpl.sViewsWithIds));
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Local field 0 is the content binding and 1 the drawer menu, matching the count of 2
        // passed to the superclass; any other id is ignored.
        if (n != 0) {
            if (n != 1) {
                return false;
            }
            return this.onChangeSlidingMenu((ProfileMenuBinding)o, n2);
        }
        else {
            return this.onChangeHomeView((AbstractHomeActivityBinding)o, n2);
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either child counts as pending here even when this binding's own flags
        // are clear.
        return this.content.hasPendingBindings() || this.drawerMenu.hasPendingBindings();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.content.invalidateAll();
        this.drawerMenu.invalidateAll();
        this.requestRebind();
    }
    
    private DrawerHomeBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 2, (DrawerLayout)array[0], (AbstractHomeActivityBinding)array[1], (ProfileMenuBinding)array[2]);
        this.mDirtyFlags = -1L;
        this.drawerLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    private boolean onChangeHomeView(final AbstractHomeActivityBinding abstractHomeActivityBinding, final int n) {
        // Field id 0 reports that the whole object changed; any other id returns false and sets
        // nothing.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeSlidingMenu(final ProfileMenuBinding profileMenuBinding, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The bits are cleared without being inspected, because every change leads to the same
            // action: running both children's bindings.
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.content);
        ViewDataBinding.executeBindingsOn(this.drawerMenu);
    }
}
