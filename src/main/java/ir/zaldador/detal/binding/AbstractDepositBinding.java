/*
 * Base class for the deposit screen binding. The subclass passes its constructor 23 views from the
 * layout. Six of them are kept as public final fields, and the DepositActivity is held in
 * mActivity. Subclasses implement setActivity to fill mActivity, and the activity is then read
 * when the back image is clicked.
 */
package ir.zaldador.detal.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.deposit.DepositActivity;

public abstract class AbstractDepositBinding extends ViewDataBinding {
    /**
     * Set only through the subclass's setActivity and null until then, so any reader must test it
     * before use.
     */
    protected DepositActivity mActivity;

    /**
     * The views that are not assigned below are accepted but not kept, so they cannot be reached
     * through this binding. These are the eleven bank images, the map mode image, the toolbar, the
     * price unit text, the hint layout and the other containers.
     */
    protected AbstractDepositBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ir.zaldador.detal.util.MyTextView connectButton
        , ir.zaldador.detal.util.MyEditText depositEditText
        , android.widget.ImageView imgBank1
        , android.widget.ImageView imgBank10
        , android.widget.ImageView imgBank11
        , android.widget.ImageView imgBank2
        , android.widget.ImageView imgBank3
        , android.widget.ImageView imgBank4
        , android.widget.ImageView imgBank5
        , android.widget.ImageView imgBank6
        , android.widget.ImageView imgBank7
        , android.widget.ImageView imgBank8
        , android.widget.ImageView imgBank9
        , android.widget.ImageView imgBack
        , android.widget.ImageView mapModeImage
        , android.widget.LinearLayout linearLayout
        , android.widget.LinearLayout llDepositHint
        , android.widget.RelativeLayout relativeLayout
        , android.widget.RelativeLayout rootLayout
        , android.widget.RelativeLayout loadingLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , ir.zaldador.detal.util.MyTextView txtPriceUnit
        , ir.zaldador.detal.util.MyTextView depositTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.connectButton = connectButton;
        this.depositEditText = depositEditText;
        this.imgBack = imgBack;
        this.rootLayout = rootLayout;
        this.loadingLayout = loadingLayout;
        this.depositTitle = depositTitle;
    }
    /**
     * Implementations store the activity in mActivity, mark it dirty and request a rebind.
     */
    public abstract void setActivity(ir.zaldador.detal.deposit.DepositActivity Activity);
    //views
    public final ir.zaldador.detal.util.MyTextView connectButton;
    public final ir.zaldador.detal.util.MyEditText depositEditText;
    public final android.widget.ImageView imgBack;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.RelativeLayout loadingLayout;
    public final ir.zaldador.detal.util.MyTextView depositTitle;

}
