/*
 * Callback pair for confirm and cancel actions, each given the dialog.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.interfacebehavior

import android.app.Dialog

interface DialogCallback {
    fun onSure(dialog: Dialog)
    fun onCancel(dialog: Dialog)
}
