/*
 * Full-screen video player, started through getStartIntent with an optional HLS reference, a file
 * URL and a title. onCreate wires a VideoView to a MediaController, then loadVideo checks
 * connectivity. When an HLS value is present, loadVideo asks FileRepository for the stream
 * location; play then hands the chosen URL to the view. The prepared callback hides the spinner
 * and seeks to startPosition. onPause and onSaveInstanceState keep that position current, so
 * playback resumes where it stopped.
 */
package com.vallelix.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.vallelix.storage.repository.file.FileRepository;
import com.vallelix.util.Logger;
import com.vallelix.util.NetworkUtils;

import dagger.android.AndroidInjection;

import nl.vallelix.mymolex.R;

import javax.inject.Inject;

/**
 * Plays a video attachment full screen. A video with an HLS stream is played from the stream's
 * location (asked of the server); otherwise, or when that fails, the file's own URL is played.
 */
public class VideoActivity extends AppCompatActivity {

    private static final String TAG = VideoActivity.class.getSimpleName();

    private static final String EXTRA_HLS = "HLS";
    private static final String EXTRA_URL = "URL";
    private static final String EXTRA_NAME = "NAME";
    private static final String STATE_POSITION = "position";

    @Inject FileRepository fileRepository;
    @Inject NetworkUtils networkUtils;

    private VideoView videoView;
    private ProgressBar progressBar;
    /**
     * Millisecond position to seek to once the video is prepared; read from saved state at
     * creation and refreshed on every pause.
     */
    private int startPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fields are injected before super.onCreate, so both are set by the time loadVideo runs at
        // the end of this method.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra(EXTRA_NAME));

        progressBar = findViewById(R.id.video_progress);
        videoView = findViewById(R.id.video_view);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                progressBar.setVisibility(View.GONE);
                // On a first launch startPosition is 0; after a pause or recreation it is where
                // playback stopped.
                videoView.seekTo(startPosition);
                videoView.start();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), R.string.VIDEO_PLAYBACK_ERROR, Toast.LENGTH_LONG).show();
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own and the completion listener is not called.
                return true;
            }
        });

        // Only a recreated activity resumes mid-video; a saved state without the key also falls
        // back to 0.
        startPosition = savedInstanceState != null ? savedInstanceState.getInt(STATE_POSITION, 0) : 0;
        loadVideo();
    }

    private void loadVideo() {
        // Without a connection nothing is loaded; the snackbar's action calls loadVideo again, so
        // every retry goes through this same check.
        if (!networkUtils.isConnectedToInternet()) {
            NetworkUtils.showNoConnectionSnackbar(findViewById(android.R.id.content), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadVideo();
                }
            });
            return;
        }

        progressBar.setVisibility(View.VISIBLE);
        final String url = getIntent().getStringExtra(EXTRA_URL);
        String hls = getIntent().getStringExtra(EXTRA_HLS);
        // No HLS value means the file URL is played directly, with no repository round trip.
        if (hls == null) {
            play(url);
            return;
        }
        // Both listeners end in play: the stream location on success, or the file URL from the
        // intent on failure.
        fileRepository.getStreamLocation(hls, new FileRepository.StreamLocationListener() {
            @Override
            public void onSuccess(String location) {
                play(location);
            }
        }, new FileRepository.ErrorListener() {
            @Override
            public void onFailure(Throwable throwable) {
                Logger.reportWarning(TAG, "No stream location, playing the file", throwable);
                play(url);
            }
        });
    }

    private void play(String url) {
        // play can run from a repository callback, possibly after the user has left; a finishing
        // activity skips setting the URI.
        if (isFinishing()) {
            return;
        }
        videoView.setVideoURI(Uri.parse(url));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_POSITION, videoView.getCurrentPosition());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Remembering the position lets the prepared listener seek back to it if the view prepares
        // the video again after the pause.
        startPosition = videoView.getCurrentPosition();
        videoView.pause();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * hls may be null, which makes loadVideo play url directly; name becomes the toolbar title.
     */
    public static Intent getStartIntent(Context context, String hls, String url, String name) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(EXTRA_HLS, hls);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_NAME, name);
        return intent;
    }
}
