/*
 * Robolectric tests for the video tools opened with tapInTab(2, …): compress, extract audio, GIF,
 * and the editor's clip, text and sticker, and crop modes. Each test makes a real 3 s, 320x240
 * clip with ffmpeg and registers it through addMedia. pick then checks the flag the tool sends to
 * the picker, selects the clip and opens the tool. export or exportEdit starts the export and
 * waits for it to finish. The output file is checked with ffprobe or by raw frame pixels, so
 * ffmpeg and ffprobe must be on the PATH of the machine running the tests. The source field links
 * edit to exportEdit and changedPixels.
 */
package com.velvinia.video.yingshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.recyclerview.widget.RecyclerView;

import com.edmodo.cropper.cropwindow.edge.Edge;
import com.velvinia.video.yingshi.activity.PickerVideoActivity;
import com.velvinia.video.yingshi.activity.PreviewPicActivity;
import com.velvinia.video.yingshi.activity.function.CompressActivity;
import com.velvinia.video.yingshi.activity.function.EditActivity;
import com.velvinia.video.yingshi.activity.function.ExtractionAudioActivity;
import com.velvinia.video.yingshi.activity.function.ToGifActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Native graphics, so that what the editor draws over a video is drawn as on a device. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class Tab3Test extends AppTestBase {
    /**
     * A new folder for each test, removed after it, so each clip is written fresh.
     */
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    /** A 3 s, 320x240 video with a sound track, put on the device's media store. */
    private File video() throws Exception {
        File file = new File(dir.getRoot(), "clip.mp4");
        // testsrc at 10 frames per second plus a 440 Hz sine, cut to 3 s. inheritIO shows ffmpeg's
        // errors in the test output, and a non-zero exit fails the test.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=10",
                "-f", "lavfi", "-i", "sine=frequency=440", "-t", "3", "-pix_fmt", "yuv420p", file.getPath()).inheritIO().start();
        assertEquals(0, p.waitFor());
        // The media entry is given 3000 ms and 320x240 to match the file just generated.
        addMedia("video", file, 3000, 320, 240);
        return file;
    }

    /** One value that ffprobe reads from a file, e.g. "format=duration" or "stream=width". */
    private static String probe(String path, String entry) throws Exception {
        // csv=p=0 prints bare values, one line per stream or format entry; output is read to its
        // end before waitFor, and only the first whitespace-separated token is kept.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entry, "-of", "csv=p=0", path).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        p.waitFor();
        return out.split("\\s+")[0];
    }

    /** Taps a tool in the third tab, picks the one video in the picker and opens the tool's screen. */
    private static <T extends Activity> T pick(int toolId, int flag) throws Exception {
        Intent intent = tapInTab(2, toolId);
        assertEquals(PickerVideoActivity.class.getName(), intent.getComponent().getClassName());
        // -9 is a default no real flag uses, so a missing flag extra fails the test. The flags
        // used here are 0 compress, 1 audio, 2 clip, 3 text, 5 gif and 7 crop.
        assertEquals(flag, intent.getIntExtra("flag", -9));
        PickerVideoActivity picker = open(intent);
        RecyclerView list = picker.findViewById(R.id.recycler_picker_video);
        // Exactly one item is expected, because only the clip from video is registered.
        assertTrue(await(() -> list.getAdapter().getItemCount() == 1, 5000));
        // Layout binds the rows so that the first row's view holder exists to be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        picker.findViewById(R.id.ib_picker_video).performClick();
        assertTrue(picker.isFinishing());
        // The picker must have started the tool's activity; that intent is opened and returned.
        return open(shadowOf(picker).getNextStartedActivity());
    }

    /** Taps the tool's button and returns the path it reports once the export has ended. */
    private static String export(Activity tool) throws Exception {
        tool.findViewById(R.id.btn_fun_save).performClick();
        TextView result = tool.findViewById(R.id.tv_fun_result);
        // The result text fills once the export ends; the test waits up to 30 s for it.
        assertTrue(await(() -> result.getText().length() > 0, 30000));
        assertEquals("导出成功~", ShadowToast.getTextOfLatestToast());
        // Strips the "已保存到：" prefix to leave the saved path.
        return result.getText().toString().replace("已保存到：", "");
    }

    @Test
    public void compressWritesASmallerCopy() throws Exception {
        File source = video();
        CompressActivity compress = pick(R.id.tool_compress, 0);
        String out = export(compress);
        assertTrue(out.startsWith(App.getContext().getVideoPath()));
        // The copy must be non-empty, smaller than the source, and 160 wide, half of 320.
        assertTrue(new File(out).length() > 0 && new File(out).length() < source.length());
        assertEquals("160", probe(out, "stream=width"));
    }

    @Test
    public void extractWritesTheSoundTrackWithTheVideosDuration() throws Exception {
        video();
        ExtractionAudioActivity extract = pick(R.id.tool_audio, 1);
        String out = export(extract);
        assertTrue(out.startsWith(App.getContext().getAudioPath()) && out.endsWith(".mp3"));
        // Within 0.2 s of the 3 s source.
        assertEquals(3.0, Double.parseDouble(probe(out, "format=duration")), 0.2);
    }

    @Test
    public void gifWritesTheChosenSecondsAndShowsThem() throws Exception {
        video();
        ToGifActivity gif = pick(R.id.tool_gif, 5);
        ((android.widget.SeekBar) gif.findViewById(R.id.sb_fun_range)).setProgress(0);
        String out = export(gif);
        // Reads the whole file and checks its first six bytes for the GIF89a signature; a file
        // shorter than six bytes makes arraycopy throw.
        byte[] head = new byte[6];
        System.arraycopy(Files.readAllBytes(new File(out).toPath()), 0, head, 0, 6);
        assertEquals("GIF89a", new String(head));
        // With the range bar at 0, the test expects a GIF of about 1 s.
        assertEquals(1.0, Double.parseDouble(probe(out, "format=duration")), 0.2);
        // After export the tool must open PreviewPicActivity with the output path in the imagePath
        // extra.
        Intent preview = shadowOf(gif).getNextStartedActivity();
        assertEquals(PreviewPicActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(out, preview.getStringExtra("imagePath"));
    }

    @Test
    public void aToolWithNoVideoSaysSoAndCloses() {
        // Started with no extras, so no video was chosen: the tool must toast "未选择视频" and finish.
        CompressActivity compress = Robolectric.buildActivity(CompressActivity.class).setup().get();
        assertEquals("未选择视频", ShadowToast.getTextOfLatestToast());
        assertTrue(compress.isFinishing());
    }

    /**
     * Set by edit and read by exportEdit and the pixel check, so edit must run first in each
     * editor test.
     */
    private File source;

    /** Picks the video for an editor entry and lets the device's player report it prepared. */
    private EditActivity edit(int toolId, int flag) throws Exception {
        source = video();
        // Robolectric's retriever returns only metadata added for a path, so the rotation is given
        // here as 0.
        ShadowMediaMetadataRetriever.addMetadata(source.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        EditActivity edit = pick(toolId, flag);
        // Robolectric decodes no video, so a MediaPlayer whose shadow reports 320x240, set by
        // reflection on its fields, is handed to the VideoView's prepared listener as if the
        // player had loaded the clip.
        MediaPlayer player = new MediaPlayer();
        ReflectionHelpers.setField(shadowOf(player), "videoWidth", 320);
        ReflectionHelpers.setField(shadowOf(player), "videoHeight", 240);
        VideoView view = edit.findViewById(R.id.video_view);
        shadowOf(view).getOnPreparedListener().onPrepared(player);
        // 300 ms of looper time lets work posted after prepare, such as layout of the bar and crop
        // view, run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return edit;
    }

    /** Exports and returns the one file the editor leaves in the app's Movies folder. */
    private String exportEdit(EditActivity edit) throws Exception {
        edit.findViewById(R.id.top_bar_right_image).performClick();
        // Export ends when the editor finishes; the test waits up to 60 s.
        assertTrue(await(edit::isFinishing, 60000));
        assertEquals("导出成功~", ShadowToast.getTextOfLatestToast());
        // The Movies folder must hold exactly one file, and the source clip must still exist.
        File[] out = new File(App.getContext().getVideoPath()).listFiles();
        assertEquals(1, out.length);
        assertTrue(source.exists());
        return out[0].getPath();
    }

    private static void touch(View view, int action, float x) {
        // Down and event times are both now; y is fixed at 5 and metaState is 0.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 5, 0));
    }

    /** Pixels of the first frame that differ clearly between two videos. */
    private static int changedPixels(String a, String b) throws Exception {
        // Frames are rgb24, three bytes per pixel, so the loop steps by 3 and compares red and
        // green only. A pixel counts when the summed difference exceeds 80: red 200 against 100
        // with equal green gives 100 and counts.
        byte[] x = frame(a);
        byte[] y = frame(b);
        int changed = 0;
        for (int i = 0; i < Math.min(x.length, y.length); i += 3) {
            if (Math.abs((x[i] & 0xff) - (y[i] & 0xff)) + Math.abs((x[i + 1] & 0xff) - (y[i + 1] & 0xff)) > 80) changed++;
        }
        return changed;
    }

    private static byte[] frame(String path) throws Exception {
        // One frame as raw rgb24 on stdout; for 320x240 that is 320*240*3 = 230,400 bytes.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-i", path, "-frames:v", "1", "-f", "rawvideo",
                "-pix_fmt", "rgb24", "-").start();
        byte[] out = p.getInputStream().readAllBytes();
        p.waitFor();
        return out;
    }

    @Test
    public void clipKeepsTheRangeChosenOnTheBar() throws Exception {
        EditActivity edit = edit(R.id.tool_clip, 2);
        View bar = edit.findViewById(R.id.video_crop_seek_bar);
        assertTrue(bar.getWidth() > 0);
        // The first drag moves the thumb grabbed at 95% of the width to 50%, and the second moves
        // the one at 0 to 25%. The kept range is 25% to 50% of 3 s, so 0.75 s is expected at the
        // full 320 width.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() * 0.95f);
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() * 0.5f);
        touch(bar, MotionEvent.ACTION_DOWN, 0);
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() * 0.25f);
        String out = exportEdit(edit);
        assertEquals(0.75, Double.parseDouble(probe(out, "format=duration")), 0.2);
        assertEquals("320", probe(out, "stream=width"));
    }

    @Test
    public void textAndStickerAreBurnedIn() throws Exception {
        EditActivity edit = edit(R.id.tool_text, 3);
        // In text mode the text panel is shown as soon as the editor opens.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.rl_text).getVisibility());
        ((EditText) edit.findViewById(R.id.et_edit_text)).setText("HELLO WORLD");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        edit.findViewById(R.id.ib_text_sure).performClick();
        RelativeLayout overlay = edit.findViewById(R.id.rl_sticker);
        // Confirming the text adds one child to the sticker overlay.
        assertEquals(1, overlay.getChildCount());

        // The fifth tab shows the stickers; after the looper runs, the first one is tapped and
        // becomes a second overlay child.
        edit.findViewById(R.id.cb_edit_tab5).performClick();
        RecyclerView stickers = edit.findViewById(R.id.recycler_edit_sticker);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        stickers.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(2, overlay.getChildCount());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        String out = exportEdit(edit);
        assertEquals(3.0, Double.parseDouble(probe(out, "format=duration")), 0.2);
        int changed = changedPixels(source.getPath(), out);
        // The length must stay 3 s, and more than 500 pixels of the first frame must change, which
        // shows the overlays were drawn into the video.
        assertTrue("changed " + changed, changed > 500);
    }

    @Test
    public void cropWritesTheChosenRectangle() throws Exception {
        EditActivity edit = edit(R.id.tool_crop, 7);
        View crop = edit.findViewById(R.id.crop_view);
        assertEquals(View.VISIBLE, crop.getVisibility());
        float w = crop.getWidth();
        float h = crop.getHeight();
        assertTrue(w > 0 && h > 0);
        // Edge holds the crop window's coordinates in crop-view pixels; the middle half of the
        // view is chosen on each axis.
        Edge.LEFT.setCoordinate(w / 4);
        Edge.RIGHT.setCoordinate(w * 3 / 4);
        Edge.TOP.setCoordinate(h / 4);
        Edge.BOTTOM.setCoordinate(h * 3 / 4);
        String out = exportEdit(edit);
        // The middle half of 320x240 is expected as 160x120.
        assertEquals("160", probe(out, "stream=width"));
        assertEquals("120", probe(out, "stream=height"));
    }
}
