/*
 * Lets an item supply, as a CharSequence, the message a marquee shows for it.
 */
package com.garvebex.read.book.cafe.novel.view;

public interface IMarqueeItem {
    public CharSequence marqueeMessage();
}
