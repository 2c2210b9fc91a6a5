/*
 * Declares the status row's layout and two text views, plus the Status variable whose setter the
 * implementing class provides.
 */
package ir.zaldador.detal.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.service.model.Status;
import ir.zaldador.detal.util.MyTextView;

public abstract class OrderStatusBinding extends ViewDataBinding
{
    public final LinearLayout statusLayout;
    public final MyTextView statusText;
    public final MyTextView orderNoText;
    /**
     * Written by setStatus in the implementation and read when the views are rebound.
     */
    protected Status status;
    
    protected OrderStatusBinding(final Object o, final View view, final int n, final LinearLayout statusLayout, final MyTextView statusText, final MyTextView orderNoText) {
        super(o, view, n);
        this.statusLayout = statusLayout;
        this.statusText = statusText;
        this.orderNoText = orderNoText;
    }
    
    public abstract void setStatus(final Status p0);
}
