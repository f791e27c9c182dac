/*
 * Declares a view typed on CheckAgentAccountEntity and a presenter with one argument-free query
 * for the agent user account.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.CheckAgentAccountEntity;

public interface PreSettlementAccountContract {
    interface View extends BaseViewI<CheckAgentAccountEntity> {
    }

    interface Presenter {
        void queryAgentUserAccount();
    }
}
