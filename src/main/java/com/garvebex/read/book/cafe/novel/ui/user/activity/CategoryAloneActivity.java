/*
 * Shows a category list beside a paged book list for the selected category. initData first paints
 * any category list and first page cached in MMKV, then always requests all categories. The
 * category response is rebuilt into one ordered list, cached and bound, which then requests page 1
 * of the selected category. Book pages go through getCagetoryBookList one at a time under the
 * loading flag. Each response is merged per category into mBookListMap, and the visible list is
 * refreshed only if that category is still selected. Paging state lives in three maps keyed by
 * category id: target page, current page and total pages.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.adapter.category.CategoryBookAdapter;
import com.garvebex.read.book.cafe.novel.adapter.category.MainCategoryAdapter;
import com.garvebex.read.book.cafe.novel.bean.request.BookStoreSortBookListRequest;
import com.garvebex.read.book.cafe.novel.bean.request.SpecialCateboryBookListRequest;
import com.garvebex.read.book.cafe.novel.commonlib.view.CustomEmptyView;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.localstorage.MMKVDefaultManager;
import com.garvebex.read.book.cafe.novel.net.BookStoreHttpClient;
import com.garvebex.read.book.cafe.novel.net.UserHttpClient;
import com.garvebex.read.book.cafe.novel.reading.BookBean;
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreBookListBean;
import com.garvebex.read.book.cafe.novel.resources.category.AllCategoryBean;
import com.garvebex.read.book.cafe.novel.resources.category.CategoryBean;
import com.garvebex.read.book.cafe.novel.resources.category.SpecialCategoryBean;
import com.garvebex.read.book.cafe.novel.resources.main.MainListDataBean;
import com.garvebex.read.book.cafe.novel.statistic.EventReportManager;
import com.garvebex.read.book.cafe.novel.statistic.EventVo;
import com.garvebex.read.book.cafe.novel.ui.base.BaseActivity;
import com.garvebex.read.book.cafe.novel.ui.main.SearchBookActivity;
import com.garvebex.read.book.cafe.novel.ui.readercore.BookDetailActivity;
import com.garvebex.read.book.cafe.novel.ui.readercore.constants.BookConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

/**
 * Passes itself as the callback to both HTTP clients, so category and book-list results arrive in
 * onSuccessful and onFail, told apart by request code.
 */
public class CategoryAloneActivity extends BaseActivity
    implements View.OnClickListener, CustomEmptyView.OnRetryListener {

  /**
   * Consumed once by initData: a value above 0 overrides the first category as the initial
   * selection and is then reset to 0, so it applies to one opening only.
   */
  public static int externalIntentCategoryId;

  /**
   * Category beans keyed by id, rebuilt from scratch on each setCategoryAdapterData call; with
   * duplicate ids the later bean wins.
   */
  private final HashMap<Integer, CategoryBean> allCategory = new HashMap<>();
  /**
   * Item view of the highlighted category, set by setCategorySelectStatus; a tap that delivers
   * this same view is ignored.
   */
  private View lastView;
  @BindView(R.id.tv_search)
  TextView tv_search;
  @BindView(R.id.search_bar_return)
  ImageView search_bar_return;
  @SuppressLint("NonConstantResourceId")
  @BindView(R.id.category_coll)
  RecyclerView category_coll;
  @SuppressLint("NonConstantResourceId")
  @BindView(R.id.book_coll)
  RecyclerView book_coll;
  @SuppressLint("NonConstantResourceId")
  @BindView(R.id.smartRefreshLayout_view)
  SmartRefreshLayout smartRefreshLayoutView;
  private MainCategoryAdapter mainCategoryAdapter;
  private CategoryBookAdapter categoryBookAdapter;

  /**
   * Books loaded so far per category, in page order: page 1 replaces the list and later pages
   * append. Only network results are stored here, never cached first pages.
   */
  private final Map<Integer, List<BookStoreBookListBean>> mBookListMap = new HashMap<>();

  //分类对应分页数记录
  private final Map<Integer, Integer> mCurrentPageMap = new HashMap<>();
  /**
   * Page count from the latest non-empty response per category; load more stops once the current
   * page reaches it. The current-page map above is only advanced from mTargetPageMap after such a
   * response, so a failed or empty page leaves it unchanged.
   */
  private final Map<Integer, Integer> mTotalPagesMap = new HashMap<>();

  /**
   * Page asked for by the pending or next request per category; getCagetoryBookList falls back to
   * 1 when it is missing or below 1.
   */
  private final Map<Integer, Integer> mTargetPageMap = new HashMap<>();

  /**
   * Must match the category adapter's order, because setCategorySelectStatus walks it by adapter
   * position; both callers assign it before setCategoryAdapterData runs.
   */
  private List<CategoryBean> mCategoryList;

  /**
   * 0 means no category chosen yet, which the category response replaces with the first category.
   */
  private int currentCategoryId = 0;

  /**
   * Once a category holds more than this many books, getCagetoryBookList makes no more requests
   * for it, refresh included.
   */
  private static final int LIST_MAX = 300;

  /**
   * Allows one book-list request at a time. A call made while a request is in flight is dropped,
   * not queued. It is cleared by the book-list request codes in onSuccessful and onFail, and when
   * switching to a category without stored books.
   */
  private final AtomicBoolean loading = new AtomicBoolean(false);

  @Override
  public boolean showToolBar() {
    return false;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public int getLayoutId() {
    return R.layout.category_alone;
  }

  @Override
  public void initData() {
    String cache = MMKVDefaultManager.getInstance().getCategoryData();
    List<CategoryBean> cacheList = Utils.GSON.fromJson(cache,
        new TypeToken<List<CategoryBean>>() {
        }.getType());
    // With a cached list the screen is painted at once: hasCache true binds without a request, and
    // only the cached first page is shown.
    if (cacheList != null && cacheList.size() > 0) {
      CategoryBean cacheBean = cacheList.get(0);
      int defaultCategoryId = cacheBean.categoryId;
      if (externalIntentCategoryId > 0) {
        defaultCategoryId = externalIntentCategoryId;
        externalIntentCategoryId = 0;
      }
      currentCategoryId = defaultCategoryId;
      mCategoryList = cacheList;
      setCategoryAdapterData(cacheList, defaultCategoryId, true);
      setLocalCacheFirstPage(defaultCategoryId);
    } else if (externalIntentCategoryId > 0) {
      currentCategoryId = externalIntentCategoryId;
      externalIntentCategoryId = 0;
    }
    // The response rebinds with hasCache false, which requests page 1 of currentCategoryId, so the
    // cached pane is replaced once that page arrives.
    UserHttpClient.getInstance().getAllCategory(mContext, listCompositeDisposable, this, false);
  }

  @SuppressLint("RestrictedApi")
  @Override
  public void initView() {
    search_bar_return.setOnClickListener(this);
    tv_search.setOnClickListener(this);
    category_coll.setLayoutManager(new LinearLayoutManager(this));
    book_coll.setLayoutManager(new LinearLayoutManager(this));
    // Pull to refresh reloads page 1 only while the category is unloaded or at page 1. Example:
    // current page 3, so the header is just closed and no request is made.
    smartRefreshLayoutView.setOnRefreshListener(refreshLayout -> {
      Integer currentPage = mCurrentPageMap.get(currentCategoryId);
      if (currentPage == null || currentPage == 1) {
        mTargetPageMap.put(currentCategoryId, 1);
        getCagetoryBookList(currentCategoryId);
      } else {
        smartRefreshLayoutView.closeHeaderOrFooter();
      }
    });
    smartRefreshLayoutView.setOnLoadMoreListener(refreshLayout -> {
      int categoryId = currentCategoryId;
      Integer currentPage = mCurrentPageMap.get(categoryId);
      Integer totalPages = mTotalPagesMap.get(categoryId);
      // Example: current 2 of 5 gives a target of page 3; current 5 of 5 ends the load. Before the
      // first successful response both values are null, so load more does nothing.
      if (currentPage != null && totalPages != null && currentPage < totalPages) {
        int nextPage = currentPage + 1;
        mTargetPageMap.put(categoryId, nextPage);
        getCagetoryBookList(categoryId);
      } else {
        smartRefreshLayoutView.finishLoadMore().getRefreshFooter().setNoMoreData(false);
      }
    });
    // Adapters start empty and are created once; setCategoryAdapterData and setBookAdapterData
    // dereference them, so this must run before any data is bound.
    if (mainCategoryAdapter == null) {
      mainCategoryAdapter = new MainCategoryAdapter(R.layout.main_category_item, null);
    }
    if (categoryBookAdapter == null) {
      categoryBookAdapter = new CategoryBookAdapter(R.layout.bookstore_commonlist_item, null);
    }
    category_coll.setAdapter(mainCategoryAdapter);
    book_coll.setAdapter(categoryBookAdapter);
  }

  /**
   * Requests the target page, using the special-category endpoint when the id is in
   * BookConstants.AllSpecialCategory and the regular one otherwise. The result comes back to
   * onSuccessful; the current page is not changed here.
   */
  private void getCagetoryBookList(int categoryId) {
    List<BookStoreBookListBean> list = mBookListMap.get(categoryId);
    // Example: 310 stored books closes the header or footer and sends nothing.
    if (list != null && list.size() > LIST_MAX) {
      smartRefreshLayoutView.closeHeaderOrFooter();
      return;
    }
    Integer page = mTargetPageMap.get(categoryId);
    if (page == null || page < 1) {
      page = 1;
      mTargetPageMap.put(categoryId, page);
    }
    // If another request holds the flag, this call does nothing, and the target page stays set for
    // the next call.
    if (loading.compareAndSet(false, true)) {
      if (BookConstants.AllSpecialCategory.contains(categoryId)) {
        SpecialCateboryBookListRequest request = new SpecialCateboryBookListRequest();
        request.setCategory(categoryId);
        request.setPageNum(page);
        BookStoreHttpClient.getInstance().getSpecialCategoryBookList(mContext, listCompositeDisposable,
            this, request);
      } else {
        BookStoreSortBookListRequest request = new BookStoreSortBookListRequest();
        request.setCategory1(categoryId);
        request.setPageNum(page);
        BookStoreHttpClient.getInstance().getCategoryBookList(mContext, listCompositeDisposable,
            this, request);
      }
    }
  }

  /**
   * fromCache true means display only: the given list is shown as is and not merged. Both MMKV
   * first pages and lists already stored in mBookListMap are shown this way. With fromCache false
   * the page is merged, and the whole stored list is shown, not just the new page.
   */
  private void setBookAdapterData(List<BookStoreBookListBean> books, int categoryId,
      boolean fromCache, boolean refresh) {
    if (!fromCache && books != null && books.size() > 0) {
      List<BookStoreBookListBean> list = mBookListMap.get(categoryId);
      if (list == null) {
        list = new ArrayList<>();
        mBookListMap.put(categoryId, list);
      }
      if (refresh) {
        list.clear();
      }
      list.addAll(books);
    }
    // A response for a category the user has left is kept for later but not displayed.
    if (currentCategoryId != categoryId) {
      return;
    }
    if (!fromCache) {
      books = mBookListMap.get(currentCategoryId);
    }

    if (books != null) {
      // Every shown book is tagged with the category id, whether or not the category is special.
      for (BookStoreBookListBean book : books) {
        if (book != null) {
          book.setFromSpecialCategoryId(categoryId);
        }
      }
    }

    categoryBookAdapter.setList(books);
    categoryBookAdapter.addChildClickViewIds(R.id.bookStore_soarBookPic,
        R.id.bookStore_score, R.id.bookStore_soarBookName, R.id.bookStore_soarBookIntro);
    List<BookStoreBookListBean> finalBooks = books;
    // The listener captures this exact list, so it is set again on every call to match the list
    // now in the adapter.
    categoryBookAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      BookStoreBookListBean bestsellersBean = finalBooks.get(position);
      BookBean bookBean = new BookBean(bestsellersBean);
      bookBean.setFrom("MainCategoryFragment");
      Intent intent = new Intent(mContext, BookDetailActivity.class);
      Bundle bundle = new Bundle();
      bundle.putSerializable("BUNDLE_NAME", bookBean);
      intent.putExtras(bundle);
      startActivity(intent);
    });

    setCategorySelectStatus(categoryId);
  }

  /**
   * Binds the categories and their tap handling, then highlights defaultCategoryId. With hasCache
   * false it also resets that category to page 1 and requests it; with hasCache true the caller
   * shows cached books and no request is made.
   */
  private void setCategoryAdapterData(List<CategoryBean> categories, int defaultCategoryId, boolean hasCache) {
    if (categories == null || categories.isEmpty()) {
      return;
    }
    allCategory.clear();
    for (CategoryBean categoryBean : categories) {
      allCategory.put(categoryBean.categoryId, categoryBean);
    }
    mainCategoryAdapter.setList(categories);
    mainCategoryAdapter.addChildClickViewIds(R.id.category_name);
    mainCategoryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      // Before any highlight is recorded, the first child is treated as the selected one.
      if (lastView == null) lastView = mainCategoryAdapter.getRecyclerView().getChildAt(0);
      if (view == lastView) {
        return;
      }
      // Positions index the list passed to this call, which is the list bound to the adapter just
      // above.
      CategoryBean mainBean = categories.get(position);
      int categoryId = mainBean.categoryId;
      currentCategoryId = categoryId;

      // Books already loaded for that category are shown without a new request and keep their
      // paging. Otherwise paging restarts at 1.

      List<BookStoreBookListBean> bookList = mBookListMap.get(categoryId);
      if (bookList != null && bookList.size() > 0) {
        setBookAdapterData(bookList, categoryId, true, true);
      } else {
        mCurrentPageMap.put(categoryId, 1);
        mTargetPageMap.put(categoryId, 1);
        setLocalCacheFirstPage(categoryId);
        // Clears the flag so a request still running for the previous category cannot block this
        // one; that earlier response is still stored under its own id.
        loading.set(false);
        getCagetoryBookList(categoryId);
      }
      // Each switch is reported, whether the books came from memory or a new request.
      HashMap<String, Object> mapEvent = new HashMap<>();
      mapEvent.put("name", mainBean.name);
      EventReportManager.getInstance().reportEvent(CategoryAloneActivity.this,
          new EventVo("GenresClick", mapEvent));
    });
    if (!hasCache) {
      mCurrentPageMap.put(defaultCategoryId, 1);
      mTargetPageMap.put(defaultCategoryId, 1);
      getCagetoryBookList(defaultCategoryId);
    }
    setCategorySelectStatus(defaultCategoryId);
  }

  /**
   * Restyles the category rows and records the selected one in lastView. Only rows with a bound
   * view holder are touched; off-screen or not-yet-laid-out positions return null and are skipped.
   */
  private void setCategorySelectStatus(int selectCategoryId) {
    List<CategoryBean> list = mCategoryList;
    if (list == null) {
      return;
    }
    int length = list.size();
    for (int i = 0; i < length; i++) {
      RecyclerView.ViewHolder viewHolder = category_coll.findViewHolderForAdapterPosition(i);
      if (viewHolder == null) {
        continue;
      }
      View itemView = viewHolder.itemView;
      int categoryId = list.get(i).categoryId;
      boolean selected = selectCategoryId == categoryId;
      if (selected) {
        setCategorySelected(itemView, true, categoryId);
        lastView = itemView;
      } else {
        setCategorySelected(itemView, false, categoryId);
      }
    }
    // Every setBookAdapterData call ends here, so this is where the book list is redrawn.
    categoryBookAdapter.notifyDataSetChanged();
  }

  private void setCategorySelected(View itemView, boolean selected, int categoryId) {
    if (itemView == null) {
      return;
    }
    int backgroundColor = selected ? R.color.color_FFFFFFFF : R.color.color_FFF7F7F7;
    itemView.setBackgroundColor(getResources().getColor(backgroundColor));
    // Special categories keep a fixed text color regardless of selection
    int colorResId;
    if (categoryId == 1000001) {
      colorResId = R.color.color_DA4A96;
    } else if (categoryId == 1000002) {
      colorResId = R.color.color_FFE97A28;
    } else if (categoryId == 1000003) {
      colorResId = R.color.color_DE000000;
    } else {
      colorResId = selected ? R.color.category_select_text : R.color.category_unselect_text;
    }
    // Every category row layout must contain R.id.category_name, since its text color is set
    // without a null check.
    TextView nameTextView = itemView.findViewById(R.id.category_name);
    nameTextView.setTextColor(getResources().getColor(colorResId));
  }

  /**
   * Cached first pages are display only: mBookListMap and the page maps stay untouched, and the
   * network page 1 still replaces them. A blank cache shows nothing.
   */
  private void setLocalCacheFirstPage(int categoryId) {
    String firstPageCache = MMKVDefaultManager.getInstance().getCategoryFirstPage(categoryId);
    if (Utils.isNotBlank(firstPageCache)) {
      List<BookStoreBookListBean> cacheBooks = Utils.GSON.fromJson(firstPageCache,
          new TypeToken<List<BookStoreBookListBean>>() {
          }.getType());
      setBookAdapterData(cacheBooks, categoryId, true, true);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @SuppressLint("NonConstantResourceId")
  @Override
  public void onClick(View v) {
    // Search opens SearchBookActivity tagged with source CategoryAlone and also closes this
    // screen.
    switch (v.getId()) {
      case R.id.search_bar_return:
        finish();
        break;
      case R.id.tv_search:
        Intent intent = new Intent(this, SearchBookActivity.class);
        intent.putExtra("search_source", "CategoryAlone");
        startActivity(intent);
        finish();
        break;
    }
  }

  @Override
  public void onSuccessful(Object data, int requestCode, Map tag) {
    // Closed on every response, whichever request it belongs to.
    if (smartRefreshLayoutView != null) smartRefreshLayoutView.closeHeaderOrFooter();
    // Female categories come first, then male, keeping their order and skipping nulls; special
    // categories are then inserted by pos.
    if (requestCode == 70001) {
      AllCategoryBean allCategoryBean = (AllCategoryBean) data;
      List<CategoryBean> categoryList = new ArrayList<>();
      if (allCategoryBean != null) {
        if (Utils.isNotEmpty(allCategoryBean.femaleCategory)) {
          for (CategoryBean bean : allCategoryBean.femaleCategory) {
            if (bean != null) categoryList.add(bean);
          }
        }
        if (Utils.isNotEmpty(allCategoryBean.maleCategory)) {
          for (CategoryBean bean : allCategoryBean.maleCategory) {
            if (bean != null) categoryList.add(bean);
          }
        }
        if (Utils.isNotEmpty(allCategoryBean.specialCategory)) {
          // Sorted by pos, largest first, with null entries moved to the end and skipped below.
          Collections.sort(allCategoryBean.specialCategory, (o1, o2) -> {
            if (o1 == null) return 1;
            if (o2 == null) return -1;
            return o2.pos - o1.pos;
          });
          for (SpecialCategoryBean specialCategory : allCategoryBean.specialCategory) {
            if (specialCategory == null) continue;
            int id = specialCategory.category;
            String name = specialCategory.getName(this);
            int pos = specialCategory.pos;
            // Positive pos counts from the front, capped at the list size. Example: with 10 items,
            // pos 3 gives index 2 (third row), and pos 20 gives index 9 (before the last row).
            if (pos > 0) {
              int targetPos = Math.min(pos, categoryList.size()) - 1;
              categoryList.add(targetPos, new CategoryBean(id, name));
            } else if (pos < 0) {
              int posAbs = Math.abs(pos);
              int targetPos = Math.min(posAbs, categoryList.size());
              CategoryBean bean = new CategoryBean(id, name);
              categoryList.add(categoryList.size() - targetPos + 1, bean);
            }
          }
        }
      }
      // Saved before binding so the next opening can paint from cache; an empty list saves nothing
      // and keeps the old cache.
      cacheCategoryAndFirstPage(categoryList);
      mCategoryList = categoryList;
      // A category already chosen from the cache or the intent is kept.
      if (currentCategoryId == 0 && !Utils.isEmpty(categoryList)) {
        currentCategoryId = categoryList.get(0).categoryId;
      }
      setCategoryAdapterData(categoryList, currentCategoryId, false);
    } else if (requestCode == 300003 || requestCode == 300004) {
      // Released before parsing, so an empty page also frees the next request.
      loading.set(false);
      MainListDataBean mainListDataBean = (MainListDataBean) data;
      if (mainListDataBean != null) {
        List<BookStoreBookListBean> list = mainListDataBean.rows;
        // An empty page changes nothing: current and total pages stay, so load more retries the
        // same target.
        if (list != null && list.size() > 0 && tag != null) {
          // The request tag carries the category id; the response is dropped unless that value
          // reads as a number.
          String sCategoryId = tag.get("categoryId") + "";
          if (Utils.isNumeric(sCategoryId)) {
            int category = Integer.parseInt(sCategoryId);
            mTotalPagesMap.put(category, mainListDataBean.pages);
            Integer newPage = mTargetPageMap.get(category);
            if (newPage != null) {
              mCurrentPageMap.put(category, newPage);
            }
            boolean refresh = false;
            // Page 1 replaces the stored list; any other page appends.
            if (newPage != null && newPage == 1) {
              refresh = true;
            }
            setBookAdapterData(list, category, false, refresh);
          }
        }
      }
    }
  }

  @Override
  public void onFail(String msg, int code, int resId, Map tag) {
    if (smartRefreshLayoutView != null) smartRefreshLayoutView.closeHeaderOrFooter();
    // Only book-list failures release the loading flag; a failed category request leaves the
    // cached state on screen.
    if (code == 300003 || code == 300004) {
      loading.set(false);
    }
  }

  @Override
  public void onRetry() {
    // Restarts the selected category at page 1, but the request is dropped if another is still in
    // flight.
    mTargetPageMap.put(currentCategoryId, 1);
    getCagetoryBookList(currentCategoryId);
  }

  /**
   * Saves the merged category list and, for each category carrying firstPageBooks, that page under
   * its id; initData and setLocalCacheFirstPage read these back.
   */
  private void cacheCategoryAndFirstPage(List<CategoryBean> list) {
    if (list.isEmpty()) {
      return;
    }
    String categories = Utils.GSON.toJson(list);
    MMKVDefaultManager.getInstance().saveCategoryData(categories);
    for (CategoryBean categoryBean : list) {
      List<BookStoreBookListBean> books = categoryBean.firstPageBooks;
      if (books != null && books.size() > 0) {
        String cacheValue = Utils.GSON.toJson(books);
        MMKVDefaultManager.getInstance()
            .saveCategoryFirstPage(categoryBean.categoryId, cacheValue);
      }
    }
  }
}
