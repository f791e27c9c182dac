/*
 * Glide loading helpers. One loads a circular avatar, using the default avatar as both placeholder
 * and error image. The other loads a category or course cover with the default course image in
 * those roles.
 */
package com.talrivel.dasheng.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.talrivel.dasheng.R;

/**
 * Glide 图片加载
 */
public class GlideUtil {

    // 圆形头像
    public static void loadCircleHeadImage(Context context, String url, ImageView imageView) {
        // asBitmap makes the target receive a Bitmap, which centerCrop fits to the view bounds
        // before it is wrapped for circular display.
        Glide.with(context).load(url).asBitmap().centerCrop().placeholder(R.drawable.me_default_avatar)
                .error(R.drawable.me_default_avatar).into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                // setResource is overridden so the decoded bitmap is shown through a circular
                // RoundedBitmapDrawable instead of being set directly.
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                drawable.setCircular(true);
                imageView.setImageDrawable(drawable);
            }
        });
    }

    // 首页分类、课程封面
    public static void loadMainTypeBg(Context context, String url, ImageView imageView) {
        // Loads into the view as-is, without cropping or rounding.
        Glide.with(context).load(url).placeholder(R.drawable.default_course_img)
                .error(R.drawable.default_course_img).into(imageView);
    }
}
