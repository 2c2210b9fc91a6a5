/*
 * Exposes the three views of an animated message screen (an animation view, an exit button text
 * and a message text) as public final fields, so callers reach them directly.
 * AnimatedMessageBindingImpl locates the views and hands them to the protected constructor.
 */
package ir.zaldador.detal.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AnimatedMessageBinding extends ViewDataBinding {
    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final ir.zaldador.detal.util.MyTextView btnExit;
    public final ir.zaldador.detal.util.MyTextView txtMessage;

    protected AnimatedMessageBinding(Object bindingComponent, View root, int localFieldCount
            , com.airbnb.lottie.LottieAnimationView animationView
            , ir.zaldador.detal.util.MyTextView btnExit
            , ir.zaldador.detal.util.MyTextView txtMessage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.btnExit = btnExit;
        this.txtMessage = txtMessage;
    }
}
