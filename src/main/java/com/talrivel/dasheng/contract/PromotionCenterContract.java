/*
 * Joins a view typed on PromotionDataEntity with a presenter that loads promotion-center data for
 * a uid, sends an extension request and fetches popularize main data.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.ExtensionEntity;
import com.talrivel.dasheng.entity.PromotionDataEntity;
import com.talrivel.dasheng.entity.PublicEntity;

public interface PromotionCenterContract {
    interface View extends BaseViewI<PromotionDataEntity> {
        void setExtension(ExtensionEntity extensionEntity);

        /**
         * Extension failures have their own callback carrying only a message string, apart from
         * setExtension's ExtensionEntity.
         */
        void showExtensionError(String errorMessage);

        void setPopularizeMainData(PublicEntity entity);
    }

    interface Presenter {
        void getPromotionCenterData(String uid);
        void extension(String path, String uid);
        void getPopularizeMainData(String checked);
    }
}
