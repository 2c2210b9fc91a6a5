/*
 * Holds typed references to the add-address screen's views and its AddNewAddressActivity variable,
 * filled once by a subclass constructor from the inflated layout. Callers read the public finals
 * to reach the form inputs, the map and pin images, and the loading views. setActivity is
 * abstract, so the subclass decides how a new activity reaches the views.
 */
package ir.zaldador.detal.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import ir.zaldador.detal.address.addNewAddress.AddNewAddressActivity;
import ir.zaldador.detal.util.MyButton;
import ir.zaldador.detal.util.MyEditText;
import ir.zaldador.detal.util.MyTextView;

public abstract class AddNewAddressBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final LottieAnimationView lottieView;
    public final MyTextView titleText;
    public final MyButton submitButton;
    public final LinearLayout formLayout;
    public final MyEditText nameInput;
    public final MyEditText phoneInput;
    public final MyEditText addressInput;
    public final MyEditText postalCodeInput;
    public final MyEditText noteInput;
    public final ImageView mapPinImage;
    public final ImageView locationImage;
    public final ConstraintLayout contentLayout;
    public final RelativeLayout mapLayout;
    /**
     * Protected so that only the binding subclass writes it, through setActivity.
     */
    protected AddNewAddressActivity activity;
    public final MyTextView toolbarTitle;

    protected AddNewAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   RelativeLayout rootLayout, ImageView closeImage, LottieAnimationView lottieView,
                                   MyTextView loadingMsgText, MyButton submitButton, LinearLayout formLayout,
                                   MyEditText nameInput, MyEditText phoneInput, MyEditText addressInput,
                                   MyEditText postalCodeInput, MyEditText noteInput, ImageView imageView,
                                   ImageView mapPinImage, ImageView locationImage, LinearLayout infoLayout,
                                   LinearLayout formLayout1, ConstraintLayout contentLayout, MyTextView subtitleText,
                                   RelativeLayout mapLayout, Toolbar toolbar, MyTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.lottieView = lottieView;
        // The titleText field receives the argument passed as loadingMsgText, while toolbarTitle,
        // assigned last, receives the parameter named titleText; field names and parameter names
        // do not line up here, so match by position in the call, not by name.
        this.titleText = loadingMsgText;
        this.submitButton = submitButton;
        this.formLayout = formLayout;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.postalCodeInput = postalCodeInput;
        this.noteInput = noteInput;
        this.mapPinImage = mapPinImage;
        this.locationImage = locationImage;
        this.contentLayout = contentLayout;
        this.mapLayout = mapLayout;
        this.toolbarTitle = titleText;
    }

    /**
     * Abstract; the subclass decides how the value is kept and applied to the views.
     */
    public abstract void setActivity(AddNewAddressActivity activity);

}
