/*
 * Shows featured courses with a small cover image, the name, a trait line, a price or free label,
 * the first teacher and a recorded/live tag. refer swaps in the list and redraws.
 * onCreateViewHolder captures the Context that GlideUtil needs during binding. A tap on the row's
 * linear layout sends seven things to onListener: the course id, node type, large mobile image
 * URL, name, status, type key and agreement flag.
 */
package com.talrivel.dasheng.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.TypeBean;
import com.talrivel.dasheng.util.GlideUtil;

import java.util.List;

public class RecommendedAdapter extends RecyclerView.Adapter<RecommendedAdapter.Recommended> {
    /**
     * Replaced whole by refer; getItemCount and every bind read it directly.
     */
    private List<TypeBean.EntityBean.FamousTeacherCourseBean> famousTeacherCourseBeanList;
    /**
     * Taken from the parent in onCreateViewHolder, which always runs before any bind that uses it.
     */
    private Context context;
    private  onListener listener;

    public void setListener(onListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Recommended onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the layout_* attributes of the XML root are not applied.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_recommended, null, false);
        context = viewGroup.getContext();
        return new Recommended(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Recommended recommended, final int position) {
        if (famousTeacherCourseBeanList.get(position).getImageMap() != null) {
            //加载名师课程图片
            GlideUtil.loadMainTypeBg(context, famousTeacherCourseBeanList.get(position).getImageMap().getPcUrlMap().getSmall(), recommended.recomm_img);
        } else {
            // With no image map, any pending Glide load is cancelled and the image cleared, so a
            // recycled row doesn't keep another course's cover.
            Glide.clear(recommended.recomm_img);
            recommended.recomm_img.setImageDrawable(null);
        }

        //渲染标题、推荐语、名字、价格等数据
        recommended.recomm_headline.setText(famousTeacherCourseBeanList.get(position).getCourseName());
        recommended.recomm_referral.setText(famousTeacherCourseBeanList.get(position).getTrait());
        // Whether a course is free depends on orPrice being 0, while a paid row shows realPrice;
        // for example, orPrice 199 with realPrice 99 shows "￥99".
        if (famousTeacherCourseBeanList.get(position).getOrPrice() == 0) {
            recommended.recomm_price.setText("免费");
        } else {
            recommended.recomm_price.setText("￥" + famousTeacherCourseBeanList.get(position).getRealPrice());
        }

        recommended.recomm_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {

                    // The large mobile image URL is sent only when there is an image map;
                    // otherwise "" goes in its place. The int status is turned into a string by
                    // concatenation.
                    if (famousTeacherCourseBeanList.get(position).getImageMap() != null) {
                        listener.OnListener(famousTeacherCourseBeanList.get(position).getId(),
                                famousTeacherCourseBeanList.get(position).getContainNodeType(),famousTeacherCourseBeanList.get(position).getImageMap().getMobileUrlMap().getLarge(),famousTeacherCourseBeanList.get(position).getCourseName(),
                                "" + famousTeacherCourseBeanList.get(position).getStatus(), famousTeacherCourseBeanList.get(position).getCourseTypeKey(), famousTeacherCourseBeanList.get(position).getAddAgreement());
                    } else {
                        listener.OnListener(famousTeacherCourseBeanList.get(position).getId(),
                                famousTeacherCourseBeanList.get(position).getContainNodeType(),"",famousTeacherCourseBeanList.get(position).getCourseName(),
                                "" + famousTeacherCourseBeanList.get(position).getStatus(), famousTeacherCourseBeanList.get(position).getCourseTypeKey(), famousTeacherCourseBeanList.get(position).getAddAgreement());
                    }

                }
            }
        });
        // Only the first teacher is named; a null list shows the no-teacher text.
        if (famousTeacherCourseBeanList.get(position).getTeacherList() != null) {
            recommended.recomm_name.setText("主讲人:" + famousTeacherCourseBeanList.get(position).getTeacherList().get(0).getTeacherName());
        } else {
            recommended.recomm_name.setText("暂无教师");
        }
        // Only VIDEO and LIVE set the tag. Other type keys leave whatever text the recycled holder
        // had.
        if (famousTeacherCourseBeanList.get(position).getCourseTypeKey().equals("VIDEO")) {
            recommended.recomm_direct.setText("录播");
        } else if (famousTeacherCourseBeanList.get(position).getCourseTypeKey().equals("LIVE")) {
            recommended.recomm_direct.setText("直播");
        }


    }

    @Override
    public int getItemCount() {
        return famousTeacherCourseBeanList.size();
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void refer(List<TypeBean.EntityBean.FamousTeacherCourseBean> famousTeacherCourseBeanList) {
        this.famousTeacherCourseBeanList = famousTeacherCourseBeanList;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once per holder so that binding only sets their contents.
     */
    public class Recommended extends RecyclerView.ViewHolder {
        ImageView recomm_img;
        TextView recomm_headline, recomm_referral, recomm_price, recomm_name, recomm_direct;
        LinearLayout recomm_linear;

        public Recommended(@NonNull View itemView) {
            super(itemView);
            recomm_img = (ImageView) itemView.findViewById(R.id.recomm_img);
            recomm_headline = (TextView) itemView.findViewById(R.id.recomm_headline);
            recomm_referral = (TextView) itemView.findViewById(R.id.recomm_referral);
            recomm_price = (TextView) itemView.findViewById(R.id.recomm_price);
            recomm_name = (TextView) itemView.findViewById(R.id.recomm_name);
            recomm_linear = (LinearLayout) itemView.findViewById(R.id.recomm_linear);
            recomm_direct = (TextView) itemView.findViewById(R.id.recomm_direct);
        }
    }

    public interface onListener {
        /*返回课程数据，用作点击跳转判断
         */
        void OnListener(int Id, String mode, String url,String name, String Status, String CourseType, int agreement);
    }
}
