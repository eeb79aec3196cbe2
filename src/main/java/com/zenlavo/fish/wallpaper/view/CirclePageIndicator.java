/*
 * Draws a horizontally centred row of dots, one per page of a ViewPager, with the selected page's
 * dot filled and the others outlined. setViewPager stores the pager and the current page, and
 * hooks page selection and adapter data changes so that both trigger a redraw. onDraw reads the
 * adapter's count and currentPage on every pass, so nothing is drawn until a pager with an adapter
 * has been set.
 */
package com.zenlavo.fish.wallpaper.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of the followed ViewPager; the current page's dot is filled.
 */
public class CirclePageIndicator extends View {

    /**
     * Four density-independent pixels converted to pixels; at density 2 this is 8 px, which gives
     * a 4 px stroke and 24 px between dot centres.
     */
    private final float radius = 4 * getResources().getDisplayMetrics().density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentPage;

    {
        paint.setColor(Color.DKGRAY);
        // An outlined dot's stroke reaches half its width past the radius, so onMeasure adds this
        // width to the height.
        paint.setStrokeWidth(radius / 2);
    }

    /**
     * Redraws whenever the adapter reports a change, since the number of pages may have changed.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidate();
        }
    };

    public CirclePageIndicator(Context context) {
        super(context);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        currentPage = pager.getCurrentItem();
        if (pager.getAdapter() != null) pager.getAdapter().registerDataSetObserver(dataObserver);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sized to fit the dots: with radius 8 and stroke 4 the height is ceil(20) = 20 px plus
        // vertical padding, capped by the parent's spec. The width is whatever the parent offers.
        int height = (int) Math.ceil(2 * radius + paint.getStrokeWidth()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null || viewPager.getAdapter() == null) return;
        int count = viewPager.getAdapter().getCount();
        float gap = 3 * radius;
        // The x of the first centre, chosen so the row is centred. With width 200, 3 pages and gap
        // 24 it is (200 - 48) / 2 = 76, giving centres at 76, 100 and 124. Horizontal padding is
        // not included.
        float x = (getWidth() - (count - 1) * gap) / 2f;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            // One Paint is shared by every dot, so its style is set before each circle.
            paint.setStyle(i == currentPage ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(x + i * gap, y, radius, paint);
        }
    }
}
