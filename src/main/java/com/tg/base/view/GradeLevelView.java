/*
 * Shows a user level icon beside an optional grade badge made of up to three digit images on a
 * background. The constructor inflates the layout, binds the child views, then sets 2 dp side
 * padding and vertical centering. initLevelRes must be called after that to pick the drawables,
 * which come from LevelResources for the given level and grade.
 */
package com.tg.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hudong.qianmeng.R;
import com.tg.base.util.DensityUtils;
import com.tg.base.util.LevelResources;

public class GradeLevelView extends RelativeLayout {
    private LinearLayout levelLayout;
    private ImageView gradeLevel1;
    private ImageView gradeLevel2;
    private ImageView gradeLevel3;
    private ImageView userLevel;

    public GradeLevelView(Context context) {
        this(context, null);
    }

    public GradeLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation and binding come first so the fields are set before any caller reaches
        // initLevelRes.
        initView(context);
        int padding = DensityUtils.dpToPx(2.0F);
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Binds the inflated children to the fields, so the layout must hold every id looked up here.
     */
    protected void findViewById() {
        userLevel = findViewById(R.id.user_level);
        gradeLevel1 = findViewById(R.id.user_grade_level1);
        gradeLevel2 = findViewById(R.id.user_grade_level2);
        gradeLevel3 = findViewById(R.id.user_grade_level3);
        levelLayout = findViewById(R.id.ll_level);
    }

    public ImageView getUserLevel() {
        return userLevel;
    }

    /**
     * A grade of 0 hides the whole badge. Any other grade shows it and fills as many digit views
     * as LevelResources returns digit drawables, hiding the unused ones: for a two-digit array,
     * slots one and two show and slot three is gone. Any other array length leaves the digit views
     * as they were.
     */
    public void initLevelRes(int level, int gradeLevel) {
        userLevel.setImageResource(LevelResources.getLevelIcon(level));
        if (gradeLevel != 0) {
            levelLayout.setVisibility(View.VISIBLE);
            levelLayout.setBackgroundResource(LevelResources.getGrandLevelBackground(gradeLevel));
            int[] gradeLevelRes = LevelResources.getGrandLevelDigits(gradeLevel);
            if (gradeLevelRes.length == 1) {
                gradeLevel1.setImageResource(gradeLevelRes[0]);
                gradeLevel1.setVisibility(View.VISIBLE);
                gradeLevel2.setVisibility(View.GONE);
                gradeLevel3.setVisibility(View.GONE);
            } else if (gradeLevelRes.length == 2) {
                gradeLevel1.setImageResource(gradeLevelRes[0]);
                gradeLevel1.setVisibility(View.VISIBLE);
                gradeLevel2.setImageResource(gradeLevelRes[1]);
                gradeLevel2.setVisibility(View.VISIBLE);
                gradeLevel3.setVisibility(View.GONE);
            } else if (gradeLevelRes.length == 3) {
                gradeLevel1.setImageResource(gradeLevelRes[0]);
                gradeLevel1.setVisibility(View.VISIBLE);
                gradeLevel2.setImageResource(gradeLevelRes[1]);
                gradeLevel2.setVisibility(View.VISIBLE);
                gradeLevel3.setImageResource(gradeLevelRes[2]);
                gradeLevel3.setVisibility(View.VISIBLE);
            }
        } else {
            levelLayout.setVisibility(View.GONE);
        }
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_grade_level, this, true);
        findViewById();
    }
}
