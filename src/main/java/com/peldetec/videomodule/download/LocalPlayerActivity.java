/*
 * Plays a downloaded video file from external storage in a PlayerView. A caller launches it
 * through start, which packs name, extension, cover and type into intent extras. onCreate reads
 * them back, configures the player with account details from VideoSDKHelper, and then points it at
 * the file built from the download path, name and format. The same file lookup runs again from the
 * listener's onCoverPlay callback. Back presses are gated by the player, and the player is
 * released when the activity is destroyed.
 */
package com.peldetec.videomodule.download;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.Toast;

import com.peldetec.videomodule.R;
import com.peldetec.videomodule.VideoSDKHelper;
import com.peldetec.videomodule.player.PlayerView;

import java.io.File;

public class LocalPlayerActivity extends AppCompatActivity {

    PlayerView playerView;

    private String sourceName;
    private String sourceFormat;
    private String sourceCover;
    private int sourceType;

    /**
     * The extra keys here must match the ones read in onCreate. sourceFormat is appended directly
     * to sourceName, so it carries any dot itself: "clip" and ".mp4" give "clip.mp4".
     */
    public static void start(Context context, String sourceName, String sourceFormat,
                             String sourceCover, int sourceType) {
        Intent starter = new Intent(context, LocalPlayerActivity.class);
        starter.putExtra("SOURCE_NAME", sourceName);
        starter.putExtra("SOURCE_FORMAT", sourceFormat);
        starter.putExtra("SOURCE_COVER", sourceCover);
        starter.putExtra("SOURCE_TYPE", sourceType);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_player);
        playerView = findViewById(R.id.local_player_view);

        sourceName = getIntent().getStringExtra("SOURCE_NAME");
        sourceFormat = getIntent().getStringExtra("SOURCE_FORMAT");
        sourceCover = getIntent().getStringExtra("SOURCE_COVER");
        // A missing type defaults to 0, which is not 2, so the file is opened with the second
        // argument set to false.
        sourceType = getIntent().getIntExtra("SOURCE_TYPE", 0);

        // This must run after the extras are read, because initPlayer sets the title and cover
        // from sourceName and sourceCover.
        initPlayer();

        // 本地视频
        String externalStorageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(externalStorageState)) {
            // The path is plain concatenation with no separator added, so the download path has to
            // end with one for the file to be found.
            String filePath = VideoSDKHelper.getInstance()
                    .getDownloadPath().concat(sourceName).concat(sourceFormat);

            // If storage is not mounted or the file is absent, no data source is set here.
            // onCoverPlay repeats the same check later.
            if (!new File(filePath).exists()) {
                return;
            }
            // Only type 2 passes true as the second argument.
            playerView.setLocalDataSource(filePath, sourceType == 2);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the player reports it cannot go back, super is skipped, so the activity does
            // not act on this back press itself.
            if (!this.playerView.canBack()) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player once the activity is torn down.
        playerView.release();
    }

    private void initPlayer() {
        playerView.setAccountInfo(VideoSDKHelper.getInstance().getAccountId(),
                VideoSDKHelper.getInstance().getApikey());
        playerView.setBackEnable(true);
        playerView.setAudioEnable(false);

        playerView.setTitle(sourceName);
        playerView.setCover(sourceCover);
        playerView.setOnPlayerListener(new PlayerView.OnPlayerListener() {
            @Override
            public void onScreenChanged(boolean isFull) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onCoverPlay() {
                // 本地视频
                String externalStorageState = Environment.getExternalStorageState();
                // Repeats the onCreate lookup, so a file that appears after launch can still be
                // played from this callback.
                if (Environment.MEDIA_MOUNTED.equals(externalStorageState)) {
                    String filePath = VideoSDKHelper.getInstance()
                            .getDownloadPath().concat(sourceName).concat(sourceFormat);

                    if (!new File(filePath).exists()) {
                        return;
                    }
                    playerView.setLocalDataSource(filePath, sourceType == 2);
                }
            }

            @Override
            public void onCompletion() {

            }

            @Override
            public void onError(String error) {
                // Player errors are shown only as a short toast.
                Toast.makeText(LocalPlayerActivity.this, error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPrepared() {

            }

            @Override
            public void onBack() {
                // The player's back control closes the activity.
                finish();
            }
        });
    }
}
