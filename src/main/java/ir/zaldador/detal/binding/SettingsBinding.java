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
 * Base binding for a settings form backed by a UserInfoFragment. The field names do not follow the
 * view types, for example labelText is a RelativeLayout and hintText is a SwitchCompat.
 */
public abstract class SettingsBinding extends ViewDataBinding {
    public final MyButton saveButton;
    public final RelativeLayout labelText;
    public final SwitchCompat hintText;
    public final MyTextView headerText;
    public final AppCompatEditText inputEdit;
    public final MyTextView noteText;
    public final MyTextView errorText;
    public final MyEditText noteEdit;
    protected UserInfoFragment mViewModel;

    /**
     * enableSwitch, formLayout and messageText are accepted but not stored. Only eight of the
     * eleven views become fields.
     */
    protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MyButton saveButton
            , MyEditText enableSwitch
            , ConstraintLayout formLayout
            , RelativeLayout labelText
            , SwitchCompat hintText
            , MyTextView headerText
            , AppCompatEditText inputEdit
            , MyTextView noteText
            , MyTextView messageText
            , MyTextView errorText
            , MyEditText noteEdit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.labelText = labelText;
        this.hintText = hintText;
        this.headerText = headerText;
        this.inputEdit = inputEdit;
        this.noteText = noteText;
        this.errorText = errorText;
        this.noteEdit = noteEdit;
    }
    /**
     * Implementations store the fragment as mViewModel for use by the binding.
     */
    public abstract void setViewModel(UserInfoFragment ViewModel);
}
