/*
 * Downloads a PDF from the URL passed as "PDF_URL" and shows it, titled with "PDF_NAME". initData
 * sends an asynchronous OkHttp request, and its callback copies the body into a file in the
 * external cache directory. That file is then handed to the PDFView on the UI thread. Every
 * failure path, whether in the network, in writing or in rendering, shows the same short toast.
 */
package com.talrivel.dasheng.activity;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PDFViewActivity extends BaseActivity {

    PDFView pdfView;
    TextView changeUserTitleTv;
    ImageView changeUserTitleBack;

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void applyResult() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf_view;
    }

    @Override
    protected void initData() {
        // The back arrow simply closes the screen.
        changeUserTitleBack.setOnClickListener(v -> finish());

        String pdfUrl = getIntent().getStringExtra("PDF_URL");
        String pdfName = getIntent().getStringExtra("PDF_NAME");
        changeUserTitleTv.setText(pdfName);

        // OkHttp's url throws for a null or malformed URL, and that happens here, before any
        // callback runs.
        Request request = new Request.Builder()
                .url(pdfUrl)
                .build();
        OkHttpClient client = new OkHttpClient();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // OkHttp calls back on its own thread, so the toast is posted to the UI thread.
                runOnUiThread(() -> ToastUtil.showShort("加载失败"));
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Runs on an OkHttp background thread; only the PDFView setup and the toasts are
                // moved to the UI thread.
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len;
                FileOutputStream fos = null;
                try {
                    // The name is the current time to the second, a 14-digit stamp plus ".pdf", so
                    // two downloads in the same second write the same file.
                    File pdfFile = new File(getExternalCacheDir(), DateFormat.format("yyyyMMddHHmmss", Calendar.getInstance(Locale.CHINA)) + ".pdf");
                    is = response.body().byteStream();
                    response.body().contentLength();
                    fos = new FileOutputStream(pdfFile);
                    // Copies in chunks of up to 2048 bytes until read returns -1. A 5000-byte body
                    // takes at least three reads, of 2048, 2048 and 904 bytes.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    // Vertical swipe from page 0, with no password, no scroll handle and no page
                    // spacing. The view is set up on the UI thread, not on OkHttp's.
                    runOnUiThread(() -> pdfView.fromFile(pdfFile)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .enableDoubletap(true)
                            .defaultPage(0)
                            .onError(t -> ToastUtil.showShort("加载失败"))
                            .enableAnnotationRendering(false)
                            .password(null)
                            .scrollHandle(null)
                            .enableAntialiasing(true)
                            .spacing(0)
                            .load());

                } catch (Exception e) {
                    // Any failure while downloading or writing shows the same message as onError.
                    runOnUiThread(() -> ToastUtil.showShort("加载失败"));
                    e.printStackTrace();
                } finally {
                    // Each stream is closed in its own try, so a failure closing the input still
                    // lets the output close.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });


    }

    @Override
    public void showDataSuccess(Object datas) {

    }

    @Override
    public void showDataError(String errorMessage) {

    }
}
