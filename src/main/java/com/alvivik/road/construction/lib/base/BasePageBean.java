/*
 * Serializable page wrapper holding only the records of one page; the list is null until set.
 */
package com.alvivik.road.construction.lib.base;

import java.io.Serializable;
import java.util.List;

/**
 * 分页结果（BaseResult的data）：records为当前页的数据。
 *
 * @param <T> 数据类型
 */
public class BasePageBean<T> implements Serializable {

    private List<T> records;

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }
}
