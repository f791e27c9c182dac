/*
 * Fluent builder around one Bundle: builder() creates a fresh instance, each putData stores a
 * value with the typed put method that matches its runtime class, and end() hands back that same
 * Bundle.
 */
package com.talrivel.dasheng.util;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Bundle 构建：BundleFactory.builder().putData(key, value)...end()
 */
public class BundleFactory {
    private final Bundle bundle = new Bundle();

    public static BundleFactory builder() {
        return new BundleFactory();
    }

    // 按值的类型放入，取值时用对应的 getXxx
    public BundleFactory putData(String key, Object value) {
        // Types are checked in this order, so an object that is both Parcelable and Serializable
        // is stored as Parcelable; a null or any other type is skipped silently and the key stays
        // absent.
        if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            bundle.putFloat(key, (Float) value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        }
        return this;
    }

    public Bundle end() {
        // Returns the live bundle, not a copy, so later putData calls on this builder still change
        // it.
        return bundle;
    }
}
