package com.b2c.view;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * For a horizontal stack of avatars: each item after the first slides under the previous one.
 */
public class RecycleOverlapItemDecoration extends RecyclerView.ItemDecoration {

    private static final int OVERLAP_DP = 10;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            int overlap = Math.round(OVERLAP_DP * Resources.getSystem().getDisplayMetrics().density);
            outRect.set(-overlap, 0, 0, 0);
        } else {
            outRect.setEmpty();
        }
    }
}
