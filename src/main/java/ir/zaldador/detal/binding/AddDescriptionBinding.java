/*
 * Abstract base for a screen's data binding. A subclass passes the inflated views to the
 * constructor in a fixed order, and the constructor keeps three of them as public fields. The
 * activity handed to setActivity is held in mActivity, where the concrete binding reads it when a
 * view is clicked.
 */
package ir.zaldador.detal.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.addDescription.AddDescriptionActivity;
import ir.zaldador.detal.util.MyTextView;

public abstract class AddDescriptionBinding extends ViewDataBinding {
    public final MyTextView doneButton;
    public final ImageView mapModeButton;
    protected AddDescriptionActivity mActivity;

    public final LinearLayout storesLayout;

    protected AddDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MyTextView doneButton
            , ImageView imgClose
            , ImageView mapModeButton
            , LinearLayout linearLayout
            , LinearLayout llDescription
            , LinearLayout llStores
            , RelativeLayout rlLoading
            , MyTextView storeTitle
            , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doneButton = doneButton;
        this.mapModeButton = imgClose;
        this.storesLayout = llStores;
    }

    /**
     * Implementations store the activity, raise a dirty flag and request a rebind, so clicks reach
     * whichever activity was set last.
     */
    public abstract void setActivity(AddDescriptionActivity Activity);
}
