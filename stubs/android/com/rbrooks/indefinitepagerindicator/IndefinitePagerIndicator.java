// Stand-in for the IndefinitePagerIndicator library, which no package registry serves: a row of
// dots, one per item of the attached RecyclerView, the first visible item's dot darker.
package com.rbrooks.indefinitepagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class IndefinitePagerIndicator extends View {

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecyclerView recyclerView;

    public IndefinitePagerIndicator(Context context) {
        super(context);
        init();
    }

    public IndefinitePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        dotPaint.setColor(Color.LTGRAY);
        selectedDotPaint.setColor(Color.DKGRAY);
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return;
        }
        int count = recyclerView.getAdapter().getItemCount();
        if (count == 0) {
            return;
        }
        int selected = 0;
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            selected = ((LinearLayoutManager) recyclerView.getLayoutManager())
                    .findFirstVisibleItemPosition();
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density;
        float spacing = 10 * density;
        // Unlike the library, which keeps a set number of dots and shrinks the ones at the edges
        // as the selection moves, this stub draws equal dots up to as many as fit 10 dp apart, and
        // past them keeps the last dot dark.
        int fitting = Math.max(1, (int) (getWidth() / spacing));
        int shown = Math.min(count, fitting);
        float startX = (getWidth() - (shown - 1) * spacing) / 2f;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < shown; i++) {
            canvas.drawCircle(startX + i * spacing, centerY, radius,
                    i == Math.min(selected, shown - 1) ? selectedDotPaint : dotPaint);
        }
    }
}
