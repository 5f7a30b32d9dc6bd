/*
 * Drives the tools on the home tab, tab 0: playing a link, local video and audio lists, the video
 * pages with the wallpaper action, the album and the audio player. Media comes from rows added
 * with addMedia to AppTestBase's fake media store, backed by small files in a temporary folder.
 * Playback goes through Robolectric's ShadowMediaPlayer, which needs duration info registered for
 * each data source before a player can prepare it. Lists are measured and laid out by hand so
 * their view holders exist before a row is tapped.
 */
package com.velvinia.video.yingshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velvinia.video.yingshi.activity.DetailsShowActivity;
import com.velvinia.video.yingshi.activity.VedioShowActivity;
import com.velvinia.video.yingshi.activity.XiangCeActivity;
import com.velvinia.video.yingshi.activity.function.LocalAudioActivity;
import com.velvinia.video.yingshi.activity.function.PlayerActivity;
import com.velvinia.video.yingshi.activity.function.SimplePlayer;
import com.velvinia.video.yingshi.activity.function.VideoActivity;
import com.velvinia.video.yingshi.adapter.ShowAdapter;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import java.io.File;
import java.nio.file.Files;

import org.robolectric.RuntimeEnvironment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class Tab1Test extends AppTestBase {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Writes 1024 zero bytes, so the media store's size column is non-zero; the content is not
     * real media.
     */
    private File file(String name) throws Exception {
        File f = dir.newFile(name);
        Files.write(f.toPath(), new byte[1024]);
        return f;
    }

    @Test
    public void linkIsRefusedWhenEmptyAndPlaysOtherwise() throws Exception {
        Intent intent = tapInTab(0, R.id.iv4);
        assertEquals(VedioShowActivity.class.getName(), intent.getComponent().getClassName());
        VedioShowActivity show = open(intent);
        // With the input empty, the start button only shows a tip and starts nothing.
        show.findViewById(R.id.qibstart).performClick();
        assertEquals("链接地址不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(show).getNextStartedActivity());

        ((EditText) show.findViewById(R.id.input)).setText("http://127.0.0.1:18089/v.mp4");
        show.findViewById(R.id.qibstart).performClick();
        Intent play = awaitStarted(show, 5000);
        assertEquals(SimplePlayer.class.getName(), play.getComponent().getClassName());
        SimplePlayer player = open(play);
        NiceVideoPlayer video = player.findViewById(R.id.video_player);
        assertEquals("http://127.0.0.1:18089/v.mp4", video.getUrl());
        assertTrue(video.isPlaying());
    }

    @Test
    public void localVideosAreListedAndATapPlaysOne() throws Exception {
        File clip = file("clip.mp4");
        // The row is stored with kind "video", so it is returned only for media store URIs whose
        // path contains "/video/".
        addMedia("video", clip, 3000, 320, 240);
        Intent intent = tapInTab(0, R.id.iv2);
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        VideoActivity videos = open(intent);
        RecyclerView list = videos.findViewById(R.id.list1);
        assertTrue(await(() -> list.getAdapter().getItemCount() == 1, 5000));
        // A RecyclerView binds no holders until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = shadowOf(videos).getNextStartedActivity();
        assertEquals(SimplePlayer.class.getName(), play.getComponent().getClassName());
        // The tapped file's path travels to the player in the "rawId" extra.
        assertEquals(clip.getAbsolutePath(), play.getStringExtra("rawId"));
    }

    @Test
    public void videoPagesSetTheShownVideoAsWallpaper() throws Exception {
        addMedia("video", file("a.mp4"), 3000, 320, 240);
        File second = file("b.mp4");
        addMedia("video", second, 3000, 320, 240);
        Intent intent = tapInTab(0, R.id.iv5);
        assertEquals(DetailsShowActivity.class.getName(), intent.getComponent().getClassName());
        DetailsShowActivity pages = open(intent);
        ViewPager pager = pages.findViewById(R.id.vvp_show);
        assertTrue(await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2, 5000));
        // Switches pages without smooth scrolling, so page 1 is current before the button is
        // tapped.
        pager.setCurrentItem(1, false);
        pages.findViewById(R.id.qib_wallpaper).performClick();
        Intent set = awaitStarted(pages, 5000);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, set.getAction());
        // The wallpaper action stores the second page's path, not the first one's.
        assertEquals(second.getAbsolutePath(), pages.getSharedPreferences("video_wallpaper", 0).getString("path", null));
    }

    @Test
    public void aVideoPreparedOffScreenPlaysWhenItsPageComes() throws Exception {
        addMedia("video", file("a.mp4"), 3000, 320, 240);
        File second = file("b.mp4");
        addMedia("video", second, 3000, 320, 240);
        DetailsShowActivity pages = open(tapInTab(0, R.id.iv5));
        ViewPager pager = pages.findViewById(R.id.vvp_show);
        // Waits until both pages have views. With two items, the pager's default off-screen limit
        // of 1 keeps both created.
        assertTrue(await(() -> pager.getAdapter() != null && pager.getChildCount() == 2, 5000));
        View page = null;
        // The pager's child order need not match adapter positions, so the second video's page is
        // found by its path.
        for (int i = 0; i < pager.getChildCount(); i++) {
            VideoView video = pager.getChildAt(i).findViewById(R.id.video_view);
            if (second.getAbsolutePath().equals(shadowOf(video).getVideoPath())) page = pager.getChildAt(i);
        }
        // Fires the prepared callback directly, as if the second video finished preparing while
        // its page was off screen. The player argument is null.
        shadowOf((VideoView) page.findViewById(R.id.video_view)).getOnPreparedListener().onPrepared(null);
        pager.setCurrentItem(1, false);
        ((ShowAdapter) pager.getAdapter()).loadPlay();
        // A prepared video that comes on screen must hide both its loading indicator and its cover
        // image.
        assertEquals(View.GONE, page.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.image_view).getVisibility());
    }

    @Test
    public void albumListsThePictures() throws Exception {
        // The kind "images" matches media store URIs whose path contains "/images/". Size 0 stands
        // for a picture with no duration.
        addMedia("images", file("p.png"), 0, 64, 48);
        Intent intent = tapInTab(0, R.id.iv3);
        assertEquals(XiangCeActivity.class.getName(), intent.getComponent().getClassName());
        RecyclerView list = open(intent).findViewById(R.id.list);
        assertTrue(await(() -> list.getAdapter().getItemCount() == 1, 5000));
    }

    @Test
    public void playerStartsTheTrack() throws Exception {
        File song = file("song.mp3");
        // Registers a 2000 ms duration for the Uri form of the path, so the shadow player can
        // prepare it. That duration is later checked as the seek bar's maximum.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), android.net.Uri.parse(song.getAbsolutePath())),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        // As on a device, a call the player's state forbids throws or puts it in its error state.
        ShadowMediaPlayer.setCreateListener((p, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PlayerActivity.playAudio(main, "song", song.getAbsolutePath());
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Reads the activity's private "player" field by reflection.
        MediaPlayer player = ReflectionHelpers.getField(controller.get(), "player");
        assertTrue(player.isPlaying());
        // neither the loading indicator nor a failure tip is left on the screen
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2000, ((SeekBar) controller.get().findViewById(R.id.seekbar)).getMax());
        // Tears the activity down so its player is released before the next test.
        controller.pause().stop().destroy();
    }

    @Test
    public void localAudioPlaysTheTappedTrackAndMovesTheHighlight() throws Exception {
        File one = file("one.mp3");
        File two = file("two.mp3");
        addMedia("audio", one, 2000, 0, 0);
        addMedia("audio", two, 2000, 0, 0);
        for (File f : new File[]{one, two}) {
            // Registers each track by its plain path string, unlike the Uri-based source in
            // playerStartsTheTrack.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        }
        Intent intent = tapInTab(0, R.id.iv6);
        assertEquals(LocalAudioActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<LocalAudioActivity> controller = Robolectric.buildActivity(LocalAudioActivity.class, intent).setup();
        LocalAudioActivity audio = controller.get();
        RecyclerView list = audio.findViewById(R.id.recycler_audio);
        assertTrue(await(() -> list.getAdapter().getItemCount() == 2, 5000));
        com.velvinia.video.yingshi.adapter.LocalAudioAdapter adapter = (com.velvinia.video.yingshi.adapter.LocalAudioAdapter) list.getAdapter();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Taps the play icon in the second row, which must move the highlight to position 1.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_audio_play).performClick();
        assertEquals(1, adapter.getPlayPosition());
        // The activity's result intent carries the tapped track's model, whose path must be the
        // second file's.
        assertEquals(two.getAbsolutePath(), ((com.velvinia.video.yingshi.entity.MediaModel)
                shadowOf(audio).getResultIntent().getParcelableExtra("model")).getPath());
        // Tapping the first row moves the highlight back to position 0.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_audio_play).performClick();
        assertEquals(0, adapter.getPlayPosition());

        // The player is taken before teardown, so its state can still be checked afterwards.
        MediaPlayer player = ReflectionHelpers.getField(audio, "mMediaPlayer");
        controller.pause().stop().destroy();
        // END is the state of a released player, so destroying the activity must have released it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
