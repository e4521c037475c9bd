// Stand-in for ijkplayer's IjkVideoView (tv.danmaku.ijk.media.widget.media): a video player with
// no decoder. It holds the path or Uri it is given and the play state (start, pause, seek, stop,
// release) and shows them as text on a black panel; the play position runs on the clock while
// "playing", the duration is unknown (-1).
package tv.danmaku.ijk.media.widget.media;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;

public class IjkVideoView extends FrameLayout implements MediaController.MediaPlayerControl {
    private final TextView stateView;
    private Uri uri;
    private boolean playing;
    private long positionMs;
    private long playingSince;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        stateView = new TextView(context);
        stateView.setTextColor(Color.WHITE);
        stateView.setGravity(Gravity.CENTER);
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showState();
    }

    public void setVideoPath(String path) {
        setVideoURI(path == null ? null : Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        playing = false;
        positionMs = 0;
        showState();
    }

    @Override
    public void start() {
        if (uri != null && !playing) {
            playing = true;
            playingSince = SystemClock.uptimeMillis();
        }
        showState();
    }

    @Override
    public void pause() {
        if (playing) {
            positionMs = getCurrentPosition();
            playing = false;
        }
        showState();
    }

    public void resume() {
        start();
    }

    public void stopPlayback() {
        playing = false;
        positionMs = 0;
        showState();
    }

    /** Drops the video; clearTargetState also forgets the path. */
    public void release(boolean clearTargetState) {
        playing = false;
        positionMs = 0;
        if (clearTargetState) {
            uri = null;
        }
        showState();
    }

    @Override
    public int getDuration() {
        return -1;
    }

    @Override
    public int getCurrentPosition() {
        long pos = positionMs + (playing ? SystemClock.uptimeMillis() - playingSince : 0);
        return (int) pos;
    }

    @Override
    public void seekTo(int pos) {
        positionMs = Math.max(0, pos);
        if (playing) {
            playingSince = SystemClock.uptimeMillis();
        }
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    private void showState() {
        if (uri == null) {
            stateView.setText("");
        } else {
            stateView.setText((playing ? "▶ " : "❚❚ ") + uri);
        }
    }
}
