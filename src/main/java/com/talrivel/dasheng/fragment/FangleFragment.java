/*
 * Hosts one of two child fragments in switchover_frame: PrimaryFragment when the selected category
 * name is "中小学", and GeneralFragment for any other name. initView picks the first child from the
 * name saved in the "sp_select" preferences and registers a receiver for a category-change
 * broadcast, which onDestroyView unregisters. On each broadcast the receiver swaps the child and,
 * 100 ms later, re-broadcasts the same id, num and name under an action that depends on the branch
 * taken. OnListener, called by GeneralFragment, swaps the child directly without any broadcast.
 */
package com.talrivel.dasheng.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseFragment;

public class FangleFragment extends BaseFragment implements GeneralFragment.onListener {
    private MyBroadcastReceiver myBroadcastReceiver;
    private IntentFilter intentFilter;
    private FragmentManager supportFragmentManager;
    private SharedPreferences sp;
    private int num;
    private String name;
    private int id;
    /**
     * Set by OnListener; initView and the receiver use local transactions instead.
     */
    private FragmentTransaction transaction;

    @Override
    public void applyResult() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_fangle;
    }

    @Override
    protected void initView() {
        // Absent keys fall back to num 0, name "考研" and id 29939, so a first launch shows
        // GeneralFragment.
        sp = getContext().getSharedPreferences("sp_select", Context.MODE_PRIVATE);
        num = sp.getInt("num", 0);
        name = sp.getString("name", "考研");
        id = sp.getInt("id", 29939);

        // This is the manager this fragment is attached to, not its child manager; replacements of
        // switchover_frame go through it.
        supportFragmentManager = getFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        if (name.equals("中小学")) {
            transaction.replace(R.id.switchover_frame, new PrimaryFragment());
        } else if (name != "中小学") {
            transaction.replace(R.id.switchover_frame, new GeneralFragment());
        }
        // commit is asynchronous: the replacement runs later on the main thread, not before the
        // next line.
        transaction.commit();

        // The receiver is registered on every initView. onDestroyView unregisters it, so each view
        // lifetime holds exactly one registration.
        intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.administrator.myapplication.MY_FANG");
        myBroadcastReceiver = new MyBroadcastReceiver();
        getContext().registerReceiver(myBroadcastReceiver, intentFilter);

    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void doRetry() {

    }

    @Override
    public void onDestroyView() {
        // The null check and reset keep unregisterReceiver from being called twice, which throws
        // IllegalArgumentException.
        if (myBroadcastReceiver != null) {
            getContext().unregisterReceiver(myBroadcastReceiver);
            myBroadcastReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected int injectTarget() {
        return R.id.fangle;
    }

    @Override
    public void showDataSuccess(Object datas) {

    }

    @Override
    public void showDataError(String errorMessage) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void OnListener(String code, String msg) {
        if (msg.equals("中小学")) {
            transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.switchover_frame, new PrimaryFragment()).commit();
        } else {
            transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.switchover_frame, new GeneralFragment()).commit();
        }
    }

    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Missing int extras read as 0. The sender must supply "name", because getStringExtra
            // returns null and the comparisons below dereference it.
            final int id = intent.getIntExtra("id", 0);
            final int num = intent.getIntExtra("num", 0);
            final String name = intent.getStringExtra("name");

            // The "中小学" branch installs PrimaryFragment and re-broadcasts on the ".School" action.
            if (name.equals("中小学")) {
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.replace(R.id.switchover_frame, new PrimaryFragment());
                transaction.commit();
                // A Handler created here posts to the thread running onReceive, which is the main
                // thread for a receiver registered this way. The 100 ms delay places the
                // re-broadcast after the commit above has been queued.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent1 = new Intent();
                        intent1.setAction("com.example.administrator.myapplication.School");
                        intent1.putExtra("id", id);
                        intent1.putExtra("num", num);
                        intent1.putExtra("name", name);
                        getContext().sendBroadcast(intent1);
                    }
                }, 100);
            } else if (name.equals("finish")) {
                return;
            } else if (name != "中小学") {
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.replace(R.id.switchover_frame, new GeneralFragment());
                transaction.commit();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent1 = new Intent();
                        intent1.setAction("com.example.administrator.myapplication");
                        intent1.putExtra("id", id);
                        intent1.putExtra("num", num);
                        intent1.putExtra("name", name);
                        getContext().sendBroadcast(intent1);
                    }
                }, 100);
            }
        }
    }
}
