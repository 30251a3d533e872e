/*
 * Reply whose data is a single object of type T, with status and msg from the base.
 */
package com.dalderel.model.vo;

/**
 * 带一个对象的接口返回
 */
public class ResultVoObject<T> extends ResultVoNoData {

    private T data;

    public T getData() {
        return data;
    }
}
