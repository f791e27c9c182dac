/*
 * Loads member status, the member list and purchase records. Status arrives as UserMemberEntity
 * and records as UserMemberBuyRecord, next to the View's list type.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.UserMemberBuyRecord;
import com.talrivel.dasheng.entity.UserMemberEntity;
import com.talrivel.dasheng.entity.UserMemberListEntity;

public interface MyMemberContract {
    interface View extends BaseViewI<UserMemberListEntity> {
        void showIsMember(UserMemberEntity userMemberEntity);
        void userMemberBuyRecordResult(UserMemberBuyRecord userMemberBuyRecord);
    }

    interface Presenter {
        void queryMyMember();
        void userMemberBuyRecord(String userId);
        void queryUserMemberList();
    }
}
