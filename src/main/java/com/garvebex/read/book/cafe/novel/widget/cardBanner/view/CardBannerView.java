package com.garvebex.read.book.cafe.novel.widget.cardBanner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container of the card banner in card_banner; its cards are the child views the layout gives it.
 */
public class CardBannerView extends FrameLayout {

    public CardBannerView(Context context) {
        super(context);
    }

    public CardBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
