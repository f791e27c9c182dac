/*
 * Pairs a view and presenter for error correction on a question. The presenter uploads image files
 * and sends the question id, text and images; updateImg hands the uploaded images to the view.
 */
package com.talrivel.dasheng.exam.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.ImgEntity;
import com.talrivel.dasheng.entity.PublicEntity;
import java.io.File;
import java.util.ArrayList;

public interface ErrorCorrectionContract {
    interface View extends BaseViewI<PublicEntity> {
        void updateImg(ImgEntity imgEntity);
    }

    interface Presenter {
        void errorCurrection(String questionId, String context, String images);
        void updateImg(ArrayList<File> files);
    }
}
