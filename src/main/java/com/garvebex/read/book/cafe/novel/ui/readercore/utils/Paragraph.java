/*
 * Plain mutable record of a paragraph's index, four integer bounds and two more positions, with
 * public fields read and written directly.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.utils;

public class Paragraph {

    public static final int BOOK_TITLE = 1001;
    public static final int BOOK_AUTHOR = 1002;

    public int index;
    public int start;
    public int end;
    public int trimStart;
    public int trimEnd;
    public int paragraphLnStart;
    public int paragraphLnEnd;

    @Override
    public String toString() {
        // Lists every field, which makes it suitable for log output.
        return "Paragraph{" +
                "index=" + index +
                ", start=" + start +
                ", end=" + end +
                ", trimStart=" + trimStart +
                ", trimEnd=" + trimEnd +
                ", paragraphLnStart=" + paragraphLnStart +
                ", paragraphLnEnd=" + paragraphLnEnd +
                '}';
    }

    /**
     * Leaves all seven fields at 0.
     */
    public Paragraph(){}

    /**
     * paragraphLnStart and paragraphLnEnd are not set here and stay 0 until assigned.
     */
    public Paragraph(int index, int start, int end, int trimStart, int trimEnd) {
        this.index = index;
        this.start = start;
        this.end = end;
        this.trimStart = trimStart;
        this.trimEnd = trimEnd;
    }
}
