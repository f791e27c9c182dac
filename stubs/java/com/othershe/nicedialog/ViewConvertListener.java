// Stand-in for com.othershe:NiceDialog (not served): the caller fills in the dialog's views here.
package com.othershe.nicedialog;

public abstract class ViewConvertListener {
    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
