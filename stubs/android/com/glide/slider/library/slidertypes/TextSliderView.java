/*
 * Stand-in for com.glide.slider.library.slidertypes.TextSliderView (GlideSlider), which no
 * package registry serves: a slide that shows its image with its title (description) below.
 */
package com.glide.slider.library.slidertypes;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TextSliderView extends DefaultSliderView {

    public TextSliderView(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        FrameLayout slide = (FrameLayout) super.createView();
        TextView title = new TextView(getContext());
        title.setText(getDescription());
        title.setTextColor(Color.WHITE);
        title.setBackgroundColor(0x77000000);
        title.setPadding(16, 8, 16, 8);
        slide.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return slide;
    }
}
