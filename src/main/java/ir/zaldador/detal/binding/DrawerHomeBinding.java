package ir.zaldador.detal.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class DrawerHomeBinding extends ViewDataBinding
{
    public final DrawerLayout drawerLayout;
    public final AbstractHomeActivityBinding homeViewBinding;
    public final ProfileMenuBinding slidingMenuBinding;
    
    protected DrawerHomeBinding(final Object o, final View view, final int n, final DrawerLayout drawerLayout, final AbstractHomeActivityBinding homeViewBinding, final ProfileMenuBinding slidingMenuBinding) {
        super(o, view, n);
        this.drawerLayout = drawerLayout;
        this.homeViewBinding = homeViewBinding;
        // Registering each included binding as contained lets this binding drive their rebinds
        // along with its own.
        this.setContainedBinding(this.homeViewBinding);
        this.slidingMenuBinding = slidingMenuBinding;
        this.setContainedBinding(this.slidingMenuBinding);
    }
}
