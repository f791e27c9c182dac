/*
 * Exposes one presenter call, checkService; View and Model declare no methods.
 */
package com.talrivel.dasheng.contract;

public interface SplashActivityContract {
    interface View {

    }

    interface Presenter {
        void checkService();
    }

    interface Model {

    }
}
