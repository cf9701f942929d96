/*
 * A ViewPager that shows neighbouring pages at its padded edges, scales each page by how near it
 * is to the centre, can fade side pages, and moves to the next page on a timer. The constructor
 * wires this up: it pads the pager, registers itself as page transformer, adds a
 * PageChangeListener, posts the first AutoPlayTask and, through reflection, puts in a
 * DurationScroller so each scroll lasts a fixed time. transformPage reads pageMargin, baseOffset,
 * animationEnabled, fadeEnabled and fadeFactor each time the pager scrolls, while AutoPlayTask
 * reads autoPlay and autoPlayInterval on each run and then reposts itself.
 */
package com.tz.gg.zz.cardscreen.flipviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import app.lottie.codec.Base64Decoder;
import lib.util.common.base.tools.log.LogUtils;
import shared.strings.StringDecoder;

public class FlipViewPager extends ViewPager implements ViewPager.PageTransformer {

    /**
     * Margin in pixels, used as the pager's padding on all four sides; a third of it becomes each
     * page's padding in transformPage, and a value of 0 turns the transform off.
     */
    public int pageMargin;

    /**
     * Raw position of the centred page, taken from the first position strictly between 0 and 1
     * that transformPage sees; it is assigned only while still 0, so it is learned once, and it
     * also sets the extra scale of the centred page.
     */
    public float baseOffset = 0;
    public boolean animationEnabled = true;
    public boolean fadeEnabled = false;
    /**
     * Lowest alpha a faded page gets; it applies only while fadeEnabled is true.
     */
    public float fadeFactor = 0.5f;

    public boolean autoPlay = true;
    /**
     * Milliseconds, used both as the delay before the first advance and as the gap between later
     * advances.
     */
    public long autoPlayInterval = 6000;
    public FlipViewPager.AutoPlayTask autoPlayTask;

    public FlipViewPager(Context context) {
        this(context, null);
    }

    public FlipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Children may draw outside their bounds, so pages scaled above 1 are not cut off, and
        // four pages on each side stay attached so the neighbours showing through the padding
        // still get transformed.
        setClipChildren(false);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        setPageTransformer(false, this);
        setOffscreenPageLimit(4);

        // 15dp in pixels, e.g. 45 at a density of 3, which gives a page padding of 15 in
        // transformPage.
        pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());

        setPadding(pageMargin, pageMargin, pageMargin, pageMargin);

        this.addOnPageChangeListener(new PageChangeListener());

        autoPlayTask = new AutoPlayTask();
        // The only place this class posts the task; once onDetachedFromWindow removes it, or a run
        // finds autoPlay false, nothing in this class starts it again.
        postDelayed(autoPlayTask, autoPlayInterval);


        // Replaces a declared ViewPager field, named by the decoded string, with a linear
        // DurationScroller; if the lookup or the assignment throws, the trace is printed and the
        // pager keeps its current field value.
        try {
            Field mScroller = ViewPager.class.getDeclaredField(Base64Decoder.decodeBase64(new byte[]{},75));
            mScroller.setAccessible(true);

            FlipViewPager.DurationScroller scroller = new FlipViewPager.DurationScroller(context, new LinearInterpolator());
            scroller.mDuration = 500; // 500ms 的滑动效果
            mScroller.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取适配器中的条目个数，没有适配器时返回0
     */
    public int getItemCount() {
        return getAdapter() == null ? 0 : getAdapter().getCount();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Drops the pending advance so the task neither runs nor reposts against a detached view.
        removeCallbacks(autoPlayTask);
    }

    @Override
    public void transformPage(View page, float position) {

        if (pageMargin > 0 && animationEnabled) {
            int padding = (int) pageMargin / 3;
            page.setPadding(padding, padding, padding, padding);

            if (baseOffset == 0 && position > 0 && position < 1) {
                baseOffset = position;
            }

            // Shifting by baseOffset puts the centred page at 0. For example, with baseOffset 0.1
            // a raw 0.6 becomes 0.5, giving scale 1 + 0.1 × 0.5 = 1.05 and, with fading on and
            // fadeFactor 0.5, alpha max(0.5, 0.5) = 0.5; a raw 0.1 becomes 0 and takes the full
            // 1.1 scale.
            position = position - baseOffset;
            float positionAbs = Math.abs(position);

            // Pages a whole page or more away keep the scale they last got; only their alpha
            // changes, and only when fading is on.
            if (position <= -1 || position >= 1) {
                if (fadeEnabled) {
                    page.setAlpha(fadeFactor);
                }
            } else if (position == 0) {
                page.setScaleX(1 + baseOffset);
                page.setScaleY(1 + baseOffset);
                page.setAlpha(1);
            } else {
                page.setScaleX(1 + baseOffset * (1 - positionAbs));
                page.setScaleY(1 + baseOffset * (1 - positionAbs));
                if (fadeEnabled) {
                    page.setAlpha(Math.max(fadeFactor, 1 - positionAbs));
                }
            }
        }
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
    }

    public void setFadeFactor(float fadeFactor) {
        this.fadeFactor = fadeFactor;
    }

    /**
     * Does not call the ViewPager version, so no gap is added between pages; the margin only
     * becomes padding here and in transformPage.
     */
    @Override
    public void setPageMargin(int marginPixels) {
        pageMargin = marginPixels;
        setPadding(pageMargin, pageMargin, pageMargin, pageMargin);
    }

    public class PageChangeListener implements OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            // One-way switch: clipping to padding is turned off on the first visit to index 1, and
            // nothing here turns it back on.
            if (position == 1) {
                // clipToPadding is true when index = 0, which cause first page can't touch.
                setClipToPadding(false);
            }
        }
    }

    public class AutoPlayTask implements Runnable {
        @Override
        public void run() {
            LogUtils.log(StringDecoder.decodeBytes(new byte[]{},62));
            // When autoPlay is false the task returns without reposting, which ends the loop.
            if (autoPlay) {
                final int itemCount = getItemCount();
                // With no items the task only waits and retries, so an adapter set later still
                // gets auto-play.
                if (itemCount == 0) {
                    FlipViewPager.this.postDelayed(autoPlayTask, autoPlayInterval);
                    return;
                }
                // Wraps to the first page, e.g. with 5 items a current index of 4 gives (4 + 1) %
                // 5 = 0.
                int nextItem = (getCurrentItem() + 1) % itemCount;
                setCurrentItem(nextItem);
                FlipViewPager.this.postDelayed(autoPlayTask, autoPlayInterval);
            }
        }
    }

    /**
     * Scroller whose two start calls ignore the caller's duration and always use mDuration, so
     * every scroll it runs has one fixed length.
     */
    public class DurationScroller extends Scroller {
        //滑动时长
        public int mDuration = 250;

        public DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        }
    }
}
