/*
 * Wraps one MediaPlayer so that each call returns a small integer instead of throwing: 0 means
 * success, and other values identify the exception caught. Asynchronous events such as prepared,
 * seek complete and playback complete become flags that callers poll. The usual order is to
 * register the listener, which resets its flag to 0, then start the operation, then poll
 * isPrepared, isSeekComplete or isComplete until the value becomes 1. The callbacks only ever set
 * a flag to 1, so registering the listener again is what clears it.
 */
package com.renrinix.snddrv23a9;

import android.media.MediaPlayer;

import java.io.IOException;

public class SdMediaPlayer {
	//MediaPlayerインスタンス
	private MediaPlayer m_mp = new MediaPlayer();

	//setDataSourceの例外
	private int m_ret_setDataSource = 0;
	//prepareの例外
	private int m_ret_prepare = 0;
	//prepareAsyncの例外
	private int m_ret_prepareAsync = 0;
	//seekToの例外
	private int m_ret_seekTo = 0;
	//pauseの例外
	private int m_ret_pause =0;
	//isPlayingの例外＋戻り値
	private int m_ret_isPlaying = 0;//3:停止中,2:再生中
	//startの例外
	private int m_ret_start = 0;
	//stopの例外
	private int m_ret_stop = 0;
	//OnPreparedListener
	private int m_ret_setOnPreparedListener = 0;
	//OnSeekCompleteListener
	private int m_ret_setOnSeekCompleteListener = 0;
	//OnCompletionListener
	private int m_ret_setOnCompletionListener = 0;

	//コンストラクタ
	public SdMediaPlayer() {
	}
	
	//データソース設定（ファイル）</br>
	//ご注意：streamの入力ファイルのアクセスエラーは戻り値の3に一纏めになる
	public int setDataSource(String path) {
		// 1 means the path was rejected as an argument, and 2 means the player was not in a state
		// that accepts a data source, for example when a source was already set without reset.
		m_ret_setDataSource = 0;
		try {
			m_mp.setDataSource(path);
		} catch (IllegalArgumentException e) {
			m_ret_setDataSource = 1;
			e.printStackTrace();
		} catch (IllegalStateException e) {
			m_ret_setDataSource = 2;
			e.printStackTrace();
		} catch (IOException e) {
			m_ret_setDataSource = 3;
			e.printStackTrace();
		}

		return m_ret_setDataSource;
	}
	
	//データを読込み － 完了待ち
	public int prepare() {
		// Blocks until the source is ready; 1 means wrong player state and 2 means an I/O failure
		// while reading.
		m_ret_prepare = 0;
		
		try {
			m_mp.prepare();
		} catch (IllegalStateException e) {
			m_ret_prepare = 1;
			e.printStackTrace();
		} catch (IOException e) {
			m_ret_prepare = 2;
			e.printStackTrace();
		}
		
		return m_ret_prepare;
	}

	//データを読込－完了通知(コールバックより）
	public int prepareAsync() {
		
		// A return of 0 means only that the request was accepted; readiness is reported later
		// through the onPrepared flag, so setOnPreparedListener must be registered first.
		m_ret_prepareAsync = 0;
		
		try{
			m_mp.prepareAsync();
		}catch(IllegalStateException e){
			m_ret_prepareAsync = 1;
			e.printStackTrace();
		}
		
		return m_ret_prepareAsync;
	}
	
	//再生位置を設定
	public int seekTo(int ms) {
		// seekTo returns before the seek finishes; isSeekComplete turns 1 when it does.
		m_ret_seekTo = 0;

		try{
			m_mp.seekTo(ms);
		}catch(IllegalStateException e){
			m_ret_seekTo = 1;//イリーガル
			e.printStackTrace();
		}

		return m_ret_seekTo;
	}

	//再生を一時停止
	public int pause() {
		m_ret_pause = 0;

		try{
			m_mp.pause();
		}catch(IllegalStateException e){
			m_ret_pause = 1;//イリーガル
			e.printStackTrace();
		}

		return m_ret_pause;
	}

	//再生状態の取得</br>
	//戻り値の3は停止中,2は再生中を表す
	public int isPlaying() {
		// Starts at 0 so that a caught exception leaves 1 and skips the mapping below; otherwise
		// true becomes 2 and false becomes 3, so the results can never be confused with the error
		// code.
		m_ret_isPlaying = 0;
		boolean ret = false;

		try{
			ret = m_mp.isPlaying();
		}catch(IllegalStateException e){
			m_ret_isPlaying = 1;
			e.printStackTrace();
		}

		if(m_ret_isPlaying == 0){
			if(ret){
				m_ret_isPlaying = 2;//再生中
			}else{
				m_ret_isPlaying = 3;//停止中
			}
		}

		return m_ret_isPlaying;
	}

	//再生を始める
	public int start() {
		m_ret_start = 0;

		try{
			m_mp.start();
		}catch(IllegalStateException e){
			m_ret_start = 1;//イリーガル
			e.printStackTrace();
		}

		return m_ret_start;
	}

	//再生を停止
	public int stop() {
		m_ret_stop = 0;
		
		try{
			m_mp.stop();
		}catch(IllegalStateException e){
			m_ret_stop = 1;//イリーガル
			e.printStackTrace();
		}

		return m_ret_stop;
	}

	//シーク完了リスナー設定
	public int setOnSeekCompleteListener() {
		// Clearing the flag before registering drops a 1 left by an earlier seek, so the next 1
		// reflects the next completed seek.
		m_ret_setOnSeekCompleteListener = 0;//初期化
		
		m_mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener(){
			@Override
			public void onSeekComplete(MediaPlayer mp) {
				//コールバックで1が返ればＯＫ
				m_ret_setOnSeekCompleteListener = 1;
			}
		});

		return 0;
	}

	//データ読み込み完了リスナー設定
	public int setOnPreparedListener() {
		m_ret_setOnPreparedListener = 0;//初期化

		m_mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener(){
			@Override
			public void onPrepared(MediaPlayer mp) {
				//コールバックで1が返ればＯＫ
				m_ret_setOnPreparedListener = 1;
			}
		});

		return 0;
	}

	//完了状態取得：prepare
	public int isPrepared() {
		// 1 once onPrepared has run since setOnPreparedListener was last called, otherwise 0.
		return m_ret_setOnPreparedListener;
	}

	//完了状態取得：seekTo
	public int isSeekComplete() {
		return m_ret_setOnSeekCompleteListener;
	}

	//再生完了リスナー設定
	public int setOnCompletionListener() {
		// The flag reaches 1 when playback reaches its end.
		m_ret_setOnCompletionListener = 0;//初期化
		
		m_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
			@Override
			public void onCompletion(MediaPlayer mp) {
				//コールバックで１が返ればＯＫ
				m_ret_setOnCompletionListener = 1;
			}
		});

		return 0;
	}

	//完了状態取得：setOnCompletionListener
	public int isComplete() {
		return m_ret_setOnCompletionListener;
	}

	//再生位置ループの設定状態を取得
	public int isLooping() {
		boolean ret;
		int ret_bool;

		ret = m_mp.isLooping();

		// The boolean is returned as 1 for looping and 0 for not looping.
		if(ret){
			ret_bool = 1;
		}else{
			ret_bool = 0;
		}
		
		return ret_bool;
	}

	//両CHのボリューム設定
	public int setVolume(float leftVolume, float rightVolume){
		m_mp.setVolume(leftVolume,rightVolume);
		
		return 0;
	}
	
	//再生位置ループを設定
	public int setLooping(boolean on_off){
		m_mp.setLooping(on_off);

		return 0;
	}

	//MediaPlayerを解放
	public int release() {
		m_mp.release();

		return 0;
	}

	//setDataSource前の状態に戻す
	public int reset() {
		// Returns the player to its idle state, so setDataSource and prepare are needed again
		// before playback; the listener flags keep their values.
		m_mp.reset();
		
		return 0;
	}

	//再生するストリームタイプをセット（AudioManagerから）
	public int setAudioStreamType(int streamtype) {
		m_mp.setAudioStreamType(streamtype);

		return 0;
	}
	
	//再生時間（最大再生位置）を取得
	public int getDuration() {
		int result;

		result = m_mp.getDuration();
		
		return result;
	}
	
	//再生位置を取得
	public int getCurrentPosition() {
		int result;

		result = m_mp.getCurrentPosition();
		
		return result;
	}
}
