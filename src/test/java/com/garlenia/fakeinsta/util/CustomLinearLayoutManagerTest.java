/*
 * Checks that CustomLinearLayoutManager measures a RecyclerView to fit its items. Two fixed-size
 * items of different heights are used, and the test expects the list to take their combined
 * height. The adapter hands out items whose height is their view type, and the manager's onMeasure
 * is called directly after a normal measure pass.
 */
package com.garlenia.fakeinsta.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.garlenia.fakeinsta.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class CustomLinearLayoutManagerTest extends AppTestBase {

    @Test
    public void wrapsTheSummedHeightsOfItemsOfDifferentSizes() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int height) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(300, height));
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemViewType(int position) {
                // Item 0 is 100 px tall and item 1 is 120 px, so the expected height is 100 + 120
                // = 220.
                return position == 0 ? 100 : 120;
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        CustomLinearLayoutManager layout = new CustomLinearLayoutManager();
        list.setLayoutManager(layout);
        // An AT_MOST bound of 1000 leaves the list free to wrap, since 300 × 220 fits inside it.
        int spec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST);
        list.measure(spec, spec);

        layout.onMeasure(list.new Recycler(), new RecyclerView.State(), spec, spec);

        assertEquals(300, list.getMeasuredWidth());
        // The width is 300, the items' fixed width, not the 1000 bound.
        assertEquals(220, list.getMeasuredHeight());
    }
}
