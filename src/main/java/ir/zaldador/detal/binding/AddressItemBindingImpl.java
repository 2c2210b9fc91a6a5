/*
 * Binds one address row. Each setter stores its value, sets a dirty bit under the lock and
 * requests a rebind. executeBindings then takes and clears all bits at once and updates only the
 * view groups whose inputs changed: position sets the colours, the address sets the texts and
 * default-icon drawable, and isDefault sets icon visibility. The three icons share one callback,
 * onItemClick, which forwards to the handler with the current address.
 */
package ir.zaldador.detal.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.R;
import ir.zaldador.detal.listener.IndexClickListener;
import ir.zaldador.detal.address.AddressAdapter.AddressViewHolder;
import ir.zaldador.detal.service.model.Address;
import ir.zaldador.detal.util.MyTextView;

public class AddressItemBindingImpl extends AddressItemBinding implements IndexClickListener.IndexClickCallback
{
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // bit 0x1: position, 0x2: address, 0x4: isDefault, 0x8: handler, 0x10: full rebind
    private long mDirtyFlags;
    /**
     * Built once in the constructor with indices 2, 3 and 1; onItemClick maps those indices to
     * delete, set-default and edit.
     */
    private final View.OnClickListener deleteClickListener;
    private final View.OnClickListener defaultClickListener;
    private final View.OnClickListener editClickListener;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public AddressItemBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings walks the inflated row and returns a six-slot view array, indexed as the
        // private constructor below expects.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, AddressItemBindingImpl.sIncludes, AddressItemBindingImpl.sViewsWithIds));
    }
    
    @Override
    public void setAddress(final Address address) {
        // An address only changes texts and the drawable; icon visibility follows setIsDefault
        // alone, even when the address's own default value is 1.
        this.address = address;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }
    
    @Override
    public void setPosition(final int position) {
        // Only the parity of the position reaches the views, so moving from 2 to 4 rebinds the
        // colours but yields the same ones.
        this.position = position;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(15);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false and change nothing; a null Boolean or Integer for ids 11 or 15
        // throws on unboxing, and a value of the wrong type throws ClassCastException.
        if (variableId == 1) setHandler((AddressViewHolder) variable);
        else if (variableId == 3) setAddress((Address) variable);
        else if (variableId == 11) setIsDefault((Boolean) variable);
        else if (variableId == 15) setPosition((Integer) variable);
        else return false;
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
            // Setting only 0x10 is enough, because every mask tested in executeBindings includes
            // it.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }
    
    private AddressItemBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slot 0 is the row layout, 1 edit, 2 delete, 3 title, 4 detail and 5 the default icon; 0
        // local fields means nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, view, 0, (ImageView)array[2], (ImageView)array[1], (ImageView)array[5], (LinearLayout)array[0], (MyTextView)array[3], (MyTextView)array[4]);
        this.mDirtyFlags = -1L;
        this.iconDelete.setTag(null);
        this.iconEdit.setTag(null);
        this.iconDefault.setTag(null);
        this.addressLayout.setTag(null);
        this.titleText.setTag(null);
        this.detailText.setTag(null);
        this.setRootTag(view);
        this.deleteClickListener = new IndexClickListener(this, 2);
        this.defaultClickListener = new IndexClickListener(this, 3);
        this.editClickListener = new IndexClickListener(this, 1);
        // Replaces the -1 set above with the full-rebind bit and schedules the first pass.
        this.invalidateAll();
    }
    
    @Override
    public void setIsDefault(final boolean isDefault) {
        this.isDefault = isDefault;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }
    
    @Override
    public void setHandler(final AddressViewHolder handler) {
        // Sets bit 0x8, but executeBindings tests no mask containing 0x8, so no view changes;
        // onItemClick reads the handler when the click happens.
        this.handler = handler;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock and the pass works on the copy, so a
            // setter that runs meanwhile keeps its bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final int position = this.position;
        final Address address = this.address;
        final boolean isDefault = this.isDefault;
        // Each mask pairs a variable bit with 0x10 so a full rebind refreshes every group: 0x11
        // position, 0x12 address, 0x14 isDefault.
        final long positionChanged = dirtyFlags & 0x11L;
        int visibility = 0;
        int backgroundColor;
        int titleColor;
        int detailColor;
        if (positionChanged != 0L) {
            // Parity comes from the remainder, so negative odd numbers also count as odd: -3 % 2
            // is -1, not 0.
            final boolean oddPosition = position % 2 != 0;
            if (positionChanged != 0L) {
                long colorFlags;
                long textColorFlag;
                if (oddPosition) {
                    colorFlags = dirtyFlags | 0x100L | 0x400L;
                    textColorFlag = 4096L;
                }
                else {
                    colorFlags = dirtyFlags | 0x80L | 0x200L;
                    textColorFlag = 2048L;
                }
                dirtyFlags = colorFlags | textColorFlag;
            }
            // Example: position 3 makes oddPosition true, so the layout uses even_address_bgcolor
            // and both texts use even_address_textcolor; position 4 uses the odd_ resources.
            backgroundColor = getColorFromResource(this.addressLayout, oddPosition ? R.color.even_address_bgcolor : R.color.odd_address_bgcolor);
            final MyTextView titleText = this.titleText;
            titleColor = oddPosition ? getColorFromResource(titleText, R.color.even_address_textcolor)
                    : getColorFromResource(titleText, R.color.odd_address_textcolor);
            detailColor = oddPosition ? getColorFromResource(this.detailText, R.color.even_address_textcolor)
                    : getColorFromResource(this.detailText, R.color.odd_address_textcolor);
        }
        else {
            // These zero colours are never applied, because the final write-back is guarded by the
            // same 0x11 mask.
            detailColor = 0;
            backgroundColor = 0;
            titleColor = 0;
        }
        final long addressChanged = dirtyFlags & 0x12L;
        String nickname = null;
        String addressText;
        Drawable drawable;
        if (addressChanged != 0L) {
            int defaultValue;
            if (address != null) {
                addressText = address.getAddress();
                nickname = address.getNickname();
                // An address counts as default only when getIsDefault returns exactly 1; a null
                // address binds null texts and the set_default drawable.
                defaultValue = address.getIsDefault();
            }
            else {
                addressText = null;
                defaultValue = 0;
            }
            final boolean defaultAddress = defaultValue == 1;
            if (addressChanged != 0L) {
                dirtyFlags |= defaultAddress ? 0x4000L : 0x2000L;
            }
            drawable = getDrawableFromResource(this.iconDefault, defaultAddress ? R.drawable.default_address : R.drawable.set_default);
        }
        else {
            drawable = null;
            addressText = null;
        }
        final long isDefaultChanged = dirtyFlags & 0x14L;
        int defaultVisibility;
        if (isDefaultChanged != 0L) {
            if (isDefaultChanged != 0L) {
                dirtyFlags |= isDefault ? 65536L : 32768L;
            }
            final boolean notDefault = !isDefault;
            // 0 and 8 are View.VISIBLE and View.GONE. A default row shows only the default icon,
            // and a non-default row shows edit and delete and hides the default icon.
            defaultVisibility = isDefault ? 0 : 8;
            if ((dirtyFlags & 0x14L) != 0x0L) {
                dirtyFlags |= notDefault ? 0x40L : 0x20L;
            }
            if (!notDefault) {
                visibility = 8;
            }
        }
        else {
            defaultVisibility = 0;
        }
        // The listeners are final and read the handler at click time, so they are attached on the
        // full rebind the constructor triggers and never changed afterwards.
        if ((dirtyFlags & 0x10L) != 0x0L) {
            this.iconDelete.setOnClickListener(this.deleteClickListener);
            this.iconEdit.setOnClickListener(this.editClickListener);
            this.iconDefault.setOnClickListener(this.defaultClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0x0L) {
            this.iconDelete.setVisibility(visibility);
            this.iconEdit.setVisibility(visibility);
            this.iconDefault.setVisibility(defaultVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0x0L) {
            // The title view gets the address text and the detail view gets the nickname.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconDefault, drawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, addressText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, nickname);
        }
        if ((dirtyFlags & 0x11L) != 0x0L) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.addressLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            this.titleText.setTextColor(titleColor);
            this.detailText.setTextColor(detailColor);
        }
    }
    
    @Override
    public final void onItemClick(final int n, final View view) {
        // Other indices are ignored, and with no handler set a click does nothing; the address
        // passed is null if none was bound.
        if (n != 1) {
            if (n != 2) {
                if (n == 3) {
                    final Address address = this.address;
                    final AddressViewHolder handler = this.handler;
                    if (handler != null) {
                        handler.requestSetDefault(address);
                    }
                }
            }
            else {
                final Address address = this.address;
                final AddressViewHolder handler = this.handler;
                if (handler != null) {
                    handler.requestDelete(address);
                }
            }
        }
        else {
            final Address address = this.address;
            final AddressViewHolder handler = this.handler;
            if (handler != null) {
                handler.requestEdit(address);
            }
        }
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
