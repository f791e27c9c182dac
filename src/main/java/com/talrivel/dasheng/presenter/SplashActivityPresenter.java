/*
 * Declares an empty presenter class with no fields or methods.
 */
package com.talrivel.dasheng.presenter;

public class SplashActivityPresenter {
}
