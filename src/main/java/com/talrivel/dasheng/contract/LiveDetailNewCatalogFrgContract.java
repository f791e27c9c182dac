/*
 * Covers the catalog part of the live detail screen. Its three requests have the same signatures
 * as the matching ones in LiveCourseDetailContract, but the two Presenter types are unrelated, so
 * one cannot stand in for the other. The catalog itself is this View's base type rather than a
 * separate callback.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.LiveCourseDetailCatalogEntity;
import com.talrivel.dasheng.entity.LiveforDetailsBean;
import com.talrivel.dasheng.entity.ParamBean;
import com.talrivel.dasheng.entity.PlayCodeInfoEntity;

public interface LiveDetailNewCatalogFrgContract {
    interface View extends BaseViewI<LiveCourseDetailCatalogEntity> {
        void onPlayCodeSuccess(PlayCodeInfoEntity playCode);

        void onLiveDetails(LiveforDetailsBean data);

        void onPlayCode(ParamBean data);

    }

    interface Presenter {
        void getVideoPlayCode(String videoId, String vid, String validateCode, String classhour);
        void getLiveDetails(int liveId, int id);
        void getLiveCourseCatalog(int liveId, int page);



    }
}
