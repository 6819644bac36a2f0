/*
 * A custom Toolbar that inflates one layout holding a left text and icon, a centered title, a
 * right text and icon and a status-bar spacer, then adds it as its only child. The constructor
 * inflates that layout first and only then reads the XML attributes, so every setter finds its
 * views already bound. All five views share one click handler, which forwards a tap to the left,
 * right or middle listener only when that area shows something. Most setters hide their view when
 * given null, blank text or a zero resource.
 */
package com.garvebex.read.book.cafe.novel.widget.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toolbar
import androidx.core.content.ContextCompat
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.config.tool.Utils
import com.garvebex.read.book.cafe.novel.widget.WidgetTool

/**
 * 通用的toolbar，可设置是否显示statusbar占位
 */
class CommonToolBar @JvmOverloads constructor
    (
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : Toolbar(mContext, attrs, defStyleAttr), View.OnClickListener {

    // Holds the inflated layout; initView inflates only while this is null, and the background
    // setters skip work while it is null.
    private var mView: View? = null
    private lateinit var mInflater: LayoutInflater
    private lateinit var leftText: TextView
    private lateinit var leftImage: ImageView
    private lateinit var centerTitle: TextView
    private lateinit var rightText: TextView
    private lateinit var rightImage: ImageView

    // Spacer at the top of the inflated layout; the sizing code casts its params to
    // LinearLayout.LayoutParams, so the spacer's parent must be a LinearLayout.
    private var statusBarHeight: LinearLayout? = null

    var topSpace: Boolean = false
        set(topSpace) {
            field = topSpace
            if (statusBarHeight != null) {
                if (topSpace) {
                    statusBarHeight!!.visibility = View.VISIBLE
                    val sbh = WidgetTool.getStatusBarHeight(mContext)
                    val p = statusBarHeight!!.layoutParams as LinearLayout.LayoutParams
                    p.height = sbh
                    statusBarHeight!!.layoutParams = p
                } else {
                    statusBarHeight!!.visibility = View.GONE
                }
            }
        }

    //LeftIcon点击
    var leftListener: LeftListener? = null

    //RightIcon点击
    var rightListener: RightListener? = null

    var middleListener: MiddleListener? = null


    // initView must run first, because the lateinit views are used by every setter below. Without
    // XML attributes, topSpace stays false and the views keep their layout defaults.
    init {
        initView()
        if (attrs != null) {
            val a = mContext.obtainStyledAttributes(attrs, R.styleable.CommonToolBar, defStyleAttr, 0)
            // Defaults to true when the attribute is absent; the assignment runs the topSpace
            // setter.
            topSpace = a.getBoolean(R.styleable.CommonToolBar_ctb_top_space, true)
            if (topSpace) {
                //改变状态栏高度
                if (statusBarHeight != null)
                    statusBarHeight!!.visibility = View.VISIBLE
                val sbh = WidgetTool.getStatusBarHeight(mContext)
                val p = statusBarHeight?.layoutParams as LinearLayout.LayoutParams
                p.height = sbh
                statusBarHeight?.layoutParams = p
            }
            val leftTxt = a.getText(R.styleable.CommonToolBar_ctb_left_txt)
            setLeftTxt(leftTxt)
            // getDrawable returns null when the attribute is not set, so the icon keeps its layout
            // visibility.
            val resId = a.getDrawable(R.styleable.CommonToolBar_ctb_left_res_id)
            if (resId != null) {
                leftImage.visibility = View.VISIBLE
                leftImage.setImageDrawable(resId)
            }
            val rightTxt = a.getText(R.styleable.CommonToolBar_ctb_right_txt)
            setRightTxt(rightTxt)
            val rightId = a.getDrawable(R.styleable.CommonToolBar_ctb_right_res_id)
            if (rightId != null) {
                rightImage.visibility = View.VISIBLE
                rightImage.setImageDrawable(rightId)
            }
            // This local shadows the centerTitle field; it is read before recycle and applied
            // after.
            val centerTitle = a.getText(R.styleable.CommonToolBar_ctb_title)
            a.recycle()
            setCenterTitle(centerTitle)
        }
    }

    private fun initView() {
        if (mView == null) {
            mInflater = LayoutInflater.from(mContext)
            // Inflated with a null parent, so the layout's own root params are dropped and
            // replaced by the params built below: full width, wrap height, centered horizontally.
            mView = mInflater.inflate(R.layout.widget_toolbar, null)
            leftText = mView!!.findViewById<View>(R.id.left_text) as TextView
            leftImage = mView!!.findViewById<View>(R.id.left_image) as ImageView
            centerTitle = mView!!.findViewById<View>(R.id.center_title) as TextView
            rightText = mView!!.findViewById<View>(R.id.right_text) as TextView
            rightImage = mView!!.findViewById<View>(R.id.right_image) as ImageView
            leftImage.setOnClickListener(this)
            leftText.setOnClickListener(this)
            rightImage.setOnClickListener(this)
            rightText.setOnClickListener(this)
            centerTitle.setOnClickListener(this)
            // Looked up after the click wiring, so the topSpace setter can size the spacer from
            // here on.
            statusBarHeight = mView!!.findViewById(R.id.status_bar_height)
            val layoutParams = Toolbar.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL
            )
            addView(mView, layoutParams)
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.right_text ,R.id.right_image -> if (rightListener != null) {
                // Because && binds tighter than ||, a tap fires when the right text is visible and
                // passes Utils.isNotBlank, or when the right image is visible. For example, a
                // visible image with blank text still fires.
                if (rightText!!.visibility == View.VISIBLE && Utils.isNotBlank(rightText!!.text) || rightImage!!.visibility == View.VISIBLE) {
                    rightListener!!.onClick(v)
                }
            }

            R.id.left_text ,R.id.left_image -> if (leftListener != null) {
                    if (leftText.visibility == View.VISIBLE && Utils.isNotBlank(leftText.text) || leftImage.visibility == View.VISIBLE)
                        leftListener!!.onClick(v)
                }

            R.id.center_title ->
                if(middleListener != null){
                    // The title only forwards taps when it is visible and not blank;
                    // setCenterTitle hides it in every other case.
                    if(centerTitle.visibility == View.VISIBLE && Utils.isNotBlank(centerTitle!!.text)){
                        middleListener!!.onClick(v)
                }
            }

            else -> {
            }
        }

    }

    fun setCenterTitle(title: CharSequence?) {
        // Concatenating with "" turns the CharSequence into a String before the blank check.
        if (title != null && Utils.isNotBlank("" + title)) {
            centerTitle.text = title
            centerTitle.visibility = View.VISIBLE
        } else {
            // Clears the old text as well as hiding it, so a later visibility change cannot show a
            // stale title.
            centerTitle.text = ""
            centerTitle.visibility = View.GONE
        }
    }

    fun setCenterTitleColor(color: Int) {
        centerTitle.setTextColor(color)
    }

    // Zero leaves the current icon and its visibility unchanged, unlike setRightIcon, which hides
    // on zero.
    fun setLeftIcon(res: Int) {
        if (res != 0) {
            leftImage.visibility = View.VISIBLE
            leftImage.setImageResource(res)
        }
    }

    fun setLeftTxt(leftTxt: CharSequence?) {
        if (leftTxt != null && Utils.isNotBlank(leftTxt)) {
            leftText.visibility = View.VISIBLE
            leftText.text = leftTxt
        } else {
            leftText.visibility = View.GONE
        }

    }

    fun setRightIcon(res: Int) {
        if (res == 0) {
            rightImage.visibility = View.GONE
        } else {
            rightImage.visibility = View.VISIBLE
            rightImage.setImageResource(res)
        }
    }

    fun setRightTxt(rightTxt: CharSequence?) {
        if (rightTxt != null && Utils.isNotBlank(rightTxt)) {
            rightText.visibility = View.VISIBLE
            rightText.text = rightTxt
        } else {
            rightText.visibility = View.GONE
        }
    }

    // Takes a drawable or color resource id and applies it to the inflated content, not to the
    // Toolbar itself.
    open fun setToolBarBg(toolBarBg: Int) {
        if (mView != null)
            mView!!.setBackgroundResource(toolBarBg)
    }

    // Takes a resolved color int, not a resource id.
    open fun setToolBarBgColor(toolBarBgColor: Int) {
        if (mView != null)
            mView!!.setBackgroundColor(toolBarBgColor)
    }

    fun setRightTxt(rightTxt: CharSequence?, rightcolor: Int) {
        if (rightTxt != null && Utils.isNotBlank(rightTxt)) {
            rightText.visibility = View.VISIBLE
            rightText.text = rightTxt
            // rightcolor is a color resource id resolved through ContextCompat; when the text is
            // blank, the color is left as it was.
            rightText.setTextColor(ContextCompat.getColor(context, rightcolor))
        } else {
            rightText.visibility = View.GONE
        }
    }

    // Each listener receives the tapped view, so the caller can tell the text apart from the icon
    // by its id.
    interface LeftListener {
        fun onClick(v: View)
    }

    interface RightListener {
        fun onClick(v: View)
    }

    interface MiddleListener{
        fun onClick(v: View)
    }
}
