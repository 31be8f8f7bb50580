/*
 * Robolectric tests of GridSoundActivity. Every media source is made playable first. Each grid
 * cell is built through the adapter, its text is checked against the matching string resource, and
 * the cell is tapped. The tap must leave mp playing that cell's raw sound and must release the
 * player from the tap before.
 */
package com.rennora.fardsound;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.media.MediaPlayer;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class GridSoundActivityTest {

	@Before
	public void everySoundIsPlayable() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
	}

	@Test
	public void cellNShowsNameNAndATapPlaysItsSoundAlone() {
		GridSoundActivity activity = Robolectric.buildActivity(GridSoundActivity.class).setup().get();
		GridView grid = activity.findViewById(R.id.gridView2);
		Resources res = activity.getResources();
		assertEquals(20, grid.getCount());
		for (int n = 0; n < 20; n++) {
			// Names are numbered from 1 and sounds from 0. Cell 0 shows string fard1 and plays raw
			// fart_0.
			int name = res.getIdentifier("fard" + (n + 1), "string", activity.getPackageName());
			TextView cell = (TextView) grid.getAdapter().getView(n, null, grid);
			assertEquals(res.getString(name), cell.getText().toString());

			MediaPlayer previous = activity.mp;
			// Position and id are both n, matching the adapter's rule that an item's id is its
			// position.
			grid.performItemClick(cell, n, n);
			assertEquals(res.getIdentifier("fart_" + n, "raw", activity.getPackageName()),
					shadowOf(activity.mp).getSourceResId());
			assertEquals(State.STARTED, shadowOf(activity.mp).getState());
			// The first tap has no earlier player. After that, the earlier player must be in END,
			// the state a released MediaPlayer reaches.
			if (previous != null) {
				assertEquals(State.END, shadowOf(previous).getState());
			}
		}
	}

	@Test
	public void aSecondStartStillShowsTwentyNames() {
		// Starting the activity a second time must still show twenty cells, not a doubled list.
		Robolectric.buildActivity(GridSoundActivity.class).setup();
		GridSoundActivity again = Robolectric.buildActivity(GridSoundActivity.class).setup().get();
		assertEquals(20, ((GridView) again.findViewById(R.id.gridView2)).getCount());
	}
}
