package com.velrabex.app;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

// Shrinks the pages beside the current one vertically
public final class ScalePageTransformer implements ViewPager2.PageTransformer {
    ScalePageTransformer() {}

    @Override
    public void transformPage(View page, float position) {
        // The centre page is at 1.0, one page away 0.85, two pages away 0.70.
        page.setScaleY(0.85F + (1 - Math.abs(position)) * 0.15F);
    }
}
