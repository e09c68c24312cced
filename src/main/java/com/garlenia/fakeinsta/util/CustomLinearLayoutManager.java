/*
 * Provides a static factory for a follow-up hint listener, gated on the SIM country, and a
 * LinearLayoutManager whose onMeasure adds up its items' sizes so the list can size itself to its
 * content. onMeasure measures each position through measureChild. measureChild fills the shared
 * static measuredSizes array with width and height including margins, then recycles the view. A
 * dimension whose spec is exact keeps the given size instead of the measured total.
 */
package com.garlenia.fakeinsta.util;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import com.garlenia.fakeinsta.R;

import unnamed.FocusType;
import unnamed.FocusGravity;
import unnamed.HintGuard;
import unnamed.HintListener;
import unnamed.IntroView;
import unnamed.ShapeType;

/**
 * A LinearLayoutManager that sizes itself to its measured children unless the spec is exact.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {
    private static final String TAG = "CustomLinearLayoutManager";
    /**
     * A static scratch array shared by all instances: measureChild writes [width, height] and
     * onMeasure reads it right afterwards, so it only ever holds the last measured item.
     */
    private static int[] measuredSizes = new int[2];

    /**
     * Returns null while HintGuard reports active, for an empty SIM country, for "tr" in any
     * letter case, or if any step throws. Otherwise it returns a listener that, when the first
     * hint ends, shows a second circular hint on change_name_button with usage id "2".
     */
    public static HintListener createHintOverlay(final Activity  activity,
        RecyclerView.Recycler recycler, RecyclerView.State state,
        int widthSpec, int heightSpec) {

        try {
            if (HintGuard.isActive()) {
                return null;
            }

            // Shows the second hint on the change name button.
            HintListener listener = new HintListener() {
                @Override
                public void onHintDone(String id) {
                    new IntroView.Builder(activity)
                        .enableDotAnimation(false)
                        .setFocusGravity(FocusGravity.CENTER)
                        .setFocusType(FocusType.MINIMUM)
                        .setInfoText(activity.getString(R.string
                            .msg_change_num))
                        .setShape(ShapeType.CIRCLE)
                        .performClick(true)
                        .enableIcon(true)
                        .setTarget(activity.findViewById(R.id
                            .change_name_button))
                        .setUsageId("2")
                        .show();
                }
                };

            // The listener is only handed out for a known SIM country other than Turkey.
            final TelephonyManager teleMgr = (TelephonyManager) activity
                .getSystemService(Context.TELEPHONY_SERVICE);
            // getSimCountryIso gives an empty string when no country is known; a null result would
            // throw at the check below and end in the catch.
            String countryCode = teleMgr.getSimCountryIso();
            // E.g. "US" passes both checks and gets the listener, while "TR" fails the lowercase
            // comparison.
            if (!countryCode.equalsIgnoreCase("") && !countryCode.toLowerCase().equals
                ("tr")) {
                return listener;
            }
        } catch (Exception e) {}
        return null;
    }

    /**
     * Example: a vertical list with items measuring 100x40 and 80x60 gets height 40+60=100 and
     * width 100, taken from item 0 alone; an EXACTLY width spec of 320 gives 320x100. With zero
     * items, both totals stay 0 unless the specs are exact.
     */
    @Override
    public void onMeasure(final RecyclerView.Recycler recycler,
        final RecyclerView.State state, final int widthSpec, final int
        heightSpec) {

        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        int measuredWidth = 0;
        int measuredHeight = 0;

        // Measure the items and add up their sizes along the orientation.
        for (int i = 0; i < getItemCount(); i++) {

            // Measure the child
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec
                    .UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                measuredSizes);

            // This is a horizontal list
            if (getOrientation() == HORIZONTAL) {
                // Horizontal: the widths add up, and the height is taken from the first item
                // alone.
                measuredWidth = measuredWidth + measuredSizes[0];
                if (i == 0) {
                    measuredHeight = measuredSizes[1];
                }
            }
            // This is a vertical list
            else {
                // Vertical: the heights add up, and the width is taken from the first item alone.
                measuredHeight = measuredHeight + measuredSizes[1];
                if (i == 0) {
                    measuredWidth = measuredSizes[0];
                }
            }
        }

        // Use the measured dimensions unless the spec is exact
        final int dWidth = widthMode == View.MeasureSpec.EXACTLY ? widthSize :
            measuredWidth;
        // AT_MOST and UNSPECIFIED both use the measured total, which is not clamped to an AT_MOST
        // limit.
        final int dHeight = heightMode == View.MeasureSpec.EXACTLY ? heightSize :
            measuredHeight;
        setMeasuredDimension(dWidth, dHeight);
    }

    /**
     * Writes the size of one adapter position, margins included, into measuredDimension. If the
     * recycler returns null or any step throws, the array keeps its earlier values, and onMeasure
     * then counts the previous item's size again.
     */
    private void measureChild(RecyclerView.Recycler recycler, int position,
        int widthSpec, int heightSpec, int[] measuredDimension) {
        try {
            // View to measure
            View view = recycler.getViewForPosition(position);

            if (view == null) {
                return;
            }
            // The cast assumes the item's layout params are RecyclerView.LayoutParams, which the
            // margin reads below also need.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();

            // Measure with the list's padding
            int width;
            int height;
            // Combines the given spec, this manager's horizontal padding and the item's layout
            // width; e.g. a fixed lp.width of 48 yields EXACTLY 48.
            width = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), lp.width);
            height = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), lp.height);
            view.measure(width, height);

            // Measured size including margins
            measuredDimension[0] = view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            measuredDimension[1] = view.getMeasuredHeight() + lp.bottomMargin + lp.topMargin;

            // Recycle the view since we are just measuring
            recycler.recycleView(view);
            return;
        }

        catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Reachable only from subclasses and the same package. It calls the Context constructor with
     * null, which gives the default vertical, non-reversed layout.
     */
    protected CustomLinearLayoutManager() {
        super(null);
    }
}
