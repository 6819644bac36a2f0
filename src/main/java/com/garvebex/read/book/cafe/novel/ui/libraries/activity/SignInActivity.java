/*
 * Shows the weekly sign-in screen: a seven-column grid of daily check-ins, a list of
 * continuous-sign rewards and a row of reading-time rewards. initData fires three requests, and
 * every response comes back through onSuccessful. That method switches on the action id to fill
 * adapters, sign today automatically when the server marks it unsigned, or open result dialogs.
 * Several successful actions post REFRESH_SIGN_STATE over EventBus, and because this activity
 * subscribes to that event it reloads itself through initData. The make-up sign dialog sets select
 * flags on the same day beans held in daySigns and sends the chosen days as a comma-separated
 * list.
 */
package com.garvebex.read.book.cafe.novel.ui.libraries.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.adapter.libraries.signin.SignInContinuousListAdapter;
import com.garvebex.read.book.cafe.novel.adapter.libraries.signin.SignInDailyAdapter;
import com.garvebex.read.book.cafe.novel.adapter.libraries.signin.SignInReadingRewardAdapter;
import com.garvebex.read.book.cafe.novel.commonlib.utils.JsonUtils;
import com.garvebex.read.book.cafe.novel.config.tool.ToastUtils;
import com.garvebex.read.book.cafe.novel.config.pay.UserInfoManager;
import com.garvebex.read.book.cafe.novel.config.tool.DateTimeUtils;
import com.garvebex.read.book.cafe.novel.config.tool.RefreshEvent;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils;
import com.garvebex.read.book.cafe.novel.net.SigninHttpClient;
import com.garvebex.read.book.cafe.novel.net.UserHttpClient;
import com.garvebex.read.book.cafe.novel.resources.libraries.signin.UserAddUserSignBean;
import com.garvebex.read.book.cafe.novel.resources.libraries.signin.UserReadReward;
import com.garvebex.read.book.cafe.novel.resources.libraries.signin.UserReadRewardReceive;
import com.garvebex.read.book.cafe.novel.resources.libraries.signin.UserSigninDto;
import com.garvebex.read.book.cafe.novel.resources.user.UserSurplusReadTimeBean;
import com.garvebex.read.book.cafe.novel.statistic.EventReportManager;
import com.garvebex.read.book.cafe.novel.statistic.EventVo;
import com.garvebex.read.book.cafe.novel.ui.base.BaseActivity;
import com.garvebex.read.book.cafe.novel.ui.libraries.dialog.AddUserSignDialog;
import com.garvebex.read.book.cafe.novel.ui.libraries.dialog.GetGiftSuccessDialogFragment;
import com.garvebex.read.book.cafe.novel.ui.libraries.dialog.LibrariesRetroactiveDialog;
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserLoginActivity;
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserVipActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignInActivity extends BaseActivity {

    @BindView(R.id.signList)
    RecyclerView signList;
    @BindView(R.id.step_continuous_list)
    RecyclerView stepContinuousList;
    @BindView(R.id.signDayNum)
    TextView signDayNum;
    @BindView(R.id.rv_get_currency)
    RecyclerView rvGetCurrencyList;
    @BindView(R.id.tv_currency_hint)
    TextView tvCurrencyHint;

    /**
     * Calendar.DAY_OF_WEEK value, from 1 for Sunday to 7 for Saturday; onSuccessful shifts it to a
     * Monday-first index into daySigns.
     */
    private int dayOfWeek;
    private UserSigninDto userSigninDto;
    /**
     * The week's sign states indexed Monday first: index 0 is checked on Mondays and index 6 on
     * Sundays. Null until the sign-in info response arrives.
     */
    private List<UserSigninDto.DaySignsBean> daySigns;
    /**
     * Continuous-sign entries; positions 0, 1 and 2 are claimed as the 3-, 5- and 7-day awards.
     */
    private List<UserSigninDto.ContinueSignsBean> continueSigns;
    private SignInDailyAdapter signInDailyAdapter;
    private SignInContinuousListAdapter signInContinuousListAdapter;
    /**
     * Server list of reading rewards; stays null while the adapter shows placeholders, so taps are
     * ignored until the list arrives.
     */
    private List<UserReadReward> currencyList;
    private SignInReadingRewardAdapter signInReadingRewardAdapter;
    /**
     * Index of the reading reward whose claim is in flight, so the 8000257 response can mark that
     * same item as received.
     */
    private int postItemPosition;
    private int continueSignsPosition=-1;

    @Override
    public int getLayoutId() {
        return R.layout.libraries_choiceness_sign_in_activity;
    }

    @Override
    public void initData() {
        // Six empty placeholder rewards fill the row until the server list replaces them. This
        // uses the adapter built in initView, so initView must already have run.
        List<UserReadReward> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            list.add(new UserReadReward());
        }
        signInReadingRewardAdapter.setList(list);
        signInReadingRewardAdapter.notifyDataSetChanged();
        //获取签到基本信息
        SigninHttpClient.getInstance().getUserSigninInfos(this, listCompositeDisposable, this, false);
        //获取阅读奖励列表
        SigninHttpClient.getInstance().getUserSignReadRewardList(this, listCompositeDisposable, this, false);
        // 查询阅读时间现金剩余时间
        UserHttpClient.getInstance().getUserSurplusReadTimeCurrency(this, listCompositeDisposable, this, 6008, 0L, true);

    }

    @Override
    public void initView() {
        setToolBar(R.drawable.ic_return, getString(R.string.sign_in_title), "", 0, "");
        setToolBarBg(R.color.color_FFFFFFFF);
        EventBus.getDefault().register(this);

        // Read once, so the day used for auto-signing and the make-up check stays fixed while the
        // screen is open, even across midnight.
        Calendar instance = Calendar.getInstance();
        dayOfWeek = instance.get(Calendar.DAY_OF_WEEK);

        stepContinuousList.setLayoutManager(new LinearLayoutManager(this));
        signInContinuousListAdapter = new SignInContinuousListAdapter(R.layout.signin_continuous_item);
        stepContinuousList.setAdapter(signInContinuousListAdapter);
        signInContinuousListAdapter.addChildClickViewIds(R.id.tv_confirm);
        // Positions 0, 1 and 2 claim the 3-, 5- and 7-day awards, and only when isGet is 1. Any
        // other position leaves days at 0, sends no claim and still reports the event with days 0.
        // Users who are neither logged in nor allowed to pay without login are sent to the login
        // screen instead.
        signInContinuousListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!UserUtils.isLogin() && !UserInfoManager.getUserInfo().allowNoLoginPay) {
                Intent intent = new Intent(this, UserLoginActivity.class);
                intent.putExtra("EXTRA_LOGIN_FROM", "signIn");
                startActivity(intent);
            } else {
                if (continueSigns.get(position).isGet == 1) {
                    int days = 0;
                    switch (position) {
                        case 0:
                            days = 3;
                            getUserSignAward(3);
                            break;
                        case 1:
                            days = 5;
                            getUserSignAward(5);
                            break;
                        case 2:
                            days = 7;
                            getUserSignAward(7);
                            break;
                    }
                    HashMap<String, String> hasmp = new HashMap<>();
                    hasmp.put("days", days + "");
                    EventReportManager.getInstance().reportEvent(this, new EventVo("ContinuousCheckIn", hasmp));
                }
            }
        });
        signInReadingRewardAdapter = new SignInReadingRewardAdapter(R.layout.sign_in_reading_reward_item);
        rvGetCurrencyList.setAdapter(signInReadingRewardAdapter);
        // State 1 means the read time is not reached yet and only shows a toast. State 2 claims
        // the reward by its sort value and remembers the position. Other states, such as 3 set
        // after a claim, do nothing.
        signInReadingRewardAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!UserUtils.isLogin() && !UserInfoManager.getUserInfo().allowNoLoginPay) {
                Intent intent = new Intent(this, UserLoginActivity.class);
                intent.putExtra("EXTRA_LOGIN_FROM", "signIn");
                startActivity(intent);
            } else {
                if (currencyList == null) {
                    return;
                }
                if (currencyList.get(position).getRewardState() == 1) {
                    ToastUtils.showShort(getString(R.string.duration_not_reached_text));
                } else if (currencyList.get(position).getRewardState() == 2) {
                    postItemPosition = position;
                    UserReadReward reward = currencyList.get(position);
                    SigninHttpClient.getInstance().getUserSignReadRewardReceive(this, listCompositeDisposable, this,
                            reward.getSort());
                    HashMap<String, String> hasmp = new HashMap<>();
                    hasmp.put("min", reward.getReadTime() + "");
                    EventReportManager.getInstance().reportEvent(this, new EventVo("ReadingReward", hasmp));
                }
            }
        });
        // Creates the seven-column daily adapter that onSuccessful later fills with daySigns.
        siginAdapter();
    }

    /**
     * Sends the claim and shows the success toast right away, before the server replies; the reply
     * arrives in onSuccessful under its own action id.
     */
    private void getUserSignAward(int days) {
        SigninHttpClient.getInstance().getUserSignAward(this, listCompositeDisposable, this, days);
        ToastUtils.showShort(getString(R.string.finish_currency_get_success));
    }

    @Override
    public void onSuccessful(Object model, int actionId, Map params) {
        // Every request on this screen passes the activity as its callback, so this switch on
        // actionId is where all responses are routed.
        switch (actionId) {
            case 8000250:
                //获取签到基本信息成功
                userSigninDto = (UserSigninDto) model;
                // The model is cast to UserSigninDto, and its day and continuous lists replace the
                // adapters' data.
                daySigns = userSigninDto.daySigns;
                continueSigns = userSigninDto.continueSigns;
                signDayNum.setText(getString(R.string.signed_in_text) + userSigninDto.signDayNum + getString(R.string.main_unit_day));

                signInContinuousListAdapter.setNewData(continueSigns);
                signInContinuousListAdapter.notifyDataSetChanged();

                signInDailyAdapter.setNewData(daySigns);
                signInDailyAdapter.notifyDataSetChanged();

                // Shifts DAY_OF_WEEK to a Monday-first position. Sunday (1) gives 0 and is handled
                // by index 6, while Wednesday (4) gives 3 and checks index 2. If today's entry has
                // isSign 0, the day is signed automatically.
                int week = dayOfWeek - 1;
                //当日没签到则直接签到
                if (week != 0) {
                    if (daySigns.get(week - 1).isSign == 0) {
                        //执行当日签到
                        SigninHttpClient.getInstance().getaddUserSign(this, listCompositeDisposable, this);
                    }
                } else if (daySigns.get(6).isSign == 0) {
                    //执行当日签到
                    SigninHttpClient.getInstance().getaddUserSign(this, listCompositeDisposable, this);
                }


                break;
            case 8000251:
                // Posting this also reaches this activity's own refreshEventBus, which calls
                // initData, so the reload below runs in addition to that one.
                EventBus.getDefault().post(RefreshEvent.REFRESH_SIGN_STATE);
                initData();
                break;
            case 8000252:
                // The model is a UserAddUserSignBean shown in a dialog; closing the dialog reloads
                // the screen data.
                EventBus.getDefault().post(RefreshEvent.REFRESH_SIGN_STATE);
                //签到
                UserAddUserSignBean userAddUserSignBean = (UserAddUserSignBean) model;
                AddUserSignDialog addUserSignDialog = new AddUserSignDialog(mContext, userAddUserSignBean);
                addUserSignDialog.setDialogListener(new AddUserSignDialog.DialogListener() {
                    @Override
                    public void close() {
                        initData();
                        addUserSignDialog.dismiss();
                    }
                });
                addUserSignDialog.show();
                addUserSignDialog.setCanceledOnTouchOutside(true);
                break;
            case 8000253:
                initData();
                break;
            case 6008:
                // Round-trips the model through JSON to get a typed bean whatever form it arrived
                // in. isFinish 0 shows the remaining read time in the hint; any other value hides
                // the hint.
                UserSurplusReadTimeBean userSurplusReadTimeBean = JsonUtils.json2Bean(JsonUtils.bean2Json(model), UserSurplusReadTimeBean.class);
                if ((userSurplusReadTimeBean.isFinish()) == 0) {
                    tvCurrencyHint.setVisibility(View.VISIBLE);
                    tvCurrencyHint.setText(String.format(getString(R.string.dyn_reread_get_rewward), userSurplusReadTimeBean.getSurplusReadTime().toString()));
                } else {
                    tvCurrencyHint.setVisibility(View.GONE);
                }
                break;
            case 8000256:
                {
                    // Finds the first reward still in state 1 and passes its index to the adapter,
                    // defaulting to 0 when there is none; for example, states [3, 2, 1, 1] give 2.
                    // The grid gets one column per reward so they all share a single row. A null
                    // or empty list leaves the placeholders in place.
                    int postion = 0;
                    currencyList = (List<UserReadReward>) model;
                    if (currencyList != null && currencyList.size() > 0) {
                        for (int i = 0; i < currencyList.size(); i++) {
                            if (currencyList.get(i).getRewardState() == 1) {
                                postion = i;
                                break;
                            }
                        }
                        rvGetCurrencyList.setLayoutManager(new GridLayoutManager(this, currencyList.size()));
                        signInReadingRewardAdapter.getNotGetCurrencyPosition(postion);
                        signInReadingRewardAdapter.setNewInstance(currencyList);
                    }
                }
                break;
            case 8000257:
                EventBus.getDefault().post(RefreshEvent.REFRESH_SIGN_STATE);
                // Shows the gift dialog with the received reward, then marks the item at
                // postItemPosition as state 3, which the click listener ignores from then on.
                UserReadRewardReceive userReadRewardReceive = (UserReadRewardReceive) model;
                GetGiftSuccessDialogFragment getGiftSuccessDialogFragment = new GetGiftSuccessDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable(GetGiftSuccessDialogFragment.Companion.getKeyUserReadRewardReceive(),
                        userReadRewardReceive);
                getGiftSuccessDialogFragment.setArguments(bundle);
                getGiftSuccessDialogFragment.show(getSupportFragmentManager(), "GetGiftSuccess");
                currencyList.get(postItemPosition).setRewardState(3);
                signInReadingRewardAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void siginAdapter() {
        // Seven columns, one per weekday.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7);
        signList.setLayoutManager(gridLayoutManager);

        // The adapter gets the same getWeek-based index that mendUserSignEnable uses as its loop
        // bound.
        signInDailyAdapter = new SignInDailyAdapter(R.layout.signin_daily_item, DateTimeUtils.getWeek(dayOfWeek) - 1);
        signList.setAdapter(signInDailyAdapter);
        signInDailyAdapter.addChildClickViewIds(R.id.circle);
        // Tapping a day offers the make-up sign when an earlier day of this week is unsigned. The
        // dialog shows Monday to Thursday in its first grid and Friday to Sunday in its second.
        signInDailyAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mendUserSignEnable()) {
                RetroactiveDialog(daySigns.subList(0, 4), daySigns.subList(4, 7), userSigninDto.signCard);
            }
        });
    }


    /**
     * 补签dialogs
     */
    private void RetroactiveDialog(List<UserSigninDto.DaySignsBean> daySigns, List<UserSigninDto.DaySignsBean> continueSigns, int continueDay) {

        // The two parameters shadow the fields: daySigns here is Monday to Thursday and
        // continueSigns is Friday to Sunday. Both are subList views of the field daySigns, so the
        // select flags the dialog sets land on the same beans the screen holds.
        LibrariesRetroactiveDialog librariesRetroactiveDialog = new LibrariesRetroactiveDialog(mContext, daySigns, continueSigns, continueDay);
        librariesRetroactiveDialog.setDialogListener(new LibrariesRetroactiveDialog.DialogListener() {
            @Override
            public void close() {
                // Clears the select flags on both sublists so an abandoned choice is not carried
                // into the next opening.
                ClearSelect(daySigns, continueSigns);
                librariesRetroactiveDialog.dismiss();
            }

            @Override
            public void left() {
                ClearSelect(daySigns, continueSigns);
                librariesRetroactiveDialog.dismiss();
            }

            @Override
            public void right(int index) {
                // Index 1 submits the selected days and index 2 opens the VIP page; the dialog is
                // dismissed after either.
                switch (index){
                    case 1:
                        // Builds 1-based weekday numbers: the first grid gives 1 to 4 by position
                        // and the second gives 5, 6 or 7. Picking Tuesday and Friday yields
                        // "2,5,".
                        StringBuffer sb =new StringBuffer();
                        for (int i = 0; i < daySigns.size(); i++) {
                           if(daySigns.get(i).select){
                               sb.append((i+1));
                               sb.append(",");
                           }
                        }

                        for (int i = 0; i < continueSigns.size(); i++) {
                           if(continueSigns.get(i).select){
                               if (i == 0) {
                                   sb.append(5);
                               } else if (i == 1) {
                                   sb.append(6);
                               } else {
                                   sb.append(7);
                               }
                               sb.append(",");
                           }
                        }

                        // An empty selection sends nothing; otherwise the trailing comma is cut,
                        // turning "2,5," into "2,5".
                        if(Utils.isNotBlank(sb)){
                            String signDays = sb.substring(0,sb.length() - 1);
                            Log.d(TAG, "right: "+signDays);
                            List<UserSigninDto.DaySignsBean> weekSigns = SignInActivity.this.daySigns;
                            switch (signDays){
                                case "1":
                                    if (weekSigns.size() > 0) {
                                        int rewardNum = weekSigns.get(0).rewardNum;
                                    }
                                    break;
                                case "2":
                                    if (weekSigns.size() > 1) {
                                        int rewardNum = weekSigns.get(1).rewardNum;
                                    }
                                    break;
                                case "3":
                                    if (weekSigns.size() > 2) {
                                        int rewardNum = weekSigns.get(2).rewardNum;
                                    }
                                    break;
                                case "4":
                                    if (weekSigns.size() > 3) {
                                        int rewardNum = weekSigns.get(3).rewardNum;
                                    }
                                    break;
                                case "5":
                                    if (weekSigns.size() > 4) {
                                        int rewardNum = weekSigns.get(4).rewardNum;
                                    }
                                    break;
                                case "6":
                                    if (weekSigns.size() > 5) {
                                        int rewardNum = weekSigns.get(5).rewardNum;
                                    }
                                    break;
                                case "7":
                                    if (weekSigns.size() > 6) {
                                        int rewardNum = weekSigns.get(6).rewardNum;
                                    }
                                    break;
                                default:
                                    break;
                            }

                            // Uses getComp() as the disposable container, unlike the other
                            // requests, which use listCompositeDisposable.
                            SigninHttpClient.getInstance().getUserMendusersign(
                                    SignInActivity.this,getComp(), SignInActivity.this,signDays);
                        }

                        break;
                    case 2:
                        UserVipActivity.Companion.start(mContext, "", "");
                        break;
                    default:break;
                }
                librariesRetroactiveDialog.dismiss();
            }
        });
        librariesRetroactiveDialog.show();


    }

    /**
     * Because both lists are subList views, resetting them also clears the flags on the beans in
     * the field daySigns.
     */
    private void ClearSelect(List<UserSigninDto.DaySignsBean> daySigns, List<UserSigninDto.DaySignsBean> continueSigns) {
        for (int i = 0; i < daySigns.size(); i++) {
            daySigns.get(i).select = false;
        }
        for (int i = 0; i < continueSigns.size(); i++) {
            continueSigns.get(i).select = false;
        }
    }

    private boolean mendUserSignEnable() {

        // Returns true when any day before today's getWeek-based index is unsigned; an index of 3
        // checks entries 0, 1 and 2. A null daySigns, or indices past its size, count as nothing
        // to make up, so taps before the data loads open no dialog.
        int week = DateTimeUtils.getWeek(dayOfWeek) - 1;
        for (int i = 0; i < week; i++) {
            if (daySigns != null && (i >= 0 && i < daySigns.size()) && daySigns.get(i).isSign == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(RefreshEvent event) {
        // Runs on the main thread, so initData can touch the adapters. Both sign-state and
        // VIP-info changes repeat all three requests.
        switch (event) {
            case REFRESH_SIGN_STATE:
            case REFRESH_VIPINFO:
                initData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus drops its reference to this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFail(String model, int actionId, int code, Map params) {
        super.onFail(model, actionId, code, params);
    }

}
