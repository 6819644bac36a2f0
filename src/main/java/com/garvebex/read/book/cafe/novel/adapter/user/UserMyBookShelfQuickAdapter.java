/*
 * Shows the user's bookshelf as cover cards with title, read progress and a corner tag. In edit
 * mode, each card also shows a selection marker. Every position has the single TYPE_BOOK view
 * type, and onCreateViewHolder inflates user_book_shelf_item for it. Taps and long presses report
 * the item's list position to the HomeContract.BookShelfView callback given at construction.
 * Whether the adapter is in edit mode is fixed when it is built.
 */
package com.garvebex.read.book.cafe.novel.adapter.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.resources.user.UserBookShelfBean;
import com.garvebex.read.book.cafe.novel.util.SoldTypeHelper;
import com.garvebex.read.book.cafe.novel.view.HomeContract;
import com.garvebex.read.book.cafe.novel.widget.GlideLoadUtils;

import java.util.List;

public class UserMyBookShelfQuickAdapter extends BaseQuickAdapter<UserBookShelfBean, BaseViewHolder> {
    /**
     * The only view type this adapter reports. onCreateViewHolder switches on it.
     */
    public static final int TYPE_BOOK = 2;                      //书类型
    /**
     * Hides the selection marker while false. It is set only in the constructor.
     */
    private boolean mIsEdit;                                    //是否是编辑状态
    private HomeContract.BookShelfView mView;                   //回调

    public UserMyBookShelfQuickAdapter(int layoutResId, @Nullable List<UserBookShelfBean> data, boolean isedit, HomeContract.BookShelfView view) {
        super(layoutResId, data);
        mIsEdit = isedit;
        mView = view;
    }

    /**
     * 获取item类型
     */
    @Override
    public int getItemViewType(int position) {
        // Every position, including any that the base class would treat as a header or footer,
        // reports TYPE_BOOK.
        return TYPE_BOOK;
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, UserBookShelfBean item) {
        // The position is looked up from the data list at bind time, and the click listeners below
        // capture it.
        int position = getItemPosition(item);
        if (getItemViewType(position) == TYPE_BOOK) {
            GlideLoadUtils.getInstance().glideLoad(getContext(), item.coverUrl, (ImageView) helper.getView(R.id.imageView_bookPic), false);
            // Example: readChapter 12 formats read_pos_tips with "12". A value of 0 or less shows
            // to_be_read_text instead.
            helper.setGone(R.id.imageView_bookSelect, !mIsEdit)
                    .setText(R.id.textView_bookTitle, item.bookTitle)
                    .setText(R.id.textView_bookReadChapter, item.readChapter > 0 ? String.format(getContext().getString(R.string.read_pos_tips), item.readChapter + "") : getContext().getString(R.string.to_be_read_text));//阅读的章节

            TextView bookStoreType = (TextView) helper.getView(R.id.bookStore_soldType);//封面右上方的标签
            // A recommended book (shelfRecommend 1) gets the fixed recommend tag with white text.
            // Otherwise SoldTypeHelper decides the tag from the sold value and the promoteLabel.
            if (item.shelfRecommend == 1) {//是否是推荐书籍
                bookStoreType.setText(R.string.corner_recommand);
                bookStoreType.setBackgroundResource(R.drawable.sold_type_bg_recommand);
                bookStoreType.setTextColor(getContext().getResources().getColor(R.color.color_FFFFFFFF));
                bookStoreType.setVisibility(View.VISIBLE);
            } else {
                //设置标签
                String bookLabel = item.promoteLabel;
                SoldTypeHelper.setSoldTypeTagInBookList(getContext(), item.sold, bookLabel, bookStoreType, false);
            }

            //编辑和点击事件
            ConstraintLayout constraintLayout = (ConstraintLayout) helper.getView(R.id.relativeLayout_bookView);
            ImageView imageView = (ImageView) helper.getView(R.id.imageView_bookSelect);
            // The marker's selected state mirrors isCheck on every bind, so recycled views never
            // keep another book's selection.
            if (item.isCheck) {
                imageView.setSelected(true);
            } else {
                imageView.setSelected(false);
            }

            //点击书籍回调
            constraintLayout.setOnClickListener(v -> {
                if (mView != null) {
                    mView.bookClick(position);
                }
            });
            //长按回调
            constraintLayout.setOnLongClickListener(v -> {
                mView.bookLongClick(position);
                return true;
            });
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        switch (viewType) {
            case TYPE_BOOK:
                return new BaseViewHolder(inflater.inflate(R.layout.user_book_shelf_item, parent, false));
            default:
                break;
        }
        return null;
    }

}
