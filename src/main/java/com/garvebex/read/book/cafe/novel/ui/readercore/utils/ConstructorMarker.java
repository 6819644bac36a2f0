/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.utils;

public final class ConstructorMarker {
}
