package ir.zaldador.detal.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.profile.userinfo.UserInfoFragment;
import ir.zaldador.detal.util.MyButton;
import ir.zaldador.detal.util.MyEditText;
import ir.zaldador.detal.util.MyTextView;

/**
 * Base binding for a settings form backed by a UserInfoFragment. labelText shows the birth date,
 * hintText the gender, formLayout is the loading overlay and enableSwitch the notify switch.
 */
public abstract class SettingsBinding extends ViewDataBinding {
    public final MyButton saveButton;
    public final MyTextView labelText;
    public final MyTextView hintText;
    public final RelativeLayout formLayout;
    public final SwitchCompat enableSwitch;
    public final AppCompatEditText inputEdit;
    public final MyTextView errorText;
    public final MyEditText noteEdit;
    protected UserInfoFragment mViewModel;

    /**
     * tempEdit, mainLayout and messageText are accepted but not stored. Only eight of the
     * eleven views become fields.
     */
    protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MyButton saveButton
            , MyEditText tempEdit
            , ConstraintLayout mainLayout
            , RelativeLayout formLayout
            , SwitchCompat enableSwitch
            , MyTextView labelText
            , AppCompatEditText inputEdit
            , MyTextView hintText
            , MyTextView messageText
            , MyTextView errorText
            , MyEditText noteEdit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.labelText = labelText;
        this.hintText = hintText;
        this.formLayout = formLayout;
        this.enableSwitch = enableSwitch;
        this.inputEdit = inputEdit;
        this.errorText = errorText;
        this.noteEdit = noteEdit;
    }
    /**
     * Implementations store the fragment as mViewModel for use by the binding.
     */
    public abstract void setViewModel(UserInfoFragment ViewModel);
}
