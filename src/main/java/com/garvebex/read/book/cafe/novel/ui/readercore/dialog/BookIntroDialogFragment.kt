/*
 * Shows a book's introduction, shelf time and an optional disclaimer in a bottom sheet.
 * newInstance packs the four strings into the fragment arguments, and onCreate copies them into
 * the public fields. onCreateView looks up the three TextViews, and onViewCreated then fills them
 * from those fields. onCreateDialog and onStart set the window animation, the bottom gravity and
 * the sheet height.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.widget.WidgetTool

class BookIntroDialogFragment : BottomSheetDialogFragment() {
    private var dialog_introduction_content: TextView? = null
    private var book_shelves_time: TextView? = null
    private var disclaimer_tv: TextView? = null

    var bookIntro: String? = null
    var shelvesTime: String? = null
    var originCompany: String? = null
    var targetCompany: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // orEmpty turns a missing key into "", so whenever arguments exist these fields are
            // never null and the let blocks in onViewCreated always run.
            bookIntro = it.getString("bookIntro").orEmpty()
            shelvesTime = it.getString("shelvesTime").orEmpty()
            originCompany = it.getString("originCompany").orEmpty()
            targetCompany = it.getString("targetCompany").orEmpty()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            attributes?.windowAnimations = R.style.AnimBottom
            setGravity(Gravity.BOTTOM)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_check_more, container, false)
        dialog_introduction_content = view.findViewById(R.id.dialog_introduction_content)
        book_shelves_time = view.findViewById(R.id.book_shelves_time)
        disclaimer_tv = view.findViewById(R.id.disclaimer_tv)
        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // design_bottom_sheet is the Material container that wraps the inflated view. Making
            // it transparent lets the layout's own background show.
            val bottomSheet = it.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundResource(R.color.color_00000000)
            // Sheet takes two thirds of the screen height
            val height2 = context?.let { it1 -> WidgetTool.getScreenHeight(it1) }?.let { it2 -> it2 / 3 * 2 }
            // Integer division runs first, so a 1920 px screen gives 1920 / 3 * 2 = 1280, and a
            // 1000 px screen gives 333 * 2 = 666 rather than 667.
            bottomSheet?.layoutParams?.height = height2!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bookIntro?.let {
            // HTML collapses raw line breaks, so they become <br/>. "\r\n" is replaced first;
            // doing "\n" first would leave a stray "\r" before each tag.
            val intro = it.replace("\r\n".toRegex(), "<br/>").replace("\n".toRegex(), "<br/>")
            dialog_introduction_content?.text = Html.fromHtml(intro)
        }

        shelvesTime?.let {
            book_shelves_time?.text = getString(R.string.launch_time_text) + "：" + it
        }

        // The disclaimer shows only when originCompany is non-empty, but its text is formatted
        // either way.
        disclaimer_tv?.visibility = if (!originCompany.isNullOrEmpty()) View.VISIBLE else View.GONE
        disclaimer_tv?.text = String.format(getString(R.string.dyn_book_disclaimers), originCompany, targetCompany)
    }

    companion object {
        const val TAG: String = "BookIntroDialogFragment"

        /**
         * Arguments go into a Bundle so they survive fragment recreation, when the fields would
         * otherwise be lost.
         */
        fun newInstance(bookIntro: String?, shelvesTime: String?, originCompany: String?, targetCompany: String?): BookIntroDialogFragment {
            val args = Bundle().apply {
                putString("bookIntro", bookIntro)
                putString("shelvesTime", shelvesTime)
                putString("originCompany", originCompany)
                putString("targetCompany", targetCompany)
            }
            return BookIntroDialogFragment().apply {
                arguments = args
            }
        }
    }
}
