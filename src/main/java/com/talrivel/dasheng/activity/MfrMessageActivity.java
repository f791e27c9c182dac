/*
 * Handles a click on a vendor-channel push notification through the Umeng base activity and
 * forwards to the screen the push names. onMessage reads the JSON in the intent's body extra, then
 * reads sceneType and dataId from its custom part. It starts the matching detail activity in a new
 * task and then finishes, also when the JSON cannot be parsed.
 */
package com.talrivel.dasheng.activity;

import android.content.Intent;
import android.os.Bundle;

import com.umeng.message.UmengNotifyClickActivity;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.main.LiveDetailNewAct;
import com.talrivel.dasheng.util.Constant;

import org.json.JSONException;
import org.json.JSONObject;

public class MfrMessageActivity extends UmengNotifyClickActivity {

    private static final String TAG = "MfrMessageActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfr_message_layout);

    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        intent.getExtras();
        // 获取友盟厂商通道消息内容
        String datas = intent.getStringExtra("body");
        try {
            JSONObject jsonObject = new JSONObject(datas);
            JSONObject json = jsonObject.getJSONObject("body");
            // custom holds JSON encoded as a string inside body, so it is parsed a second time
            // into jsonMessage.
            String str = json.getString("custom");
            JSONObject jsonMessage = new JSONObject(str);
            //自定义字段
            int sceneType = jsonMessage.getInt("sceneType");
            // getInt throws JSONException when sceneType or dataId is missing, and that ends in
            // the catch block.
            int dataId = jsonMessage.getInt("dataId");
            /*
             * sceneType 场景： 1 资讯，2 公开课，3 课程，4 直播
             * */

            if (sceneType == 1) {
                Intent intent1 = new Intent();
                intent1.putExtra("articleId", dataId);
                intent1.setClass(this, InformationDetailsActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
            } else if (sceneType == 3) {
                 // Course pushes carry four more string fields; addAgreement holds a number sent
                 // as text and is parsed to int for PROTOCOL_SIGNING.
                 String courseType = jsonMessage.getString("courseType");
                 String courseName = jsonMessage.getString("courseName");
                 String courseImg = jsonMessage.getString("courseImg");
                 String addAgreement = jsonMessage.getString("addAgreement");

                Intent intent1 = new Intent();
                intent1.putExtra("courseId", dataId);
                intent1.putExtra(Constant.COURSE_TYPE_KEY, courseType);
                intent1.putExtra(Constant.COURSE_IMG_KEY, courseImg);
                intent1.putExtra(Constant.COURSE_NAME, courseName);
                intent1.putExtra(Constant.PROTOCOL_SIGNING, Integer.parseInt(addAgreement));

                intent1.setClass(this, CourseDetailActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
            } else if (sceneType == 2 || sceneType == 4) {
                Intent intent1 = new Intent();
                intent1.putExtra("courseId", dataId);
                intent1.setClass(this, LiveDetailNewAct.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
            }
            // Reached for every sceneType that parsed, including values with no branch, which only
            // close this screen.
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
            finish();
        }
    }

}
