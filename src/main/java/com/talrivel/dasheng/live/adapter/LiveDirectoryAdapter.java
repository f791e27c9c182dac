/*
 * A ListView adapter that turns a list of EntityLive items into directory rows, styled by each
 * item's getLivePlayStatu. Status 3 is a past session, 1 is live now and 2 has not started. Each
 * style sets the background drawable, label, name and time colours, and whether the enter-live
 * button shows. Row views are recycled through a ViewHolder kept in the view's tag.
 */
package com.talrivel.dasheng.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.live.entity.EntityLive;

import java.util.List;

/**
 * 直播目录
 */
public class LiveDirectoryAdapter extends BaseAdapter{
	
	private Context context;
	private List<EntityLive> list;
	/**
	 * The list is kept by reference and must not be null, since getCount calls size() on it
	 * directly.
	 */
	public LiveDirectoryAdapter(Context context, List<EntityLive> list) {
		super();
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just its position, not an id taken from the entity.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflating happens only when no recycled view is offered. The holder stored in the tag
		// spares later calls the findViewById lookups.
		if(convertView==null){
			holder=new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_live_directory, null);
			holder.image_bg=(ImageView) convertView.findViewById(R.id.image_bg);//状态背景
			holder.see_text=(TextView) convertView.findViewById(R.id.see_text);//回看
			holder.name=(TextView) convertView.findViewById(R.id.name);//名称
			holder.time=(TextView) convertView.findViewById(R.id.time);//时间
			holder.get_into=(TextView) convertView.findViewById(R.id.get_into);//进入直播
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		// For a past session the label depends on getIsLookBack, where only 1 gives "[回看]" and any
		// other value gives "[无回看]". The time shows a duration, so a getMinute of 45 displays
		// "45分钟".
		if(list.get(position).getLivePlayStatu()==3){//3为是往期回顾
			holder.image_bg.setBackground(context.getResources().getDrawable(R.drawable.look_back));
			holder.see_text.setVisibility(View.VISIBLE);
			if(list.get(position).getIsLookBack()!=1){
				holder.see_text.setText("[无回看]");
			}else{
				holder.see_text.setText("[回看]");
			}
			holder.name.setText(list.get(position).getTowLiveName());
			holder.name.setTextColor(context.getResources().getColor(R.color.color_66));
			holder.time.setText(list.get(position).getMinute()+"分钟");
			holder.time.setTextColor(context.getResources().getColor(R.color.color_66));
			holder.get_into.setVisibility(View.GONE);
		}else if(list.get(position).getLivePlayStatu()==1){//1为正在直播
			// For a live session the time line joins start and end with the live marker. For
			// example, a start of 10:00 and an end of 11:00 display "10:00-11:00  直播中", in the
			// accent colour and at 12sp. Only this status shows the enter-live button.
			holder.image_bg.setBackground(context.getResources().getDrawable(R.drawable.being_broadcast_live));
			holder.see_text.setVisibility(View.GONE);
			holder.name.setText(list.get(position).getTowLiveName());
			holder.name.setTextColor(context.getResources().getColor(R.color.color_E7530B));
			holder.time.setTextSize(12);
			holder.time.setText(list.get(position).getTowLiveBeginTime()+"-"+list.get(position).getTowLiveEndTime()+"  "+"直播中");
			holder.time.setTextColor(context.getResources().getColor(R.color.color_E7530B));
			holder.get_into.setVisibility(View.VISIBLE);
		}else if(list.get(position).getLivePlayStatu()==2){//2为未直播
			// For a session not yet started the label reads "[直播]" and the time shows only the
			// start time.
			holder.image_bg.setBackground(context.getResources().getDrawable(R.drawable.no_live_state));
			holder.see_text.setVisibility(View.VISIBLE);
			holder.see_text.setText("[直播]");
			holder.name.setText(list.get(position).getTowLiveName());
			holder.name.setTextColor(context.getResources().getColor(R.color.color_66));
			holder.time.setText(list.get(position).getTowLiveBeginTime());
			holder.time.setTextColor(context.getResources().getColor(R.color.color_66));
			holder.get_into.setVisibility(View.GONE);
		}
		return convertView;
	}
	/**
	 * Caches one row's views so rebinding a recycled row touches no layout lookups.
	 */
	class ViewHolder{
		ImageView image_bg;//状态背景
		TextView see_text;//回看
		TextView name;//名称
		TextView time;//时间
		TextView get_into;//进入直播
	}
}
