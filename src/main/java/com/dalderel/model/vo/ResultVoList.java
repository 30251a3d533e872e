/*
 * Reply whose data is a list; if the data field is absent, getData returns null.
 */
package com.dalderel.model.vo;

import java.util.List;

/**
 * 带列表的接口返回
 */
public class ResultVoList<T> extends ResultVoNoData {

    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
