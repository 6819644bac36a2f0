/*
 * Removes characters it classes as emoji from EditText input through an InputFilter, with an
 * optional maximum-length filter. Both setters call setFilters, which replaces any filters the
 * field already had.
 */
package com.garvebex.read.book.cafe.novel.util;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

public class EmojiUtils {

    // 定义 InputFilter 禁止输入表情
    public static InputFilter getInputFilterProhibitEmoji() {
        InputFilter emojiFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuffer buffer = new StringBuffer();
                for (int i = start; i < end; i++) {
                    if (!getIsEmoji(source.charAt(i))) {//判断是不是表情是则不拼接到buffer中
                        buffer.append(source.charAt(i));
                    } else {//是表情时
                        // Also skips the char after a rejected one. A supplementary emoji is a
                        // surrogate pair: its high half fails getIsEmoji's ranges, and the low
                        // half is dropped along with it.
                        i++; //有的表情占两个字符
                    }
                }
                // Spans from the source are copied onto the filtered text when nothing was removed.
                if (source instanceof Spanned && buffer.length() == end - start) {//原文带有样式时保留样式
                    SpannableString sp = new SpannableString(buffer);
                    TextUtils.copySpansFrom((Spanned) source, start, end, null, sp, 0);//copySpansFrom源文本
                    return sp;
                } else {//直接返回buffer
                    return buffer;
                }
            }
        };
        return emojiFilter;
    }

    /**
     * Returns true for any char outside the allowed ranges: controls below 0x20 other than tab, LF
     * and CR, surrogate halves 0xD800 to 0xDFFF, and 0xFFFE and 0xFFFF.
     */
    public static boolean getIsEmoji(char codePoint) {
        if (codePoint == 0x0 || codePoint == 0x9 || codePoint == 0xA || codePoint == 0xD ||
                (codePoint >= 0x20 && codePoint <= 0xD7FF) ||
                (codePoint >= 0xE000 && codePoint <= 0xFFFD) ||
                (codePoint >= 0x10000 && codePoint <= 0x10FFFF)) {//非表情字符的范围
            return false;//不是表情
        } else {
            return true;
        }
    }

    // 禁止表情
    public static void setProhibitEmoji(EditText editText) {
        editText.setFilters(new InputFilter[]{getInputFilterProhibitEmoji()});//输入框设置表情禁止
    }

    // 禁止表情+限制长度
    public static void setProhibitEmojilength(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLength), //限制最大长度
                getInputFilterProhibitEmoji()
        });//输入框设置表情禁止
    }

}
