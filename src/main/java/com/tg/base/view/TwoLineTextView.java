/*
 * A linear layout that inflates two text views and styles them from XML: a first line that
 * getTextNum reads back as a number, and a second label line. Resource colors and sizes serve as
 * defaults that XML attributes may override, and bindViews applies them once after inflation.
 * Callers reach the views through getters or set the texts afterwards.
 */
package com.tg.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hudong.qianmeng.R;

public class TwoLineTextView extends LinearLayout {
    private TextView firstTextView;
    private TextView secondTextView;
    private float margin;
    private int firstTextColor;
    private int secondTextColor;
    private String firstText;
    private String secondText;
    private float firstTextSize;
    private float secondTextSize;

    public TwoLineTextView(Context context) {
        this(context, null);
    }

    public TwoLineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_two_line, this, true);
        // Resource values are read first so each getColor or getDimension below can use them as
        // fallbacks.
        firstTextColor = context.getResources().getColor(R.color.black_60);
        secondTextColor = context.getResources().getColor(R.color.black_40);
        firstTextSize = context.getResources().getDimension(R.dimen.sp13);
        secondTextSize = context.getResources().getDimension(R.dimen.sp12);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TwoLineTextView);
        firstTextColor = typedArray.getColor(R.styleable.TwoLineTextView_firstTextColor, firstTextColor);
        secondTextColor = typedArray.getColor(R.styleable.TwoLineTextView_secondTextColor, secondTextColor);
        firstTextSize = typedArray.getDimension(R.styleable.TwoLineTextView_firstTextSize, firstTextSize);
        secondTextSize = typedArray.getDimension(R.styleable.TwoLineTextView_secondTextSize, secondTextSize);
        // Margin defaults to 0, which bindViews treats as no margin.
        margin = typedArray.getDimension(R.styleable.TwoLineTextView_margin, 0);
        firstText = typedArray.getString(R.styleable.TwoLineTextView_firstText);
        secondText = typedArray.getString(R.styleable.TwoLineTextView_secondText);
        typedArray.recycle();
        bindViews();
    }

    private void bindViews() {
        firstTextView = findViewById(R.id.tv_num);
        secondTextView = findViewById(R.id.tv);
        firstTextView.setTextColor(firstTextColor);
        // Sizes are in pixels as returned by getDimension, so COMPLEX_UNIT_PX keeps them from
        // being scaled a second time.
        firstTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,firstTextSize);
        secondTextView.setTextColor(secondTextColor);
        secondTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,secondTextSize);
        // The gap sits above the second view in a vertical layout and to its left otherwise; e.g.
        // a margin of 8.7 px is truncated to 8.
        if (margin > 0){
            LayoutParams layoutParams = (LayoutParams) secondTextView.getLayoutParams();
            if (getOrientation() == VERTICAL){
                layoutParams.topMargin = (int) margin;
            }else {
                layoutParams.leftMargin = (int) margin;
            }
        }
        // Empty or missing texts leave whatever text the layout itself defines.
        if (!TextUtils.isEmpty(firstText)) {
            firstTextView.setText(firstText);
        }
        if (!TextUtils.isEmpty(secondText)) {
            secondTextView.setText(secondText);
        }
    }


    /**
     * 获取第一行显示的数字
     *
     * @return 当前数字，不是数字时为0
     */
    public int getTextNum() {
        int num = 0;
        String numS = firstTextView.getText().toString();
        // The empty check matters because isDigitsOnly returns true for empty text and parseInt
        // would throw on it; text such as "12a" or "-3" yields 0.
        if (TextUtils.isDigitsOnly(firstTextView.getText()) && !"".equals(numS)) {
            num = Integer.parseInt(numS);
        }
        return num;
    }


    public TextView getTv() {
        return secondTextView;
    }



    public TextView getTv_num() {
        return firstTextView;
    }

    /**
     * 设置显示的文字
     *
     * @param text 要显示的文字
     */
    public void setText(String text) {
        secondTextView.setText(text);
    }

    /**
     * 设置要显示的数量
     *
     * @param text 数量
     */
    public void setTextNum(String text) {
        firstTextView.setText(text);
    }


}
