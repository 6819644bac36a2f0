/*
 * Holds two sets of four analytics attribution strings, one for where the user came from (source)
 * and one for where they are now (current), and reports them as flat key/value arrays or a map for
 * event reporting. Values are read from fragment arguments through parseArguments or from an
 * Intent through parseIntent, and any key that is missing keeps the value already held. The
 * current fields are set through chainable setters. getCurrentParamsToSourceArray and
 * getCurrentParamsToSourceMap put the current values under the source keys.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.param

import android.content.Intent
import android.os.Bundle

class MobclickStaticsBaseParams : Cloneable {

    /**
     * 来源页面
     */
    var sourcePage: String? = ""
        set(value) {
            // The setter turns null into "", so sourcePage never holds null; the other source
            // fields can be null, which is why every builder below applies ?: "".
            field = value ?: ""
        }
    /**
     * 来源板块
     */
    var sourceSection: String? = ""
    /**
     * 来源位置
     */
    var sourceLocation: String? = ""

    var sourceChannel: String? = ""
    /**
     * 当前页面
     */
    private var _currentPage: String? = ""
    private var _currentSection: String? = ""
    private var _currentLocation: String? = ""
    private var _currentChannel: String? = ""


    /**
     * Each setter returns this so calls can be chained, e.g.
     * params.setCurrentPage("a").setCurrentSection("b").
     */
    fun setCurrentPage(currentPage: String): MobclickStaticsBaseParams {
        this._currentPage = currentPage
        return this
    }


    fun setCurrentSection(currentSection: String): MobclickStaticsBaseParams {
        this._currentSection = currentSection
        return this
    }


    fun setCurrentLocation(currentLocation: String): MobclickStaticsBaseParams {
        this._currentLocation = currentLocation
        return this
    }

    fun setCurrentChannel(currentChannel: String): MobclickStaticsBaseParams {
        this._currentChannel = currentChannel
        return this
    }

    fun getCurrentPage(): String? = _currentPage
    fun getCurrentSection(): String? = _currentSection
    fun getCurrentLocation(): String? = _currentLocation
    fun getCurrentChannel(): String? = _currentChannel

    /**
     * Overwrites all eight fields in place from params instead of creating a new object; the
     * source fields go through their property setters.
     */
    fun copy(params: MobclickStaticsBaseParams) {
        sourcePage = params.sourcePage
        sourceSection = params.sourceSection
        sourceLocation = params.sourceLocation
        sourceChannel = params.sourceChannel

        _currentPage = params._currentPage
        _currentSection = params._currentSection
        _currentLocation = params._currentLocation
        _currentChannel = params._currentChannel
    }

    /**
     * Object.clone makes a shallow field copy, and since every field is an immutable String the
     * copy is independent of this object; callers must cast the Any result.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun toString(): String {
        return "MobclickStaticsBaseParams(sourcePage=$sourcePage, sourceSection=$sourceSection, sourceLocation=$sourceLocation, sourceChannel=$sourceChannel, currentPage=$_currentPage, currentSection=$_currentSection, currentLocation=$_currentLocation, currentChannel=$_currentChannel)"
    }

    /**
     * Builds an alternating key/value array: the four source pairs first, then the caller's params
     * appended unchanged, e.g. getSourceParamsArray("k", "v") gives 10 elements ending in "k",
     * "v".
     */
    fun getSourceParamsArray(vararg params: String): Array<String> {
        return arrayOf(UM_KEY_SOURCE_PAGE, sourcePage ?: "",
                UM_KEY_SOURCE_CHANNEL, sourceChannel ?: "",
                UM_KEY_SOURCE_SECTION, sourceSection ?: "",
                UM_KEY_SOURCE_LOCATION, sourceLocation ?: "",
                *params)
    }

    /**
     * Same layout as getSourceParamsArray, but with the current keys and values.
     */
    fun getCurrentParamsArray(vararg params: String): Array<String> {
        return arrayOf(UM_KEY_CURRENT_PAGE, _currentPage ?: "",
                UM_KEY_CURRENT_CHANNEL, _currentChannel ?: "",
                UM_KEY_CURRENT_SECTION, _currentSection ?: "",
                UM_KEY_CURRENT_LOCATION, _currentLocation ?: "",
                *params)
    }

    /**
     * Puts the current values under the source keys, in the same order as getSourceParamsArray.
     */
    fun getCurrentParamsToSourceArray(vararg params: String): Array<String> {
        return arrayOf(UM_KEY_SOURCE_PAGE, _currentPage ?: "",
                UM_KEY_SOURCE_CHANNEL, _currentChannel ?: "",
                UM_KEY_SOURCE_SECTION, _currentSection ?: "",
                UM_KEY_SOURCE_LOCATION, _currentLocation ?: "",
                *params)
    }

    /**
     * Starts from the four current values under the source keys, then adds the caller's
     * alternating key/value arguments.
     */
    fun getCurrentParamsToSourceMap(vararg kvs: String?): MutableMap<String,String> {
        val result = mutableMapOf(Pair(UM_KEY_SOURCE_PAGE, _currentPage ?: ""),
                Pair(UM_KEY_SOURCE_CHANNEL, _currentChannel ?: ""),
                Pair(UM_KEY_SOURCE_SECTION, _currentSection ?: ""),
                Pair(UM_KEY_SOURCE_LOCATION, _currentLocation ?: ""))

        // index points at each value and index - 1 at its key. For 5 arguments, pairs (0,1) and
        // (2,3) are read and the odd last one is dropped. A pair with a null or empty side is
        // skipped, and a key equal to a source key replaces the default entry.
        var index = 1
        while (index < kvs.size) {
            val key = kvs[index - 1]
            val value = kvs[index]
            index += 2
            if (key != null && value != null && key.isNotEmpty() && value.isNotEmpty()) {
                result [key] = value
            }
        }
        return result
    }

    /**
     * A null bundle changes nothing; for each key, getString falls back to the field's present
     * value, so only keys present in the bundle overwrite fields.
     */
    fun parseArguments(bundle: Bundle?) {
        bundle?.run {
            sourcePage = getString(UM_KEY_SOURCE_PAGE, sourcePage)
            sourceSection = getString(UM_KEY_SOURCE_SECTION, sourceSection)
            sourceLocation = getString(UM_KEY_SOURCE_LOCATION, sourceLocation)
            sourceChannel = getString(UM_KEY_SOURCE_CHANNEL, sourceChannel)
            _currentPage = getString(UM_KEY_CURRENT_PAGE, _currentPage)
            _currentSection = getString(UM_KEY_CURRENT_SECTION, _currentSection)
            _currentLocation = getString(UM_KEY_CURRENT_LOCATION, _currentLocation)
            _currentChannel = getString(UM_KEY_CURRENT_CHANNEL, _currentChannel)
        }
    }

    /**
     * The URI query is applied first and the extras second, so an extra overrides a query
     * parameter with the same key; a field with neither keeps its value.
     */
    fun parseIntent(intent: Intent?) {
        intent?.run {
            data?.run {
                // getQueryParameter throws on opaque URIs such as mailto:, so those URIs are
                // skipped and only the extras are read.
                if (!isOpaque) {
                    sourcePage = getQueryParameter(UM_KEY_SOURCE_PAGE) ?: sourcePage
                    sourceSection = getQueryParameter(UM_KEY_SOURCE_SECTION) ?: sourceSection
                    sourceLocation = getQueryParameter(UM_KEY_SOURCE_LOCATION) ?: sourceLocation
                    sourceChannel = getQueryParameter(UM_KEY_SOURCE_CHANNEL) ?: sourceChannel

                    _currentPage = getQueryParameter(UM_KEY_CURRENT_PAGE) ?: _currentPage
                    _currentSection = getQueryParameter(UM_KEY_CURRENT_SECTION) ?: _currentSection
                    _currentLocation = getQueryParameter(UM_KEY_CURRENT_LOCATION) ?: _currentLocation
                    _currentChannel = getQueryParameter(UM_KEY_CURRENT_CHANNEL) ?: _currentChannel
                }
            }

            sourcePage = getStringExtra(UM_KEY_SOURCE_PAGE) ?: sourcePage
            sourceSection = getStringExtra(UM_KEY_SOURCE_SECTION) ?: sourceSection
            sourceLocation = getStringExtra(UM_KEY_SOURCE_LOCATION) ?: sourceLocation
            sourceChannel = getStringExtra(UM_KEY_SOURCE_CHANNEL) ?: sourceChannel

            _currentPage = getStringExtra(UM_KEY_CURRENT_PAGE) ?: _currentPage
            _currentSection = getStringExtra(UM_KEY_CURRENT_SECTION) ?: _currentSection
            _currentLocation = getStringExtra(UM_KEY_CURRENT_LOCATION) ?: _currentLocation
            _currentChannel = getStringExtra(UM_KEY_CURRENT_CHANNEL) ?: _currentChannel
        }
    }

    /**
     * These key strings are shared by parseArguments, parseIntent and every array and map builder,
     * so changing one changes both what is read and what is reported.
     */
    companion object {
        /**
         * 上个页面、上级板块、上个位置、来源渠道
         */
        const val UM_KEY_SOURCE_PAGE = "UM_Key_SourcePage"
        const val UM_KEY_SOURCE_SECTION = "UM_Key_SourceSection"
        const val UM_KEY_SOURCE_LOCATION = "UM_Key_SourceLocation"
        const val UM_KEY_SOURCE_CHANNEL = "UM_Key_SourceChannel"


        /**
         * 当前页面、当前板块、当前位置、渠道
         */
        const val UM_KEY_CURRENT_PAGE = "UM_Key_ExposurePage"
        const val UM_KEY_CURRENT_SECTION = "UM_Key_ExposureSection"
        const val UM_KEY_CURRENT_LOCATION = "UM_Key_ExposureLocation"
        const val UM_KEY_CURRENT_CHANNEL = "UM_Key_ExposureChannel"
    }
}
