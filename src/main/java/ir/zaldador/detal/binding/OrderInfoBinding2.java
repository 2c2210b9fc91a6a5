package ir.zaldador.detal.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OrderInfoBinding2 extends ViewDataBinding {
    public final android.widget.ImageView imgStoreLogo;
    public final android.widget.LinearLayout llStoreInfo;
    public final ir.zaldador.detal.util.MyTextView txtTitle;
    public final ir.zaldador.detal.util.MyTextView txtDate;
    public final ir.zaldador.detal.util.MyTextView txtCost;
    public final ir.zaldador.detal.util.MyTextView txtDescription;

    /**
     * All six views are stored under their parameter names. Subclasses must pass them in the order
     * given here.
     */
    protected OrderInfoBinding2(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView imgStoreLogo
            , android.widget.LinearLayout llStoreInfo
            , ir.zaldador.detal.util.MyTextView txtTitle
            , ir.zaldador.detal.util.MyTextView txtDate
            , ir.zaldador.detal.util.MyTextView txtCost
            , ir.zaldador.detal.util.MyTextView txtDescription
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imgStoreLogo = imgStoreLogo;
        this.llStoreInfo = llStoreInfo;
        this.txtTitle = txtTitle;
        this.txtDate = txtDate;
        this.txtCost = txtCost;
        this.txtDescription = txtDescription;
    }
}
