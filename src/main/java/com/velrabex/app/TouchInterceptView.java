/*
 * A frame layout that hands each touch event reaching onInterceptTouchEvent to an optional
 * listener but never intercepts, so child views still receive every event.
 */
package com.velrabex.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class TouchInterceptView extends FrameLayout {
  private View.OnTouchListener touchListener;

  public TouchInterceptView(Context context) {
    super(context);
  }

  public TouchInterceptView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TouchInterceptView(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {

    if (touchListener != null) {
      touchListener.onTouch(this, ev);
    }

    // The listener's return value is ignored; dispatch to children is unchanged whatever it
    // returns.
    return false;//no intercept
  }

  public void setOnInterceptTouchListener(View.OnTouchListener listener) {
    touchListener = listener;
  }
}
