/*
 * Maps a numeric Google payment result code to a Chinese message for display or logging; any code
 * that is not listed gives an empty string.
 */
package com.garvebex.read.book.cafe.novel.util;

public class PayHelper {

    public static final String getGoogleFailCodeText(int code) {
        String text = "";

        switch (code) {

            // Connection failures and item errors append the code itself, so -1 yields the
            // connection-failure text followed by "-1".
            case 3:
            case -3:
                text += "连接谷歌支付失败" + code;
                break;
            case 0:
                text += "谷歌支付正常";
                break;
            case 1:
                text += "用户取消支付";
                break;
            case -1:
                text += "连接谷歌支付失败" + code;
                break;
            case -2:
                text += "谷歌不支持特性";
                break;
            case 2:
                text += "连接谷歌支付失败" + code;
                break;
            case 5:
                // 开发者的错误
                text += "开发错误";
                break;
            case 7:
            case 4:
                text += "item错误" + code;
                break;
            case 6:
                text += "谷歌支付错误";
                break;
            case 8:
                text += "item错误" + code;
                break;
        }

        return text;
    }
}
