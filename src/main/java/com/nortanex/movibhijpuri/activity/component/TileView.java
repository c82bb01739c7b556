/*
 * The constructor builds the whole tile in code, with the image and the title inside one vertical
 * layout, and only the (Context, AttributeSet) constructor exists. The setters forward to the
 * inner views or to the card itself.
 */
package com.nortanex.movibhijpuri.activity.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * A home screen tile: an image above a title, on a card whose background colour can be changed.
 */
public class TileView extends CardView {

    private final ImageView imageView;
    private final TextView titleView;

    public TileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Makes the card itself take clicks; the home screen test taps a tile through
        // performClick.
        setClickable(true);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        imageView = new ImageView(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.BLACK);
        // Added in this order, the image sits above the title.
        content.addView(imageView);
        content.addView(titleView);
        addView(content);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }

    /**
     * @param colorRes a colour resource id, such as R.color.seekbar_progress
     */
    public void setCardViewBg(int colorRes) {
        // colorRes is resolved through getResources(), so it must be a colour resource id; passing
        // a colour value instead would be looked up as if it were an id.
        setBackgroundColor(getResources().getColor(colorRes));
    }
}
