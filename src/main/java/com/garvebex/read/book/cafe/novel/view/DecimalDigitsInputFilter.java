/*
 * An input filter that limits how many digits may follow a decimal separator, treating '.' and ','
 * alike. Returning null accepts the typed text and returning an empty string rejects it.
 */
package com.garvebex.read.book.cafe.novel.view;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalDigitsInputFilter implements InputFilter {

    private final int decimalDigits;

    /**
     * Constructor.
     *
     * @param digits the maximum number of digits after the decimal point
     */
    public DecimalDigitsInputFilter(int digits) {
        decimalDigits = digits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                               int dend) {

        // Finds the first separator in the text already in the field; dotPos stays -1 if there is
        // none.
        int dotPos = -1;
        int len = dest.length();
        for (int i = 0; i < len; i++) {
            char c = dest.charAt(i);
            if (c == '.'||c==',') {
                dotPos = i;
                break;
            }
        }
        // A '.' typed at the very start is rejected; a ',' there is not caught by this check.
        if(source.equals(".")&&dstart==0&&dend==0){
            return "";
        }

        if (dotPos >= 0) {

            if (source.equals(".")||source.equals(",")) {
                return "";
            }

            // Edits that end before the separator are always accepted.
            if (dend <= dotPos) {
                return null;
            }
            // len - dotPos counts the separator plus the digits after it. With 2 digits, "3.4"
            // gives 2 and accepts another digit, while "3.45" gives 3 and rejects one.
            if (len - dotPos > decimalDigits) {
                return "";
            }
        } else if (source.equals(".")||source.equals(",")) {
            // A new separator may leave no more than the allowed digits after it.
            if (len - dend > decimalDigits) {
                // Example: with 2 digits, text "1234" and a separator typed after the "1" (dend 1)
                // would leave 3 digits after it, so it is rejected.
                return "";
            }
        }

        return null;
    }
}
