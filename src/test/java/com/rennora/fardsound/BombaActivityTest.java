/*
 * Robolectric tests of BombaActivity's timed sound. Each test first makes every media source
 * report as playable. The tests then drive the spinner, delay field and button and check four
 * things: the toast, the button's background drawable, which raw sound the activity's mp player
 * was built from, and its state as the main looper's clock advances.
 */
package com.rennora.fardsound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BombaActivityTest {

	@Before
	public void everySoundIsPlayable() {
		// Gives every data source a 300 ms duration and no preparation delay, so players made from
		// raw resources can be prepared and started.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
	}

	@Test
	public void buttonPlaysTheChosenSoundOnceTheDelayHasRunOut() {
		BombaActivity activity = Robolectric.buildActivity(BombaActivity.class).setup().get();
		Spinner spinner = activity.findViewById(R.id.spnrlist);
		EditText delay = activity.findViewById(R.id.edsayac);
		Button button = activity.findViewById(R.id.btnkaydet);
		Resources res = activity.getResources();
		// The spinner must offer exactly twenty sounds, matching raw resources fart_0 to fart_19.
		assertEquals(20, spinner.getCount());
		for (int n = 0; n < 20; n++) {
			// Position 19 - n differs from n for every whole n, so the click-time choice never
			// matches the later one. For n = 3, position 16 is chosen before the click and 3 after
			// it.
			choose(spinner, 19 - n);
			delay.setText("2");
			long clicked = SystemClock.uptimeMillis();
			button.performClick();
			assertEquals(res.getString(R.string.patlamaPromp1) + " 2 " + res.getString(R.string.patlamaPromp2),
					ShadowToast.getTextOfLatestToast());
			assertEquals(R.drawable.bomba_open, shadowOf(button.getBackground()).getCreatedFromResId());

			// Kept so the next check can prove no new player appeared before the two seconds ran
			// out.
			MediaPlayer previous = activity.mp;
			choose(spinner, n);
			// Choosing lets the looper run, and with it the clock: count the delay from the click.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clicked + 1999 - SystemClock.uptimeMillis()));
			// At 1999 ms after the click the player is still the one from before.
			assertSame(previous, activity.mp);
			// One more millisecond reaches 2000 ms, the entered delay of 2 seconds.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
			// The sound played is the one selected when the delay ends, position n, not the one
			// selected at the click.
			assertEquals(res.getIdentifier("fart_" + n, "raw", activity.getPackageName()),
					shadowOf(activity.mp).getSourceResId());
			assertEquals(State.STARTED, shadowOf(activity.mp).getState());
			assertEquals(R.drawable.bomba_close, shadowOf(button.getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void anEmptyDelayStartsNothing() {
		BombaActivity activity = Robolectric.buildActivity(BombaActivity.class).setup().get();
		Button button = activity.findViewById(R.id.btnkaydet);
		((EditText) activity.findViewById(R.id.edsayac)).setText("");
		button.performClick();
		assertNull(ShadowToast.getLatestToast());
		assertEquals(R.drawable.bomba_close, shadowOf(button.getBackground()).getCreatedFromResId());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertNull(activity.mp);
	}

	@Test
	public void aSecondStartStillListsTwentyNames() {
		// The first start is discarded. Starting the activity again must still give twenty
		// entries, not add the names a second time.
		Robolectric.buildActivity(BombaActivity.class).setup();
		BombaActivity again = Robolectric.buildActivity(BombaActivity.class).setup().get();
		assertEquals(20, ((Spinner) again.findViewById(R.id.spnrlist)).getCount());
	}

	private static void choose(Spinner spinner, int position) {
		spinner.setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
