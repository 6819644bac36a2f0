/*
 * Shows a two-pane category browser: a category list on one side and a paged book list for the
 * selected category on the other, with pull-to-refresh and load-more. On start it restores the
 * stored category list and the selected category's first book page from MMKV, then asks the server
 * for all categories. The merged category response is stored back and starts a page-1 book
 * request. Book pages come back through onSuccessful and are appended to a per-category memory
 * list, but only the current category is drawn. Per-category maps hold the requested, loaded and
 * total page numbers, and one shared loading flag allows a single book request at a time. A
 * floating activity icon is shown, hidden and reported from MainActivity's float-icon data and
 * from an EventBus refresh event.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.adapter.category.CategoryBookAdapter;
import com.garvebex.read.book.cafe.novel.adapter.category.MainCategoryAdapter;
import com.garvebex.read.book.cafe.novel.bean.request.BookStoreSortBookListRequest;
import com.garvebex.read.book.cafe.novel.bean.request.SpecialCateboryBookListRequest;
import com.garvebex.read.book.cafe.novel.commonlib.view.CustomEmptyView;
import com.garvebex.read.book.cafe.novel.config.tool.RefreshEvent;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.localstorage.MMKVDefaultManager;
import com.garvebex.read.book.cafe.novel.net.BookStoreHttpClient;
import com.garvebex.read.book.cafe.novel.net.UserHttpClient;
import com.garvebex.read.book.cafe.novel.reading.BookBean;
import com.garvebex.read.book.cafe.novel.resources.activity.ActivityFloatIconDto;
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreBookListBean;
import com.garvebex.read.book.cafe.novel.resources.category.AllCategoryBean;
import com.garvebex.read.book.cafe.novel.resources.category.CategoryBean;
import com.garvebex.read.book.cafe.novel.resources.category.SpecialCategoryBean;
import com.garvebex.read.book.cafe.novel.resources.main.MainListDataBean;
import com.garvebex.read.book.cafe.novel.statistic.EventReportManager;
import com.garvebex.read.book.cafe.novel.statistic.EventVo;
import com.garvebex.read.book.cafe.novel.ui.activity.ActivityDetailActivity;
import com.garvebex.read.book.cafe.novel.ui.base.BaseFragment;
import com.garvebex.read.book.cafe.novel.ui.readercore.BookDetailActivity;
import com.garvebex.read.book.cafe.novel.ui.readercore.constants.BookConstants;
import com.garvebex.read.book.cafe.novel.widget.GlideLoadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reachable through ARouter by this path. Acts as the empty view's retry listener and as the click
 * listener for the four float-icon views.
 */
@Route(path = "/app/main_category")
public class MainCategoryFragment extends BaseFragment implements CustomEmptyView.OnRetryListener, View.OnClickListener {

    /**
     * The views below are assigned by MainCategoryFragment_ViewBinding from the inflated layout.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.category_coll)
    RecyclerView category_coll;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.book_coll)
    RecyclerView book_coll;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.smartRefreshLayout_view)
    SmartRefreshLayout smartRefreshLayoutView;

    /**
     * Holds the float icon; onClick hides it on close, and checkShowFloatIcon hides it when there
     * is no float-icon data.
     */
    @BindView(R.id.float_coin_container)
    LinearLayout float_coin_container;
    @BindView(R.id.float_coin_ll)
    View float_coin_ll;

    @BindView(R.id.float_coin)
    ImageView float_coin;
    @BindView(R.id.float_coin_close)
    ImageView float_coin_close;

    private MainCategoryAdapter mainCategoryAdapter;
    private CategoryBookAdapter categoryBookAdapter;

    /**
     * Float-icon data last drawn, so checkShowFloatIcon can skip reloading the same activity's
     * image.
     */
    private ActivityFloatIconDto showFloatIcon;

    /**
     * Once a category's memory list holds more than 300 books, getCagetoryBookList stops
     * requesting; at exactly 300 one more page still loads.
     */
    private static final int LIST_MAX = 300;
    /**
     * All books loaded from the network per category id, in page order; a page-1 response clears
     * the list before adding.
     */
    private final Map<Integer, List<BookStoreBookListBean>> mBookListMap = new HashMap<>();
    /**
     * Last page number that actually arrived per category; it is copied from mTargetPageMap only
     * on a non-empty response.
     */
    private final Map<Integer, Integer> mCurrentPageMap = new HashMap<>();
    private final Map<Integer, Integer> mTotalPagesMap = new HashMap<>();
    /**
     * Page about to be requested per category, set before each getCagetoryBookList call and read
     * again when the response arrives.
     */
    private final Map<Integer, Integer> mTargetPageMap = new HashMap<>();
    /**
     * 0 means no category is selected.
     */
    private int currentCategoryId = 0;
    private final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Category id to bean lookup, rebuilt on each setCategoryAdapterData call.
     */
    private HashMap<Integer, CategoryBean> allCategory = new HashMap<>();
    /**
     * List shown in category_coll; setCategorySelectStatus maps adapter positions to ids through
     * it.
     */
    private List<CategoryBean> mCategoryList;
    /**
     * Row last marked selected; a tap on this same view is ignored.
     */
    private View lastView;

    /**
     * Static category to open from outside; initData or onHiddenChanged (when shown) takes it once
     * and resets it to 0.
     */
    public static int externalIntentCategoryId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.main_category;
    }

    @Override
    public void initData() {
        // 取出存储分类
        String categoryCache = MMKVDefaultManager.getInstance().getCategoryData();
        // A null or empty result means nothing is cached yet, and the else branch below handles
        // that.
        List<CategoryBean> list = Utils.GSON.fromJson(categoryCache, new TypeToken<List<CategoryBean>>() {
        }.getType());
        if (list != null && list.size() > 0) {
            int cid = list.get(0).categoryId;
            // An external request overrides the first cached category and is reset to 0 so it
            // applies only once.
            if (externalIntentCategoryId > 0) {
                cid = externalIntentCategoryId;
                externalIntentCategoryId = 0;
            }
            currentCategoryId = cid;
            mCategoryList = list;
            // 设置分类
            setCategoryAdapterData(list, cid, true);
            // 取出各个分类的第一页, 即缓存第一页
            setLocalCacheFirstPage(cid);
        } else if (externalIntentCategoryId > 0) {
            // With no cached list only the id is kept; the later server list keeps it if it
            // contains it.
            currentCategoryId = externalIntentCategoryId;
            externalIntentCategoryId = 0;
        }
        // Requested even when a cache exists, so the server list replaces the cached one in
        // onSuccessful.
        UserHttpClient.getInstance().getAllCategory(mContext,listCompositeDisposable,this,false);

        // Called here as well as in onHiddenChanged, so the icon reflects the float-icon data as
        // soon as the data loads.
        checkShowFloatIcon();

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void initView() {
        category_coll.setLayoutManager(new LinearLayoutManager(getContext()));
        book_coll.setLayoutManager(new LinearLayoutManager(getContext()));

        // 下拉刷新
        smartRefreshLayoutView.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh reloads page 1 only while the category shows page 1 or nothing yet;
            // after, say, page 3 has loaded, the header just closes and the loaded pages stay.
            Integer currentPage = mCurrentPageMap.get(currentCategoryId);
            if (currentPage == null || currentPage == 1) {
                // 加载第一页
                mTargetPageMap.put(currentCategoryId, 1);
                getCagetoryBookList(currentCategoryId);
            } else {
                smartRefreshLayoutView.closeHeaderOrFooter();
            }
        });
        smartRefreshLayoutView.setOnLoadMoreListener(refreshLayout -> {
            int categoryId = currentCategoryId;
            Integer currentPage = mCurrentPageMap.get(categoryId);
            Integer totalPageNum = mTotalPagesMap.get(categoryId);
            // Paging stops when either count is unknown or the last page is reached, e.g. current
            // 3 of total 3.
            if (currentPage == null || totalPageNum == null || currentPage >= totalPageNum) {
                smartRefreshLayoutView.finishLoadMore().getRefreshFooter().setNoMoreData(false);
            } else {
                // Only the target moves here; mCurrentPageMap advances when the response arrives,
                // so a failed or dropped request leaves it unchanged.
                mTargetPageMap.put(categoryId, currentPage + 1);
                getCagetoryBookList(categoryId);
            }
        });

        // Adapters are created once and reused if the view is built again.
        if (mainCategoryAdapter == null) {
            mainCategoryAdapter = new MainCategoryAdapter(R.layout.main_category_item, null);
        }

        if (categoryBookAdapter == null) {
            categoryBookAdapter = new CategoryBookAdapter(R.layout.bookstore_commonlist_item, null);
        }

        category_coll.setAdapter(mainCategoryAdapter);
        book_coll.setAdapter(categoryBookAdapter);

        float_coin_container.setOnClickListener(this);
        float_coin_ll.setOnClickListener(this);
        float_coin.setOnClickListener(this);
        float_coin_close.setOnClickListener(this);
    }

    @Override
    public void onSuccessful(Object response, int requestCode, Map reqParam) {

        // Ends any refresh or load-more animation for every successful response, whatever its
        // request code.
        if (smartRefreshLayoutView != null) {
            smartRefreshLayoutView.closeHeaderOrFooter();
        }

        if (requestCode == 70001) {
            // The response handled under 70001 is taken as the full category set.
            AllCategoryBean allCategoryBean = (AllCategoryBean) response;
            // Female categories come first, then male, skipping null entries; special categories
            // are inserted into this list afterwards.
            List<CategoryBean> categoryList = new ArrayList<>();
            if (allCategoryBean != null) {
                if (Utils.isNotEmpty(allCategoryBean.femaleCategory)) {
                    for (CategoryBean bean : allCategoryBean.femaleCategory) {
                        if (bean != null) {
                            categoryList.add(bean);
                        }
                    }
                }
                if (Utils.isNotEmpty(allCategoryBean.maleCategory)) {
                    for (CategoryBean bean : allCategoryBean.maleCategory) {
                        if (bean != null) {
                            categoryList.add(bean);
                        }
                    }
                }
                if (Utils.isNotEmpty(allCategoryBean.specialCategory)) {
                    // 特殊分类
                    Collections.sort(allCategoryBean.specialCategory, (o1, o2) -> {
                        if (o1 == null) {
                            return 1;
                        }
                        if (o2 == null) {
                            return -1;
                        }
                        return o2.pos - o1.pos;
                    });

                    for (SpecialCategoryBean bean : allCategoryBean.specialCategory) {
                        if (bean == null) {
                            continue;
                        }
                        int categoryId = bean.category;
                        String name = bean.getName(getContext());
                        int pos = bean.pos;
                        CategoryBean categoryBean = new CategoryBean(categoryId, name);
                        // A positive pos is 1-based from the start and clamped to the list size:
                        // pos 3 in a 5-item list inserts at index 2, pos 9 appends at index 5.
                        if (pos > 0) {
                            pos -= 1;
                            int realPos = Math.max(0, Math.min(pos, categoryList.size()));
                            categoryList.add(Math.min(categoryList.size(), realPos), categoryBean);
                        } else if (pos < 0) {
                            pos = Math.abs(pos);
                            categoryList.add(Math.max(0, Math.min(categoryList.size() - pos + 1, categoryList.size())), categoryBean);
                        } else {
                            // pos 0 puts the special category first.
                            categoryList.add(0, categoryBean);
                        }
                    }
                }
            }

            // 缓存分类及各分类的第一页数据
            cacheCategoryAndFirstPage(categoryList);

            // Replaced before the selection check so setCategorySelectStatus reads the new list.
            mCategoryList = categoryList;

            // The server response keeps the current selection when its list still contains it,
            // otherwise it resets the selection to its first category.
            if (Utils.isEmpty(categoryList)) {
                currentCategoryId = 0;
            } else if (!containsCategory(categoryList, currentCategoryId)) {
                currentCategoryId = categoryList.get(0).categoryId;
            }
            // fromLocal is false, so this also resets the selected category to page 1 and requests
            // it.
            setCategoryAdapterData(categoryList, currentCategoryId, false);

        } else if(requestCode == 300003 || requestCode == 300004){
            // Cleared for either book-list response, even an empty one, so the next request can
            // start.
            loading.set(false);
            MainListDataBean result = (MainListDataBean) response;
            if (result != null && result.rows != null) {
                // 得到书本
                List bookStoreBookListBeans = result.rows;
                if (bookStoreBookListBeans != null && bookStoreBookListBeans.size() > 0) {
                    // The category is read back from the request parameters; a missing or
                    // non-numeric value drops the page, and an empty page leaves all page maps
                    // unchanged.
                    if (reqParam != null && Utils.isNumeric("" + reqParam.get("categoryId"))) {
                        int categoryId = Integer.parseInt("" + reqParam.get("categoryId"));
                        mTotalPagesMap.put(categoryId, result.pages); // 总页码

                        Integer targetPage = mTargetPageMap.get(categoryId);
                        if (targetPage != null) {
                            mCurrentPageMap.put(categoryId, targetPage); // 当前页码
                        }

                        // A target of page 1 marks a first page, which clears the stored list so a
                        // refresh replaces books rather than adding duplicates.
                        setBookAdapterData(bookStoreBookListBeans, categoryId, false, targetPage != null && targetPage == 1);
                    }
                }
            }
        }
    }

    @Override
    public void onFail(String message, int code, int originRequestCode, Map reqParam) {
        if (smartRefreshLayoutView != null) {
            smartRefreshLayoutView.closeHeaderOrFooter();
        }

        // Compares the failure code, not originRequestCode, against the book-list codes; when it
        // matches, loading is cleared so later book requests are not blocked.
        if (code == 300003 || code == 300004) {
            // 请求失败
            loading.set(false);
        }
    }

    /**
     * An empty list stores nothing, so the previous stored categories survive. A category without
     * firstPageBooks keeps whatever first page was stored before.
     */
    private void cacheCategoryAndFirstPage(List<CategoryBean> categoryBeans) {
        if (!categoryBeans.isEmpty()) {
            MMKVDefaultManager.getInstance().saveCategoryData(Utils.GSON.toJson(categoryBeans));
            for (CategoryBean bean : categoryBeans) {
                List<BookStoreBookListBean> firstPageBooks = bean.firstPageBooks;
                if (firstPageBooks != null && firstPageBooks.size() > 0) {
                    MMKVDefaultManager.getInstance().saveCategoryFirstPage(bean.categoryId, Utils.GSON.toJson(firstPageBooks));
                }
            }
        }
    }

    /**
     * Linear scan by id; used to decide whether the current selection survives a new server list.
     */
    private boolean containsCategory(List<CategoryBean> categoryBeans, int categoryId) {
        for (CategoryBean bean : categoryBeans) {
            if (bean.categoryId == categoryId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing for a null or empty list. Otherwise it rebuilds allCategory, shows the list and
     * re-registers the click listener, which captures this categoryBeans list.
     */
    private void setCategoryAdapterData(List<CategoryBean> categoryBeans, int cid, boolean fromLocal) {
        if (categoryBeans != null && !categoryBeans.isEmpty()) {

            allCategory.clear();
            for (CategoryBean bean : categoryBeans) {
                allCategory.put(bean.categoryId, bean);
            }

            mainCategoryAdapter.setList(categoryBeans);
            mainCategoryAdapter.addChildClickViewIds(R.id.category_name);
            mainCategoryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // Before any selection has been marked, the first child row of the list counts as
                // selected.
                if (lastView == null) {
                    lastView = mainCategoryAdapter.getRecyclerView().getChildAt(0);
                }
                if (view == lastView) { // 点击的是相同的
                    return;
                }

                // position indexes the list captured when this listener was set.
                CategoryBean categoryBean = categoryBeans.get(position);
                int categoryId = categoryBean.categoryId;
                currentCategoryId = categoryId;

                List<BookStoreBookListBean> cacheData = mBookListMap.get(categoryId);
                if (cacheData != null && cacheData.size() > 0) {
                    // 内存缓存中; the loaded pages keep their paging.
                    setBookAdapterData(cacheData, categoryId, true, true);
                } else {
                    // Otherwise the category restarts at page 1.
                    mCurrentPageMap.put(categoryId, 1);
                    mTargetPageMap.put(categoryId, 1);
                    // 取出缓存
                    setLocalCacheFirstPage(categoryId);
                    // Clearing the flag lets this category start loading even if another
                    // category's request is still running; that older response is still stored
                    // under its own id and setBookAdapterData just skips drawing it.
                    loading.set(false);
                    // 加载第一页网络数据
                    getCagetoryBookList(categoryId);
                }
                // Reports a GenresClick event with the tapped category's name.
                HashMap<String, Object> map = new HashMap<>();
                map.put("name", categoryBean.name);
                EventReportManager.getInstance().reportEvent(getContext(), new EventVo("GenresClick", map));
            });

            // On the cached path from initData nothing is requested here; the server category
            // response triggers the request.
            if (!fromLocal) { // 非本地缓存时，加载数据
                mCurrentPageMap.put(cid, 1);
                mTargetPageMap.put(cid, 1);
                // 加载第一页网络数据
                getCagetoryBookList(cid);
            }
            // 设置分类选中
            setCategorySelectStatus(cid);
        }
    }

    /**
     * Drops the call when a category has passed LIST_MAX books or another request is running; the
     * page sent is whatever mTargetPageMap holds.
     */
    private void getCagetoryBookList(int categoryId) {
        List<BookStoreBookListBean> list = mBookListMap.get(categoryId);
        if (list != null && list.size() > LIST_MAX) {
            return;
        }

        Integer targetPage = mTargetPageMap.get(categoryId);
        // A missing target or one below 1 falls back to page 1 and is stored, so onSuccessful can
        // read it.
        if(targetPage == null || targetPage < 1) {
            targetPage = 1;
            mTargetPageMap.put(categoryId, targetPage);
        }

        // One request at a time across all categories: a call made while another is loading is
        // dropped, not queued, and loading is cleared in onSuccessful or onFail, and when switching
        // to a category without stored books.
        if (loading.compareAndSet(false, true)) {
            // Categories in BookConstants.AllSpecialCategory use the special-category endpoint;
            // the rest use the normal one.
            if (BookConstants.AllSpecialCategory.contains(categoryId)) {
                // 特殊分类
                SpecialCateboryBookListRequest request = new SpecialCateboryBookListRequest();
                request.setCategory(categoryId);
                request.setPageNum(targetPage);
                BookStoreHttpClient.getInstance().getSpecialCategoryBookList(mContext, listCompositeDisposable, this, request);
            } else {
                // 普通分类
                BookStoreSortBookListRequest request = new BookStoreSortBookListRequest();
                request.setCategory1(categoryId);
                request.setPageNum(targetPage);
                BookStoreHttpClient.getInstance().getCategoryBookList(mContext, listCompositeDisposable, this, request);
            }
        }
    }

    /**
     * Network pages (fromLocal false) are merged into mBookListMap; stored first pages and memory
     * lists (fromLocal true) are drawn as given and not stored again.
     */
    private void setBookAdapterData(List<BookStoreBookListBean> books, int categoryId, boolean fromLocal, boolean isFirstPage) {
        // 更新内存缓存
        if (!fromLocal && books != null && books.size() > 0) {
            List<BookStoreBookListBean> cacheList = mBookListMap.get(categoryId);
            if (cacheList == null) {
                cacheList = new ArrayList<>();
                mBookListMap.put(categoryId, cacheList);
            }
            if (isFirstPage) {
                cacheList.clear();
            }
            cacheList.addAll(books);
        }

        // Pages for a category that is no longer selected are kept in memory but not drawn.
        if (currentCategoryId != categoryId) { // 其他分类的数据
            return;
        }

        // 更新当前
        if (!fromLocal) {
            // Draws the whole list loaded so far for the category, not only the page that just
            // arrived.
            books = mBookListMap.get(currentCategoryId);
        }

        if (books != null) {
            for (BookStoreBookListBean book : books) {
                if (book != null) {
                    // Every drawn book is stamped with the current category id, whether the
                    // category is special or not.
                    book.setFromSpecialCategoryId(categoryId);
                }
            }
        }

        categoryBookAdapter.setList(books);
        categoryBookAdapter.addChildClickViewIds(R.id.bookStore_soarBookPic, R.id.bookStore_score, R.id.bookStore_soarBookName, R.id.bookStore_soarBookIntro);
        // The listener indexes this list by row position, so it is replaced on each call to match
        // the drawn data.
        List<BookStoreBookListBean> finalBooks = books;
        categoryBookAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            BookStoreBookListBean bookData = finalBooks.get(position);
            BookBean bookBean = new BookBean(bookData);
            bookBean.setFrom("MainCategoryFragment");

            Intent intent = new Intent(mContext, BookDetailActivity.class);
            Bundle bundle = new Bundle();
            // The detail screen receives the BookBean under the "BUNDLE_NAME" bundle key, tagged
            // with this fragment as its source.
            bundle.putSerializable("BUNDLE_NAME", bookBean);
            intent.putExtras(bundle);
            getContext().startActivity(intent);
        });

        setCategorySelectStatus(categoryId);
    }

    /**
     * A blank stored value draws nothing. A stored page is drawn as fromLocal and is not added to
     * mBookListMap, so the network page 1 still replaces it.
     */
    private void setLocalCacheFirstPage(int categoryId) {
        String firstPageCache = MMKVDefaultManager.getInstance().getCategoryFirstPage(categoryId);
        if (Utils.isNotBlank(firstPageCache)) {
            List<BookStoreBookListBean> data = Utils.GSON.fromJson(firstPageCache, new TypeToken<List<BookStoreBookListBean>>() {
            }.getType());
            setBookAdapterData(data, categoryId, true, true);
        }
    }

    /**
     * Only rows with a bound view holder are recoloured; lastView moves to the matching row so
     * repeat taps on it are ignored.
     */
    private void setCategorySelectStatus(int categoryId) {
        if (mCategoryList != null) {
            int max = mCategoryList.size();
            for (int i = 0; i < max; i++) {
                RecyclerView.ViewHolder holder = category_coll.findViewHolderForAdapterPosition(i);
                if (holder != null) {
                    View itemView = holder.itemView;
                    int cid = mCategoryList.get(i).categoryId;
                    if (categoryId == cid) {
                        setCategorySelected(itemView, true, cid);
                        lastView = itemView;
                    } else {
                        setCategorySelected(itemView, false, cid);
                    }
                }
            }
            // The book list is refreshed after the category colours change.
            categoryBookAdapter.notifyDataSetChanged();
        }
    }

    private void setCategorySelected(View view, boolean selected, int cid) {
        if (view == null) {
            return;
        }

        int bgColor = getResources().getColor(selected ? R.color.color_FFFFFF : R.color.color_FFF7F7F7);
        view.setBackgroundColor(bgColor);
        int nameColorId;
        // These three ids keep a fixed name colour whether selected or not; only their background
        // changes.
        if (cid == 1000001) {
            nameColorId = R.color.color_DA4A96;
        } else if(cid == 1000002) {
            nameColorId = R.color.color_FFE97A28;
        } else if(cid == 1000003) {
            nameColorId = R.color.color_DE000000;
        }else {
            nameColorId = selected ? R.color.category_select_text : R.color.category_unselect_text;
        }
        TextView textView = view.findViewById(R.id.category_name);
        int nameColor = getResources().getColor(nameColorId);
        textView.setTextColor(nameColor);
    }

    /**
     * Retries page 1 of the current category; if a request is still running, the call is dropped
     * by the loading flag.
     */
    @Override
    public void onRetry() {
        mTargetPageMap.put(currentCategoryId,1);
        getCagetoryBookList(currentCategoryId);
    }

    /**
     * The float icon is rechecked on every hide and show. A pending external category is applied
     * only when the fragment is shown, in the same way a category tap applies one.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkShowFloatIcon();
        if(!hidden) {
            if(externalIntentCategoryId > 0) {
                currentCategoryId = externalIntentCategoryId;
                externalIntentCategoryId = 0;

                List<BookStoreBookListBean> cacheData = mBookListMap.get(currentCategoryId);
                if (cacheData != null && cacheData.size() > 0) {
                    // 内存缓存中
                    setBookAdapterData(cacheData, currentCategoryId, true, true);
                } else {
                    mCurrentPageMap.put(currentCategoryId, 1);
                    mTargetPageMap.put(currentCategoryId, 1);
                    // 取出缓存
                    setLocalCacheFirstPage(currentCategoryId);
                    // Cleared so an unfinished request for another category does not block this
                    // first page.
                    loading.set(false);
                    // 加载第一页网络数据
                    getCagetoryBookList(currentCategoryId);
                }
            }

        }
    }

    /**
     * Only the FloatIcon event is acted on; other events fall through.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(RefreshEvent event) {
        switch (event) {
            case FloatIcon:
                checkShowFloatIcon();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events reach the fragment for its
        // whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.float_coin_container:
            case R.id.float_coin_ll:
            case R.id.float_coin:
                // All three icon views open the activity detail screen with its id and "icon" as
                // the source, then report the click by activity name.
                ActivityFloatIconDto floatIconDto = MainActivity.getActivityFloatIconDto(false);
                if (floatIconDto != null) {

                    Intent intent = new Intent(mContext, ActivityDetailActivity.class);
                    intent.putExtra("activityId", floatIconDto.activityId);
                    intent.putExtra("from", "icon");
                    startActivity(intent);

                    // 上报活动图标点击事件
                    Map<String, Object> maps = new HashMap<>();
                    maps.put("activity_name", floatIconDto.name);
                    EventReportManager.getInstance().reportEvent(mContext, new EventVo("ActivityIconClick", maps));

                }

                break;
            case R.id.float_coin_close:
                // Hides the icon at once; the close report runs only when
                // getActivityFloatIconDto(true) returns data.
                float_coin_container.setVisibility(View.GONE);

                // 上报活动图标关闭事件
                floatIconDto = MainActivity.getActivityFloatIconDto(true);
                if (floatIconDto != null) {
                    Map<String, Object> maps = new HashMap<>();
                    maps.put("activity_name", floatIconDto.name);
                    EventReportManager.getInstance().reportEvent(mContext, new EventVo("ActivityIconClose", maps));
                }
                break;
        }
    }

    /**
     * Reloads the image only when the icon is hidden, nothing has been drawn yet, or the activity
     * id changed, so a repeat check with the same data leaves it alone; no data hides it.
     */
    private void checkShowFloatIcon() {
        ActivityFloatIconDto floatIconDto = MainActivity.getActivityFloatIconDto(false);
        if(floatIconDto != null) {
            if(float_coin_container.getVisibility() != View.VISIBLE || showFloatIcon == null || showFloatIcon.activityId != floatIconDto.activityId) {
                showFloatIcon = floatIconDto;
                GlideLoadUtils.getInstance().glideLoad(this, floatIconDto.icon, float_coin, false);
                float_coin_container.setVisibility(View.VISIBLE);
            }
        } else {
            float_coin_container.setVisibility(View.GONE);
        }
    }

}
