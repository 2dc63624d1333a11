/*
 * Lets the user see the app's version and edit the folder path kept under the "folder" preference.
 * onCreate fills the field from preferences, defaulting to "/PhotoEditor/". Pressing Back checks
 * the path. A valid path is saved, its directory is created under external storage, and the screen
 * closes; an invalid one opens the error dialog that onCreateDialog builds.
 */
package ru.syneno;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;

public class SettingsActivity extends Activity
{
	private static final int IDD_ERROR = 1;
	EditText folder;
	TextView ver;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		folder = findViewById(R.id.editText1);
		ver = findViewById(R.id.textView4);
		PackageInfo pInfo = null;
		try
		{
			pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		ver.setText(pInfo.versionName);
		folder.setText(PreferenceManager.getDefaultSharedPreferences(this).getString("folder", "/PhotoEditor/"));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			String fol = folder.getText().toString();
			// Both slashes are required because the path is appended directly to the external
			// storage root; for example "Photos/" is rejected.
			if(!fol.startsWith("/") || !fol.endsWith("/"))
			{
				showDialog(IDD_ERROR);
			}
			else
			{
				// commit writes synchronously, so the value is stored before finish runs.
				PreferenceManager.getDefaultSharedPreferences(this).edit().putString("folder", fol).commit();
				this.checkAndCreateDirectory(fol);
				finish();
			}
		}
		else
			return super.onKeyDown(keyCode, event);
		// Back is consumed here, so an invalid path keeps the activity open instead of closing it.
		return true;
	}
	
	public void checkAndCreateDirectory(String dirName)
	{
		// "/PhotoEditor/" resolves to the PhotoEditor folder under the storage root, and mkdirs
		// also creates any missing parents.
		File new_dir = new File( Environment.getExternalStorageDirectory() + dirName );
		if( !new_dir.exists() )
		{
			new_dir.mkdirs();
		}
	}
	
	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog dialog;
		switch(id){
			case IDD_ERROR:
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(getString(R.string.error));
				builder.setMessage(getString(R.string.invalidfolder));
				builder.setNegativeButton("\ufffd\ufffd\ufffd", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Removing the dialog drops the cached instance, so the next showDialog
						// builds it again.
						removeDialog(IDD_ERROR);
					}
				});
				builder.setCancelable(true);
				dialog = builder.create();
				break;
			default:
				dialog = null;
		}
		return dialog;
	}
}
