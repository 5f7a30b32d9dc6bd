/*
 * Stand-in for the VideoHandle editing library (not served from a registry this build reaches):
 * EpEditor hands the edit to the machine's ffmpeg through ProcessBuilder, and the listener gets
 * progress, success and failure from that run.
 */
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
