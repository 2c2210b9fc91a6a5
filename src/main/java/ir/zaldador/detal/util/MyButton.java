/*
 * A button that picks one of the IRANSansMobile font files from the first attribute of the
 * FontName styleable and routes every text it displays through PriceFormatter.format first.
 */
package ir.zaldador.detal.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import ir.zaldador.detal.R;

public class MyButton extends AppCompatButton {

    Typeface normalTypeface;

    public MyButton(Context context) {
        super(context);

    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        if (text != null) {
            // Null text skips formatting and goes straight to the superclass.
            text = PriceFormatter.format(text.toString());
        }
        super.setText(text, type);
    }

    public MyButton(Context context, AttributeSet attrs) {
        // Defaults to buttonStyle so themed button styling still applies when only FontName is
        // given.
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
    }

    public MyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontName, defStyleAttr, 0);
        try {
            // A missing attribute makes getString return null, which String.valueOf turns into the
            // string "null", so it falls to the default regular font instead of throwing.
            switch (String.valueOf(a.getString(0))) {
                case "normal":
                    normalTypeface =  FontLoader.loadTypeface("fonts/IRANSansMobile.ttf", getContext());
                    break;
                case "bold":
                    normalTypeface =  FontLoader.loadTypeface("fonts/IRANSansMobile_Bold.ttf", getContext());
                    break;
                case "light":
                    normalTypeface =  FontLoader.loadTypeface("fonts/IRANSansMobile_Light.ttf", getContext());
                    break;
                case "medium":
                    normalTypeface =  FontLoader.loadTypeface("fonts/IRANSansMobile_Medium.ttf", getContext());
                    break;
                case "thin":
                    normalTypeface =  FontLoader.loadTypeface("fonts/IRANSansMobile_Medium.ttf", getContext());
                    break;
                default:
                    normalTypeface =  FontLoader.loadTypeface("fonts/IRANSansMobile.ttf", getContext());
                    break;
            }
            setTypeface(normalTypeface);
        } finally {
            // Recycled in finally so the TypedArray is released even if font loading throws.
            a.recycle();
        }
    }

}
