/*
 * Wraps one Android AudioTrack, passing most calls straight through and turning an
 * IllegalStateException from play, pause or stop into a return code of 1. It also keeps two
 * counters: bytes accepted by write and frames played, the latter advanced by periodic position
 * callbacks. For that counter to move, setPositionNotificationPeriod must be given a nonzero
 * period and setPlaybackPositionUpdateListener must be registered. init clears the counters
 * without touching the track or its queued data.
 */
package com.renrinix.snddrv23a9;

import android.media.AudioTrack;

public class SdAudioTrack {
	private AudioTrack m_at;//オーディオトラック
	private int m_periodFrames;//コールバック周期（フレーム）
	/**
	 * Grows by m_periodFrames on each periodic callback, so it has a resolution of one period;
	 * with a 441-frame period, three callbacks read 1323.
	 */
	private int m_playedFrames;//再生済みフレーム
	private int m_stopFrames;//止め位置（フレーム）
	/**
	 * Sum of the non-negative results of write only, so error codes never lower it.
	 */
	private int m_totalByte;//データ書き込み全体バイト数
	private int m_startFrames;//再生開始時点でヘッドポジション位置

	//バッファを破棄
	public void flush() {
		m_at.flush();
	}

	//初期化
	public void init() {
		// Only the counters are reset; audio already written stays queued unless flush is called.
		m_periodFrames = 0;
		m_playedFrames = 0;
		m_stopFrames = 0;
		m_totalByte = 0;
		m_startFrames = 0;
		
	}

	//ヘッドポジションをセット
	public int setPlaybackHeadPosition(int positionInFrames) {
		int result;

		result = m_at.setPlaybackHeadPosition(positionInFrames);
		
		return result;
	}
	
	//コンストラクタ
	public SdAudioTrack(int streamType, int sampleRateInHz, int channelConfig, int audioFormat, int bufferSizeInBytes, int mode) {
		m_at = new AudioTrack(streamType, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes, mode);
		m_periodFrames = 0;
		m_playedFrames = 0;
		m_stopFrames = 0;
		m_totalByte = 0;
		m_startFrames = 0;
	}

	//AudioTrackを解放
	public int release() {
		m_at.release();

		return 0;
	}

	//デバイスの最小バッファサイズを取得
	public static int getMinBufferSize(int sampleRateInHz, int channelConfig, int audioFormat) {
		int result;

		result = AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);

		return result;
	}
	
	//pause
	public int pause(){
		int result = 0;//success
		
		// Returns 0 when the track accepts the call, 1 when its current state rejects it; pause,
		// play and stop share this convention.
		try {
			m_at.pause();
		}catch(IllegalStateException e){
			e.printStackTrace();
			result = 1;
		};

		return result;
	}

	//play
	public int play(){
		int result = 0;//success
		
		try {
			m_at.play();
		} catch(IllegalStateException e){
			e.printStackTrace();
			result = 1;
		};

		return result;
	}

	//stop
	public int stop(){
		int result = 0;//success
		
		try {
			m_at.stop();
		} catch(IllegalStateException e){
			e.printStackTrace();
			result = 1;
		};

		return result;
	}
	
	//buffer ⇒ audio device
	public int write(byte[] audioData, int offsetInBytes, int sizeInBytes) {
		int result;//書き込んだデータサイズ

		result = m_at.write(audioData, offsetInBytes, sizeInBytes);

		//書き込み量確認用
		if (0 <= result) {
			m_totalByte += result;
		}
		
		return result;
	}

	//L,Rのボリューム
	public int setStereoVolume(float leftVolume, float rightVolume) {
		int result;

		result = m_at.setStereoVolume(leftVolume, rightVolume);

		return result;
	}

	//サンプルレート設定
	public int setPlaybackRate(int sampleRateInHz) {
		int result;

		result = m_at.setPlaybackRate(sampleRateInHz);

		return result;
	}
 
	//コールバック周期
	public int setPositionNotificationPeriod(int periodInFrames) {
		int result;

		// The period is saved before the track call, even if the track rejects it, because the
		// callback adds this stored value rather than asking the track.
		m_periodFrames = periodInFrames;//コールバック周期（フレーム）
		result = m_at.setPositionNotificationPeriod(periodInFrames);

		return result;
	}
    
	//再生停止設定
	public int setNotificationMarkerPosition(int markerInFrames) {
		int result;

		// The marker is recorded here, but the marker callback registered below does nothing.
		m_stopFrames = markerInFrames;//止め位置（フレーム）
		result = m_at.setNotificationMarkerPosition(markerInFrames);

		return result;
	}

	//再生ポジションを取得
	public int getPlaybackHeadPosition() {
		int result;
		result = m_at.getPlaybackHeadPosition();
		return result;
	}
	
	//再生ポジションのコールバック設定
	//リスナー登録
	public int setPlaybackPositionUpdateListener() {
		// Each periodic notification adds the stored period to the played-frame count, so changing
		// the period later changes the step size of every following callback.
		m_at.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
			//再生ポジションのコールバック
			@Override
			public void onPeriodicNotification(AudioTrack track) {
				//再生済みフレーム
				m_playedFrames += m_periodFrames;
			}

			//再生停止位置コールバック
			@Override
			public void onMarkerReached(AudioTrack track) {
			}
		});

		return 0;
	}
	
	//書き込み済みデータ量
	public int getTotalByte()  {
		// Counted in bytes, not frames; at 4 bytes per frame for 16-bit stereo, 6144 bytes are
		// 1536 frames, which can be compared with getPlayedFrames.
		return m_totalByte;
	}

	//再生済みフレーム
	public int getPlayedFrames()  {
		return m_playedFrames;
	}

	//再生状態を取得
	public int getPlayState() {
		return m_at.getPlayState();
	}
}
