/*
 * A ListView adapter for the user's upcoming live courses. Each row shows the start time, name,
 * chapter, content, teacher and a course image. The image URL is built by prefixing
 * Address.IMAGE_NET to the course's mobile logo path and is loaded through Universal Image Loader
 * with display options from HttpUtils. The first row shows view_one, while every later row shows
 * view_two instead.
 */
package com.talrivel.dasheng.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.live.HttpUtils;
import com.talrivel.dasheng.live.entity.EntityCourse;

import java.util.List;

public class MyLivePreviewAdapter extends BaseAdapter {
	private Context context;
	private List<EntityCourse> myPreview;
	private ImageLoader imageLoader;
	public MyLivePreviewAdapter(Context context, List<EntityCourse> myPreview) {
		super();
		this.context = context;
		this.myPreview = myPreview;
		// This is Universal Image Loader's shared instance, whose configuration must be
		// initialised before displayImage is called.
		imageLoader = ImageLoader.getInstance();
	}

	@Override
	public int getCount() {
		return myPreview.size();
	}

	@Override
	public Object getItem(int position) {
		return myPreview.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position, not an id from the course.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The view is inflated only when nothing is recycled, and the holder is stored in the tag
		// for reuse.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_my_live_preview, null);
			holder.time = (TextView) convertView.findViewById(R.id.time);// 时间
			holder.name = (TextView) convertView.findViewById(R.id.name);// 名字
			holder.chapter = (TextView) convertView.findViewById(R.id.chapter);// 		直播章节名称
			holder.content = (TextView) convertView.findViewById(R.id.content);// 			课程内容名称
			holder.cours_image = (ImageView) convertView.findViewById(R.id.cours_image);
			holder.teacher = (TextView) convertView.findViewById(R.id.teacher);// 老师
			holder.view_one = convertView.findViewById(R.id.view_one);
			holder.view_two = convertView.findViewById(R.id.view_two);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Both branches set both views, so a recycled row never keeps the state of a row from
		// another position. Position 0 gets view_one, and positions 1, 2 and on get view_two.
		if(position==0){
			holder.view_one.setVisibility(View.VISIBLE);
			holder.view_two.setVisibility(View.GONE);
		}else{
			holder.view_one.setVisibility(View.GONE);
			holder.view_two.setVisibility(View.VISIBLE);
		}
		holder.time.setText(myPreview.get(position).getStartTime());
		holder.name.setText(myPreview.get(position).getName());
		holder.chapter.setText(myPreview.get(position).getOneLiveName());
		holder.content.setText(myPreview.get(position).getLiveName());
		// The image address is IMAGE_NET plus the relative path from getMobileLogo.
		imageLoader.displayImage(Address.IMAGE_NET + myPreview.get(position).getMobileLogo(), holder.cours_image, HttpUtils.getDisPlay());
		holder.teacher.setText(myPreview.get(position).getTeacherName());
		return convertView;
	}

	/**
	 * Caches one row's views, including the two position-dependent views toggled in getView.
	 */
	class ViewHolder {
		TextView time;// 时间
		TextView name;// 名字
		TextView chapter;// 		直播章节名称
		TextView content;// 			课程内容名称
		ImageView cours_image;
		TextView teacher;// 老师
		View view_one;
		View view_two;
	}
}
