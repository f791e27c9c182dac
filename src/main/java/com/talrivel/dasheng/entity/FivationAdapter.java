/*
 * Binds a list of selectable course items to the rows of a RecyclerView. Each row shows the
 * course's name, its first speaker, a price label and a type label, and a tapped row is reported
 * to an optional listener. refer supplies the list and asks the view to redraw. onCreateViewHolder
 * inflates a row and caches its views in Fivation, and onBindViewHolder fills those views for one
 * position and attaches the click handler.
 */
package com.talrivel.dasheng.entity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrivel.dasheng.R;

import java.util.List;

public class FivationAdapter extends RecyclerView.Adapter<FivationAdapter.Fivation> {
    /**
     * Null until refer is called. getItemCount and onBindViewHolder read it directly, so refer
     * must run before the adapter is shown.
     */
    private List<TypeBean.EntityBean.OtherSubjectCourseBean.SelectCourseListBean> selectCourseListBeanList;
    private Context context;

    public FivationAdapter() {
    }

    public void setListener(FivationAdapter.onListener listener) {
        this.listener = listener;
    }

    /**
     * Optional. It is read at click time, so a listener set after rows are bound still receives
     * later taps.
     */
    private onListener listener;

    @Override
    public FivationAdapter.Fivation onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_qualificat, viewGroup, false);
        context = viewGroup.getContext();
        return new Fivation(view);
    }

    @Override
    public void onBindViewHolder(FivationAdapter.Fivation fivation, final int i) {
        fivation.qualificat_headline.setText(selectCourseListBeanList.get(i).getCourseName());
        // Only the first teacher's name is shown. A null or empty teacher list falls back to a
        // fixed no-speaker label.
        if (selectCourseListBeanList.get(i).getTeacherList() != null && !selectCourseListBeanList.get(i).getTeacherList().isEmpty()) {
            fivation.qualificat_name.setText("主讲人:" + selectCourseListBeanList.get(i).getTeacherList().get(0).getTeacherName());
        } else {
            fivation.qualificat_name.setText("暂无主讲人");

        }
        // The free label depends on orPrice alone, so an orPrice of 0.0 shows it even when
        // realPrice is nonzero. Otherwise realPrice is shown after a yuan sign.
        if (selectCourseListBeanList.get(i).getOrPrice() == 0.0) {
            fivation.recomm_num.setText("免费");
        } else {
            fivation.recomm_num.setText("￥" + selectCourseListBeanList.get(i).getRealPrice());
        }
        // The key is compared with equals, so it is expected to be non-null. Keys other than VIDEO
        // and LIVE leave the label empty, which also clears any text left over from a recycled
        // row.
        if (selectCourseListBeanList.get(i).getCourseTypeKey().equals("VIDEO")) {
            fivation.qualif_text.setText("录播");
        } else if (selectCourseListBeanList.get(i).getCourseTypeKey().equals("LIVE")) {
            fivation.qualif_text.setText("直播");
        } else {
            fivation.qualif_text.setText("");
        }
        fivation.quali_relativ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the large mobile image URL when an image map exists, and an empty
                    // string otherwise. The course type key is sent twice, as both the
                    // courseTypeKey and courseType arguments.
                    if (selectCourseListBeanList.get(i).getImageMap() != null) {
                        listener.OnListener(selectCourseListBeanList.get(i).getId(), selectCourseListBeanList.get(i).getCourseTypeKey(), selectCourseListBeanList.get(i).getImageMap().getMobileUrlMap().getLarge(), selectCourseListBeanList.get(i).getCourseName(),
                                selectCourseListBeanList.get(i).getStatus() + "", selectCourseListBeanList.get(i).getCourseTypeKey(), selectCourseListBeanList.get(i).getAddAgreement());
                    } else {
                        listener.OnListener(selectCourseListBeanList.get(i).getId(), selectCourseListBeanList.get(i).getCourseTypeKey(), "", selectCourseListBeanList.get(i).getCourseName(),
                                selectCourseListBeanList.get(i).getStatus() + "", selectCourseListBeanList.get(i).getCourseTypeKey(), selectCourseListBeanList.get(i).getAddAgreement());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return selectCourseListBeanList.size();
    }

    /**
     * Keeps the caller's list by reference and redraws every row, since notifyDataSetChanged
     * reports no finer change detail.
     */
    public void refer(List<TypeBean.EntityBean.OtherSubjectCourseBean.SelectCourseListBean> selectCourseListBeanList) {
        this.selectCourseListBeanList = selectCourseListBeanList;
        notifyDataSetChanged();
    }


    public class Fivation extends RecyclerView.ViewHolder {

        TextView qualificat_headline, qualificat_name, recomm_num, qualif_text;
        RelativeLayout quali_relativ;

        public Fivation(View itemView) {
            super(itemView);
            qualificat_headline = itemView.findViewById(R.id.qualificat_headline);
            qualificat_name = itemView.findViewById(R.id.qualificat_name);
            recomm_num = itemView.findViewById(R.id.recomm_num);
            quali_relativ = itemView.findViewById(R.id.quali_relativ);
            qualif_text = itemView.findViewById(R.id.qualif_text);
        }
    }

    public interface onListener {
        void OnListener(int id, String courseTypeKey, String imageMap, String courseName, String status, String courseType, int addAgreement);
    }
}
