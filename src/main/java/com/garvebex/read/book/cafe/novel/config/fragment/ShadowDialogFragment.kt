package com.garvebex.read.book.cafe.novel.config.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.garvebex.read.book.cafe.novel.config.base.Presenter
import com.garvebex.read.book.cafe.novel.databinding.DialogBlurBaseBinding

/**
 * Base of the data-binding dialogs. The subclass layout is inflated into the container of
 * dialog_blur_base, bound to bindingView, and the window takes the size, gravity, dim and animation
 * the subclass gives.
 */
abstract class ShadowDialogFragment<VB : ViewDataBinding> : DialogFragment(), Presenter {

    lateinit var bindingView: VB

    lateinit var baseBinding: DialogBlurBaseBinding

    /**
     * Runs from subclasses when they go away, e.g. in onDestroy.
     */
    var close: (() -> Unit)? = null

    /** Back press closes the dialog. */
    open var cancelAble: Boolean = true

    /** A touch outside the content closes the dialog. */
    open var outsideCancelAble: Boolean = true

    /** Window width in px, or a ViewGroup.LayoutParams constant. */
    open var dialogWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /** Window height in px, or a ViewGroup.LayoutParams constant. */
    open var dialogHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /** Window animation style, none when null. */
    open val animStyle: Int? = null

    open val gravity: Int = Gravity.CENTER

    open val dimAmount: Float = 0.5f

    abstract fun getLayoutId(): Int

    abstract fun initView()

    override fun loadData(isRefresh: Boolean) {
    }

    override fun onClick(v: View?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        baseBinding = DialogBlurBaseBinding.inflate(inflater, container, false)
        bindingView = DataBindingUtil.inflate(inflater, getLayoutId(), baseBinding.container, true)
        return baseBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadData(true)
    }

    /**
     * Shows the dialog even after the host saved its state (the add is then not restored).
     */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        isCancelable = cancelAble
        val dialog = dialog ?: return
        dialog.setCanceledOnTouchOutside(outsideCancelAble)
        val window = dialog.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(dialogWidth, dialogHeight)
        window.setGravity(gravity)
        window.setDimAmount(dimAmount)
        animStyle?.let { window.setWindowAnimations(it) }
    }
}
