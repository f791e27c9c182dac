// Stand-in for cn.bingoogolapple:bga-photopicker 1.2.x, which no registry here serves.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of the device's images (MediaStore, newest first); taps select up to maxChooseCount and
 * "完成" returns them with RESULT_OK. Taking a photo into takePhotoDir is not offered.
 */
public class BGAPhotoPickerActivity extends Activity {
    private static final String EXTRA_MAX = "EXTRA_MAX_CHOOSE_COUNT", EXTRA_SELECTED = "EXTRA_SELECTED_PHOTOS";
    private final ArrayList<String> mPhotos = new ArrayList<>();
    private ArrayList<String> mSelected;
    private int mMax;
    private TextView mTitle;

    /**
     * In this stub, takePhotoDir and pauseOnScroll are ignored and only the count and the
     * selection are put in the Intent; in the library, pauseOnScroll set to true pauses image
     * loading while the grid scrolls.
     */
    public static Intent newIntent(Context context, File takePhotoDir, int maxChooseCount,
                                   ArrayList<String> selectedPhotos, boolean pauseOnScroll) {
        return new Intent(context, BGAPhotoPickerActivity.class).putExtra(EXTRA_MAX, maxChooseCount)
                .putStringArrayListExtra(EXTRA_SELECTED, selectedPhotos);
    }

    public static ArrayList<String> getSelectedImages(Intent intent) {
        return intent == null ? null : intent.getStringArrayListExtra(EXTRA_SELECTED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMax = Math.max(1, getIntent().getIntExtra(EXTRA_MAX, 1));
        ArrayList<String> s = getIntent().getStringArrayListExtra(EXTRA_SELECTED);
        mSelected = s == null ? new ArrayList<String>() : new ArrayList<>(s);
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(0);
                if (path != null && new File(path).exists()) mPhotos.add(path);
            }
        }

        LinearLayout root = BGAPhotoPreviewActivity.column(this);
        mTitle = BGAPhotoPreviewActivity.titleBar(this, root);
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED, mSelected));
            finish();
        });
        ((ViewGroup) mTitle.getParent()).addView(done);
        final int cell = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mPhotos.size();
            }

            @Override
            public Object getItem(int position) {
                return mPhotos.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView iv = (ImageView) convertView;
                if (iv == null) {
                    iv = new ImageView(BGAPhotoPickerActivity.this);
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    iv.setLayoutParams(new AbsListView.LayoutParams(-1, cell));
                }
                String path = mPhotos.get(position);
                Glide.with(BGAPhotoPickerActivity.this).load(path).into(iv);
                // Selected photos are tinted.
                if (mSelected.contains(path)) iv.setColorFilter(0x80303F9F);
                else iv.clearColorFilter();
                return iv;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            String path = mPhotos.get(position);
            if (mSelected.contains(path)) {
                mSelected.remove(path);
            } else if (mSelected.size() >= mMax) {
                Toast.makeText(this, "最多只能选择" + mMax + "张图片", Toast.LENGTH_SHORT).show();
                return;
            } else {
                mSelected.add(path);
            }
            ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
            updateTitle();
        });
        root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        updateTitle();
    }

    private void updateTitle() {
        mTitle.setText("图片 " + mSelected.size() + "/" + mMax);
    }
}
