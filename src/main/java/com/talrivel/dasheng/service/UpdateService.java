/*
 * Downloads an APK from the URL passed as the "downloadUrl" extra into a file named update.apk,
 * then opens the system installer for it. onStartCommand starts an RxJava chain that fetches the
 * body through RetrofitUtil on an io thread, streams it to disk in save, and switches to the main
 * thread to call install or show a failure toast. Each start stops itself by its own startId when
 * its chain ends. onDestroy clears the shared CompositeDisposable so pending downloads no longer
 * deliver results.
 */
package com.talrivel.dasheng.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import com.talrivel.dasheng.util.MyFileProvider;
import com.talrivel.dasheng.util.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * 下载新版本安装包("downloadUrl")到应用的外部文件目录，下载完打开安装界面
 */
public class UpdateService extends Service {
    /**
     * Passed to getUriForFile; a provider must be configured with this authority for the file to
     * be turned into a content URI.
     */
    private static final String AUTHORITY = "com.talrivel.dasheng.fileprovider";
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra("downloadUrl");
        if (TextUtils.isEmpty(url)) {
            // A null intent or a missing or empty URL ends this start at once without downloading.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        Toast.makeText(this, "正在后台下载新版本...", Toast.LENGTH_SHORT).show();
        // Falls back to internal files when external storage is unavailable and
        // getExternalFilesDir returns null; every download overwrites the same update.apk.
        File apk = new File(getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir(), "update.apk");
        disposables.add(RetrofitUtil.getDemoApi().downloadApk(url)
                .subscribeOn(Schedulers.io())
                .map(body -> save(body, apk))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    install(file);
                    stopSelf(startId);
                }, throwable -> {
                    Toast.makeText(this, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    stopSelf(startId);
                }));
        return START_NOT_STICKY;
    }

    private static File save(ResponseBody body, File file) throws Exception {
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            // read returns -1 at end of stream, which ends the loop; only the n bytes actually
            // read are written each time.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        return file;
    }

    private void install(File file) {
        Uri uri = MyFileProvider.getUriForFile(this, AUTHORITY, file);
        // NEW_TASK is required because a Service has no activity task of its own, and the read
        // grant lets the installer open the content URI.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
