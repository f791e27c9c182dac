/*
 * Collects agent income data: the base view is typed on BaseBean<AgentUserListBean.AgentUserBean>,
 * with extra callbacks for a BaseBean<InComeListBean> income list and SettlementIncomeEntity data.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.AgentUserListBean;
import com.talrivel.dasheng.entity.BaseBean;
import com.talrivel.dasheng.entity.InComeListBean;
import com.talrivel.dasheng.entity.SettlementIncomeEntity;

public interface TotalIncomeContract {
    interface View extends BaseViewI<BaseBean<AgentUserListBean.AgentUserBean>> {
        void showIncomeList(BaseBean<InComeListBean> baseBean);

        void showSettlementDataSuccess(SettlementIncomeEntity settlementIncomeEntity);
    }

    interface Presenter {
        void queryAgentIncome();

        /**
         * Takes int pageNo and pageSize, whereas SubordinatePromoterContract passes its paging
         * values as Strings.
         */
        void queryIncomeInfoList(int pageNo, int pageSize);

        void settlementIncomeInfo(int pageNo);
    }
}
