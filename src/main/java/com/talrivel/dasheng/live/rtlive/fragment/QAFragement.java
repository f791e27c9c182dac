/*
 * Shows the live Q&A list and sends new questions through the RtSdk session. The SDK reports
 * question changes through the IQACallback methods, which update the shared QuestionManager store
 * and then post message 0 to mHandler, whose handleMessage calls mAdapter.init(). onTaskRet posts
 * the same refresh. The adapter is made in onCreateView, so refreshes depend on the view having
 * been created first.
 */
package com.talrivel.dasheng.live.rtlive.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.gensee.callback.IQACallback;
import com.gensee.qa.QaQuestion;
import com.gensee.room.RtSdk;
import com.gensee.taskret.OnTaskRet;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.live.rtlive.adapter.QuestionAdapter;
import com.talrivel.dasheng.live.rtlive.manager.QuestionManager;

import java.util.List;

/**
 * QA问答的fragment
 */
public class QAFragement extends Fragment implements IQACallback, OnTaskRet {

    //QA 显示问答内容的列表
    private ExpandableListView mListView;
    //QA 提交问答内容的输入框
    private EditText mEditText;
    //QA 发送消息的button
    private Button mChatSendMsg;

    /**
     * The session passed here is used by the send button; the no-argument constructor leaves it
     * null.
     */
    public QAFragement(RtSdk rtSdk) {
        this.rtSdk = rtSdk;
    }

    public QAFragement() {
    }
    private RtSdk rtSdk;
    private QuestionAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question, null);
        mListView = (ExpandableListView) view.findViewById(R.id.question_list_view);
        mEditText = (EditText) view.findViewById(R.id.question_edittext);
        mChatSendMsg = (Button) view.findViewById(R.id.question_sendmsg);
        mChatSendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input is refused with a toast; whitespace-only text still goes through.
                if (mEditText.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "提问不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                String content = mEditText.getText().toString();
                // Sent with no result callback; the list changes when the SDK reports the question
                // back through onQaQuestion.
                rtSdk.qaAddQuestion(content,null);
                mEditText.setText("");

            }
        });
        // Tapping the input brings back the activity's control bar.
        mEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().findViewById(R.id.control_layout).setVisibility(View.VISIBLE);
            }
        });
        mAdapter = new QuestionAdapter(getActivity(), mListView);
        mListView.setAdapter(mAdapter);
        mEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Key code 4 clicks the activity's answer_layout and shows the control bar again;
                // returning false still lets the key reach its default handling.
                if (keyCode == 4) {
                    getActivity().findViewById(R.id.answer_layout).performClick();
                    getActivity().findViewById(R.id.control_layout).setVisibility(View.VISIBLE);

                }
                return false;
            }
        });
        return view;

    }


    @Override
    public void onQaSettingUpdate(boolean showQaAnswer, boolean b1, boolean qaEnable) {
        // Only the qaEnable flag is kept; the other two settings are ignored.
        isQAEnable = qaEnable;
    }

    @Override
    public void onQaQuestion(QaQuestion qumsg, int n) {

        // Codes 0 and 2 append the question, 1 replaces the entry with the same question id, and 3
        // deletes it. Updates and deletes touch only the first match, and if no id matches nothing
        // changes and no refresh is posted.
        if (2 == n){
            QuestionManager.getIns().addMsg(qumsg);
            mHandler.sendEmptyMessage(0);
        }
        if (3 == n){
            List<QaQuestion> msgList = QuestionManager.getIns().getMsgList();
            for (int i = 0; i < msgList.size(); i++) {
                if (qumsg.getStrQuestionId().equals(msgList.get(i).getStrQuestionId())) {
                    QuestionManager.getIns().deleteMsg(i, qumsg);
                    mHandler.sendEmptyMessage(0);
                    break;
                }
            }
        }
        if (n == 0){
            QuestionManager.getIns().addMsg(qumsg);
            mHandler.sendEmptyMessage(0);

        }
        if (1 == n){
            List<QaQuestion> msgList = QuestionManager.getIns().getMsgList();

            for (int i = 0; i < msgList.size(); i++) {
                if (qumsg.getStrQuestionId().equals(msgList.get(i).getStrQuestionId())) {
                    QuestionManager.getIns().upDateMsg(i, qumsg);
                    mHandler.sendEmptyMessage(0);

                    break;
                }
            }
        }

    }

    private boolean isQAEnable;
    @Override
    public void onQaJoinConfirm(int isOk) {

    }

    @Override
    public void onTaskRet(boolean isOk, int serial, String desc) {
        mHandler.sendEmptyMessage(0);
    }
    /**
     * Built with the no-argument Handler, it runs on the looper of the thread that constructs the
     * fragment, so adapter refreshes happen there whatever thread the SDK calls back on; every
     * message, whatever its what, triggers the same refresh.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            mAdapter.init();
        }
    };
}
