/*
 * Keeps one MediaPlayer per audio resource id so repeated sounds reuse the same player. Every
 * method locks the map. The play methods create a player on first use. releaseMediaPlayers frees
 * all players but keeps their keys mapped to null, so a later play creates a fresh player.
 */
package com.zenrarel.apps.wordsoccer;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.HashMap;
import java.util.Map;

public class AudioPlayer {
    protected Map<Integer, MediaPlayer> mediaPlayers_ = new HashMap<Integer, MediaPlayer>(20);

	public AudioPlayer() {
	}
	public void releaseMediaPlayers()
	{
		
		synchronized (mediaPlayers_) {
	    	for(Map.Entry<Integer,MediaPlayer> entry: mediaPlayers_.entrySet()) {
	    		Integer key		 = entry.getKey();
	    		MediaPlayer val	 = entry.getValue();
	    		if ( val != null ) 
	    			val.release();
	    		// Replacing the value of an existing key does not change the map's structure, so
	    		// the loop can keep iterating. The null value makes the next play call create
	    		// again.
	    		mediaPlayers_.put(key, null);
	    	}
		}
		
	}
	public void playAudio (Context ctxt, int audioRes)
	{
		synchronized (mediaPlayers_) {
			MediaPlayer mp = mediaPlayers_.get(audioRes);
			if ( mp == null ) {
				// create can return null. In that case nothing is cached and nothing plays.
				mp = MediaPlayer.create(ctxt, audioRes);
				if ( mp != null ) 
					mediaPlayers_.put(audioRes, mp);
			}
			if ( mp != null ) 
				mp.start();
		}
	}

	public void playAudioLooping (Context ctxt, int audioRes,boolean isPlay)
	{
		synchronized (mediaPlayers_) {
			MediaPlayer mp = mediaPlayers_.get(audioRes);
			if ( mp == null ) {
				mp = MediaPlayer.create(ctxt, audioRes);
				if ( mp != null ) 
					mediaPlayers_.put(audioRes, mp);
			}
			if ( mp != null ) 
			{
				// When isPlay is false, a playing loop is paused and kept in the cache, so a later
				// call with true resumes it.
				mp.setLooping(true);
				if(isPlay){
					mp.start();
				}	
				else{
					if(mp.isPlaying()){
						mp.pause();
					}
				}
					
			}
				
		}
	}

}
