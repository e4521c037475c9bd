/*
 * Result codes and flags. OKHttpLogic posts the 2000x, 333333 and 44444 codes as Message.what when
 * a request cannot deliver a BaseResult.
 */
package com.alvivik.baselib.net;

public class NetConfig {

    // 是否请求成功
    public static final String REQUEST_SUCCESS  = "true";

    public static final int  RESPONSE_CODE_SUCCECSS  = 1000;

    public static final int  RESPONSE_CODE_0_SUCCECSS  = 0;

    public static final int   RESPONSE_CODE_SOCKET_EXCEPTION=20002;
    public static final int   RESPONSE_CODE_SOCKET_TIME_OUT=20003;
    public static final int   RESPONSE_CODE_UNKNOW_ERROR=20004;
    public static final int   RESPONSE_CODE_UNKNOW_HOST=20001;
    public static final int   RESPONSE_CODE_GET_RESULT_ERROR=333333;
    public static final int  NETWORK_IS_UNAVAILABLE  = 44444;


    //未授权(未登录)
    public static final int CODE_2001_INVALID_TOKEN = 401;

}
