/*
 * Shows a settlement summary in a dialog fragment: setInfo stores the total and cycle strings, and
 * initComponent later copies them into the two text views of the settlement layout. Because of
 * that, setInfo has to be called before the dialog's view is built.
 */
package com.talrivel.dasheng.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseDialogFragment;

public class SettlementDialog extends BaseDialogFragment {

    private String settlementTotal;
    private String settlementCycle;

    @Override
    protected int setStyle() {
        return 0;
    }

    /**
     * Touching outside does not close this dialog; the OK button closes it by calling cancel.
     */
    @Override
    protected boolean setCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected int setContentView() {
        return R.layout.layout_dialog_settlement;
    }

    @Override
    protected void initComponent(View contenView, Bundle savedInstanceState) {
        TextView tvSettlementTotal = contenView.findViewById(R.id.settlement_total);
        TextView tvSettlementCycle = contenView.findViewById(R.id.settlement_cycle);
        contenView.findViewById(R.id.settlement_ok).setOnClickListener(v -> cancel());
        tvSettlementTotal.setText(settlementTotal);
        tvSettlementCycle.setText(settlementCycle);
    }

    public void setInfo(String settlementTotal, String settlementCycle) {
        this.settlementTotal = settlementTotal;
        this.settlementCycle = settlementCycle;
    }
}
