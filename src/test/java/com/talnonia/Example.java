/*
 * Runs each part of the program as its host would and prints what comes back instead of asserting.
 * The parts are Android launching UnityActivity with deep-link URLs, the AIR runtime building the
 * extension and calling its functions, and the game driving the sound wrappers. Log output goes to
 * standard output, so the AdManager and F.O.X lines show between the printed headings. It reuses
 * SoundDriverTest.shadowOfPool to report sound loads.
 */
package com.talnonia;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.renrinix.snddrv23a9.SdAudioTrack;
import com.renrinix.snddrv23a9.SdMediaPlayer;
import com.renrinix.snddrv23a9.SdSoundPool;
import com.renrinix.snddrv23a9.SdUtility;
import com.renrinix.snddrv23a9.SoundDriverTest;
import com.talnonia.activity.UnityActivity;

import java.time.Duration;
import java.util.Map;

import jp.peldeVan.android.ane.PeldeVanExtension;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Plays each host's part: Android launching the activity, the AIR runtime, the game's native code. */
@RunWith(RobolectricTestRunner.class)
public class Example {

    private static Intent view(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    @Test
    public void run() {
        // Without this, Log calls would not be printed at all.
        ShadowLog.stream = System.out;

        System.out.println("== The game's activity");
        ActivityController<UnityActivity> game =
                Robolectric.buildActivity(UnityActivity.class, view("talnonia://event?id=1")).setup();
        System.out.println("launched with a URL: getUrl() = " + game.get().getUrl());
        // newIntent hands a second URL to the running activity; getUrl then gives the newer one,
        // as UnityActivityTest asserts.
        game.newIntent(view("talnonia://event?id=2"));
        System.out.println("after a newer URL:   getUrl() = " + game.get().getUrl());
        // With no intent data, getUrl gives null.
        System.out.println("launched with none:  getUrl() = "
                + Robolectric.buildActivity(UnityActivity.class).setup().get().getUrl());

        System.out.println("== The conversion extension");
        FREExtension extension = new PeldeVanExtension();
        extension.initialize();
        FREContext context = extension.createContext("");
        // The runtime would set the activity; here the game activity is set before any function is
        // called.
        context.setActivity(game.get());
        Map<String, FREFunction> functions = context.getFunctions();
        FREObject eventNo = FREObject.newObject("101");
        FREObject itemCode = FREObject.newObject("item-7");
        // Each conversion is called in its one- and two-argument forms; the AdManager is built
        // once and shared by all four.
        for (String name : new String[] {"sendConversion", "sendConversionWithCAReward",
                "sendConversionForMobage", "sendConversionForMobageWithCAReward"}) {
            functions.get(name).call(context, new FREObject[] {eventNo});
            functions.get(name).call(context, new FREObject[] {eventNo, itemCode});
        }
        // The LTV value is an int; the second form adds the event number, and each send is
        // followed by clearParam in the log.
        functions.get("sendLtvConversion").call(context, new FREObject[] {FREObject.newObject(500)});
        functions.get("sendLtvConversion").call(context, new FREObject[] {FREObject.newObject(500), eventNo});
        System.out.println("a call with three arguments sends nothing:");
        // Three arguments match no form: an F.O.X error line is logged and nothing is sent.
        functions.get("sendConversion").call(context, new FREObject[] {eventNo, itemCode, itemCode});
        // dispose clears the shared AdManager, so a later context would build a new one.
        context.dispose();
        extension.dispose();

        System.out.println("== The sound driver");
        // The buffer size comes from getMinBufferSize here rather than a fixed 8192.
        SdAudioTrack track = new SdAudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT,
                SdAudioTrack.getMinBufferSize(44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT),
                AudioTrack.MODE_STREAM);
        System.out.println("SdAudioTrack play() = " + track.play());
        track.write(new byte[4096], 0, 4096);
        // Prints 4096, the bytes written so far.
        System.out.println("SdAudioTrack wrote 4096 bytes: getTotalByte() = " + track.getTotalByte());
        System.out.println("SdAudioTrack stop() = " + track.stop());
        System.out.println("SdAudioTrack release() = " + track.release());

        // 3000 ms long with a 100 ms preparation delay, which is why the clock is advanced 100 ms
        // before the prepared check and 3000 ms to play through.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/bgm.ogg"), new ShadowMediaPlayer.MediaInfo(3000, 100));
        SdMediaPlayer player = new SdMediaPlayer();
        System.out.println("SdMediaPlayer setDataSource() = " + player.setDataSource("/sdcard/bgm.ogg"));
        player.setOnPreparedListener();
        player.setOnCompletionListener();
        // Prints 0 for isPrepared, as the delay has not yet passed.
        System.out.println("SdMediaPlayer prepareAsync() = " + player.prepareAsync() + ", isPrepared() = " + player.isPrepared());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        System.out.println("SdMediaPlayer prepared: isPrepared() = " + player.isPrepared() + ", getDuration() = " + player.getDuration());
        System.out.println("SdMediaPlayer start() = " + player.start() + ", isPlaying() = " + player.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        System.out.println("SdMediaPlayer played through: isComplete() = " + player.isComplete() + ", isPlaying() = " + player.isPlaying());
        player.release();

        SdSoundPool pool = new SdSoundPool(4, AudioManager.STREAM_MUSIC, 0);
        pool.setOnLoadCompleteListener();
        int shot = pool.load("/sdcard/shot.ogg", 1);
        pool.load("/sdcard/jump.ogg", 1);
        // Both loads succeed, so loadStatus should print 2 and loadCount 2, per the codes
        // SoundDriverTest checks.
        SoundDriverTest.shadowOfPool(pool).notifyPathLoaded("/sdcard/shot.ogg", true);
        SoundDriverTest.shadowOfPool(pool).notifyPathLoaded("/sdcard/jump.ogg", true);
        System.out.println("SdSoundPool loaded two: loadStatus() = " + pool.loadStatus() + ", loadCount() = " + pool.loadCount());
        System.out.println("SdSoundPool play() stream id = " + pool.play(shot, 1f, 1f, 0, 0, 1f));
        pool.release();

        SdUtility utility = new SdUtility();
        // Prints -1 until an activity is set.
        System.out.println("SdUtility getSoundMode() with no activity = " + utility.getSoundMode());
        utility.setActivity(game.get());
        System.out.println("SdUtility getSoundMode() = " + utility.getSoundMode());
        utility.checkMemory();
    }
}
