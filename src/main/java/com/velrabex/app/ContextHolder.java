/*
 * The constructor accepts a Context and ignores it, and the class keeps no state.
 */
package com.velrabex.app;

import android.content.Context;

public class ContextHolder {

    public ContextHolder(Context context) {
    }
}
