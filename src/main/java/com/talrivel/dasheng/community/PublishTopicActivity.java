/*
 * Collects a class topic's title, body, topic type, browse and reply permissions and up to four
 * images, then sends them to the server through PublishTopicPresenter. initData wires the views
 * and the browse and reply pickers, then asks the presenter for the class's topic types;
 * setClassesTopicType builds the type picker from that reply. On submit, a topic without images is
 * published at once. A topic with images is first compressed with Luban, the files are uploaded
 * through presenter.updateImg, and the updateImg callback joins the returned image values into a
 * comma list and then publishes. The fields powerStr, commentStr, typeStr, files and isClickPhoto
 * carry state between these callbacks.
 */
package com.talrivel.dasheng.community;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.PublishTopicContract;
import com.talrivel.dasheng.entity.ImgEntity;
import com.talrivel.dasheng.entity.MyClassListRefreshEvent;
import com.talrivel.dasheng.entity.PublishTopicEntity;
import com.talrivel.dasheng.entity.TopicTypeEntity;
import com.talrivel.dasheng.presenter.PublishTopicPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ToastUtil;
import com.talrivel.dasheng.widget.EditTextWithScrollView;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 发表话题
 */
public class PublishTopicActivity extends BaseActivity<PublishTopicPresenter, PublishTopicEntity> implements PublishTopicContract.View, BGASortableNinePhotoLayout.Delegate {
    ImageView addImg;
    BGASortableNinePhotoLayout putTopicImgSet;
    TextView submit;
    TextView wordNum;
    EditTextWithScrollView inputTitle;
    EditTextWithScrollView inputContent;
    TextView contentWordNum;
    TextView type;
    private OptionsPickerView typePickerView;
    private OptionsPickerView powerPickerView;
    private OptionsPickerView commentPickerView;
    TextView power;
    TextView comment;
    /**
     * Set in getPresenter and used without a null check in initData, so getPresenter must run
     * before initData.
     */
    private PublishTopicPresenter presenter;


    @Override
    public PublishTopicPresenter getPresenter() {
        presenter = new PublishTopicPresenter(this);
        return presenter;
    }

    @Override
    public void applyResult() {
        showShortToast("发布成功!");
        // Clearing isClickPhoto stops any compression callback that arrives later from starting
        // another upload.
        isClickPhoto = false;
        if (files != null) {
            files.clear();
        }
        finish();
    }


    @Override
    protected View injectTarget() {
        return findViewById(R.id.root_layout);
    }

    private String classId;
    /**
     * Both strings are sent unchanged as publishTopic arguments and change only when the matching
     * picker confirms a choice.
     */
    private String powerStr = "1";//默认1  自由浏览 2登陆后 3本班同学可见
    private String commentStr = "1";//默认1  自由回复2 仅限本班同学回复
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;
    private String topicImages = "";
    /**
     * Holds the compressed image files. A new list is created on each submit with images, and
     * onSuccess compares its size with the image count to decide when to upload.
     */
    private ArrayList<File> files;

    @Override
    protected void initData() {
        presenter.attachView(this, this);
        initPowerPicker();
        initCommentPicker();
        // The launching intent must carry extras, or getExtras() is null here. classId goes into
        // both the topic-type request and the publish call.
        classId = getIntent().getExtras().getString(Constant.CLASS_ID_KEY);
        // Four is also the limit passed to the photo picker in choicePhotoWrapper.
        putTopicImgSet.setMaxItemCount(4);
        putTopicImgSet.setEditable(true); // 设置图片可编辑
        putTopicImgSet.setPlusEnable(true); // 设置图片可添加
        putTopicImgSet.setSortable(true); // 设置图片可拖拽排序
        putTopicImgSet.setDelegate(this);
        inputTitle.addTextChangedListener(watcherTitle);
        inputContent.addTextChangedListener(watcherContent);
        // typePickerView stays null until the topic types arrive, so a tap before then does
        // nothing.
        type.setOnClickListener(view -> {
            if (typePickerView != null) {
                typePickerView.show();
            }
        });
        // The browse and reply pickers are built at the top of initData, so they exist before
        // these clicks can happen.
        power.setOnClickListener(view -> powerPickerView.show());
        comment.setOnClickListener(view -> commentPickerView.show());
        wordNum.setOnClickListener(null);
        submit.setOnClickListener(view -> {
            // Trimming first means a title or body made only of spaces is rejected like an empty
            // one.
            if (TextUtils.isEmpty(inputTitle.getText().toString().trim())) {
                showShortToast("标题不能为空");
                return;
            }
            if (TextUtils.isEmpty(inputContent.getText().toString().trim())) {
                showShortToast("内容不能为空");
                return;
            }
            Log.e("wtf", "continue");
            List<String> imagePaths = putTopicImgSet.getData();
            // With images, publishing waits for compression and upload, and updateImg finishes it.
            // Without images, the topic is published here with a null image list.
            if (imagePaths.size() > 0) {
                isClickPhoto = true;
                files = new ArrayList<>();
                compressWithLs(imagePaths);
                Log.e("wtf", "compressWithLs");
            } else {
                // typeStr stays null here if the topic types have not loaded yet.
                presenter.publishTopic(inputContent.getText().toString().trim(), inputTitle.getText().toString().trim(), classId, typeStr,
                        commentStr, null, powerStr);
                Log.e("wtf", "publishTopic");
            }

        });
        addImg.setOnClickListener(v -> choicePhotoWrapper());
        // The reply reaches setClassesTopicType, which builds the type picker.
        presenter.getClassesTopicType(classId);

    }


    @Override
    public void showDataSuccess(PublishTopicEntity data) {
        showShortToast(data.getMessage());
        finish();
        // Posts the refresh event so class topic lists elsewhere can reload after a successful
        // publish.
        EventBus.getDefault().post(new MyClassListRefreshEvent());
    }


    @Override
    public void setClassesTopicType(List<TopicTypeEntity.EntityBean> data) {
        initTypePicker(data);
    }

    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_topic;
    }

    @Override
    protected void reloadActivity() {
    }

    @Override
    public void setAdapter() {
    }

    private static final int MAX_NUM_TITLE = 40;
    private static final int MAX_NUM_CONTENT = 5000;
    /**
     * Cuts the title to MAX_NUM_TITLE. The delete call runs the watcher again, and the second pass
     * changes nothing. For example, pasting 45 characters leaves 40 and shows "40/40字".
     */
    TextWatcher watcherTitle = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            if (s.length() > MAX_NUM_TITLE) {
                s.delete(MAX_NUM_TITLE, s.length());
            }
            int num = s.length();
            wordNum.setText(MessageFormat.format("{0}/" + MAX_NUM_TITLE + "字", num));
        }
    };
    TextWatcher watcherContent = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            if (s.length() > MAX_NUM_CONTENT) {
                s.delete(MAX_NUM_CONTENT, s.length());
            }
            int num = s.length();
            // MessageFormat groups the digits of the count in {0}, while MAX_NUM_CONTENT is added
            // as plain text. In a comma-grouping locale, 1234 characters show "1,234/5000字".
            contentWordNum.setText(MessageFormat.format("{0}/" + MAX_NUM_CONTENT + "字", num));
        }
    };



    /**
     * Maps the reply choice by its label: the first entry sets commentStr to "1" and the second to
     * "2". The labels in the list and the case strings must stay identical, or a choice changes
     * only the displayed text.
     */
    private void initCommentPicker() {
        final List<String> list = new ArrayList<>();
        list.add("自由回复");
        list.add("仅限本班同学回复");
        commentPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                comment.setText(list.get(options1));
                switch (list.get(options1)) {
                    case "自由回复":
                        commentStr = "1";
                        break;
                    case "仅限本班同学回复":
                        commentStr = "2";
                        break;
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_select_type, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView cancel = v.findViewById(R.id.program_cancel);
                        TextView submit = v.findViewById(R.id.program_ok);
                        TextView titleTv = v.findViewById(R.id.type);
                        titleTv.setText("选择话题评论权限");
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                commentPickerView.dismiss();
                            }
                        });
                        submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current wheel selection to
                                // onOptionsSelect; dismiss only hides the picker.
                                commentPickerView.returnData();
                                commentPickerView.dismiss();
                            }
                        });

                    }
                })
                .build();
        commentPickerView.setPicker(list);

    }

    /**
     * Same pattern as initCommentPicker with three labels, which map to powerStr values "1", "2"
     * and "3" in list order.
     */
    private void initPowerPicker() {
        final List<String> list = new ArrayList<>();
        list.add("自由浏览");
        list.add("登陆后浏览");
        list.add("仅限本班同学浏览");
        powerPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                power.setText(list.get(options1));
                switch (list.get(options1)) {
                    case "自由浏览":
                        powerStr = "1";
                        break;
                    case "登陆后浏览":
                        powerStr = "2";
                        break;
                    case "仅限本班同学浏览":
                        powerStr = "3";
                        break;
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_select_type, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView cancel = v.findViewById(R.id.program_cancel);
                        TextView submit = v.findViewById(R.id.program_ok);
                        TextView titleTv = v.findViewById(R.id.type);
                        titleTv.setText("选择话题浏览权限");
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                powerPickerView.dismiss();
                            }
                        });
                        submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                powerPickerView.returnData();
                                powerPickerView.dismiss();
                            }
                        });

                    }
                })
                .build();
        powerPickerView.setPicker(list);
    }

    private String typeStr;

    /**
     * topicTypeList must not be empty, because get(0) sets the default typeStr to the first type's
     * value before the user picks one.
     */
    private void initTypePicker(List<TopicTypeEntity.EntityBean> topicTypeList) {
        final List<String> list = new ArrayList<>();
        for (TopicTypeEntity.EntityBean topic : topicTypeList) {
            list.add(topic.getName());
        }
        typeStr = topicTypeList.get(0).getValue();
        // options1 indexes topicTypeList directly, because list holds the names in the same order.
        typePickerView = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            type.setText(topicTypeList.get(options1).getName());
            typeStr = topicTypeList.get(options1).getValue();
            Log.i("wtf", "typeStr：" + typeStr);
        })
                .setLayoutRes(R.layout.pickerview_select_type, v -> {
                    final TextView cancel = v.findViewById(R.id.program_cancel);
                    TextView submit = v.findViewById(R.id.program_ok);
                    TextView titleTv = v.findViewById(R.id.type);
                    titleTv.setText("选择话题类型");
                    cancel.setOnClickListener(view -> typePickerView.dismiss());
                    submit.setOnClickListener(view -> {
                        typePickerView.returnData();
                        typePickerView.dismiss();
                    });

                })
                .build();
        typePickerView.setPicker(list);
    }


    /**
     * 选择照片，缺少权限时先申请权限
     */
    @AfterPermissionGranted(REQUEST_CODE_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {
        // Both storage and camera permissions must be granted. Otherwise EasyPermissions asks for
        // them, and the annotated method is called again after a grant.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), Address.PICCACHE);
            // Camera shots are saved under the PICCACHE directory on external storage. The picker
            // is opened with a limit of 4, the same as the photo layout's maximum.
            startActivityForResult(BGAPhotoPickerActivity.newIntent(this, takePhotoDir, 4, null, false), REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_PERMISSION_PHOTO_PICKER, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new pick resets files, and the selected paths are added after the ones already shown
        // instead of replacing them.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            files = new ArrayList<>();
            ArrayList<String> imagePaths = BGAPhotoPickerActivity.getSelectedImages(data);
            putTopicImgSet.addMoreData(imagePaths);
        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            // The preview returns the list the user kept, which replaces the layout's whole data
            // set.
            putTopicImgSet.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        putTopicImgSet.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, putTopicImgSet.getMaxItemCount(), models, models, position, false), REQUEST_CODE_PHOTO_PREVIEW);
    }

    private void compressWithLs(final List<String> photos) {
        // Luban calls onSuccess once per compressed image. ignoreBy(100) leaves images under 100
        // KB uncompressed, and output goes to the directory from getPath.
        Luban.with(this).load(photos).ignoreBy(100).setTargetDir(getPath()).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                files.add(file);
                // Upload starts only after every image has come back. With three images, the third
                // onSuccess makes files.size() equal 3 and calls updateImg with all three.
                if (files.size() == putTopicImgSet.getData().size() && isClickPhoto) {
                    presenter.updateImg(files);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShort("图片出错了~,错误信息:" + e.getLocalizedMessage());
            }
        }).launch();
    }

    /**
     * True from a submit with images until applyResult, and it gates the upload in onSuccess.
     */
    private boolean isClickPhoto;
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + Address.PICCACHE;
        File file = new File(path);
        // mkdirs returns false when the directory already exists, and the path is returned either
        // way.
        if (file.mkdirs()) {
        }
        return path;
    }


    @Override
    public void updateImg(ImgEntity imgEntity) {
        showShortToast(imgEntity.getMessage());
        StringBuilder sb = new StringBuilder(new String());
        // Joins the returned values in the map's iteration order. The entry keyed "1" is appended
        // without a leading comma and every other entry gets one, so entries "1"→a then "2"→b give
        // "a,b".
        for (Map.Entry<String, String> entry : imgEntity.getEntity().entrySet()) {
            Log.i("wtf", "发表话题图片上传成功：Key = " + entry.getKey() + ", Value = " + entry.getValue());
            if (entry.getKey().equals("1")) {
                sb.append(entry.getValue());
            } else {
                sb.append(",");
                sb.append(entry.getValue());
            }
        }
        Log.i("wtf", "发表话题的图片集：" + sb.toString());
        Log.i("wtf", "typeStr：" + typeStr);
        Log.i("wtf", "commentStr：" + commentStr);
        Log.i("wtf", "powerStr：" + powerStr);
        Log.i("wtf", "sb.toString()：" + sb.toString());
        // Same call as the no-image branch in initData, but with the joined image string in place
        // of null.
        presenter.publishTopic(inputContent.getText().toString().trim(), inputTitle.getText().toString().trim(), classId, typeStr,
                commentStr, sb.toString(), powerStr);

    }


}
