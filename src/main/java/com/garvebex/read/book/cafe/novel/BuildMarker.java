/*
 * Declares an empty final class with no fields or methods.
 */
package com.garvebex.read.book.cafe.novel;

public final class BuildMarker {
}
