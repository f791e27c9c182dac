/*
 * Connects a view typed on PublicEntity, which also accepts an ImgEntity, to a presenter that
 * reads user info, uploads files and edits name, sign and avatar.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.ImgEntity;
import com.talrivel.dasheng.entity.PublicEntity;

import java.io.File;
import java.util.ArrayList;

public interface PersonalCenterContract {
    interface View extends BaseViewI<PublicEntity> {
        void updateImg(ImgEntity imgEntity);
  }

    interface Presenter {
        void getUserInfo();
        /**
         * The view's updateImg shares this name and takes the ImgEntity type rather than File
         * objects.
         */
        void updateImg(ArrayList<File> files);
        void updateUserInfo(String id, String name, String sign);
        void updataUserAvatar(String path);
    }
}
