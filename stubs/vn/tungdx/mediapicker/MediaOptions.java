// Stand-in for the media picker library's options (vn.tungdx.mediapicker), written from the app's
// calls only. The stand-in picker always asks for a video; Android's picker has no duration
// filter, so the minimum duration is kept but not enforced.
package vn.tungdx.mediapicker;

public class MediaOptions {
    private final boolean video;
    private final int minVideoDuration;

    private MediaOptions(boolean video, int minVideoDuration) {
        this.video = video;
        this.minVideoDuration = minVideoDuration;
    }

    public static class Builder {
        private boolean video;
        private int minVideoDuration;

        public Builder() {
        }

        public Builder selectVideo() {
            video = true;
            return this;
        }

        public Builder setMinVideoDuration(int ms) {
            minVideoDuration = ms;
            return this;
        }

        public MediaOptions build() {
            return new MediaOptions(video, minVideoDuration);
        }
    }
}
