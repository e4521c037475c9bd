// Stand-in for ijkplayer's IjkVideoView (tv.danmaku.ijk.media.widget.media): a video player with
// no decoder. It holds the path it is given and the play state (start, pause, stop, release) and
// shows them as text on a black panel.
package tv.danmaku.ijk.media.widget.media;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class IjkVideoView extends FrameLayout {
    private final TextView stateView;
    private String path;
    private boolean playing;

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
        this.path = path;
        playing = false;
        showState();
    }

    /**
     * Only marks the view as playing, unlike ijkplayer's IjkVideoView, which opens the path and
     * decodes and draws the video.
     */
    public void start() {
        playing = path != null;
        showState();
    }

    public void pause() {
        playing = false;
        showState();
    }

    public void stopPlayback() {
        playing = false;
        showState();
    }

    /** Drops the video; clearTargetState also forgets the path. */
    public void release(boolean clearTargetState) {
        playing = false;
        if (clearTargetState) {
            path = null;
        }
        showState();
    }

    public boolean isPlaying() {
        return playing;
    }

    private void showState() {
        stateView.setText(path == null ? "" : (playing ? "▶ " : "❚❚ ") + path);
    }
}
