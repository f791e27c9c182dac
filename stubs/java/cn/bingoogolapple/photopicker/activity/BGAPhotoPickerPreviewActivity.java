// Stand-in for cn.bingoogolapple:bga-photopicker 1.2.x, which no registry here serves.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Pages through preview photos; "选择" toggles the shown photo in the selection (at most
 * maxChooseCount). The selection is always returned: RESULT_OK from "完成", RESULT_CANCELED on back.
 */
public class BGAPhotoPickerPreviewActivity extends Activity {
    private static final String EXTRA_MAX = "EXTRA_MAX_CHOOSE_COUNT", EXTRA_SELECTED = "EXTRA_SELECTED_PHOTOS",
            EXTRA_PREVIEW = "EXTRA_PREVIEW_PHOTOS", EXTRA_POSITION = "EXTRA_CURRENT_POSITION";
    private ArrayList<String> mSelected;

    public static Intent newIntent(Context context, int maxChooseCount, ArrayList<String> selectedPhotos,
                                   ArrayList<String> previewPhotos, int currentPosition, boolean isFromTakePhoto) {
        return new Intent(context, BGAPhotoPickerPreviewActivity.class).putExtra(EXTRA_MAX, maxChooseCount)
                .putStringArrayListExtra(EXTRA_SELECTED, selectedPhotos)
                .putStringArrayListExtra(EXTRA_PREVIEW, previewPhotos).putExtra(EXTRA_POSITION, currentPosition);
    }

    public static ArrayList<String> getSelectedImages(Intent intent) {
        return intent == null ? null : intent.getStringArrayListExtra(EXTRA_SELECTED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int max = getIntent().getIntExtra(EXTRA_MAX, 1);
        ArrayList<String> s = getIntent().getStringArrayListExtra(EXTRA_SELECTED);
        mSelected = s == null ? new ArrayList<String>() : new ArrayList<>(s);
        ArrayList<String> p = getIntent().getStringArrayListExtra(EXTRA_PREVIEW);
        final ArrayList<String> photos = p == null ? new ArrayList<String>() : p;

        LinearLayout root = BGAPhotoPreviewActivity.column(this);
        TextView title = BGAPhotoPreviewActivity.titleBar(this, root);
        ViewGroup bar = (ViewGroup) title.getParent();
        final CheckBox choose = new CheckBox(this);
        choose.setText("选择");
        choose.setTextColor(Color.WHITE);
        bar.addView(choose);
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> finishWith(RESULT_OK));
        bar.addView(done);
        final ViewPager vp = BGAPhotoPreviewActivity.pager(this, photos, getIntent().getIntExtra(EXTRA_POSITION, 0), title, null);
        root.addView(vp, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);

        if (!photos.isEmpty()) choose.setChecked(mSelected.contains(photos.get(vp.getCurrentItem())));
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                choose.setChecked(mSelected.contains(photos.get(position)));
            }
        });
        choose.setOnClickListener(v -> {
            if (photos.isEmpty()) return;
            String photo = photos.get(vp.getCurrentItem());
            if (!choose.isChecked()) {
                mSelected.remove(photo);
            } else if (mSelected.size() >= max) {
                choose.setChecked(false);
                Toast.makeText(this, "最多只能选择" + max + "张图片", Toast.LENGTH_SHORT).show();
            } else {
                mSelected.add(photo);
            }
        });
    }

    private void finishWith(int resultCode) {
        setResult(resultCode, new Intent().putStringArrayListExtra(EXTRA_SELECTED, mSelected));
        finish();
    }

    @Override
    public void onBackPressed() {
        finishWith(RESULT_CANCELED);
    }
}
