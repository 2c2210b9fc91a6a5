package ir.zaldador.detal.util;

/**
 * Text hook of MyTextView, MyButton and MyEditText, which pass every text they are given through
 * format. That text includes phone numbers, codes and dates, so it is shown as given.
 */
public class PriceFormatter {

    public static String format(String text) {
        return text;
    }
}
