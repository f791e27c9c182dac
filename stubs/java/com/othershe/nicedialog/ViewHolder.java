// Stand-in for com.othershe:NiceDialog (not served): finds views of the dialog layout, cached by id.
package com.othershe.nicedialog;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View root;

    ViewHolder(View root) {
        this.root = root;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View v = views.get(id);
        if (v == null) {
            v = root.findViewById(id);
            views.put(id, v);
        }
        return (T) v;
    }
}
