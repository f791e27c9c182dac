// Stand-in for cn.bingoogolapple:bga-photopicker 1.2.x, which no registry here serves.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Full-screen pager over photos (paths or URLs); a tap closes it. Saving to saveDir is not offered. */
public class BGAPhotoPreviewActivity extends Activity {
    private static final String EXTRA_PHOTOS = "EXTRA_PREVIEW_PHOTOS", EXTRA_POSITION = "EXTRA_CURRENT_POSITION";

    public static Intent newIntent(Context context, File saveImgDir, String photo) {
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo);
        return newIntent(context, saveImgDir, photos, 0);
    }

    public static Intent newIntent(Context context, File saveImgDir, ArrayList<String> previewImages, int currentPosition) {
        return new Intent(context, BGAPhotoPreviewActivity.class)
                .putStringArrayListExtra(EXTRA_PHOTOS, previewImages).putExtra(EXTRA_POSITION, currentPosition);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> photos = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        LinearLayout root = column(this);
        TextView title = titleBar(this, root);
        root.addView(pager(this, photos == null ? new ArrayList<String>() : photos,
                getIntent().getIntExtra(EXTRA_POSITION, 0), title, v -> finish()), new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
    }

    static LinearLayout column(Context c) {
        LinearLayout l = new LinearLayout(c);
        l.setOrientation(LinearLayout.VERTICAL);
        l.setBackgroundColor(Color.BLACK);
        return l;
    }

    /** Adds a bar to root and returns its title; callers may append views to the bar. */
    static TextView titleBar(Context c, LinearLayout root) {
        LinearLayout bar = new LinearLayout(c);
        int pad = (int) (12 * c.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(c);
        title.setTextColor(Color.WHITE);
        title.setTextSize(17);
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(bar, new LinearLayout.LayoutParams(-1, -2));
        return title;
    }

    /** A pager of photos starting at pos; title shows "page/count". */
    static ViewPager pager(final Activity a, final List<String> photos, int pos, final TextView title, final View.OnClickListener onTap) {
        ViewPager vp = new ViewPager(a);
        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A plain ImageView shows each page here, so the photo cannot be pinch-zoomed,
                // unlike the library's preview pages, which support zooming.
                ImageView iv = new ImageView(a);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (onTap != null) iv.setOnClickListener(onTap);
                Glide.with(a).load(photos.get(position)).into(iv);
                container.addView(iv, -1, -1);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                title.setText((position + 1) + "/" + photos.size());
            }
        });
        vp.setCurrentItem(pos);
        title.setText((vp.getCurrentItem() + 1) + "/" + photos.size());
        return vp;
    }
}
