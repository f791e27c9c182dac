/*
 * Handles a facility screen: it fetches a FacilityBean and sends image files with transaction,
 * unbundle or image-update requests. An uploaded image's result returns as ImgEntity.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.FacilityBean;
import com.talrivel.dasheng.entity.ImgEntity;

import java.io.File;
import java.util.ArrayList;

public interface FacilityContract {
    interface View extends BaseViewI<FacilityBean> {
        void showFacilityBean(FacilityBean bean);
        void updateImg(ImgEntity imgEntity);
    }

    interface Presenter {
        void getFacilityBean();
        /**
         * Images are passed as an ArrayList of File, and num and price travel as strings.
         */
        void getTransaction(ArrayList<File> imgPath,String courseBundlingId,String num,String price);
        void getUnbundle(ArrayList<File> imgPath,String courseBundlingId,String price);
        /**
         * This is the only request here that takes a token, and columnName comes with it.
         */
        void updateImg(ArrayList<File> imgPath,String token,String columnName);
    }
}
