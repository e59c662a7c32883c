/*
 * Generic response envelope with a status code, a message and a typed payload. It has no setters,
 * so only reflective deserialization fills it.
 */
package com.syrelio.tianshuisupervise.data.entity;

/**
 * 接口统一返回：code 200 为成功，其余为失败，message 为说明
 */
public class BaseResult<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseResult{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
