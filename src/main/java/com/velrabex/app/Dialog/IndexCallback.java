/*
 * Callback that reports one selected position as an int index.
 */
package com.velrabex.app.Dialog;

public interface IndexCallback {

    void onIndexSelected(int index);
}
