/*
 * An edit text that chooses an IRANSansMobile font from the first FontName attribute, where the
 * value password also masks input, and passes text set through setText to PriceFormatter.format.
 */
package ir.zaldador.detal.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import ir.zaldador.detal.R;

public class MyEditText extends AppCompatEditText {

    Typeface normalTypeface;

    public MyEditText(Context context) {
        super(context);

    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        if (text != null) {
            // Applies to text set by code; what the user types edits the buffer directly and does
            // not pass through here.
            text = PriceFormatter.format(text.toString());
        }
        super.setText(text, type);
    }


    public MyEditText(Context context, AttributeSet attrs) {
        // Defaults to editTextStyle so the theme's edit text look remains.
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontName, defStyleAttr, 0);
        try {
            // An absent attribute becomes the string "null" via String.valueOf and takes the
            // default branch.
            switch (String.valueOf(a.getString(0))) {
                case "normal":
                    normalTypeface =  FontLoader.loadTypeface("fonts/IRANSansMobile.ttf", getContext());
                    break;
                case "bold":
                    normalTypeface =  FontLoader.loadTypeface("fonts/IRANSansMobile_Bold.ttf", getContext());
                    break;
                case "light":
                    normalTypeface =FontLoader.loadTypeface("fonts/IRANSansMobile_Light.ttf", getContext());
                    break;
                case "medium":
                    normalTypeface =  FontLoader.loadTypeface("fonts/IRANSansMobile_Medium.ttf", getContext());
                    break;
                case "thin":
                    normalTypeface =  FontLoader.loadTypeface("fonts/IRANSansMobile_Medium.ttf", getContext());
                    break;
                case "password":
                    // Masks each typed character while keeping the regular font.
                    setTransformationMethod(new PasswordTransformationMethod());
                    normalTypeface =  FontLoader.loadTypeface("fonts/IRANSansMobile.ttf", getContext());
                    break;
                default:
                    normalTypeface =  FontLoader.loadTypeface("fonts/IRANSansMobile.ttf", getContext());
                    break;
            }
            // Every branch assigns normalTypeface, so a font is always applied here.
            setTypeface(normalTypeface);
        } finally {
            // Released in finally so a throwing font load still frees the TypedArray.
            a.recycle();
        }
    }


}
