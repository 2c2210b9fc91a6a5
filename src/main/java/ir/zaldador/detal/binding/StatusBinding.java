/*
 * Abstract binding with a primary and a secondary text view and a Status model that a subclass
 * stores through setStatus. The status field stays null until that call.
 */
package ir.zaldador.detal.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.service.model.Status;
import ir.zaldador.detal.util.MyTextView;

public abstract class StatusBinding extends ViewDataBinding {


    protected Status status;
    public final MyTextView txtPrimary;
    public final MyTextView txtSecondary;

    protected StatusBinding(Object bindingComponent, View root, int localFieldCount
            , MyTextView txtPrimary
            , MyTextView txtSecondary
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.txtPrimary = txtPrimary;
        this.txtSecondary = txtSecondary;
    }


    public abstract void setStatus(Status status);
}
