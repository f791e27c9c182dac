/*
 * Account binding contract: the presenter queries bindings, binds a platform and unbinds with a
 * password, and the view hears the outcome of each.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.BindingEntity;

public interface BindingContract {
    interface View extends BaseViewI<BindingEntity> {
        void onBindingSuccess(String appType, String name);
        void onUnBindingSuccess(BindingEntity data, String type);
    }

    interface Presenter {
        void queryUserBundling();
        void bindingWith(String platform);
        /**
         * Unbinding takes the password, and its result returns the refreshed BindingEntity
         * together with the type.
         */
        void unBinding(String appType, String passWord);
    }
}
