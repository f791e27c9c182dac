/*
 * Screen that hosts DownloadListFragment inside R.id.fragment_content. Callers open it through one
 * of the two start helpers; the boolean extra they may set is handed to
 * DownloadListFragment.create, and it defaults to true when absent.
 */
package com.peldetec.videomodule.download.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.peldetec.videomodule.R;
import com.peldetec.videomodule.download.DownloadListFragment;

public class DownloadListActivity extends AppCompatActivity {

    //控制是否打开下载中页面
    private static final String SHOW_DOWNLOADING_TAB = "showDownloadingTab";

    public static void start(Context context,boolean showDownloadingTab) {
        Intent intent = new Intent(context, DownloadListActivity.class);
        intent.putExtra(SHOW_DOWNLOADING_TAB,showDownloadingTab);
        context.startActivity(intent);
    }


    /**
     * No extra is set here, so onCreate falls back to true for the downloading tab.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DownloadListActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_list);
        // On recreation the fragment manager restores the existing fragment itself; adding another
        // here would stack a duplicate.
        if (savedInstanceState != null) return;

        // An intent without the extra yields true, so both start helpers open the downloading tab
        // unless false is passed explicitly.
        DownloadListFragment downloadListFragment = DownloadListFragment.create(getIntent().getBooleanExtra(SHOW_DOWNLOADING_TAB,true));

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.add(R.id.fragment_content,downloadListFragment);
        transaction.commit();
    }
}
