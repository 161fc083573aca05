/*
 * Static helpers that build and immediately show alert dialogs with a resource title and a text
 * message: a plain alert, a one-button confirmation and a two-button choice.
 */
package com.selrovik.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogHelper {
	
	/**
	 * The OK button has no listener, so pressing it only dismisses the dialog.
	 */
	public static void showAlert(Context context,int title,String message){
		new AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(title)
				.setPositiveButton(android.R.string.ok, null)
				.setMessage(message)
				.create()
				.show(); 
	}
	
	/**
	 * setCancelable(false) keeps the back key from dismissing the dialog, so the caller's button
	 * must be pressed.
	 */
	public static void showConfirm(Context context,int title,String message,CharSequence text,DialogInterface.OnClickListener listener){
		new android.app.AlertDialog.Builder(context)
	       .setTitle(title)
	       .setPositiveButton(text,listener)
	       .setMessage(message)
	       .setCancelable(false)
           .create()
           .show(); 
	}
	
	public static void showTwoButtonDialog(Context context,int title,String message,CharSequence ok,DialogInterface.OnClickListener okListener,CharSequence cancel,DialogInterface.OnClickListener cancelListener){
		new android.app.AlertDialog.Builder(context)
	       .setTitle(title)
	       .setPositiveButton(ok,okListener)
	       .setNegativeButton(cancel, cancelListener)
	       .setMessage(message)
	       .setCancelable(false)
           .create()
           .show(); 
	}

}
