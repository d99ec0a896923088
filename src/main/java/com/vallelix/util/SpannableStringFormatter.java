/*
 * Builds styled text by filling %s and %d placeholders with arguments while keeping the spans of
 * the format and of CharSequence arguments, which String.format would drop. format finds the
 * placeholders with one regex and appends into a SpannableStringBuilder, in order: the literal
 * text before each placeholder, then the argument or the placeholder itself. bold wraps text in a
 * bold StyleSpan so it can be passed as an argument.
 */
package com.vallelix.util;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String formatting that keeps styling: the text of a format and of its CharSequence arguments
 * keeps its spans, e.g. format("%1$s liked %2$s", bold("Ann"), "your post") gives "Ann liked your
 * post" with "Ann" in bold.
 */
public class SpannableStringFormatter {

    /**
     * %s, %d, %% and their positional forms (%1$s, %2$d).
     */
    private static final Pattern PLACEHOLDER = Pattern.compile("%(?:(\\d+)\\$)?([sd%])");

    /**
     * Fills the placeholders of the format with the arguments, in order or by position; other
     * arguments are written with String.valueOf. A placeholder without an argument is kept as it
     * is.
     */
    public CharSequence format(CharSequence format, Object... args) {
        SpannableStringBuilder result = new SpannableStringBuilder();
        Matcher matcher = PLACEHOLDER.matcher(format);
        int copiedUpTo = 0;
        int nextArgument = 0;
        while (matcher.find()) {
            // A subSequence of a Spanned format keeps its spans, so styling on the copied literal
            // text carries over.
            result.append(format.subSequence(copiedUpTo, matcher.start()));
            copiedUpTo = matcher.end();

            if ("%".equals(matcher.group(2))) {
                result.append('%');
                continue;
            }
            // Positions start at 1, so %2$s reads args[1], and %0$s gives -1 and is written back
            // as it is. A positional placeholder doesn't advance the sequential counter, so "%2$s
            // %s" fills args[1] and then args[0].
            int index = matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) - 1 : nextArgument++;
            if (args == null || index < 0 || index >= args.length) {
                result.append(format.subSequence(matcher.start(), matcher.end()));
            } else if (args[index] instanceof CharSequence) {
                result.append((CharSequence) args[index]);
            } else {
                result.append(String.valueOf(args[index]));
            }
        }
        result.append(format.subSequence(copiedUpTo, format.length()));
        return result;
    }

    /**
     * The text in bold, keeping its other spans.
     */
    public CharSequence bold(CharSequence text) {
        SpannableString bold = new SpannableString(text);
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted later at either end is not bold.
        bold.setSpan(new StyleSpan(Typeface.BOLD), 0, bold.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return bold;
    }
}
