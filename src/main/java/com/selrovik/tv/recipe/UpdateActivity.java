/*
 * Offers an app update. It shows the feature text from the feture extra, keeps the url extra as
 * downloadUrl and the external storage root as savePath, and leaves the update button to
 * UpdateClickListener. progressBar, downloadUrl, savePath and downloadTask are package-visible,
 * and showSuccessDialog and showFailureDialog report the outcome. A download task that is still
 * running is cancelled when the screen is destroyed.
 */
package com.selrovik.tv.recipe;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selrovik.listener.FinishOnClickListener;
import com.selrovik.util.DialogHelper;
import com.selrovik.tv.recipe.download.FileDownloadTask;

import java.io.File;

public class UpdateActivity extends Activity {
	
	ProgressBar progressBar;
	String downloadUrl;
	String savePath;
	FileDownloadTask downloadTask;

	private TextView featureTv;
	private Button updateBtn;
	private Button cancelBtn;
	
	private View.OnClickListener clickListener = new UpdateClickListener(this);
	
	final void showSuccessDialog() {
		 // The success dialog's OK button goes to DownloadSuccessListener, which is given this
		 // activity.
		 DownloadSuccessListener okListener = new DownloadSuccessListener(this);
		 DialogHelper.showConfirm(this,
				 				  R.string.app_name,
				 				  this.getString(R.string.download_success),
				 				  this.getString(R.string.ok),
				 				  okListener); 
	}
	
	/**
	 * reason must be a string resource id for getString. The alert is shown and the activity then
	 * finishes straight away.
	 */
	final void showFailureDialog(int reason) {
		DialogHelper.showAlert(this,
							   R.string.update_dialog_down_failure, 
						       this.getString(reason));
		finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {        
		super.onCreate(savedInstanceState);        
		
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.update);
        
		com.b.a.a_2.a(false);
		com.b.a.a_2.d(this);
		com.b.a.a_2.c(this);
		com.b.a.a_2.a(6000L);
               
        featureTv = (TextView) this.findViewById(R.id.update_tv);
        
        updateBtn = (Button) this.findViewById(R.id.update_btn);
        progressBar = (ProgressBar) this.findViewById(R.id.update_pb);        
        
        cancelBtn = (Button) this.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(new FinishOnClickListener(this));
        
        Bundle bundle = this.getIntent().getExtras();
        String feature = bundle.getString("feture");
        
        featureTv.setText(feature);
        
        downloadUrl = bundle.getString("url");
        // Ends with a separator so that a file name can be appended directly.
        savePath = Environment.getExternalStorageDirectory() + File.separator;
        
        updateBtn.setOnClickListener(clickListener);       
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// downloadTask stays null until something assigns it. Cancelling with interruption happens
		// only for a task that exists and is not already cancelled.
		if(downloadTask != null && !downloadTask.isCancelled()) {
			downloadTask.cancel(true);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		com.b.a.a_2.a(this);       
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		com.b.a.a_2.b(this);
	}
	
}
