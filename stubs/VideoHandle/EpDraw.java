/*
 * Stand-in for the VideoHandle editing library (not served from a registry this build reaches):
 * EpEditor hands the edit to the machine's ffmpeg through ProcessBuilder, and the listener gets
 * progress, success and failure from that run.
 */
package VideoHandle;

public class EpDraw {
    final String picPath;
    final int x;
    final int y;
    final int width;
    final int height;
    final boolean animation;

    public EpDraw(String picPath, int x, int y, int width, int height, boolean animation) {
        this.picPath = picPath;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.animation = animation;
    }
}
