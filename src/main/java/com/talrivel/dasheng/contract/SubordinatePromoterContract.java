/*
 * Queries child agent users a page at a time, with pageNo and pageSize passed as Strings, for a
 * view typed on BaseBean<AgentUserListBean>.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.AgentUserListBean;
import com.talrivel.dasheng.entity.BaseBean;

public interface SubordinatePromoterContract {
    interface View extends BaseViewI<BaseBean<AgentUserListBean>> {
    }

    interface Presenter {
        void queryChildAgentUserList(String pageNo, String pageSize);

    }
}
