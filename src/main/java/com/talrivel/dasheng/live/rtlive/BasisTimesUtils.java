package com.talrivel.dasheng.live.rtlive;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

/**
 * 日期选择框
 */
public class BasisTimesUtils {

    /**
     * Shows a spinner date picker opened at year-month-day, with month counted from 1, and
     * returns it. onConfirm gets the month counted from 1 as well.
     */
    public static DatePicker showDatePickerDialog(Context context, boolean isAllowCancel, String title, int year, int month, int day,
                                                  final OnDatePickerListener listener) {
        DatePicker dialog = new DatePicker(context, (view, y, m, d) -> listener.onConfirm(y, m + 1, d), year, month - 1, day);
        dialog.setCancelable(isAllowCancel);
        if (!TextUtils.isEmpty(title)) dialog.setTitle(title);
        dialog.setOnCancelListener(d -> listener.onCancel());
        dialog.show();
        return dialog;
    }

    public static class DatePicker extends DatePickerDialog {
        DatePicker(Context context, OnDateSetListener listener, int year, int month, int day) {
            super(context, AlertDialog.THEME_HOLO_LIGHT, listener, year, month, day);
        }

        // Leaves only the year: the month and day spinners are hidden.
        public void setYeaGone() {
            for (String name : new String[]{"month", "day"}) {
                View spinner = getDatePicker().findViewById(Resources.getSystem().getIdentifier(name, "id", "android"));
                if (spinner != null) spinner.setVisibility(View.GONE);
            }
        }
    }

    public interface OnDatePickerListener {
        void onConfirm(int year, int month, int day);

        void onCancel();
    }
}
