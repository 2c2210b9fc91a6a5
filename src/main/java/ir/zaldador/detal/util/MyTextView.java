/*
 * A text view with two font sources: the constructor picks an IRANSansMobile file from the first
 * FontName attribute, and setFontStyle later swaps in a Vazir file by name. Text given to setText
 * passes through PriceFormatter.format first.
 */
package ir.zaldador.detal.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import ir.zaldador.detal.R;

public class MyTextView extends androidx.appcompat.widget.AppCompatTextView {

    Typeface normalTypeface;

    public MyTextView(Context context) {
        super(context);
    }

    public void setFontStyle(String fontStyle) {
        // fontStyle must not be null, since switching on a null String throws
        // NullPointerException. An unmatched name such as "italic" assigns nothing, so the
        // typeface already in normalTypeface is applied again.
        switch (fontStyle) {
            case "normal":
                normalTypeface = FontLoader.loadTypeface("fonts/Vazir.ttf", getContext());
                break;
            case "bold":
                normalTypeface = FontLoader.loadTypeface("fonts/Vazir_Bold.ttf", getContext());
                break;
            case "light":
                normalTypeface = FontLoader.loadTypeface("fonts/Vazir_Light.ttf", getContext());
                break;
            case "medium":
                normalTypeface = FontLoader.loadTypeface("fonts/Vazir_Medium.ttf", getContext());
                break;
            case "thin":
                normalTypeface = FontLoader.loadTypeface("fonts/Vazir_Thin.ttf", getContext());
                break;
            case "eng":
                normalTypeface = FontLoader.loadTypeface("fonts/Vazir_eng.ttf", getContext());
                break;
        }
        setTypeface(normalTypeface);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Null skips formatting and is handed to the superclass unchanged.
        if (text != null) {
            text = PriceFormatter.format(text.toString());
        }
        super.setText(text, type);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        // Falls back to the platform textViewStyle attribute rather than an AppCompat one.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontName, defStyleAttr, 0);
        try {
            // An unset attribute gives the string "null" here and lands on the default regular
            // font, so each view built through this constructor ends with normalTypeface set.
            switch (String.valueOf(a.getString(0))) {
                case "normal":
                    normalTypeface = FontLoader.loadTypeface("fonts/IRANSansMobile.ttf", getContext());
                    break;
                case "bold":
                    normalTypeface = FontLoader.loadTypeface("fonts/IRANSansMobile_Bold.ttf", getContext());
                    break;
                case "light":
                    normalTypeface = FontLoader.loadTypeface("fonts/IRANSansMobile_Light.ttf", getContext());
                    break;
                case "medium":
                    normalTypeface = FontLoader.loadTypeface("fonts/IRANSansMobile_Medium.ttf", getContext());
                    break;
                case "thin":
                    normalTypeface = FontLoader.loadTypeface("fonts/IRANSansMobile_Medium.ttf", getContext());
                    break;
                default:
                    normalTypeface = FontLoader.loadTypeface("fonts/IRANSansMobile.ttf", getContext());
                    break;
            }
            setTypeface(normalTypeface);
        } finally {
            // The finally block frees the TypedArray even if a font load throws.
            a.recycle();
        }
    }
}
