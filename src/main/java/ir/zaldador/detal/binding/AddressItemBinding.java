/*
 * Declares the view handles and bound variables for one address row: delete, edit and default
 * icons, the row layout and two text views, plus the row's position, address, default flag and
 * click handler. AddressItemBindingImpl implements the four setters; each one stores its value,
 * marks it dirty and requests a rebind, and the views are later filled from these fields.
 */
package ir.zaldador.detal.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.address.AddressAdapter.AddressViewHolder;
import ir.zaldador.detal.service.model.Address;
import ir.zaldador.detal.util.MyTextView;

public abstract class AddressItemBinding extends ViewDataBinding
{
    public final ImageView iconDelete;
    public final ImageView iconEdit;
    public final ImageView iconDefault;
    public final LinearLayout addressLayout;
    public final MyTextView titleText;
    public final MyTextView detailText;
    /**
     * Written by the setters below; the implementation reads them when it rebinds or handles a
     * click.
     */
    protected int position;
    protected Address address;
    protected boolean isDefault;
    protected AddressViewHolder handler;
    
    protected AddressItemBinding(final Object o, final View view, final int n, final ImageView iconDelete, final ImageView iconEdit, final ImageView iconDefault, final LinearLayout addressLayout, final MyTextView titleText, final MyTextView detailText) {
        super(o, view, n);
        this.iconDelete = iconDelete;
        this.iconEdit = iconEdit;
        this.iconDefault = iconDefault;
        this.addressLayout = addressLayout;
        this.titleText = titleText;
        this.detailText = detailText;
    }
    
    public abstract void setHandler(final AddressViewHolder p0);
    
    public abstract void setAddress(final Address p0);
    
    public abstract void setIsDefault(final boolean p0);
    
    public abstract void setPosition(final int p0);
}
