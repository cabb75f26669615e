package garvidor.companyapp.training.Component;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formats amounts for display: thousands separators, and Latin digits turned into Persian ones.
 */
public class Number_Formater_Aln {

    private static final char[] PERSIAN_DIGITS = {'۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹'};

    public Number_Formater_Aln() {
    }

    /**
     * "1234567" becomes "1,234,567". A string that is not a number is returned as it is.
     */
    public String GetMoneyFormat(String number) {
        try {
            // US symbols keep the comma and dot whatever the device locale is. At most two
            // fraction digits are kept: "1234.5" becomes "1,234.5".
            DecimalFormat format = new DecimalFormat("#,###.##", DecimalFormatSymbols.getInstance(Locale.US));
            return format.format(new BigDecimal(number.trim()));
        } catch (RuntimeException e) {
            return number;
        }
    }

    /**
     * Replaces the digits 0-9 with the Persian digits; other characters stay.
     */
    public String replaceEngToArb(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                // The range check above keeps c - '0' within 0 to 9.
                builder.append(PERSIAN_DIGITS[c - '0']);
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
