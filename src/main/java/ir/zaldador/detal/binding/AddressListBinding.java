/*
 * Abstract binding for an address-list screen. It exposes the root, empty-state image, toolbar
 * row, loading overlay, recycler view and four text views as final fields, and declares
 * setAddressListActivity so a subclass can store the activity in addressListActivity.
 */
package ir.zaldador.detal.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.zaldador.detal.address.userAddressList.AddressListActivity;
import ir.zaldador.detal.util.MyTextView;

public abstract class AddressListBinding extends ViewDataBinding {


    /**
     * Holds the activity a subclass stores through setAddressListActivity and stays null until
     * then.
     */
    protected AddressListActivity addressListActivity;
    public final RelativeLayout rlRoot;
    public final ImageView imgEmpty;
    public final LinearLayout llToolbar;
    public final RelativeLayout rlLoading;
    public final RecyclerView rvAddresses;
    public final MyTextView txtTitle;
    public final MyTextView txtEdit;
    public final MyTextView txtAddAddress;
    public final MyTextView txtCount;

    protected AddressListBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout rlRoot
            , ImageView imgEmpty
            , ImageView imgBack
            , LinearLayout llContent
            , LinearLayout llToolbar
            , RelativeLayout rlLoading
            , RecyclerView rvAddresses
            , Toolbar toolbar
            , MyTextView txtTitle
            , MyTextView txtEdit
            , MyTextView txtAddAddress
            , MyTextView txtListEmpty
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.rlRoot = rlRoot;
        this.imgEmpty = imgEmpty;
        this.llToolbar = llToolbar;
        this.rlLoading = rlLoading;
        this.rvAddresses = rvAddresses;
        this.txtTitle = txtTitle;
        this.txtEdit = txtEdit;
        this.txtAddAddress = txtAddAddress;
        // The view passed in as txtListEmpty is exposed as txtCount, so code that needs the
        // list-empty text must use txtCount.
        this.txtCount = txtListEmpty;
    }


    public abstract void setAddressListActivity(AddressListActivity addressListActivity);
}
