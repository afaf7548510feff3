/*
 * Tests the Sd* sound wrappers on Robolectric's shadows of AudioTrack, MediaPlayer, SoundPool and
 * AudioManager, pinning down the small int codes the wrappers return. Two static helpers reach the
 * private framework objects inside the wrappers by reflection, so tests can fire callbacks the
 * shadows don't fire by themselves; Example reuses shadowOfPool.
 */
package com.renrinix.snddrv23a9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.SoundPool;
import android.os.Looper;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class SoundDriverTest {

    /** What the audio device does after each period of frames played. */
    static void periodicNotification(SdAudioTrack track) {
        // The field name must match the wrapper's private AudioTrack, or getField throws.
        AudioTrack at = ReflectionHelpers.getField(track, "m_at");
        // Posts the event the way the native layer does, through a weak reference to the track, so
        // AudioTrack's own handler delivers it to the listener set on the track.
        ReflectionHelpers.callStaticMethod(AudioTrack.class, "postEventFromNative",
                ClassParameter.from(Object.class, new WeakReference<AudioTrack>(at)),
                ClassParameter.from(int.class, 4), ClassParameter.from(int.class, 0),
                ClassParameter.from(int.class, 0), ClassParameter.from(Object.class, null));
        // That handler runs on the main looper, so the listener sees the event only after idling.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static ShadowSoundPool shadowOfPool(SdSoundPool pool) {
        // The pool's shadow lets tests report load results and check which paths were played.
        SoundPool sp = ReflectionHelpers.getField(pool, "m_sp");
        return shadowOf(sp);
    }

    @Test
    public void audioTrackPlaysCountsBytesAndFramesAndStops() {
        SdAudioTrack track = new SdAudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT, 8192, AudioTrack.MODE_STREAM);
        // At 16-bit stereo a frame is 4 bytes, so 1024 frames is 4096 bytes.
        track.setPositionNotificationPeriod(1024);
        track.setPlaybackPositionUpdateListener();

        assertEquals(0, track.play());
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, track.getPlayState());
        assertEquals(4096, track.write(new byte[4096], 0, 4096));
        // Writes 2048 bytes of the array; getTotalByte counts bytes written: 4096 + 2048 = 6144.
        track.write(new byte[4096], 0, 2048);
        assertEquals(6144, track.getTotalByte());
        periodicNotification(track);
        periodicNotification(track);
        // Played frames advance one period per notification, not with bytes written: 2 × 1024 =
        // 2048.
        assertEquals(2048, track.getPlayedFrames());
        assertEquals(0, track.stop());
        assertEquals(AudioTrack.PLAYSTATE_STOPPED, track.getPlayState());
        assertEquals(0, track.release());
        assertEquals(1, track.play());
    }

    @Test
    public void mediaPlayerPreparesAsyncPlaysToCompletion() {
        // A 1000 ms duration and no preparation delay, so one idle completes preparing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/bgm.ogg"), new MediaInfo(1000, 0));
        SdMediaPlayer player = new SdMediaPlayer();
        assertEquals(0, player.setDataSource("/sdcard/bgm.ogg"));
        player.setOnPreparedListener();
        player.setOnCompletionListener();

        assertEquals(0, player.prepareAsync());
        assertEquals(0, player.isPrepared());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, player.isPrepared());
        assertEquals(1000, player.getDuration());
        assertEquals(0, player.start());
        // isPlaying is a code, not a boolean: 2 while playing, 3 after completion.
        assertEquals(2, player.isPlaying());
        // Advancing 1000 ms plays through the duration and fires the completion listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1, player.isComplete());
        assertEquals(3, player.isPlaying());
    }

    @Test
    public void mediaPlayerReportsErrorCodes() {
        // Applied to each player as it is created, so calls in an invalid state fail as on a
        // device instead of being ignored.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> shadow.setInvalidStateBehavior(InvalidStateBehavior.EMULATE));
        SdMediaPlayer player = new SdMediaPlayer();
        player.release();
        assertEquals(1, player.start());

        ShadowMediaPlayer.addException(DataSource.toDataSource("/sdcard/missing.ogg"), new IOException("no access"));
        // An IOException from setDataSource comes back as 3, after start on a released player gave
        // 1.
        assertEquals(3, new SdMediaPlayer().setDataSource("/sdcard/missing.ogg"));
    }

    @Test
    public void soundPoolReportsLoadStatusAndCount() {
        SdSoundPool pool = new SdSoundPool(4, AudioManager.STREAM_MUSIC, 0);
        pool.setOnLoadCompleteListener();
        int shot = pool.load("/sdcard/shot.ogg", 1);
        pool.load("/sdcard/broken.ogg", 1);

        shadowOfPool(pool).notifyPathLoaded("/sdcard/shot.ogg", true);
        // loadStatus follows the latest result: 2 after a success, then 1 after a failure.
        assertEquals(2, pool.loadStatus());
        shadowOfPool(pool).notifyPathLoaded("/sdcard/broken.ogg", false);
        assertEquals(1, pool.loadStatus());
        // Failed loads still count; unload below takes the count down to 1.
        assertEquals(2, pool.loadCount());

        assertNotEquals(0, pool.play(shot, 1f, 1f, 0, 0, 1f));
        assertTrue(shadowOfPool(pool).wasPathPlayed("/sdcard/shot.ogg"));
        pool.unload(shot);
        assertEquals(1, pool.loadCount());
    }

    @Test
    public void utilityMapsRingerModes() {
        SdUtility utility = new SdUtility();
        assertEquals(-1, utility.getSoundMode());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        utility.setActivity(activity);
        AudioManager audio = (AudioManager) activity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // Each ringer mode is paired with the expected code: normal 2, vibrate 1, silent 0.
        int[][] modes = {{AudioManager.RINGER_MODE_NORMAL, 2}, {AudioManager.RINGER_MODE_VIBRATE, 1},
                {AudioManager.RINGER_MODE_SILENT, 0}};
        for (int[] mode : modes) {
            audio.setRingerMode(mode[0]);
            assertEquals(mode[1], utility.getSoundMode());
        }
    }
}
