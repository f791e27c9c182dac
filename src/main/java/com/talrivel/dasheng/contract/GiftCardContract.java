/*
 * Lists gift cards by token and activates a card by number, password and user; the card list
 * reaches the View as GiftCardEntity.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.GiftCardEntity;

public interface GiftCardContract {
    interface View extends BaseViewI<GiftCardEntity> {
        void showGiftCardData(GiftCardEntity mGiftCardEntity);
    }

    interface Presenter {
        void getGiftCardList(String token);
        void activationCard(String cardNumber,String cardPwd,String userId);
    }
}
