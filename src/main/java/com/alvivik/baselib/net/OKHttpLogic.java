/*
 * Base for request classes built on Retrofit and RxJava. The constructor registers the subscriber
 * on a private EventBus through EventLogic, then gets a Retrofit for the subclass's getBaseUrl
 * from RetrofitManager, and create builds service interfaces from it. sendRequest subscribes to a
 * request Observable and turns every outcome into one onResult post: a BaseResult goes out under
 * the caller's code, and anything else goes out as an error code with a user-facing message.
 */
package com.alvivik.baselib.net;

import com.alvivik.baselib.log.AppLog;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.NetUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Retrofit;

/**
 * okhttp数据框架入口类
 * 1、定义getBaseUrl抽象类，给具体逻辑实现，获取当前逻辑接口BASE_URL
 * 2、提供create接口方法，从RetrofitManager获取的retrofit对象创建接口
 * 3、通过sendRequest，在io线程中发送请求，并通过EventLogic分别实现回调。
 */
public abstract class OKHttpLogic extends EventLogic {
    //当前网络请求框架配置的retrofit
    protected Retrofit retrofit;

    public OKHttpLogic(Object subscriber) {
        // The one-argument EventLogic constructor makes a new EventBus, so results reach only
        // subscribers registered on this object.
        super(subscriber);
        //通过RetrofitManager按base url获取retrofit对象
        retrofit = RetrofitManager.getInstance().getRetrofit(getBaseUrl());
    }

    /**
     * 检索接口
     *
     * @param clazz 接口类型
     * @return 具体接口类型
     */
    public <T> T create(final Class<T> clazz) {
        return retrofit.create(clazz);
    }

    /**
     * 获取base url
     *
     * @return base url
     */
    protected abstract String getBaseUrl();

    /**
     * 请求发送，加入检验
     *
     * @param observable 请求对象
     * @param what       请求码
     */
    public void sendRequest(Observable observable, final int what) {
        // With no network the Observable is never subscribed; NETWORK_IS_UNAVAILABLE is posted
        // with a message instead.
        if (!NetUtil.isNetworkAvailable()) {
            onResult(NetConfig.NETWORK_IS_UNAVAILABLE, "网络请求失败，请检查您的网络设置");
        } else {
            // The request runs on the io scheduler and the callbacks on the shared single thread,
            // so onResult posts from that thread.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.single())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Object t) {
                            // Any other emitted type is reported as RESPONSE_CODE_GET_RESULT_ERROR
                            // and is not passed on.
                            if (t instanceof BaseResult) {
                                onResult(what, t);
                            } else {
                                onResult(NetConfig.RESPONSE_CODE_GET_RESULT_ERROR, "数据获取失败，请稍候重试");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                            // Each of the three exception kinds maps to its own code, anything
                            // else becomes RESPONSE_CODE_UNKNOW_ERROR, and every error is also
                            // logged.
                            if (e instanceof UnknownHostException) {
                                onResult(NetConfig.RESPONSE_CODE_UNKNOW_HOST, "服务器不给力，请稍候重试");
                            } else if (e instanceof SocketException) {
                                onResult(NetConfig.RESPONSE_CODE_SOCKET_EXCEPTION, "服务器连接异常，请稍候重试");
                            } else if (e instanceof SocketTimeoutException) {
                                onResult(NetConfig.RESPONSE_CODE_SOCKET_TIME_OUT, "服务器连接超时，请稍候重试");
                            } else {
                                onResult(NetConfig.RESPONSE_CODE_UNKNOW_ERROR, "未知错误，请稍候重试");
                            }
                            AppLog.e("OKHttp", e.toString());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

}
