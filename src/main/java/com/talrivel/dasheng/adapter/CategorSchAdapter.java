/*
 * Lists courses as cards, each with a cover image, title, summary, price label and recorded/live
 * label, and reports card taps to a registered listener. Data arrives through refer, which swaps
 * the list and redraws. onBindViewHolder reads each field from the item at its position. The
 * card's click handler packs the item's id, type, mobile cover URL, name, status and agreement
 * flag into a single callback call.
 */
package com.talrivel.dasheng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.DimensionalBean;
import com.talrivel.dasheng.util.GlideUtil;

import java.util.List;

public class CategorSchAdapter extends RecyclerView.Adapter<CategorSchAdapter.CategorSch> {

    private Context context;
    private List<DimensionalBean.EntityBean.FamousTeacherCourseBean> childSubjectCourseBeans;


    /**
     * Optional: the tap handler checks for null, so cards ignore taps until a listener is set.
     */
    private onListener listener;
    public void setListener(onListener listener) {
        this.listener = listener;
    }

    @Override
    public CategorSch onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_recommended, null, false);
        context = viewGroup.getContext();
        return new CategorSch(inflate);
    }

    @Override
    public void onBindViewHolder(CategorSch categorSch, final int i) {

        // The card shows the PC small image, while the callback sends the mobile large image for
        // the same course.
        GlideUtil.loadMainTypeBg(context, childSubjectCourseBeans.get(i).getImageMap().getPcUrlMap().getSmall(), categorSch.recomm_img);

        categorSch.recomm_headline.setText(childSubjectCourseBeans.get(i).getCourseName()); //标题
        categorSch.recomm_referral.setText(childSubjectCourseBeans.get(i).getSummary());//介绍
        // The free label appears only when the original price is exactly 0.0. Any other value
        // shows the yuan sign followed by getRealPrice, so the test and the shown amount come from
        // different fields.
        if (childSubjectCourseBeans.get(i).getOrPrice() == 0.0) {
            categorSch.recomm_price.setText("免费");  //价钱
        } else {
            categorSch.recomm_price.setText("￥" + childSubjectCourseBeans.get(i).getRealPrice()); //价钱
        }

        // Only the keys VIDEO and LIVE set a label; any other key leaves whatever text the
        // recycled holder last had. equals is called on the key, so it must not be null.
        if (childSubjectCourseBeans.get(i).getCourseTypeKey().equals("VIDEO")) {
            categorSch.recomm_direct.setText("录播");  //录播直播
        } else if (childSubjectCourseBeans.get(i).getCourseTypeKey().equals("LIVE")) {
            categorSch.recomm_direct.setText("直播");  //录播直播
        }

        categorSch.recomm_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    // courseTypeKey fills both the type and courseType arguments. The status is
                    // turned into a String by appending an empty string.
                    listener.OnListener(childSubjectCourseBeans.get(i).getId(), childSubjectCourseBeans.get(i).getCourseTypeKey(),
                            childSubjectCourseBeans.get(i).getImageMap().getMobileUrlMap().getLarge(),
                            childSubjectCourseBeans.get(i).getCourseName(), childSubjectCourseBeans.get(i).getStatus() + "",
                            childSubjectCourseBeans.get(i).getCourseTypeKey(), childSubjectCourseBeans.get(i).getAddAgreement());
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return childSubjectCourseBeans.size();
    }

    public class CategorSch extends RecyclerView.ViewHolder {


        ImageView recomm_img;          //图标
        TextView recomm_headline;      //标题
        TextView recomm_referral;      //介绍
        TextView recomm_price;          //价钱

        TextView recomm_name;          //分类
        LinearLayout recomm_linear;      //点击利用
        TextView recomm_direct;              //直播

        public CategorSch(View itemView) {
            super(itemView);

            recomm_img = itemView.findViewById(R.id.recomm_img);     //图标
            recomm_headline = itemView.findViewById(R.id.recomm_headline);    //标题
            recomm_referral = itemView.findViewById(R.id.recomm_referral);//介绍
            recomm_price = itemView.findViewById(R.id.recomm_price);         //价钱

            recomm_name = itemView.findViewById(R.id.recomm_name);         //分类
            recomm_linear = itemView.findViewById(R.id.recomm_linear);       //点击利用
            recomm_direct = itemView.findViewById(R.id.recomm_direct);            //直播

        }
    }

    /**
     * Keeps the caller's list by reference and rebinds all cards; it must be called before the
     * RecyclerView asks for items.
     */
    public void refer(List<DimensionalBean.EntityBean.FamousTeacherCourseBean> childSubjectCourseBeans) {
        this.childSubjectCourseBeans = childSubjectCourseBeans;
        this.notifyDataSetChanged();
    }

    /**
     * Arguments arrive in the order the click handler passes them; addAgreement is passed through
     * as an int.
     */
    public interface onListener {
        void OnListener(int id, String type, String img, String name, String status, String courseType, int addAgreement);
    }


}
