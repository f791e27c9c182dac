/*
 * Binds each free live course entry to a list row showing a title, cover image, teacher avatar and
 * name, a status badge, a count and an open-to-end time range. convert runs for each bound row. It
 * uses a remote image when the entry carries a large mobile URL and a bundled drawable otherwise.
 * The play status decides which of the three badge views is visible, and the reservation badge is
 * registered as a child click target. makeTime trims each timestamp to hours and minutes before
 * the two are joined with a hyphen.
 */
package com.talrivel.dasheng.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.FreeLiveEntity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.UriUtils;

import java.util.List;

public class FreeLiveAdapter extends BaseQuickAdapter<FreeLiveEntity.EntityBean.ListBean, BaseViewHolder> {
    
    public FreeLiveAdapter(int layoutResId, List<FreeLiveEntity.EntityBean.ListBean> data,Context context) {
        super(layoutResId, data);
        // Fills the base adapter's inherited context field when the adapter is built, instead of
        // waiting for the base class to supply it.
        this.mContext = context;
    }
    
    @Override
    protected void convert(BaseViewHolder helper, FreeLiveEntity.EntityBean.ListBean item) {
        helper.setText(R.id.history_item_tv_content,item.getCourseName());
        // Both levels of the image map are checked before the large URL is read; if either is
        // null, the default course drawable is shown instead.
        if (null != item.getImageMap() && null != item.getImageMap().getMobileUrlMap()) {
            SimpleDraweeView draweeView = helper.getView(R.id.history_item_simg_live);
            draweeView.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getImageMap().getMobileUrlMap().getLarge()));
        } else {
            SimpleDraweeView draweeView = helper.getView(R.id.history_item_simg_live);
            draweeView.setImageURI(UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.default_course_img));
        }
        // Without a teacher, the row still gets a default avatar and a fixed placeholder name, so
        // a recycled row does not keep the previous teacher.
        if(item.getTeacher()!=null){
            SimpleDraweeView draweeView = helper.getView(R.id.history_item_simg_author);
            draweeView.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getTeacher().getImageMap().getMobileUrlMap().getLarge()));
            helper.setText(R.id.history_item_teacherName, item.getTeacher().getTeacherName());
        }else{
            SimpleDraweeView draweeView = helper.getView(R.id.history_item_simg_author);
            draweeView.setImageURI(UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.me_default_avatar));
            helper.setText(R.id.history_item_teacherName, "匿名");
        }
    
        // Each handled status sets all three badge views, because rows are recycled; a status
        // other than 1, 2 or 3 leaves the badges as the row last had them.
        switch (item.getPlayStatus()) {
            case 1://直播中
                helper.setVisible(R.id.history_isLive_tv,true);
                helper.setVisible(R.id.history_reservation_tv,false);
                helper.setVisible(R.id.history_isReplay_tv,false );
                break;
            case 2://预约
                if(item.isReservation()){
                    helper.setVisible(R.id.history_reservation_tv,true);
                    helper.setText(R.id.history_reservation_tv,"已预约" );
                    helper.setVisible(R.id.history_isReplay_tv,false );
                    helper.setVisible(R.id.history_isLive_tv,false );
    
                }else {
                    helper.setVisible(R.id.history_reservation_tv,true);
                    helper.setText(R.id.history_reservation_tv,"预约" );
                    helper.setVisible(R.id.history_isReplay_tv,false );
                    helper.setVisible(R.id.history_isLive_tv,false );
                }
                break;
            case 3://回放
                // In the replay status, a replay value of 2 offers playback and any other value
                // shows the session as ended; both cases use the same visible badge view.
                if (item.getReplay()==2){//允许回放
                    helper.setVisible(R.id.history_isReplay_tv,true );
                    helper.setText(R.id.history_isReplay_tv,"查看回放" );
                    helper.setVisible(R.id.history_isLive_tv,false);
                    helper.setVisible(R.id.history_reservation_tv,false );
                }else {
                    helper.setVisible(R.id.history_isReplay_tv,true );
                    helper.setText(R.id.history_isReplay_tv,"已结束" );
                    helper.setVisible(R.id.history_isLive_tv,false);
                    helper.setVisible(R.id.history_reservation_tv,false );
                }
                break;
    
        }
        // Taps on the reservation badge go to the adapter's child click listener, not the item
        // click listener.
        helper.addOnClickListener(R.id.history_reservation_tv);
        helper.setText(R.id.history_see_live_amount,String.valueOf(item.getBespeakNum()) );
        
        helper.setText(R.id.free_live_time,makeTime(item.getOpenTime())+"-"+makeTime(item.getEndTime()) );
    }
    
    /**
     * Expects a date, whitespace, then a time, and returns the time up to the second colon; null
     * gives an empty string. Example: a value ending in " 14:30:00" splits into a date part and
     * "14:30:00". The first colon is at 2, the next search starts at 3 and finds 5, so
     * substring(0, 5) gives "14:30".
     */
    private String makeTime(String time) {
        String result = "";
        if (null != time) {
            String[] timeArr = time.split("\\s+");
            // time part up to (not including) the second ':'
            result = timeArr[1].substring(0, timeArr[1].indexOf(":", timeArr[1].indexOf(":") + 1));
        }
        return result;
    }
}
