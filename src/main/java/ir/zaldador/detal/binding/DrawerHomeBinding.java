/*
 * Holds the home screen's drawer layout and two nested bindings, one for the main content and one
 * for the drawer menu.
 */
package ir.zaldador.detal.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class DrawerHomeBinding extends ViewDataBinding
{
    public final DrawerLayout drawerLayout;
    public final AbstractHomeActivityBinding content;
    public final ProfileMenuBinding drawerMenu;
    
    protected DrawerHomeBinding(final Object o, final View view, final int n, final DrawerLayout drawerLayout, final AbstractHomeActivityBinding homeViewBinding, final ProfileMenuBinding slidingMenuBinding) {
        super(o, view, n);
        this.drawerLayout = drawerLayout;
        this.content = homeViewBinding;
        // Registering each nested binding as contained ties its rebinds to this parent binding.
        this.setContainedBinding(this.content);
        this.drawerMenu = slidingMenuBinding;
        this.setContainedBinding(this.drawerMenu);
    }
}
