/*
 * A ViewPager whose swiping can be switched off. When pagingEnabled is false, both touch hooks
 * return false without passing the event to ViewPager. An IllegalArgumentException from
 * ViewPager's own handling is printed and the event is reported as not consumed.
 */
package com.meltatra.longtunman.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            if (this.pagingEnabled) {
                return super.onInterceptTouchEvent(event);
            }
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            if (this.pagingEnabled) {
                return super.onTouchEvent(event);
            }
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }
        return false;
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }
}
