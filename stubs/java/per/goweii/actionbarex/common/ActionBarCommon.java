// Stand-in for ActionBarEx 3.x (not served by the registry): title bar with a back icon on the left, a centred title and a right text.
package per.goweii.actionbarex.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import per.goweii.actionbarex.ActionBarEx;

public class ActionBarCommon extends ActionBarEx {
    private final ImageView mLeftIconView;
    private final TextView mTitleTextView;
    private final TextView mRightTextView;

    public ActionBarCommon(Context context) {
        this(context, null);
    }

    public ActionBarCommon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /** The title may come from android:text; the left icon goes back unless the caller sets its own listener. */
    public ActionBarCommon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        int barHeight = (int) (48 * density);
        setMinimumHeight(barHeight);
        setBackgroundColor(Color.WHITE);

        mLeftIconView = new ImageView(context);
        int padding = (int) (12 * density);
        mLeftIconView.setPadding(padding, padding, padding, padding);
        mLeftIconView.setImageDrawable(backArrow(density));
        // The stub always wires the left icon to go back through the host activity, while the
        // library turns this on only through its own click-to-finish attribute.
        mLeftIconView.setOnClickListener(v -> {
            Activity activity = activityOf(getContext());
            if (activity != null) {
                activity.onBackPressed();
            }
        });
        addView(mLeftIconView, new LayoutParams(barHeight, barHeight, Gravity.START | Gravity.CENTER_VERTICAL));

        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.parseColor("#FF1C1C1C"));
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleTextView.setSingleLine(true);
        addView(mTitleTextView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mRightTextView = new TextView(context);
        mRightTextView.setTextColor(Color.parseColor("#FF1C1C1C"));
        mRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mRightTextView.setGravity(Gravity.CENTER);
        mRightTextView.setPadding(padding, 0, padding, 0);
        addView(mRightTextView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight,
                Gravity.END | Gravity.CENTER_VERTICAL));
        // No custom attributes here: the title comes from android:text, the right text from android:hint.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
            mTitleTextView.setText(a.getText(0));
            mRightTextView.setText(a.getText(1));
            a.recycle();
        }
    }

    private static ShapeDrawable backArrow(float density) {
        Path path = new Path();
        path.moveTo(15, 4);
        path.lineTo(7, 12);
        path.lineTo(15, 20);
        ShapeDrawable arrow = new ShapeDrawable(new PathShape(path, 24, 24));
        arrow.getPaint().setColor(Color.parseColor("#FF1C1C1C"));
        arrow.getPaint().setStyle(Paint.Style.STROKE);
        arrow.getPaint().setStrokeWidth(2);
        arrow.setIntrinsicWidth((int) (24 * density));
        arrow.setIntrinsicHeight((int) (24 * density));
        return arrow;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getLeftIconView() {
        return mLeftIconView;
    }

    public TextView getRightTextView() {
        return mRightTextView;
    }

    public ActionBarCommon setOnRightTextClickListener(OnActionBarChildClickListener listener) {
        mRightTextView.setOnClickListener(listener == null ? null : listener::onClick);
        return this;
    }
}
