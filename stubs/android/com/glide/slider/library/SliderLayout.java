/*
 * Stand-in for com.glide.slider.library.SliderLayout (GlideSlider), which no package registry
 * serves: a pager of slides that turns to the next slide every few seconds until stopAutoCycle.
 * Only the members the app calls.
 */
package com.glide.slider.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.glide.slider.library.slidertypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

public class SliderLayout extends FrameLayout {

    private static final long CYCLE_DELAY = 4000;

    private final List<BaseSliderView> slides = new ArrayList<>();
    private final ViewPager pager;
    private final SlideAdapter adapter = new SlideAdapter();
    private boolean autoCycle = true;

    private final Runnable nextSlide = new Runnable() {
        @Override
        public void run() {
            if (autoCycle && slides.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % slides.size(), true);
                postDelayed(this, CYCLE_DELAY);
            }
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(adapter);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public <T extends BaseSliderView> void addSlider(T slide) {
        slides.add(slide);
        adapter.notifyDataSetChanged();
        restartCycle();
    }

    public void removeAllSliders() {
        slides.clear();
        adapter.notifyDataSetChanged();
        autoCycle = true;
    }

    public void stopAutoCycle() {
        autoCycle = false;
        removeCallbacks(nextSlide);
    }

    private void restartCycle() {
        removeCallbacks(nextSlide);
        if (autoCycle) {
            postDelayed(nextSlide, CYCLE_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextSlide);
        super.onDetachedFromWindow();
    }

    private class SlideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return slides.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = slides.get(position).getView();
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
