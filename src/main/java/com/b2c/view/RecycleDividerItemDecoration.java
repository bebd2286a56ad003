/*
 * Draws a divider line of at least one pixel under each RecyclerView row except the last.
 * getItemOffsets reserves that height below those rows, and onDraw paints a rectangle into the
 * reserved space. Both use the same position test, so space and line always match.
 */
package com.b2c.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.b2c.R;

/**
 * A thin line below every row but the last.
 */
public class RecycleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mHeight;

    public RecycleDividerItemDecoration(Context context) {
        mPaint.setColor(ContextCompat.getColor(context, R.color.colorDivider));
        // One dp rounded to pixels and never below 1; e.g. a density of 2.75 gives 3 px.
        mHeight = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with NO_POSITION gets no space. The last row is at item count minus 1, so it gets
        // no space either.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1)
            outRect.set(0, 0, 0, mHeight);
        else
            outRect.setEmpty();
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Lines span the list's width inside its horizontal padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1)
                continue;
            // Starts below the child's bottom margin, where getItemOffsets left room.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            canvas.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }
}
