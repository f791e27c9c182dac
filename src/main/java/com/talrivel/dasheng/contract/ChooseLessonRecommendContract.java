/*
 * Recommend tab contract: the presenter loads recommended content and banners separately, and
 * banners come back on their own callback.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.ChooseBannerEntity;
import com.talrivel.dasheng.entity.RecommendEntity;

public interface ChooseLessonRecommendContract {
    interface View extends BaseViewI<RecommendEntity> {
        void showBannerSuccess(ChooseBannerEntity bannerEntity);
    }

    interface Presenter {
        void getRecommendData();
        /**
         * The method name is used exactly as it is spelled.
         */
        void getBnnerData();
    }
}
