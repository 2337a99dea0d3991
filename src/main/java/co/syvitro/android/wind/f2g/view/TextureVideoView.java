/*
 * The MediaPlayer exists only once play has run with both a surface and a data source present.
 * playRequested remembers the wish to play across surface loss and source changes. prepared holds
 * back start until the asynchronous prepare completes. Changes in video size and in view size both
 * recompute the crop transform.
 */
package co.syvitro.android.wind.f2g.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * Plays a video (a URL or file path) in a TextureView, optionally looping and scaled to crop.
 * play() before the surface exists starts playback once it does; stop() releases the player.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    public enum ScaleType {
        /** Fills the view keeping the video's aspect ratio, cutting off what overflows. */
        CENTER_CROP
    }

    private String dataSource;
    private boolean looping;
    /**
     * Null by default, which leaves the texture stretched to the view.
     */
    private ScaleType scaleType;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private boolean playRequested;
    private boolean prepared;

    public TextureVideoView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
        // The old player is released so the next play builds one for the new source; setting a
        // source does not restart playback by itself.
        release();
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void play() {
        playRequested = true;
        // Without a surface, the request is kept and onSurfaceTextureAvailable calls play again.
        // Without a source, nothing happens until a later play.
        if (surface == null || dataSource == null) {
            return;
        }
        if (mediaPlayer != null) {
            // A player that is still preparing starts itself in its prepared listener, since
            // playRequested is already true.
            if (prepared) {
                mediaPlayer.start();
            }
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setSurface(surface);
        mediaPlayer.setLooping(looping);
        // Fires once the video's size is known, giving scaleVideo its dimensions.
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> scaleVideo(width, height));
        // prepareAsync returns before the player is ready, so starting is deferred to this
        // listener.
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (playRequested) {
                mp.start();
            }
        });
        try {
            mediaPlayer.setDataSource(dataSource);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            release();
        }
    }

    public void stop() {
        playRequested = false;
        release();
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            // Reset so a new player is not started before its own prepare completes.
            prepared = false;
        }
    }

    private void scaleVideo(int videoWidth, int videoHeight) {
        if (scaleType != ScaleType.CENTER_CROP || videoWidth == 0 || videoHeight == 0
                || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // View 1080x1920 and video 1920x1080: scale = max(0.5625, 1.78) = 1.78, so the video
        // covers 3413x1920 and the sides overflow.
        float scale = Math.max((float) getWidth() / videoWidth, (float) getHeight() / videoHeight);
        // Continuing the example, the x scale is 3413/1080, about 3.16, and the y scale is 1. The
        // pivot at the view's centre cuts the overflow equally from both sides.
        Matrix matrix = new Matrix();
        // The texture is stretched to the view first; this rescales each axis to the common scale.
        matrix.setScale(videoWidth * scale / getWidth(), videoHeight * scale / getHeight(),
                getWidth() / 2f, getHeight() / 2f);
        setTransform(matrix);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        if (playRequested) {
            // Resumes a play that was asked for before the surface existed or before it was
            // destroyed.
            play();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        if (mediaPlayer != null) {
            // The view's new size changes the crop scale, so it is recomputed with the current
            // video size.
            scaleVideo(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        release();
        // The player is released first so it never renders into a released surface.
        surface.release();
        surface = null;
        // Returning true lets the TextureView release the SurfaceTexture now.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
