package com.garvebex.read.book.cafe.novel.ui.main.dialog;

import android.view.View;

/**
 * Typed child view lookup for the dialogs built in code.
 */
public class ViewFindUtils {

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        return (T) view.findViewById(id);
    }
}
