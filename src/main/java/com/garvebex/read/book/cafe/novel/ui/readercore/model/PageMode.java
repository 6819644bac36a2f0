/*
 * Enum of five page mode constants, with no fields or methods of its own.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.model;

public enum PageMode {
    SIMULATION, COVER, SLIDE, NONE, SCROLL
}
