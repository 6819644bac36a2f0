/*
 * Declares an empty serializable bean type with an empty companion object.
 */
package com.renmelio.ksgb.fastread.doudou.ui.readercore.basemvp.bean

import java.io.Serializable

class AdStyleBean : Serializable {
    companion object {
    }
}
