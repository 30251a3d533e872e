/*
 * Base reply carrying status and msg; Gson leaves an absent status at 0, which callers read as
 * success.
 */
package com.dalderel.model.vo;

/**
 * 接口返回：status为0表示成功，否则msg为提示
 */
public class ResultVoNoData {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
