/*
 * Holds typed references to the phone-verification screen's views: the number entry and start
 * button, the code entry with activate, resend, voice-call and countdown views, the introducer
 * number panel, a loading overlay and a ViewFlipper that shows one child at a time. A subclass
 * resolves the views and passes them in positional order, and the constructor keeps sixteen as
 * public finals. No variable is declared, so screen logic drives the views through these fields.
 */
package ir.zaldador.detal.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.util.MyButton;
import ir.zaldador.detal.util.MyEditText;
import ir.zaldador.detal.util.MyTextView;

public abstract class PhoneVerificationBinding extends ViewDataBinding {
    public final MyButton activateButton;
    public final MyTextView resendCodeText;
    public final MyButton startButton;
    public final MyButton voiceCallButton;
    public final MyEditText introducerNumberInput;
    public final MyEditText phoneNumberInput;
    public final MyEditText verificationInput;
    public final FrameLayout informerFrame;
    public final LinearLayout counterLayout;
    public final LinearLayout informerNumberLayout;
    public final LinearLayout informerLayout;
    public final RelativeLayout loadingLayout;
    public final ImageView triangleImage;
    /**
     * agreementText is typed MyButton, unlike the other ...Text fields, which are MyTextView.
     */
    public final MyButton agreementText;
    public final MyTextView secondsText;
    public final ViewFlipper viewFlipper;

    protected PhoneVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       MyButton activateButton, ImageButton backButton, MyTextView editMobileText,
                                       MyTextView resendCodeText, MyButton startButton, MyButton voiceCallButton,
                                       MyEditText introducerNumberInput, MyEditText phoneNumberInput, MyEditText verificationInput,
                                       FrameLayout informerFrame, ImageView closeImage, LinearLayout managerInformerLayout,
                                       LinearLayout counterLayout, LinearLayout informerNumberLayout, LinearLayout informerLayout,
                                       MyTextView titleText, RelativeLayout loadingLayout, ImageView triangleImage,
                                       MyButton agreementText, MyTextView secondsText, ViewFlipper viewFlipper) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field takes the parameter of the same name; since views arrive positionally, a
        // subclass must follow the parameter order exactly, including the entries that have no
        // field.
        this.activateButton = activateButton;
        this.resendCodeText = resendCodeText;
        this.startButton = startButton;
        this.voiceCallButton = voiceCallButton;
        this.introducerNumberInput = introducerNumberInput;
        this.phoneNumberInput = phoneNumberInput;
        this.verificationInput = verificationInput;
        this.informerFrame = informerFrame;
        this.counterLayout = counterLayout;
        this.informerNumberLayout = informerNumberLayout;
        this.informerLayout = informerLayout;
        this.loadingLayout = loadingLayout;
        this.triangleImage = triangleImage;
        this.agreementText = agreementText;
        this.secondsText = secondsText;
        this.viewFlipper = viewFlipper;
    }
}
