/*
 * Shows one recommended book as a tappable card. newInstance packs the book bean, source section,
 * mId and fragment position into the arguments bundle, and the lazy properties read them back on
 * first use. initView looks up the card's widgets. initData fills only the widgets that were
 * found, using the bean's cover, title, intro, score, writing state, category and badge flags. A
 * tap on the card view goes to onClick, which wraps the same bean in a BookBean and opens
 * BookDetailActivity. The companion also keeps the most recently created instance, and onDestroy
 * clears it.
 */
package com.garvebex.read.book.cafe.novel.ui.bookstore.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.imageview.ShapeableImageView
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.config.tool.QuickClickUtils
import com.garvebex.read.book.cafe.novel.config.tool.Utils
import com.garvebex.read.book.cafe.novel.reading.BookBean
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreBookListBean
import com.garvebex.read.book.cafe.novel.ui.base.BaseFragment
import com.garvebex.read.book.cafe.novel.ui.readercore.BookDetailActivity
import com.garvebex.read.book.cafe.novel.widget.GlideLoadUtils

class BookStoreCardRecommendFragment : BaseFragment(), View.OnClickListener {
    private var bookStore_cardRecommendBookTitle: TextView? = null
    private var bookStore_cardRecommendBookPic: ShapeableImageView? = null
    private var bookStore_cardRecommendBookIntro: TextView? = null
    private var bookStore_score: TextView? = null
    private var bookStore_cardRecommendBookState: TextView? = null
    private var bookStore_cardRecommendBookSort: TextView? = null
    private var bookStore_cardRecommendIsFreeIcon: ImageView? = null
    private var bookStore_cardRecommendIsSoleIcon: ImageView? = null

    private var bookStore_cardRecommendBookView: View? = null

    /**
     * Read once from the arguments on first access; this is null when the fragment has no
     * arguments.
     */
    val mSourceSection: String? by lazy {
        arguments?.getString("sourceSection")
    }

    val mListBean: BookStoreBookListBean? by lazy {
        arguments?.getSerializable("listBean") as BookStoreBookListBean?
    }
    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when there is no arguments
     * bundle at all.
     */
    val mId: Int? by lazy {
        arguments?.getInt("mId")
    }

    val mFragmentPos: Int? by lazy {
        arguments?.getInt("fragmentPos")
    }

    override fun getLayoutId(): Int {
        return R.layout.bookstore_cardrecommend_item
    }

    companion object {
        private var fragment: BookStoreCardRecommendFragment? = null
        /**
         * Each call replaces the shared companion reference with the new fragment and returns it,
         * so only the latest instance is held there.
         */
        fun newInstance(
            listBean: BookStoreBookListBean, sourceSection: String,
            mId: Int, fragmentPos: Int
        ): BookStoreCardRecommendFragment? {
            fragment = BookStoreCardRecommendFragment()
            val bundle = Bundle()
            bundle.putSerializable("listBean", listBean)
            bundle.putString("sourceSection", sourceSection)
            bundle.putInt("mId", mId)
            bundle.putInt("fragmentPos", fragmentPos)
            fragment!!.arguments = bundle
            return fragment
        }
    }

    override fun initData() {
        var listBean = mListBean

        if (listBean != null) {
            GlideLoadUtils.getInstance().glideLoad(
                context,
                listBean!!.coverUrl,
                bookStore_cardRecommendBookPic,
                false
            )
        }


        bookStore_cardRecommendBookTitle?.let {
            listBean?.let {
                bookStore_cardRecommendBookTitle?.text = listBean?.bookTitle
            }
        }

        bookStore_cardRecommendBookIntro?.let {
            listBean?.let {
                bookStore_cardRecommendBookIntro?.text =
                    Utils.dealBookListIntro(listBean?.bookIntro)
            }
        }
        bookStore_score?.let {
            listBean?.let {
                // A missing bookScore shows the literal "0.0"; otherwise the text is the toString
                // of the score's whole field.
                var score = if (listBean!!.bookScore == null) "0.0"
                else
                    listBean!!.bookScore!!.whole.toString()
                bookStore_score?.text = score

            }
        }
        bookStore_cardRecommendBookState?.let {
            listBean?.let {
                // A writingProcess of 1 picks main_end_txt, and any other value, including 0,
                // picks main_serial_txt.
                bookStore_cardRecommendBookState?.text =
                    getString(if (listBean!!.writingProcess == 1) R.string.main_end_txt else R.string.main_serial_txt)

            }

        }
        bookStore_cardRecommendBookSort?.let {
            listBean?.let {
                bookStore_cardRecommendBookSort?.text = listBean!!.category?.name
            }
        }
        bookStore_cardRecommendBookSort?.let {
            listBean?.let {
                // A null category or an empty name hides the label with INVISIBLE, which keeps its
                // layout space; otherwise it is shown.
                bookStore_cardRecommendBookSort?.visibility =
                    if (listBean!!.category != null)
                        if (listBean!!.category?.name.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                    else View.INVISIBLE
            }
        }
        bookStore_cardRecommendIsFreeIcon?.let {
            listBean?.let {
                // The free icon is visible only when mId equals 15; a missing mId reads as 0 and
                // leaves it invisible.
                bookStore_cardRecommendIsFreeIcon?.visibility =
                    if (mId == 15) View.VISIBLE else View.INVISIBLE
            }
        }
        // The click listener is attached only when a bean exists, so onClick is never wired for an
        // empty card.
        bookStore_cardRecommendBookView?.let { view ->
            listBean?.let {
                view.setOnClickListener(this)
            }
        }
        listBean?.let {
            listBean?.let {
                // Only an isSole of 1 changes this icon; any other value leaves the visibility set
                // by the layout.
                if (listBean!!.isSole == 1) {
                    bookStore_cardRecommendIsSoleIcon?.visibility = View.VISIBLE
                }
            }
        }

    }


    override fun initView() {
        bookStore_cardRecommendBookTitle =
            requireView().findViewById(R.id.bookStore_cardRecommendBookTitle)
        bookStore_cardRecommendBookPic =
            requireView().findViewById(R.id.bookStore_cardRecommendBookPic)
        bookStore_cardRecommendBookIntro =
            requireView().findViewById(R.id.bookStore_cardRecommendBookIntro)
        bookStore_score = requireView().findViewById(R.id.bookStore_score)
        bookStore_cardRecommendBookState =
            requireView().findViewById(R.id.bookStore_cardRecommendBookState)
        bookStore_cardRecommendBookSort =
            requireView().findViewById(R.id.bookStore_cardRecommendBookSort)
        bookStore_cardRecommendIsFreeIcon =
            requireView().findViewById(R.id.bookStore_cardRecommendIsFreeIcon)
        bookStore_cardRecommendBookView =
            requireView().findViewById(R.id.bookStore_cardRecommendBookView)
        bookStore_cardRecommendIsSoleIcon =
            requireView().findViewById(R.id.bookStore_cardRecommendIsSoleIcon)

    }

    override fun onSuccessful(result: Any, requestCode: Int, parm: Map<*, *>?) {

    }

    override fun onClick(v: View?) {
        // The tap proceeds only when QuickClickUtils.isFastClick returns true.
        if (QuickClickUtils.isFastClick()) {
            val listBean = mListBean
            if (listBean != null) {
                var book = BookBean(listBean)
                // Tags the book with this screen's name as the place the detail page was opened
                // from.
                book.from = "BookStoreCardRecommendFragment"
                var intent = Intent(mContext, BookDetailActivity::class.java)
                var bundle = Bundle()
                // The detail activity receives the book as a serializable extra under the key
                // "BUNDLE_NAME".
                bundle.putSerializable("BUNDLE_NAME", book!!)
                intent.putExtras(bundle)
                mContext?.startActivity(intent)
            }

        }
    }

    /**
     * Drops the shared companion reference when this fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        fragment = null
    }
}
