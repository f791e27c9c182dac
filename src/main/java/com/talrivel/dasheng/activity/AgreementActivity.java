/*
 * Downloads a PDF from the URL in the "H5Url" extra and shows it in a PDFView. initData starts an
 * asynchronous GET, and a successful response's bytes go to loadPdf, which renders them. Failures
 * in either the download or the rendering are shown as a toast and logged.
 */
package com.talrivel.dasheng.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.live.rtlive.PDFScrollHandle;
import com.talrivel.dasheng.util.ToastUtil;

import org.apache.http.Header;

public class AgreementActivity extends BaseActivity {

    @BindView(R.id.book_pdf_view)
    PDFView bookPdfView;

    private String courseId;
    private String orderId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void applyResult() {

    }

    @Override
    protected void initData() {

        getPdfInputStream(getIntent().getStringExtra("H5Url"));


    }

    @Override
    public void showDataSuccess(Object datas) {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataError(String errorMessage) {

    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {

    }


    public void getPdfInputStream(String pdfUrl) {
        // A null or empty URL returns at once, so the view stays blank with no message.
        if (TextUtils.isEmpty(pdfUrl)) {
            return;
        }
        isFinishing();
        // Only responses whose content type is application/pdf are accepted; the handler reports
        // any other type as a failure.
        String[] allowedTypes = new String[]{"application/pdf"};
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(pdfUrl, new BinaryHttpResponseHandler(allowedTypes) {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] binaryData) {
                loadPdf(binaryData);

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable error) {
                // The download failure's message is shown to the user and also written to the log.
                ToastUtil.show(error.getMessage(), Toast.LENGTH_SHORT);
                Log.i("wtf", "getPdfInputStream error：" + error.getMessage());

            }

        });
    }

    /**
     * Renders the bytes as a vertical, swipeable document from page 0 with double-tap zoom,
     * antialiasing and a scroll handle; no password is given.
     */
    public void loadPdf(byte[] binaryData) {
        // Annotation rendering ends up off, because the later enableAnnotationRendering(false)
        // overrides the earlier true. Errors while opening the file are shown and logged.
        bookPdfView.fromBytes(binaryData).enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true).defaultPage(0)
                .onError(t -> {
                    ToastUtil.show(t.getMessage(), Toast.LENGTH_SHORT);
                    Log.i("wtf", "loadPdf error：" + t.getMessage());
                }).enableAnnotationRendering(true)
                .password(null).scrollHandle(new PDFScrollHandle(this))
                .enableAnnotationRendering(false).enableAntialiasing(true)
                .load();
    }

}
