package com.garvebex.read.book.cafe.novel.view;

import android.view.View;

/**
 * Single and double click of the same view, told apart.
 */
public class SingleDoubleClickListener {

    public interface MyClickCallBack {
        void oneClick(View v);

        void doubleClick(View v);
    }
}
