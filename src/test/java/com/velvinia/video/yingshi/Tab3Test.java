package com.velvinia.video.yingshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvinia.video.yingshi.activity.PickerVideoActivity;
import com.velvinia.video.yingshi.activity.PreviewPicActivity;
import com.velvinia.video.yingshi.activity.function.CompressActivity;
import com.velvinia.video.yingshi.activity.function.ExtractionAudioActivity;
import com.velvinia.video.yingshi.activity.function.ToGifActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class Tab3Test extends AppTestBase {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    /** A 3 s, 320x240 video with a sound track, put on the device's media store. */
    protected File video() throws Exception {
        File file = new File(dir.getRoot(), "clip.mp4");
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=10",
                "-f", "lavfi", "-i", "sine=frequency=440", "-t", "3", "-pix_fmt", "yuv420p", file.getPath()).inheritIO().start();
        assertEquals(0, p.waitFor());
        addMedia("video", file, 3000, 320, 240);
        return file;
    }

    /** One value that ffprobe reads from a file, e.g. "format=duration" or "stream=width". */
    protected static String probe(String path, String entry) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entry, "-of", "csv=p=0", path).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        p.waitFor();
        return out.split("\\s+")[0];
    }

    /** Taps a tool in the third tab, picks the one video in the picker and opens the tool's screen. */
    protected static <T extends Activity> T pick(int toolId, int flag) throws Exception {
        Intent intent = tapInTab(2, toolId);
        assertEquals(PickerVideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(flag, intent.getIntExtra("flag", -9));
        PickerVideoActivity picker = open(intent);
        RecyclerView list = picker.findViewById(R.id.recycler_picker_video);
        assertTrue(await(() -> list.getAdapter().getItemCount() == 1, 5000));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        picker.findViewById(R.id.ib_picker_video).performClick();
        assertTrue(picker.isFinishing());
        return open(shadowOf(picker).getNextStartedActivity());
    }

    /** Taps the tool's button and returns the path it reports once the export has ended. */
    private static String export(Activity tool) throws Exception {
        tool.findViewById(R.id.btn_fun_save).performClick();
        TextView result = tool.findViewById(R.id.tv_fun_result);
        assertTrue(await(() -> result.getText().length() > 0, 30000));
        assertEquals("导出成功~", ShadowToast.getTextOfLatestToast());
        return result.getText().toString().replace("已保存到：", "");
    }

    @Test
    public void compressWritesASmallerCopy() throws Exception {
        File source = video();
        CompressActivity compress = pick(R.id.tool_compress, 0);
        String out = export(compress);
        assertTrue(out.startsWith(App.getContext().getVideoPath()));
        assertTrue(new File(out).length() > 0 && new File(out).length() < source.length());
        assertEquals("160", probe(out, "stream=width"));
    }

    @Test
    public void extractWritesTheSoundTrackWithTheVideosDuration() throws Exception {
        video();
        ExtractionAudioActivity extract = pick(R.id.tool_audio, 1);
        String out = export(extract);
        assertTrue(out.startsWith(App.getContext().getAudioPath()) && out.endsWith(".mp3"));
        assertEquals(3.0, Double.parseDouble(probe(out, "format=duration")), 0.2);
    }

    @Test
    public void gifWritesTheChosenSecondsAndShowsThem() throws Exception {
        video();
        ToGifActivity gif = pick(R.id.tool_gif, 5);
        ((android.widget.SeekBar) gif.findViewById(R.id.sb_fun_range)).setProgress(0);
        String out = export(gif);
        byte[] head = new byte[6];
        System.arraycopy(Files.readAllBytes(new File(out).toPath()), 0, head, 0, 6);
        assertEquals("GIF89a", new String(head));
        assertEquals(1.0, Double.parseDouble(probe(out, "format=duration")), 0.2);
        Intent preview = shadowOf(gif).getNextStartedActivity();
        assertEquals(PreviewPicActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(out, preview.getStringExtra("imagePath"));
    }

    @Test
    public void aToolWithNoVideoSaysSoAndCloses() {
        CompressActivity compress = Robolectric.buildActivity(CompressActivity.class).setup().get();
        assertEquals("未选择视频", ShadowToast.getTextOfLatestToast());
        assertTrue(compress.isFinishing());
    }
}
