/*
 * Models the common response wrapper that Gson fills from server JSON and that the pages check to
 * choose between the success, 401 and error callbacks. Result classification depends only on code;
 * the success text is stored but never consulted by the checks. The four-argument constructor
 * builds results locally, such as the network-error results made by the pages.
 */
package com.alvivik.baselib.net.framework;

import com.alvivik.baselib.net.NetConfig;

import java.io.Serializable;

/**
 * 服务端统一返回结果（Gson按字段名读取）：
 * <pre>
 * {"code":1000,"success":"true","msg":"...","error":"...","data":{...}}
 * </pre>
 * code为{@link NetConfig#RESPONSE_CODE_SUCCECSS}(1000)或{@link NetConfig#RESPONSE_CODE_0_SUCCECSS}(0)时为成功，
 * {@link NetConfig#CODE_2001_INVALID_TOKEN}(401)表示登录失效，其它为失败（error/msg为提示文字）。
 *
 * @param <T> data的类型
 */
public class BaseResult<T> implements Serializable {

    /**
     * 结果码
     */
    private int code;
    /**
     * 是否成功，"true"/"false"（服务端给布尔值时Gson也读成文字）
     */
    private String success;
    /**
     * 提示信息
     */
    private String msg;
    /**
     * 错误信息
     */
    private String error;
    /**
     * 数据
     */
    private T data;

    /**
     * The no-argument constructor is the one Gson uses when it builds instances from JSON.
     */
    public BaseResult() {
    }

    public BaseResult(int code, String msg, String error, T data) {
        this.code = code;
        this.msg = msg;
        this.error = error;
        this.data = data;
        // The success text is derived from code: code 401 gives "false" and code 1000 gives
        // "true". setCode later does not update it, so the two can disagree.
        this.success = String.valueOf(isSuccessCode());
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * 结果码是否为成功码（1000或0）
     */
    public boolean isSuccessCode() {
        // Reads only code, never the success field.
        return code == NetConfig.RESPONSE_CODE_SUCCECSS || code == NetConfig.RESPONSE_CODE_0_SUCCECSS;
    }

    /**
     * 结果码是否为登录失效（401）
     */
    public boolean isInvalidToken() {
        return code == NetConfig.CODE_2001_INVALID_TOKEN;
    }

    @Override
    public String toString() {
        return "BaseResult{code=" + code + ", success=" + success + ", msg=" + msg + ", error=" + error
                + ", data=" + data + "}";
    }
}
