/*
 * Shows a book's chapter catalogue as a scrollable list, filled from a local chapter cache and
 * fetched again through BookListPresenter when the cache is empty or its timestamp is more than
 * ten minutes off server time. initData reads the arguments, title and reading progress, then
 * inflateData switches between the loading, retry and list states and scrolls to the current
 * chapter. A tapped chapter either opens the book detail page and finishes the host, or asks the
 * host view to jump to it, depending on catalogFrom. EventBus events mark chapters bought or start
 * a new fetch. The alive flag, set in onCreate and cleared in onDestroy, makes callbacks and
 * events skip view work once the fragment is destroyed.
 */
package com.garvebex.read.book.cafe.novel.ui.libraries.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.bean.BookRecordBean;
import com.garvebex.read.book.cafe.novel.config.tool.RefreshEvent;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.localstorage.SettingManager;
import com.garvebex.read.book.cafe.novel.reading.BookBean;
import com.garvebex.read.book.cafe.novel.resources.reader.CatalogBean;
import com.garvebex.read.book.cafe.novel.resources.reader.EventCatalogSubscription;
import com.garvebex.read.book.cafe.novel.statistic.ServerTimeUtils;
import com.garvebex.read.book.cafe.novel.ui.base.BaseFragment;
import com.garvebex.read.book.cafe.novel.ui.libraries.adapter.CatalogAdapter;
import com.garvebex.read.book.cafe.novel.ui.readercore.BookDetailActivity;
import com.garvebex.read.book.cafe.novel.ui.readercore.ReaderBookActivity;
import com.garvebex.read.book.cafe.novel.ui.readercore.basemvp.INetCommCallback;
import com.garvebex.read.book.cafe.novel.ui.readercore.basemvp.presenter.BookListPresenter;
import com.garvebex.read.book.cafe.novel.ui.readercore.persistence.ChapterCacheManager;
import com.garvebex.read.book.cafe.novel.view.HomeContract;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class BookCatalogueChapterFragment extends BaseFragment {

    /**
     * Host activity, set in onAttach and cleared in onDetach; the reader path of a chapter tap
     * calls skipToChapter on it.
     */
    private HomeContract.ReaderCatalogView mView;

    @BindView(R.id.textView_totalChapter)
    TextView textView_totalChapter;

    @BindView(R.id.textView_contentView)
    TextView textView_contentView;

    @BindView(R.id.iv_goto_top)
    ImageView iv_goto_top;
    @BindView(R.id.iv_goto_bottom)
    ImageView iv_goto_bottom;

    @BindView(R.id.retryTv)
    TextView retryTv;
    @BindView(R.id.imageview_loading)
    LottieAnimationView imageview_loading;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.recyclerView_catalogList)
    RecyclerView recyclerViewCatalogList;

    @BindView(R.id.panel_catalog_chapter)
    View panel_catalog_chapter;

    private CatalogAdapter catalogFragmentAdapter;
    private String bookId;
    private String bookTitle;
    /**
     * Compared with "BookDetailsActivity" when a chapter is tapped and with "ReaderBookActivity"
     * in setUserVisibleHint; any other value takes the skipToChapter path on tap.
     */
    private String catalogFrom;// 标示ReaderBookActivity中使用，还是BookDetailActivity中使用，有稍许的差异
    /**
     * 是否全部免费
     */
    private boolean isAllChapterFree;

    private List<CatalogBean> catalogList;// 章节目录
    /**
     * Keyed by each chapter's sort value and rebuilt in inflateData, so a type 1 event can find a
     * chapter by number; if two entries share a sort value, the later one wins.
     */
    private Map<Integer, CatalogBean> chaptersMap;
    /**
     * 阅读进度记录
     */
    private BookRecordBean bookRecordBean;

    /**
     * The value is set at construction and passed to the adapter. notifyAllChapterFree stores
     * later values in this field and sends them to the adapter.
     */
    public BookCatalogueChapterFragment(boolean isAllChapterFree) {
        this.isAllChapterFree = isAllChapterFree;
    }

    /**
     * For the system, which rebuilds the page after rotation or a process restore; the value then
     * starts false.
     */
    public BookCatalogueChapterFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement ReaderCatalogView, otherwise attaching fails with a
        // RuntimeException.
        if (context instanceof HomeContract.ReaderCatalogView) {
            mView = (HomeContract.ReaderCatalogView) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }
    /**
     * Guards the presenter callbacks, EventBus handlers and UI helpers, which can run after
     * onDestroy has released the views.
     */
    private boolean alive=false;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        alive=true;
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so events reach the fragment only between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.catalog_fragment;
    }

    /**
     * Created in initData when the cached catalogue is empty or stale, or on the first type 3
     * event. Otherwise, if the cache was fresh, getAllSimpleChapters does nothing on retry.
     */
    private BookListPresenter mBookListPresenter = null;

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // The arguments bundle and its bookTitle must be present, since bookTitle.isEmpty() is
        // called on it directly.
        bookId = bundle.getString("bookId");
        bookTitle = bundle.getString("bookTitle");
        // An empty title passed in falls back to the title stored in the chapter cache for this
        // book.
        if (bookTitle.isEmpty()) {
            bookTitle = ChapterCacheManager.getInstance().getBookTitle(bookId);
        }
        if (!bookTitle.isEmpty()) {
            textView_contentView.setText(bookTitle);
        }
        // Read once here for the first scroll position; setUserVisibleHint reads it again when the
        // page is shown in the reader.
        bookRecordBean = SettingManager.getInstance().getCurReadProgress(bookId);

        catalogFrom = bundle.getString("catalogFrom");
        recyclerViewCatalogList.setLayoutManager(new LinearLayoutManager(mContext));

    // Example: cache stamped at 1,000,000 ms with server time 1,700,000 ms gives a gap of 700,000,
    // above 600,000 (ten minutes), so a fetch starts; Math.abs makes a stamp ahead of server time
    // count too. The cached list is still drawn at once by inflateData(true) below.
    long lastcatelogtime =ChapterCacheManager.getInstance().getBookCatelogLastUpdate(bookId);
    long now =ServerTimeUtils.getServerTime();
    catalogList = ChapterCacheManager.getInstance().getBookCatelog(bookId);
    if(Utils.isEmpty(catalogList) || ((Math.abs(now-lastcatelogtime))>600000L)){
        // The presenter is created only here or on a type 3 event.
        mBookListPresenter = new BookListPresenter(null);
        getAllSimpleChapters();
    }
        //超过10分钟重新拉取最新目录

            inflateData(true);

    }

    /**
     * Success stores non-empty data in the cache and the field and redraws with isLoading false,
     * so an empty result shows retry. An error shows retry only when nothing is already listed.
     */
    private void getAllSimpleChapters() {
        if(mBookListPresenter!=null)
            mBookListPresenter.getAllSimpleChapters(bookId,new INetCommCallback<List<CatalogBean>>() {
            @Override
            public void onError(int code, String message) {
                if(!alive)return;
                if (catalogList == null || catalogList.size() == 0) {
                    imageview_loading.setVisibility(View.GONE);
                    retryTv.setVisibility(View.VISIBLE);
                    recyclerViewCatalogList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(List<CatalogBean> data) {
                if(!alive)return;
                // A null or empty response keeps the list already shown instead of clearing it.
                if (data != null && data.size() > 0) {
                    ChapterCacheManager.getInstance().setBookCatelog(bookId,data);
                    catalogList = data;
                }
                inflateData(false);
                if (catalogList == null || catalogList.size() == 0) {
                    imageview_loading.setVisibility(View.GONE);
                    retryTv.setVisibility(View.VISIBLE);
                    recyclerViewCatalogList.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * 章目录数据加载
     *
     * @param isLoading 是否显示加载中
     */
    private void inflateData(boolean isLoading) {
        // isLoading only matters when the list is empty: true shows the loading animation (first
        // load from initData), false shows retry (after a fetch).
        if(!alive)return;
        if (catalogList != null && catalogList.size() != 0) {
            imageview_loading.setVisibility(View.GONE);
            retryTv.setVisibility(View.GONE);
            recyclerViewCatalogList.setVisibility(View.VISIBLE);

            // Built anew on each call, so it matches the list now in catalogList.
            chaptersMap = new HashMap<>();
            for (CatalogBean catalogBean: catalogList){
                chaptersMap.put(catalogBean.sort,catalogBean);
            }

            textView_totalChapter.setText(String.format("%s %s %s", getString(R.string.altogether_text), catalogList.size(), getString(R.string.main_unit_chapter)));
            // The first call creates the adapter; later calls only pass bookId and the free flag
            // to it.
            initAdapter();
        } else {
            if (isLoading) {
                imageview_loading.setVisibility(View.VISIBLE);
                retryTv.setVisibility(View.GONE);
                recyclerViewCatalogList.setVisibility(View.GONE);
            } else {
                imageview_loading.setVisibility(View.GONE);
                retryTv.setVisibility(View.VISIBLE);
                recyclerViewCatalogList.setVisibility(View.GONE);
            }
        }
        // Chapter numbers are 1-based. Chapter 1 scrolls to position 0, chapter 0 or less is
        // clamped to 0, and chapter 250 with 120 entries is clamped to 119.
        int curChapterIndex = bookRecordBean.getChapter() - 1;

        //bookRecordBean 异常处理
        curChapterIndex = curChapterIndex < 0 ? 0 : curChapterIndex;
        if (catalogList != null && curChapterIndex > catalogList.size() - 1) {
            curChapterIndex = catalogList.size() - 1;
        }
        recyclerViewCatalogList.scrollToPosition(curChapterIndex);
    }


    private void initAdapter() {
        // The item click handler and the scroll listener are attached only here, so each is added
        // once.
        if (catalogFragmentAdapter == null) {
            catalogFragmentAdapter = new CatalogAdapter(getContext(), catalogList, bookId, isAllChapterFree);
            catalogFragmentAdapter.setOnItemClickListener(position -> {
                if (catalogList != null && catalogList.size() != 0) {
                    // Detail-page mode: the tapped chapter's sort, contentId and title go into a
                    // BookBean for BookDetailActivity, and the current activity is finished.
                    if (Utils.isNotBlank(catalogFrom) && "BookDetailsActivity".equals(catalogFrom)) {
                        BookBean bookBean = new BookBean();
                        bookBean.setBookId(bookId);
                        bookBean.setSort(catalogList.get(position).sort);
                        bookBean.setChapterId(catalogList.get(position).contentId);
                        bookBean.setTitle(catalogList.get(position).title);
                        bookBean.setFrom("BookCatalogueChapterFragment");
                        Intent intent = new Intent(getContext(), BookDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("BUNDLE_NAME", bookBean);
                        intent.putExtras(bundle);
                        getActivity().startActivity(intent);
                        getActivity().finish();
                    } else {
                        if (mView != null) {
                            // The tapped position is recorded on the adapter before the host jumps
                            // to the chapter by sort and contentId.
                            catalogFragmentAdapter.currentPosition = position;
                            mView.skipToChapter(catalogList.get(position).sort ,catalogList.get(position).contentId);
                        }
                    }
                }
            });
           // Shows the jump buttons only when there is somewhere to jump. With 120 chapters and
           // rows 110 to 119 visible, the bottom button hides and the top one shows; nothing
           // changes while the list is empty.
           recyclerViewCatalogList.addOnScrollListener(new RecyclerView.OnScrollListener() {
               @Override
               public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                   // 获取当前可见的第一个条目和最后一个条目的位置
                   LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                   if (layoutManager != null) {
                       int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                       int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                       // 获取列表元素总数量
                       int totalItemCount = catalogList == null ? 0 : catalogList.size();
                       // 根据列表元素总数量和可见条目位置判断是否滚动到第一个条目上和最后一个条目上
                       if (totalItemCount > 0) {
                           if (firstVisibleItemPosition == 0) {
                               iv_goto_top.setVisibility(View.GONE);
                           } else {
                               iv_goto_top.setVisibility(View.VISIBLE);
                           }

                           if (lastVisibleItemPosition == totalItemCount - 1) {
                               iv_goto_bottom.setVisibility(View.GONE);
                           } else {
                               iv_goto_bottom.setVisibility(View.VISIBLE);
                           }
                       }
                   }
               }
           });
            recyclerViewCatalogList.setAdapter(catalogFragmentAdapter);
        } else {
            catalogFragmentAdapter.notifyChapter(bookId, isAllChapterFree);
        }
    }

    @Override
    public void initView() {
        // Shows the loading state before asking for the chapters again.
        retryTv.setOnClickListener(v -> {
            imageview_loading.setVisibility(View.VISIBLE);
            retryTv.setVisibility(View.GONE);
            recyclerViewCatalogList.setVisibility(View.GONE);
            // 重新加载
            getAllSimpleChapters();
        });

    }

    @Override
    public void onSuccessful(Object data, int which, Map objects) {

    }

    @Override
    public void onFail(String data, int which, int errorcode, Map objects) {

    }

    @OnClick({R.id.iv_goto_top, R.id.iv_goto_bottom})
    public void onClick(View v) {
        int catalogListSize;
        // The bottom button scrolls to the last index; an empty list is left where it is.
        switch (v.getId()) {
            case R.id.iv_goto_bottom: // 回到底部
                catalogListSize = catalogList == null ? 0 : catalogList.size();
                if (catalogListSize > 0) {
                    recyclerViewCatalogList.scrollToPosition(catalogListSize - 1);
                }
                break;

            case R.id.iv_goto_top: // 回到顶部
                recyclerViewCatalogList.scrollToPosition(0);
                break;
        }
    }

    /**
     * Updates are ignored for other books. initAdapter must already have created the adapter
     * before this is called.
     */
    public void notifyAllChapterFree(String bookId, boolean isAllFree) {
        if(Utils.isNotBlank(bookId) && bookId.equals(this.bookId)){
            this.isAllChapterFree = isAllFree;
            catalogFragmentAdapter.notifyAllChapterFree(isAllFree);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void onDestroy() {
        alive=false;
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(chaptersMap!=null)
            this.chaptersMap.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    public void refreshEventBus(EventCatalogSubscription event) {
        if(!alive)return;
        // Events are handled only when the list is filled and the host is ReaderBookActivity. Type
        // 1 marks one chapter bought, type 2 marks every chapter, and type 3 fetches the list
        // again.
        if (catalogFragmentAdapter != null && catalogList != null && !catalogList.isEmpty() && getActivity() instanceof ReaderBookActivity) {
            if (event.type ==1 ){
                if (chaptersMap == null ) return;
                // 章节订阅后的标记处理
                CatalogBean catalogBean = chaptersMap.get(event.chapterIndex);
                if(catalogBean!=null){
                    catalogBean.isBuy = 1;
                    catalogFragmentAdapter.notifyDataSetChanged();
                }
            }else if (event.type ==2){
                //一键全订 订阅后的标记处理
                catalogList.forEach(catalogBean1 -> {
                    catalogBean1.isBuy = 1 ;
                });
                catalogFragmentAdapter.notifyDataSetChanged();
            }else if (event.type ==3){
               if (mBookListPresenter == null) mBookListPresenter = new BookListPresenter(null);
               getAllSimpleChapters();
            }


        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Calls before onCreate or after onDestroy are dropped whole, including the super call.
        if(!alive)return;
        super.setUserVisibleHint(isVisibleToUser);
        // When shown in the reader, the latest reading progress is loaded and the adapter
        // refreshed.
        if (Utils.isNotBlank(catalogFrom) && catalogFrom.equals("ReaderBookActivity") && getUserVisibleHint()) {
            if (catalogFragmentAdapter != null) {
                // 获取顺序读取到的章节索引
                if(Utils.isNotBlank(bookId)) {
                    bookRecordBean = SettingManager.getInstance().getCurReadProgress(bookId);
                    catalogFragmentAdapter.notifyChapter(bookId, isAllChapterFree);
                }
            }
        }
        // 设置recyclerViewCatalogList滚动到指定的item的居顶位置
        if (Utils.isNotBlank(catalogFrom) && catalogFrom.equals("ReaderBookActivity")) {

            // Scrolls in reader mode even when not visible, using the same clamping as
            // inflateData.
            if (catalogList != null && !catalogList.isEmpty()) {
                int curChapterIndex = bookRecordBean.getChapter() - 1;
                //bookRecordBean 异常处理
                curChapterIndex = curChapterIndex < 0 ? 0 : curChapterIndex;
                if (curChapterIndex > catalogList.size() - 1) {
                    curChapterIndex = catalogList.size() - 1;
                }
                recyclerViewCatalogList.scrollToPosition(curChapterIndex);
            }
        }
    }

    // 夜间模式
    @SuppressLint("NotifyDataSetChanged")
    public void switchNightMode(final boolean isNightMode) {
        if(!alive)return;
        if (isNightMode) {
            // The night colours go to the title and chapter count, and the jump buttons get dark
            // icons.
            int textViewColor = getResources().getColor(R.color.color_80FFFFFF);
            textView_contentView.setTextColor(textViewColor);
            textView_totalChapter.setTextColor(textViewColor);

            iv_goto_bottom.setImageResource(R.drawable.ic_down_dark);
            iv_goto_top.setImageResource(R.drawable.ic_up_dark);
        } else {
            int textViewColor = getResources().getColor(R.color.color_DE000000);
            textView_contentView.setTextColor(textViewColor);
            textView_totalChapter.setTextColor(textViewColor);

            iv_goto_bottom.setImageResource(R.drawable.ic_down);
            iv_goto_top.setImageResource(R.drawable.ic_up);
        }
        // The adapter gets the new mode and redraws every row.
        if (catalogFragmentAdapter != null) {
            catalogFragmentAdapter.isNight = isNightMode;
            catalogFragmentAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(RefreshEvent event) {
        if(!alive)return;
            switch (event) {
                // Tries the cached title again if none was available when initData ran.
                case RefreshBookDetail:
                    if (bookTitle.isEmpty()) {
                        bookTitle = ChapterCacheManager.getInstance().getBookTitle(bookId);
                    }
                    if (!bookTitle.isEmpty()) {
                        textView_contentView.setText(bookTitle);
                    }
                    break;
            }

    }

}
