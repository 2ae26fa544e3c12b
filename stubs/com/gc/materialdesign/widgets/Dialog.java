/*
 * Stand-in for the outside widget library's Dialog, which no registry serves: a plain dialog
 * with a title, a message, and Cancel and Accept buttons whose taps go to the given listeners.
 */
package com.gc.materialdesign.widgets;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Dialog extends android.app.Dialog {
	private final Button buttonAccept;
	private final Button buttonCancel;

	public Dialog(Context context, String title, String message) {
		super(context);
		setTitle(title);
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		TextView messageView = new TextView(context);
		messageView.setText(message);
		content.addView(messageView);
		LinearLayout buttons = new LinearLayout(context);
		buttonCancel = new Button(context);
		buttonCancel.setText("Cancel");
		buttons.addView(buttonCancel);
		buttonAccept = new Button(context);
		buttonAccept.setText("Accept");
		buttons.addView(buttonAccept);
		content.addView(buttons);
		setContentView(content);
	}

	public void setOnAcceptButtonClickListener(View.OnClickListener listener) {
		// A tap here only runs the listener; the library's Dialog dismisses itself first.
		buttonAccept.setOnClickListener(listener);
	}

	public void setOnCancelButtonClickListener(View.OnClickListener listener) {
		buttonCancel.setOnClickListener(listener);
	}
}
