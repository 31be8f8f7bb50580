/*
 * Lets the user pick one of twenty sounds from a spinner, type a delay in seconds and press a
 * button, and plays the chosen sound once the delay runs out. The spinner listener stores the
 * chosen raw resource in resId. The button listener goes through readDelayAndStart and then
 * startCountdown. The timer's onFinish reads resId only when it fires, so changing the selection
 * during a countdown changes which sound plays. The button image switches to an open state on a
 * valid click and back to a closed state when the sound starts, while mp and timer are shared with
 * onDestroy, which frees them.
 */
package com.rennora.fardsound;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class BombaActivity extends Activity {

	/**
	 * Player for the last sound started; each onFinish releases the previous one before replacing
	 * it.
	 */
	MediaPlayer mp;
	CountDownTimer timer;
	/**
	 * Raw resource picked in the spinner, read only when a countdown finishes.
	 */
	int resId;
	
	Button btnKaydet;
	EditText edSayac;
	/**
	 * The last text typed, its value in seconds and that value in milliseconds, set in that order
	 * by readDelayAndStart.
	 */
	String myEditValue = "1";
    int degeriAl = 0;
    int degeriYaz = 0;
	
	Spinner spnrList;
	ArrayAdapter<String> spnrAdapter ;
	/**
	 * Static, so all instances of this activity share it; fardListBombaMetod clears it before
	 * refilling, so repeated onCreate calls keep it at twenty entries.
	 */
	public static List<String> farListBomba = new ArrayList<String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.bomba_layout);
	    // Fills the label list before the adapter below is built on it.
	    fardListBombaMetod();
	    
	    btnKaydet = (Button) findViewById(R.id.btnkaydet);
	    edSayac = (EditText) findViewById(R.id.edsayac);
	    spnrList = (Spinner) findViewById(R.id.spnrlist);
		
		spnrAdapter = new ArrayAdapter<String>(getApplicationContext(),R.layout.spinner_layout, farListBomba);
		spnrList.setAdapter(spnrAdapter);
		spnrList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View v, final int position, long id) {
				// Position i maps to fart_i, matching the label fard(i+1) at the same index, so
				// position 3 picks fart_3. The default is reached only if more than twenty labels
				// are ever added.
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
					resId = R.raw.fart_0;
					break;
				}	
		}

		// Leaves resId unchanged, so the last choice stays in effect.
		public void onNothingSelected(AdapterView<?> arg0) {
		}
		});
	    
	    
	    btnKaydet.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Must run before the toast, so that degeriAl already holds the newly entered
				// value. An empty or non-numeric delay starts nothing and shows no toast.
				try {
					readDelayAndStart();
				} catch (NumberFormatException e) {
					return;
				}
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.patlamaPromp1)+ " " + degeriAl +" "+getResources().getString(R.string.patlamaPromp2)
						, Toast.LENGTH_LONG).show();	
				btnKaydet.setBackgroundResource(R.drawable.bomba_open);				
			}
		});
	    
	    
	}
	
	/**
	 * Index order matters: entry i here must line up with case i in the spinner listener.
	 */
	public void fardListBombaMetod(){
		farListBomba.clear();
		farListBomba.add(getResources().getString(R.string.fard1));
		farListBomba.add(getResources().getString(R.string.fard2));
		farListBomba.add(getResources().getString(R.string.fard3));
		farListBomba.add(getResources().getString(R.string.fard4));
		farListBomba.add(getResources().getString(R.string.fard5));
		farListBomba.add(getResources().getString(R.string.fard6));
		farListBomba.add(getResources().getString(R.string.fard7));
		farListBomba.add(getResources().getString(R.string.fard8));
		farListBomba.add(getResources().getString(R.string.fard9));
		farListBomba.add(getResources().getString(R.string.fard10));
		farListBomba.add(getResources().getString(R.string.fard11));
		farListBomba.add(getResources().getString(R.string.fard12));
		farListBomba.add(getResources().getString(R.string.fard13));
		farListBomba.add(getResources().getString(R.string.fard14));
		farListBomba.add(getResources().getString(R.string.fard15));
		farListBomba.add(getResources().getString(R.string.fard16));
		farListBomba.add(getResources().getString(R.string.fard17));
		farListBomba.add(getResources().getString(R.string.fard18));
		farListBomba.add(getResources().getString(R.string.fard19));
		farListBomba.add(getResources().getString(R.string.fard20));
	}
	
	/**
	 * Reads the delay in seconds and turns it into milliseconds, so 5 becomes 5000. Empty or
	 * non-numeric text makes parseInt throw NumberFormatException, which the button's listener
	 * catches. Values above 2147483 overflow
	 * int when multiplied.
	 */
	public void readDelayAndStart(){
	    myEditValue = edSayac.getText().toString();
        degeriAl = Integer.parseInt(myEditValue);
                
        degeriYaz = degeriAl * 1000; 
       
        startCountdown();              
	}
	
	/**
	 * Ticks every second, but the ticks do nothing and only onFinish acts. Each click starts its
	 * own independent timer; timer holds the latest, which onDestroy cancels.
	 */
	public void startCountdown() { 
        timer = new CountDownTimer(degeriYaz, 1000)
        { 
              @Override
              public void onTick(long millisUntilFinished) {     }

              @Override
              public void onFinish() { 
            	  // Releasing first stops a sound started by an earlier timer, so overlapping
            	  // countdowns never play two sounds at once through this field.
            	  if(mp!=null){
            		mp.release();
            	  }
            	    mp = MediaPlayer.create(getApplicationContext(), resId); 
  					mp.start();	
  					// Returns the button to its closed image, the counterpart of bomba_open set on
  					// click.
  					btnKaydet.setBackgroundResource(R.drawable.bomba_close);
  					
              }
          }.start();
	}
	
	@Override
	protected void onDestroy() {
	    // Stops the latest countdown and frees the player; both are still null if nothing ran.
	    if(timer!=null)timer.cancel();
	    if(mp!=null)mp.release();
	    super.onDestroy();
	}
		
}
