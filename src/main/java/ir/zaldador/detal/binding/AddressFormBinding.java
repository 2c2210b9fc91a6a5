/*
 * Abstract base binding for an address form. Of the eight views its constructor receives in order,
 * only the linear layout is kept as a public field.
 */
package ir.zaldador.detal.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.util.MyEditText;
import ir.zaldador.detal.util.MyTextView;

public abstract class AddressFormBinding extends ViewDataBinding {
    public final LinearLayout linearLayout;

    protected AddressFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MyTextView btnAddnewAddress
            , LinearLayout linearLayout
            , MyEditText loadingLayout
            , MyEditText contentLayout
            , MyEditText headerText
            , MyEditText costText
            , MyEditText edtNo
            , LinearLayout llApartman
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
    }
}
