/*
 * Pairs two argument-free presenter requests about the promoter center with a view typed on
 * BaseBean<Integer>.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.BaseBean;

public interface PrePromotionCenterContract {
    interface View extends BaseViewI<BaseBean<Integer>> {
    }

    interface Presenter {
        void openAgentUser();//是否开通推广员中心
        void openExtension();//开通推广员中心
    }
}
