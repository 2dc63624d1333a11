/*
 * Robolectric tests of SettingsActivity, rebuilt for every test method; back() types a folder,
 * then sends a Back key-down, and each test checks the dialog, finishing state, saved preference
 * or created directory.
 */
package ru.syneno;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest
{
	SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);

	boolean back(String folder)
	{
		activity.folder.setText(folder);
		return activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void showsVersionAndFolder()
	{
		assertEquals("1.0", activity.ver.getText().toString());
		assertEquals("/PhotoEditor/", activity.folder.getText().toString());
	}

	@Test
	public void badFolderShowsErrorAndStays()
	{
		// Folders missing either the leading or trailing slash are rejected, yet the key is still
		// consumed and the activity stays open.
		for(String folder : new String[] {"Pics/", "/Pics"})
		{
			assertTrue(back(folder));
			assertTrue(ShadowDialog.getLatestDialog().isShowing());
			assertFalse(activity.isFinishing());
		}
		// Neither rejected value may be stored.
		assertFalse(prefs.contains("folder"));
	}

	@Test
	public void goodFolderIsSavedAndCreated()
	{
		assertTrue(back("/Pics/"));
		assertEquals("/Pics/", prefs.getString("folder", null));
		// The folder is created under external storage.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "Pics").isDirectory());
		assertTrue(activity.isFinishing());
	}
}
