/*
 * Two callbacks: one for the cancel click and one for the confirm click of a comment dialog.
 */
package com.garvebex.read.book.cafe.novel.commonlib.interfacebehavior;

public interface ComDialogListener{
    void commentDialogCancelClick();

    void commentDialogConfirmClick();
}
