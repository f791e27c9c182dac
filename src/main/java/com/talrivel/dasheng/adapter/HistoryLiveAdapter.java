/*
 * Binds each live course entry to a history row: cover and author images, title, teacher name, a
 * count, a date and time range, and one status badge. convert requires every entry to carry an
 * image map with a large mobile URL. It also requires both time strings to be present and in the
 * expected shape. The play status chooses which of the three badge views shows and what it says.
 * timeFormat turns epoch milliseconds into month-day and time text.
 */
package com.talrivel.dasheng.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.FreeLiveEntity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.UriUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryLiveAdapter extends BaseQuickAdapter<FreeLiveEntity.EntityBean.ListBean, BaseViewHolder> {
    
    public HistoryLiveAdapter(int layoutResId, List<FreeLiveEntity.EntityBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeLiveEntity.EntityBean.ListBean item) {
        SimpleDraweeView draweeView = helper.getView(R.id.history_item_simg_live);
        draweeView.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getImageMap().getMobileUrlMap().getLarge()));

        draweeView = helper.getView(R.id.history_item_simg_author);
        draweeView.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getImageMap().getMobileUrlMap().getLarge()));

        helper.setText(R.id.history_item_tv_content, item.getCourseName());
        // A missing teacher gives an empty name, so a recycled row drops the old one.
        if(item.getTeacher()!=null){
            helper.setText(R.id.history_item_teacherName, "" + item.getTeacher().getTeacherName());

        }else {
            helper.setText(R.id.history_item_teacherName, "");
        }
        helper.setText(R.id.history_see_live_amount,String.valueOf(item.getBespeakNum()) );
        String openTime = item.getOpenTime();
        String endTime = item.getEndTime();
        // Assumes 19-character yyyy-MM-dd HH:mm:ss strings. The opening time keeps characters 5 to
        // 15, giving MM-dd HH:mm, and the end time keeps the five characters before the seconds,
        // giving HH:mm. Example: an end time ending "18:45:00" has length 19, so substring(11, 16)
        // is "18:45".
        helper.setText(R.id.history_date, openTime.substring(5,openTime.length()-3)+" - "+ endTime.substring(endTime.length()-8,endTime.length()-3));

        // Each handled status sets all three badges, and a status outside 1 to 3 leaves them
        // unchanged. Within status 3, only a replay value of 2 offers playback.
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
    }
    
    /**
     * Builds a new SimpleDateFormat on each call and formats in the device's default time zone.
     * The result is a two-digit month and day, then 24-hour hours and minutes.
     */
    private String timeFormat(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        return sdf.format(new Date(time));
    }
    
}
