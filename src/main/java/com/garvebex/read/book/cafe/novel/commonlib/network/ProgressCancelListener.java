/*
 * Callback run when a loading dialog is cancelled; MySubscriber disposes its request here.
 */
package com.garvebex.read.book.cafe.novel.commonlib.network;

import java.io.Serializable;

public interface ProgressCancelListener extends Serializable {
    void onCancelProgress();
}
