/*
 * Reports its new bottom edge to a single listener whenever a layout pass changes its bounds, so
 * the UI can react when the available height changes.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * extend FrameLayout,when virtual keyboard change,dispatch to UI
 */
public class VirtualKeyLayout extends FrameLayout {
   private   ILayoutKeyChange mLayoutKeyChange;
    public VirtualKeyLayout(Context context) {
        super(context);
    }



    public VirtualKeyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VirtualKeyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * b is the bottom edge in the parent's coordinates. When changed is false, nothing is
     * reported, so passes that do not move or resize the layout are ignored.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed && mLayoutKeyChange != null) {
            mLayoutKeyChange.onLayoutKeyChange(b);
        }

    }


    /**
     * Only one listener is kept: a new one replaces the old, and null stops reports.
     */
    public  void setonLayoutKeyChange(ILayoutKeyChange var){
        this.mLayoutKeyChange = var;
    }

    public interface ILayoutKeyChange{
        void onLayoutKeyChange(int bottom);
    }


}
