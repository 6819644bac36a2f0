/*
 * Groups callback interfaces through which list items, dialogs and other screen parts pass user
 * events back to the object that implements them. Most events carry a position, an item or an id.
 * The class holds no state and only serves as a namespace.
 */
package com.garvebex.read.book.cafe.novel.view;

import android.widget.ImageView;

import com.garvebex.read.book.cafe.novel.bean.BookMark;
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreBookListBean;
import com.garvebex.read.book.cafe.novel.resources.dynamic.DynamicPhotoPickerBean;

import java.util.List;

public class HomeContract {

    public interface PhotoPickerView {
        void photoCheckBoxClick(DynamicPhotoPickerBean.ListBean item, ImageView image);

        void photoCameraClick();
    }

    public interface UserSexView {
        void checkMale();

        void checkFemale();
    }

    public interface BaseDialogTwoBtnView {
        /**
         * Both buttons pass back an int type, so one implementer can tell apart the dialogs that
         * share it.
         */
        void rightBtnClick(int type);

        void leftClick(int type);
    }


    public interface BookShelfView {
        /**
         * Each callback identifies the book only by its position in the shelf list.
         */
        void addBookClick(int position);

        void bookClick(int position);

        void bookLongClick(int position);
    }


    public interface BookStoreMoudulesClickView {
        void JumpBookDetails(BookStoreBookListBean bookBean, int position);
    }

    public interface FeedBackItemImageClickView {
        void imageClick(String photpUrl);
    }

    public interface MyMessageItemClickView {
        void messageItemClick();
    }

    public interface ReaderCatalogView {
        /**
         * A chapter is given both by its index and by its chapter id.
         */
        void skipToChapter(int index, String chapterID);

        void skipToMark(BookMark bookMark);
    }

    public interface DynamicFolderClickView {
        void folderItemClick(List<DynamicPhotoPickerBean.ListBean> list, String name);
    }
    public interface MainScrollListener {
        void mainScroll(boolean isVisibility);
    }
}
