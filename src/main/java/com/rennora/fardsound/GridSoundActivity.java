/*
 * Shows twenty sound labels in a grid and plays the matching sound when a cell is tapped.
 * fardListMetod fills the shared static label list, which is handed to the grid through
 * ImageAdapter. The click listener maps the tapped position to a raw resource. Only one
 * MediaPlayer is kept: each tap releases the previous one before creating the next, and onDestroy
 * frees the last.
 */
package com.rennora.fardsound;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class GridSoundActivity extends Activity{
	
	MediaPlayer mp;
	 Button btnmusic1,btnmusic2,btnmusic3,btnmusic4,btnmusic5,btnmusic6;
	 /**
	  * Static and shared across instances; it is cleared on each fill, so repeated onCreate calls
	  * do not duplicate labels.
	  */
	 public static List<String> farListdName = new ArrayList<String>();
	 Button btnOne;

	    Button btnTwo;

	    Button btnTree;

	    Button btnFour;
	    
	    GridView gridView2;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sound_grid_view);
		
		   
		
		// Must run before the adapter is built, so the grid receives all twenty labels.
		fardListMetod();
		
		
		gridView2 = (GridView) findViewById(R.id.gridView2);
		gridView2.setAdapter(new ImageAdapter(this, farListdName));
		// Makes the hardware volume keys adjust the music stream while this screen is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View v,
                    final int position, long arg3) {
            	int resId;
            	// Tap position i plays fart_i, the sound for the label fard(i+1) at the same
            	// index, so the fifth cell, position 4, plays fart_4. Unlike the spinner in
            	// BombaActivity, the default here falls back to fart_19, and it is reached only if
            	// the list grows past twenty.
            	switch (position) {
				case 0:
					resId = R.raw.fart_0;
					break;
				case 1:
					resId = R.raw.fart_1;
					break;
				case 2:
					resId = R.raw.fart_2;
					break;
				case 3:
					resId = R.raw.fart_3;
					break;
				case 4:
					resId = R.raw.fart_4;
					break;
				case 5:
					resId = R.raw.fart_5;
					break;
				case 6:
					resId = R.raw.fart_6;
					break;
				case 7:
					resId = R.raw.fart_7;
					break;
				case 8:
					resId = R.raw.fart_8;
					break;
				case 9:
					resId = R.raw.fart_9;
					break;
				case 10:
					resId = R.raw.fart_10;
					break;
				case 11:
					resId = R.raw.fart_11;
					break;
				case 12:
					resId = R.raw.fart_12;
					break;
				case 13:
					resId = R.raw.fart_13;
					break;
				case 14:
					resId = R.raw.fart_14;
					break;
				case 15:
					resId = R.raw.fart_15;
					break;
				case 16:
					resId = R.raw.fart_16;
					break;
				case 17:
					resId = R.raw.fart_17;
					break;
				case 18:
					resId = R.raw.fart_18;
					break;
				case 19:
					resId = R.raw.fart_19;
					break;
				default:
					resId = R.raw.fart_19;
					break;
				}		
            	// Releasing the old player stops a sound still playing, so a new tap cuts off the
            	// previous one.
            	if(mp!=null){
            		mp.release();
            	}
            	mp = MediaPlayer.create(getApplicationContext(), resId);
            	mp.start();
            }
        });
		
	}
	
	/**
	 * Index order here must match the case order in the click listener.
	 */
	public void fardListMetod(){
		farListdName.clear();
		farListdName.add(getResources().getString(R.string.fard1));
		farListdName.add(getResources().getString(R.string.fard2));
		farListdName.add(getResources().getString(R.string.fard3));
		farListdName.add(getResources().getString(R.string.fard4));
		farListdName.add(getResources().getString(R.string.fard5));
		farListdName.add(getResources().getString(R.string.fard6));
		farListdName.add(getResources().getString(R.string.fard7));
		farListdName.add(getResources().getString(R.string.fard8));
		farListdName.add(getResources().getString(R.string.fard9));
		farListdName.add(getResources().getString(R.string.fard10));
		farListdName.add(getResources().getString(R.string.fard11));
		farListdName.add(getResources().getString(R.string.fard12));
		farListdName.add(getResources().getString(R.string.fard13));
		farListdName.add(getResources().getString(R.string.fard14));
		farListdName.add(getResources().getString(R.string.fard15));
		farListdName.add(getResources().getString(R.string.fard16));
		farListdName.add(getResources().getString(R.string.fard17));
		farListdName.add(getResources().getString(R.string.fard18));
		farListdName.add(getResources().getString(R.string.fard19));
		farListdName.add(getResources().getString(R.string.fard20));
	}
	
		@Override
		protected void onDestroy() {
		    // mp is still null if no cell was ever tapped.
		    if(mp!=null)mp.release();
		    super.onDestroy();
		}
	
}
