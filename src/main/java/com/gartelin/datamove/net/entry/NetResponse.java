/*
 * Generic server reply with an int code, a payload of type T and a total count that may be null.
 */
package com.gartelin.datamove.net.entry;

/**
 * 服务端统一返回格式: code 200 为成功
 */
public class NetResponse<T> {
    private int code;
    private T data;
    private Integer totalCount;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public Integer getTotalCount() {
        return totalCount;
    }
}
