/*
 * A RelativeLayout that forces its measured size to a width:height ratio. The ratio comes from the
 * aspect_width and aspect_height XML attributes, or from setAspectRatio. With the context-only or
 * three-argument constructors it starts at 0, and onMeasure then measures normally.
 */
package com.meltatra.longtunman.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class AspectRatioView extends RelativeLayout{

    private int aspectWidth;
    private int aspectHeight;

    public AspectRatioView(Context context) {
        super(context);
        this.aspectWidth = 0;
        this.aspectHeight = 0;
    }

    public AspectRatioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AspectRatioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A missing attribute reads as 1, so a view declared without either attribute is measured
        // square.
        this.aspectWidth = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "aspect_width", 1);
        this.aspectHeight = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "aspect_height", 1);
    }

    public int[] computeSize(int widthMeasureSpec, int heightMeasureSpec) {

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Example with a 4:3 ratio and specs of 400 wide by 900 high: finalWidth = 900*4/3 = 1200
        // and finalHeight = 400*3/4 = 300, so a WRAP_CONTENT width gives 1200x900 and any other
        // width gives 400x300; integer division truncates. onMeasure only calls this when both
        // ratio parts are non-zero.
        int finalWidth = (height * aspectWidth) / aspectHeight;
        int finalHeight = (width * aspectHeight) / aspectWidth;
        boolean wrapsWidth = getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT;
        if (wrapsWidth) {
            width = finalWidth;
        } else {
            height = finalHeight;
        }

        return new int[] {width, height};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        //If aspect is not initialized do not setup
        if (aspectWidth == 0 || aspectHeight == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int[] size = computeSize(widthMeasureSpec, heightMeasureSpec);
            // Both sizes are passed as EXACTLY so the layout takes exactly the computed size.
            super.onMeasure(MeasureSpec.makeMeasureSpec(size[0], MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size[1], MeasureSpec.EXACTLY));
        }
    }

    public void setAspectRatio(int aspectWidth, int aspectHeight) {
        this.aspectWidth = aspectWidth;
        this.aspectHeight = aspectHeight;
        // Asks for a new measure pass so that the new ratio takes effect.
        requestLayout();
    }

}
