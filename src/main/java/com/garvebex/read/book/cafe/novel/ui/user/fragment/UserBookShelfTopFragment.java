/*
 * Shows one top bookshelf recommendation, with a cover image, a book title and a recommendation
 * text, and opens the book's detail screen when the cover is tapped. The factory stores the
 * recommendation bean in the arguments. initView reads it back and fills the views bound by the
 * generated binding class. The click handler reads the same bean to build the bean passed to the
 * detail screen.
 */
package com.garvebex.read.book.cafe.novel.ui.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.reading.BookBean;
import com.garvebex.read.book.cafe.novel.resources.user.UserBookShelfTopBean;
import com.garvebex.read.book.cafe.novel.ui.base.BaseFragment;
import com.garvebex.read.book.cafe.novel.ui.readercore.BookDetailActivity;

import java.util.Map;

/**
 * 书架TOP推荐页的详情
 */
public class UserBookShelfTopFragment extends BaseFragment {

    @BindView(R.id.imageView_bookPic)
    ShapeableImageView imageViewBookPic;
    @BindView(R.id.textView_bookTitle)
    TextView textViewBookTitle;
    @BindView(R.id.textView_bookDes)
    TextView textViewBookDes;
    /**
     * Holds the instance most recently made by newInstance, and is cleared again in onDestroy.
     */
    private static UserBookShelfTopFragment fragment = null;
    private UserBookShelfTopBean mListBean;

    /**
     * Creating the fragment through this factory is a precondition: initView reads the bean from
     * the "listBean" key without a null check.
     */
    public static UserBookShelfTopFragment newInstance(UserBookShelfTopBean bean) {
        fragment = new UserBookShelfTopFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("listBean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_book_shelf_top_fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // If the arguments are missing, mListBean stays null and the next line throws.
        if (getArguments() != null) {
            mListBean = (UserBookShelfTopBean) getArguments().getSerializable("listBean");;
        }
        // The cover is only loaded when a book is attached and its URL is not blank, so a missing
        // cover leaves the image view as the layout defines it.
        if (mListBean.getAppBook() != null && Utils.isNotBlank(mListBean.getAppBook().getCoverUrl())) {
            Glide.with(this).load(mListBean.getAppBook().getCoverUrl()).into(imageViewBookPic);
        }
        // A recommendation without a book shows an empty title instead of failing.
        textViewBookTitle.setText(mListBean.getAppBook() != null ? mListBean.getAppBook().getBookTitle() : "");
        textViewBookDes.setText(mListBean.getRecommendation());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragment != null) {
            fragment = null;
        }
    }

    @Override
    public void onSuccessful(Object response, int e, Map map) {

    }

    /**
     * Wired as a debounced click listener by the generated binding, so rapid repeated taps do not
     * open several detail screens.
     */
    @OnClick(R.id.imageView_bookPic)
    public void onViewClicked() {
        BookBean bean = new BookBean();
        // The empty-string concatenation turns the id into a String whatever its type; for
        // example, 42 becomes "42".
        bean.setBookId("" + mListBean.getBookId());
        bean.setTitle(mListBean.getAppBook()!=null?mListBean.getAppBook().getBookTitle():"");
        bean.setFrom("UserBookShelfTopFragment");
        Intent intent = new Intent(getContext(), BookDetailActivity.class);
        Bundle bundle = new Bundle();
        // The detail activity reads the book from this "BUNDLE_NAME" key, so both sides must use
        // the same key.
        bundle.putSerializable("BUNDLE_NAME", bean);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
