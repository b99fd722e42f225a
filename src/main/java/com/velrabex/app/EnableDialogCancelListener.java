package com.velrabex.app;

import android.content.DialogInterface;

/**
 * Cancel handler for the enable-WebView dialog; it only dismisses the dialog.
 */
public final class EnableDialogCancelListener
    implements DialogInterface.OnClickListener {

  EnableDialogCancelListener() {
  }

  @Override
  public final void onClick(DialogInterface dialog, int id) {
    // Nothing to do; the dialog closes on its own.
  }
}
