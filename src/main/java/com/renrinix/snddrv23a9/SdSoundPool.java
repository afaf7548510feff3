/*
 * Wraps a SoundPool whose loads finish asynchronously. load returns a sample ID at once, and the
 * load-complete listener records the status of the latest load and counts how many loads have
 * finished. Callers can compare loadCount with the number of loads they requested to know when all
 * have finished. unload lowers that count, and release resets both the status and the count.
 */
package com.renrinix.snddrv23a9;

import android.media.SoundPool;

public class SdSoundPool {
	private SoundPool m_sp;
	
	/**
	 * Status of the most recent completed load only: 0 none yet, 1 error, 2 success. Each new
	 * callback overwrites it.
	 */
	private int m_ret_setOnLoadCompleteListener;//OnLoadCompleteListner
	/**
	 * Rises by one per load callback, whatever its status, and falls by one per unload call; two
	 * loads and one unload leave 1.
	 */
	private int m_load_cnt;//loadカウント
	
	public SdSoundPool(int maxStreams, int streamType, int srcQuality){
		m_sp = new SoundPool(maxStreams, streamType, srcQuality);
		m_ret_setOnLoadCompleteListener = 0;

		m_load_cnt = 0;//初期化
	}

	public void pause(int streamID){
		m_sp.pause(streamID);
	}

	public void resume(int streamID){
		m_sp.resume(streamID);
	}

	public int autoPause(){
		m_sp.autoPause();

		return 0;
	}

	public int autoResume(){
		m_sp.autoResume();

		return 0;
	}
	
	//SoundPoolのOBJを開放
	public int release(){
		m_sp.release();
		m_ret_setOnLoadCompleteListener = 0;//初期化
		m_load_cnt = 0;

		return 0;
	}

	public int stop(int streamID){
		m_sp.stop(streamID);

		return 0;
	}

	public int unload(int soundID){
		boolean ret = m_sp.unload(soundID);
		// The count is lowered even when SoundPool reports that nothing was unloaded.
		m_load_cnt--;

		int trueOrFalse = 0;
		if(ret){
			trueOrFalse = 1;//true
		}
		return trueOrFalse;
	}

	public void setRate(int streamID,float rate){
		m_sp.setRate(streamID,rate);
	}

	public void setVolume(int streamID,float leftVolume,float rightVolume){
		m_sp.setVolume(streamID,leftVolume,rightVolume);
	}

	//priorityは使わず1固定
	public int load(String path,int priority){
		// The returned ID can be passed to play only after the load-complete callback for it has
		// arrived.
		int sid = m_sp.load(path,1);

		return sid;//sample !=0
	}

	//streamID=0:失敗
	public int play(int soundID,float leftVolume,float rightVolume,
			                     int priority,int loop,float rate){
		// Returns 0 on failure, for example when the sample has not finished loading.
		int streamID = m_sp.play(soundID,leftVolume,rightVolume,
                 priority,loop,rate);

		return streamID;
	}
	
	//SoundPoolにロード完了リスナーをセット
	public int setOnLoadCompleteListener(){
		m_ret_setOnLoadCompleteListener = 0;//初期化
		m_sp.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener(){
			@Override
			public void onLoadComplete(SoundPool sp, int sampleId, int status) {
				// SoundPool reports status 0 for a successful load.
				if(status == 0){
					//正常終了
					m_ret_setOnLoadCompleteListener = 2;
				}else{
					//エラー発生
					m_ret_setOnLoadCompleteListener = 1;
				}
				m_load_cnt += 1;//リスナー時にコールされた数を加算する
			}
		});

		return 0;
	}

	//setOnLoadCompleteListenerの戻り値を取得
	public int loadStatus(){

		return m_ret_setOnLoadCompleteListener;
	}

	//ロードカウント取得
	public int loadCount(){

		return m_load_cnt;
	}

	//ロードカウントクリア
	public void loadCountClear(){
		m_load_cnt = 0;
	}
}
