/*
 * Password box that draws its own frame, divider lines and one filled dot per typed character
 * across a fixed number of cells, in place of the EditText's normal drawing. Text changes go
 * through addPassword and deleteLastPassword. These cap the length, mirror the value into pwd and
 * notify a listener when the box becomes full. Sizes and colors come from the PasswordEditText
 * styleable attributes and fall back to the dp defaults in the fields.
 */
package com.obvonor.dianxuan.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.obvonor.dianxuan.R;

//密码框
public class PasswordView extends AppCompatEditText {
    /**
     * Sets the divider count, the cell width and the full-length check in addPassword.
     */
    private int mPasswordNumber = 6;// 密码个数
    //默认颜色
    private int mBgColor = Color.parseColor("#d1d2d6");
    /**
     * Size defaults here are in dp; initAttributeSet turns every size field into pixels.
     */
    private int mBgSize = 1;
    private int mBgCorner = 0;
    /**
     * Defaults to the background color, and the password color in turn defaults to whatever
     * divider color is resolved.
     */
    private int mDivisionLineColor = mBgColor;
    private int mDivisionLineSize = 1;
    private int mPasswordColor = mBgColor;

    private Paint mPaint;

    private int mPasswordRadius = 4;
    private int mPasswordItemWidth;

    IOnPasswordFullListener onPasswordFullListener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        initAttributeSet(context, attrs);
        // 密码输入类型，隐藏光标
        setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setCursorVisible(false);
    }

    private void initAttributeSet(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PasswordEditText);
        // Defaults are converted from dp before being passed as fallbacks, so the 4dp dot radius
        // becomes 12px at density 3.
        mDivisionLineSize = (int) typedArray.getDimension(R.styleable.PasswordEditText_divisionLineSize, dip2px(mDivisionLineSize));
        mPasswordRadius = (int) typedArray.getDimension(R.styleable.PasswordEditText_passwordRadius, dip2px(mPasswordRadius));
        mBgSize = (int) typedArray.getDimension(R.styleable.PasswordEditText_bgSize, dip2px(mBgSize));
        // Corner defaults to 0px, which keeps square corners in drawBg.
        mBgCorner = (int)typedArray.getDimension(R.styleable.PasswordEditText_bgCorner,0);

        mBgColor = typedArray.getColor(R.styleable.PasswordEditText_bgColor, mBgColor);
        /**
         * 默认密码颜色和分割线颜色相同
         */
        mDivisionLineColor = typedArray.getColor(R.styleable.PasswordEditText_divisionLineColor, mDivisionLineColor);
        mPasswordColor = typedArray.getColor(R.styleable.PasswordEditText_passwordColor, mDivisionLineColor);
        typedArray.recycle();
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
    }

    private int dip2px(int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }

    /**
     * super.onDraw is not called, so the EditText's own text never appears. Only the frame, the
     * dividers and the dots are drawn, in that order.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // 每个密码格的宽度
        mPasswordItemWidth = (getWidth() - (mPasswordNumber - 1) * mDivisionLineSize) / mPasswordNumber;
        // For a 600px-wide view with 3px dividers, each cell is (600 - 5*3)/6 = 97px by integer
        // division. The frame stroke is not subtracted.
        drawBg(canvas);
        drawDivisionLine(canvas);
        drawHidePassword(canvas);
    }

    /**
     * 画背景
     * @param canvas
     */
    private void drawBg(Canvas canvas) {
        mPaint.setColor(mBgColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mBgSize);
        // The rectangle is inset by the stroke width on every side so the frame stays inside the
        // view.
        RectF rect = new RectF(mBgSize, mBgSize, getWidth() - mBgSize, getHeight() - mBgSize);
        if (mBgCorner == 0){
            canvas.drawRect(rect, mPaint);
        }else {
            canvas.drawRoundRect(rect, mBgCorner, mBgCorner, mPaint);
        }

    }

    /**
     * 画隐藏的密码
     * @param canvas
     */
    private void drawHidePassword(Canvas canvas) {
        // One dot is drawn per character of the current text, whatever the characters are.
        int length = getText().length();
        mPaint.setColor(mPasswordColor);
        // The paint is shared, so color and style are set again here; FILL gives solid dots.
        mPaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < length; i++) {
            // Dot centres step by one cell plus one divider: with 97px cells, 3px dividers and a
            // 1px frame, the dot for i=2 sits at 97*2 + 3*2 + 48 + 1 = 249px.
            int cx = mPasswordItemWidth * i + mDivisionLineSize * i + mPasswordItemWidth / 2+mBgSize;
            int cy = getHeight() / 2;
            canvas.drawCircle(cx, cy, mPasswordRadius, mPaint);
        }
    }

    //分割线
    private void drawDivisionLine(Canvas canvas) {
        mPaint.setStrokeWidth(mDivisionLineSize);
        mPaint.setColor(mDivisionLineColor);

        for (int i = 0; i < mPasswordNumber - 1; i++) {
            // Line i sits right after cell i+1; with the same numbers the first line is at 97 + 3
            // + 1 = 101px.
            float startX = mPasswordItemWidth * (i + 1) + mDivisionLineSize * (i + 1)+mBgSize;
            float stopX = startX;
            float startY = mBgSize;
            float stopY = getHeight() - mBgSize;
            canvas.drawLine(startX, startY, stopX, stopY, mPaint);
        }
    }

    /**
     * 加入密码
     */
    public void addPassword(String item) {
        // Works from the trimmed current text, so leading and trailing spaces are dropped.
        String psd = getText().toString().trim();
        psd += item;
        // Input that would exceed the cell count is ignored entirely, and text and pwd stay
        // unchanged.
        if (psd.length() > mPasswordNumber) {
            return;
        }
        if (psd.length() == mPasswordNumber) {
            // The listener is called before setText, so during the callback getPwd and the shown
            // text still hold the previous value.
            if (null != onPasswordFullListener)
                onPasswordFullListener.onPasswordFull(psd);
        }
        setText(psd);
        // pwd is updated here and in deleteLastPassword, so getPwd follows the shown text.
        pwd = psd;
    }

    public String getPwd() {
        return pwd;
    }

    /**
     * Empty until the first addPassword or deleteLastPassword; text set by other means is not
     * reflected here.
     */
    private String pwd  = "";

    /**
     * 删除密码
     */
    public void deleteLastPassword() {
        String psd = getText().toString().trim();
        // Deleting from an empty box does nothing.
        if (TextUtils.isEmpty(psd)) {
            return;
        }
        psd = psd.substring(0, psd.length() - 1);
        setText(psd);
        pwd = psd;
    }

    public void setOnPasswordFullListener(IOnPasswordFullListener onPasswordFullListener) {
        this.onPasswordFullListener = onPasswordFullListener;
    }

    public interface IOnPasswordFullListener {
        void onPasswordFull(String psd) ;
    }
}
