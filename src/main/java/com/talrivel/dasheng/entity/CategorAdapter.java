/*
 * Binds open courses to RecyclerView cards showing an image, title, label, price, first teacher
 * and a recorded-or-live tag. refer stores the list and redraws all rows. onBindViewHolder reads
 * each item by position and wires a click that hands the item's details to the optional
 * onListener. onCreateViewHolder saves the parent's Context, which the Glide image load in
 * onBindViewHolder then uses.
 */
package com.talrivel.dasheng.entity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.util.GlideUtil;

import java.util.List;

public class CategorAdapter extends RecyclerView.Adapter<CategorAdapter.Categor>{
    private List<LiveCourBean.EntityBean.FamousOpenCourseBean> childSubjectCourseBeans;
    private Context context;
    /**
     * Optional; while it is null, taps on a card are ignored.
     */
    private onListener listener;

    public void setListener(onListener listener){
        this.listener = listener;
    }

    @Override
    public Categor onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the root its layout parameters and
        // leaves attachment to RecyclerView.
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_recommended,viewGroup,false);
        context = viewGroup.getContext();
        return new Categor(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Categor categor, int i) {
        if (childSubjectCourseBeans.get(i).getImageMap() != null){
            // The card uses the small PC image, while a click passes on the large mobile one.
            GlideUtil.loadMainTypeBg(context,childSubjectCourseBeans.get(i).getImageMap().getPcUrlMap().getSmall(),categor.recomm_img);
        }else {
            // Clearing the drawable keeps a recycled card from showing an earlier course's image.
            categor.recomm_img.setImageDrawable(null);
        }
        categor.recomm_headline.setText(childSubjectCourseBeans.get(i).getCourseName());
        if (childSubjectCourseBeans.get(i).getSysSubjectLabel() != null){
            categor.recomm_referral.setText(childSubjectCourseBeans.get(i).getSysSubjectLabel().getLabelName());
        }else {
            categor.recomm_referral.setText("");
        }
        // The free label depends on getOrPrice, but a paid card shows getRealPrice, so the two can
        // differ. An orPrice of 0 shows 免费 whatever realPrice is; a nonzero orPrice shows ￥
        // followed by realPrice as Java turns it into text.
        if (childSubjectCourseBeans.get(i).getOrPrice() == 0){
            categor.recomm_price.setText("免费");
        }else {
            categor.recomm_price.setText("￥" + (childSubjectCourseBeans.get(i).getRealPrice()));
        }
        // Each bind sets a new listener, replacing the one left from the row's previous item; it
        // looks up the item by the position given to this bind.
        categor.recomm_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // courseTypeKey is sent twice, as both type and courseTypeKey, and status is
                    // turned into a String. url is the large mobile image, or an empty string when
                    // the item has no image map.
                    if (childSubjectCourseBeans.get(i).getImageMap() != null){
                        listener.OnListener(childSubjectCourseBeans.get(i).getId(),childSubjectCourseBeans.get(i).getCourseTypeKey()
                        ,childSubjectCourseBeans.get(i).getImageMap().getMobileUrlMap().getLarge(),childSubjectCourseBeans.get(i).getCourseName(),
                                childSubjectCourseBeans.get(i).getStatus()+"",childSubjectCourseBeans.get(i).getCourseTypeKey(),childSubjectCourseBeans.get(i).getAddAgreement());
                    }else {
                        listener.OnListener(childSubjectCourseBeans.get(i).getId(),childSubjectCourseBeans.get(i).getCourseTypeKey()
                                ,"",childSubjectCourseBeans.get(i).getCourseName(),
                                childSubjectCourseBeans.get(i).getStatus()+"",childSubjectCourseBeans.get(i).getCourseTypeKey(),childSubjectCourseBeans.get(i).getAddAgreement());
                    }

                }
            }
        });

        // Only the first teacher is shown; a null or empty teacher list gives the placeholder
        // text.
        if (childSubjectCourseBeans.get(i).getTeacherList() != null && !childSubjectCourseBeans.get(i).getTeacherList().isEmpty()){
            categor.recomm_name.setText("主讲人："+childSubjectCourseBeans.get(i).getTeacherList().get(0).getTeacherName());
        }else {
            categor.recomm_name.setText("暂无主讲人");
        }

        // A key other than VIDEO or LIVE clears the label. getCourseTypeKey must not
        // return null here.
        if (childSubjectCourseBeans.get(i).getCourseTypeKey().equals("VIDEO")){
            categor.recomm_direct.setText("录播");
        }else if (childSubjectCourseBeans.get(i).getCourseTypeKey().equals("LIVE")){
            categor.recomm_direct.setText("直播");
        }else {
            categor.recomm_direct.setText("");
        }

    }

    public void refer(List<LiveCourBean.EntityBean.FamousOpenCourseBean> childSubjectCourseBeans){
        this.childSubjectCourseBeans = childSubjectCourseBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list starts null, so refer must be called before the RecyclerView asks for the
        // count.
        return childSubjectCourseBeans.size();
    }


    public class Categor extends RecyclerView.ViewHolder{
        ImageView recomm_img;
        TextView recomm_headline;
        TextView recomm_referral;
        TextView recomm_price;
        TextView recomm_name;
        LinearLayout recomm_linear;
        TextView recomm_direct;
        public Categor(@NonNull View itemView) {
            super(itemView);

            recomm_img = itemView.findViewById(R.id.recomm_img);
            recomm_headline = itemView.findViewById(R.id.recomm_headline);
            recomm_referral = itemView.findViewById(R.id.recomm_referral);
            recomm_price = itemView.findViewById(R.id.recomm_price);
            recomm_name = itemView.findViewById(R.id.recomm_name);
            recomm_linear = itemView.findViewById(R.id.recomm_linear);
            recomm_direct = itemView.findViewById(R.id.recomm_direct);

        }
    }

    /**
     * Receives id, type, url, name, status, courseTypeKey and the addAgreement value, in that
     * order, from a card click.
     */
    public interface onListener{
        void OnListener(int id,String type,String url,String name,String status,String courseTypeKey,int add);
    }
}
