/*
 * Lists the saved bookmarks of one book and lets the user delete one or jump to it. initData reads
 * the "bookId" and "catalogFrom" arguments, loads the bookmarks from SettingManager and wires the
 * adapter's two click listeners. The "catalogFrom" value decides where a tapped bookmark goes: to
 * a newly started BookDetailActivity, or back to the host through mView, which onAttach requires
 * the host to provide. setUserVisibleHint and switchNightMode refresh the same adapter later, so
 * both depend on initData having run first.
 */
package com.garvebex.read.book.cafe.novel.ui.libraries.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.bean.BookMark;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.localstorage.SettingManager;
import com.garvebex.read.book.cafe.novel.reading.BookBean;
import com.garvebex.read.book.cafe.novel.ui.base.BaseFragment;
import com.garvebex.read.book.cafe.novel.ui.libraries.adapter.CatalogBookMarkAdapter;
import com.garvebex.read.book.cafe.novel.ui.readercore.BookDetailActivity;
import com.garvebex.read.book.cafe.novel.view.HomeContract;

import java.util.List;
import java.util.Map;

public class BookCatalogueBookmarkFragment extends BaseFragment {

  private String bookId;
  private List<BookMark> bookMarks;
  private CatalogBookMarkAdapter catalogBookMarkAdapter;
  private String catalogFrom;
  @BindView(R.id.recyclerView_catalogBookMarkList)
  RecyclerView recyclerView_catalogBookMarkList;
  @BindView(R.id.panel_catalog_bookmark)
  View panel_catalog_bookmark;
  /**
   * Host activity set in onAttach and cleared in onDetach, so it is null whenever the fragment is
   * detached.
   */
  private HomeContract.ReaderCatalogView mView;

  @Override
  public int getLayoutId() {
    return R.layout.catalog_book_mark_fragment;
  }

  @Override
  public void initData() {

    bookId = getArguments().getString("bookId");
    catalogFrom=getArguments().getString("catalogFrom");
    // The listeners below read this field when they run, not when they are created, so a list
    // reloaded in setUserVisibleHint is also the one they index into.
    bookMarks = SettingManager.getInstance().getBookMarks(bookId);

    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView_catalogBookMarkList.setLayoutManager(layoutManager);
    catalogBookMarkAdapter = new CatalogBookMarkAdapter(getContext(), R.layout.catalog_book_mark_item, bookMarks,bookId);

    recyclerView_catalogBookMarkList.setAdapter(catalogBookMarkAdapter);

    // A child click deletes that bookmark, writes the shortened list back to SettingManager and
    // redraws the list; the position check stops an out-of-range delete from a stale click.
    catalogBookMarkAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      if (bookMarks!=null&&bookMarks.size()>0){
        if (position<bookMarks.size()){
          bookMarks.remove(position);
          SettingManager.getInstance().updateBookMark(bookId,bookMarks);
          catalogBookMarkAdapter.notifyDataSetChanged();
        }
      }
    });

    catalogBookMarkAdapter.setOnItemClickListener((adapter, view, position) -> {

      //当前书签跳它
      if (bookMarks!=null&&bookMarks.size()>0){
        // Opened from the book details screen there is no reader to jump within, so the bookmark's
        // position, chapter and title are packed into a BookBean for BookDetailActivity.
        if (Utils.isNotBlank(catalogFrom)&&catalogFrom.equals("BookDetailsActivity")){
          BookBean bean=new BookBean();
          bean.setBookId(bookId);
          bean.setSort(bookMarks.get(position).position);
          // The chapter number is sent as its string form, for example 12 becomes "12".
          bean.setChapterId(bookMarks.get(position).chapter+"");
          bean.setTitle(bookMarks.get(position).title);
          bean.setFrom("BookCatalogueBookmarkFragment");
          Intent intent = new Intent(getContext(), BookDetailActivity.class);
          Bundle bundle = new Bundle();
          // The receiving activity must read the bean back under this same "BUNDLE_NAME" key.
          bundle.putSerializable("BUNDLE_NAME", bean);
          intent.putExtras(bundle);
          getContext().startActivity(intent);
        }else {
          if (mView!=null){
            mView.skipToMark(bookMarks.get(position));
          }
        }
      }
    });

  }

  @Override
  public void initView() {

  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Any host that does not implement ReaderCatalogView fails at once with an exception instead
    // of on a later click.
    if (context instanceof HomeContract.ReaderCatalogView){
      mView = (HomeContract.ReaderCatalogView) context;
    }else {
      throw new RuntimeException(context.toString()
          + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    if (mView!=null){
      mView=null;
    }
  }


  @Override public void onSuccessful(Object o, int actionId, Map map) {

  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    // Only inside the reader can bookmarks change while this page is hidden, so only then is the
    // list reloaded each time the page becomes visible.
    if (Utils.isNotBlank(catalogFrom)&&catalogFrom.equals("ReaderBookActivity")){
      if (getUserVisibleHint()){
        // The visibility hint can arrive before initData has built the adapter, and then there is
        // nothing to refresh.
        if (catalogBookMarkAdapter!=null){
          //取一下最新的
          bookMarks = SettingManager.getInstance().getBookMarks(bookId);
          catalogBookMarkAdapter.setNewData(bookMarks);
          catalogBookMarkAdapter.notifyDataSetChanged();
        }
      }
    }

  }

  @SuppressLint("NotifyDataSetChanged")
  public void switchNightMode(boolean flgNight) {
    if (flgNight) {
      panel_catalog_bookmark.setBackgroundColor(getResources().getColor(R.color.color_66010103));
    } else {
      panel_catalog_bookmark.setBackgroundColor(getResources().getColor(R.color.color_FFFFFF));
    }
    // The adapter reads this flag when it binds rows, so the full refresh below redraws every row
    // in the new mode.
    catalogBookMarkAdapter.isNight = flgNight;
    catalogBookMarkAdapter.notifyDataSetChanged();
  }
}
