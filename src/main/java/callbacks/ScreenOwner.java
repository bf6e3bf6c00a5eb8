package callbacks;

import com.valtelor.photo.backgroundchanger.activity.SecondScreen;

/** The editor screen a SegmentationTask hands its cut-out to. */
public final class ScreenOwner {
    public final SecondScreen screen;

    public ScreenOwner(SecondScreen screen) {
        this.screen = screen;
    }
}
