// Stand-in for the intro-overlay library's view and its Builder (IntroView, IntroView.Builder).
// show() lays a plain dark overlay with the info text over the activity, once per usage id;
// a tap removes it.
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A full-window, semi-transparent dark overlay showing the info text in white. A tap anywhere
 * removes it, records its usage id so it is not shown again, clicks the target when the builder
 * asked for that, then tells the listener. Dots, icon, focus shape and size and the fade are
 * accepted by the builder but this plain overlay draws none of them; the focus gravity aligns the
 * text.
 */
public class IntroView extends FrameLayout {

    private static final String SHOWN_KEY_PREFIX = "intro_view_shown_";

    private final String usageId;
    private final View target;
    private final boolean performClick;
    private final HintListener listener;

    private IntroView(Activity activity, Builder builder) {
        super(activity);
        this.usageId = builder.usageId;
        this.target = builder.target;
        this.performClick = builder.performClick;
        this.listener = builder.listener;

        setBackgroundColor(0xCC000000);
        setClickable(true);

        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                activity.getResources().getDisplayMetrics());
        TextView infoView = new TextView(activity);
        infoView.setText(builder.infoText);
        infoView.setTextColor(Color.WHITE);
        infoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        infoView.setPadding(padding, padding, padding, padding);
        if (builder.focusGravity == FocusGravity.LEFT) {
            infoView.setGravity(Gravity.LEFT);
        } else if (builder.focusGravity == FocusGravity.RIGHT) {
            infoView.setGravity(Gravity.RIGHT);
        } else {
            infoView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        addView(infoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private static String shownKey(String usageId) {
        return SHOWN_KEY_PREFIX + usageId;
    }

    /**
     * Removes the overlay and records the usage id; then clicks the target if asked and calls the
     * listener. A second tap on an overlay already removed does nothing.
     */
    private void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        parent.removeView(this);
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                .putBoolean(shownKey(usageId), true).apply();
        if (performClick && target != null) {
            target.performClick();
        }
        if (listener != null) {
            listener.onHintDone(usageId);
        }
    }

    public static class Builder {

        private final Activity activity;
        private CharSequence infoText;
        private FocusGravity focusGravity = FocusGravity.CENTER;
        private View target;
        private boolean performClick;
        private String usageId;
        private HintListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** Accepted; the plain overlay draws no dots. */
        public Builder enableDotAnimation(boolean enabled) {
            return this;
        }

        public Builder setFocusGravity(FocusGravity focusGravity) {
            this.focusGravity = focusGravity;
            return this;
        }

        /** Accepted; the plain overlay draws no focus area. */
        public Builder setFocusType(FocusType focusType) {
            return this;
        }

        /** Accepted; the plain overlay appears without a fade. */
        public Builder enableFadeAnimation(boolean enabled) {
            return this;
        }

        public Builder setInfoText(CharSequence infoText) {
            this.infoText = infoText;
            return this;
        }

        /** Accepted; the plain overlay draws no focus shape. */
        public Builder setShape(ShapeType shape) {
            return this;
        }

        /** When true, dismissing the overlay also clicks the target. */
        public Builder performClick(boolean performClick) {
            this.performClick = performClick;
            return this;
        }

        public Builder setTarget(View target) {
            this.target = target;
            return this;
        }

        /** Accepted; a tap anywhere on the plain overlay dismisses it. */
        public Builder dismissOnTouch(boolean dismissOnTouch) {
            return this;
        }

        public Builder setUsageId(String usageId) {
            this.usageId = usageId;
            return this;
        }

        /** Accepted; the plain overlay shows no icon. */
        public Builder enableIcon(boolean enabled) {
            return this;
        }

        public Builder setListener(HintListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Adds the overlay over the activity's window, unless the overlay with this usage id was
         * dismissed before (recorded in the activity's default SharedPreferences).
         */
        public void show() {
            if (PreferenceManager.getDefaultSharedPreferences(activity)
                    .getBoolean(shownKey(usageId), false)) {
                return;
            }
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            decorView.addView(new IntroView(activity, this), new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
