/*
 * Abstract base binding for a row with a title, a subtitle and a toggle switch. The constructor
 * stores all four views it receives as public fields, taking the subtitle before the title in its
 * parameter order.
 */
package ir.zaldador.detal.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.util.MyTextView;

public abstract class SwitchRowBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final SwitchCompat toggleSwitch;
    public final MyTextView titleText;
    public final MyTextView subtitleText;

    protected SwitchRowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout rootLayout
            , SwitchCompat toggleSwitch
            , MyTextView subtitleText
            , MyTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.toggleSwitch = toggleSwitch;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
