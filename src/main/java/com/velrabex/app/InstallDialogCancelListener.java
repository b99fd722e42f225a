package com.velrabex.app;

import android.content.DialogInterface;

/**
 * Cancel handler for the install-WebView dialog; it only dismisses the dialog.
 */
public final class InstallDialogCancelListener
    implements DialogInterface.OnClickListener {

  InstallDialogCancelListener() {
  }

  @Override
  public final void onClick(DialogInterface dialog, int id) {
    // Nothing to do; the dialog closes on its own.
  }
}
