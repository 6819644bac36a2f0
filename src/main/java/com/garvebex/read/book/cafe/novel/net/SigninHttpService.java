package com.garvebex.read.book.cafe.novel.net;

import com.garvebex.read.book.cafe.novel.bean.HttpResult;
import com.garvebex.read.book.cafe.novel.bean.request.BaseRequestParams;
import com.garvebex.read.book.cafe.novel.bean.request.MendUserSignReceive;
import com.garvebex.read.book.cafe.novel.bean.request.MendUserSignRequest;
import com.garvebex.read.book.cafe.novel.resources.libraries.signin.UserAddUserSignBean;
import com.garvebex.read.book.cafe.novel.resources.libraries.signin.UserReadReward;
import com.garvebex.read.book.cafe.novel.resources.libraries.signin.UserReadRewardReceive;
import com.garvebex.read.book.cafe.novel.resources.libraries.signin.UserSigninDto;

import io.reactivex.Flowable;

import java.io.Serializable;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @Description: 签到请求服务层
 */
public interface SigninHttpService extends Serializable {

    /**
     * 获取补签次数
     */
    @POST("123")
    Flowable<HttpResult<String>> getUserMendusersign(@Body MendUserSignRequest params);

    /**
     * 领取每日签到奖励 和 补签奖励
     */
    @POST("224")
    Flowable<HttpResult<String>> getUserSignAward(@Body MendUserSignRequest params);

    /**
     * 签到阅读奖励列表
     */
    @POST("220")
    Flowable<HttpResult<List<UserReadReward>>> getUserReadReward(@Body BaseRequestParams params);

    /**
     * 签到阅读奖励领取
     */
    @POST("210")
    Flowable<HttpResult<UserReadRewardReceive>> getUserReadRewardReceive(@Body MendUserSignReceive params);

    /**
     * 获取用户签到信息
     */
    @POST("109")
    Flowable<HttpResult<UserSigninDto>> getUserSigninInfo(@Body BaseRequestParams params);

    /**
     * 用户签到
     */
    @POST("223")
    Flowable<HttpResult<UserAddUserSignBean>> getaddUserSign(@Body BaseRequestParams params);


}
