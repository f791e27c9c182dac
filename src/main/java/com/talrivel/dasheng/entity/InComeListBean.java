/*
 * Wraps one list of InComeListEntity.EntityBean items behind a getter and setter; the list is null
 * until set and is kept by reference.
 */
package com.talrivel.dasheng.entity;

import java.util.List;

public class InComeListBean {
    private List<InComeListEntity.EntityBean> list;

    public List<InComeListEntity.EntityBean> getList() {
        return list;
    }

    public void setList(List<InComeListEntity.EntityBean> list) {
        this.list = list;
    }
}
