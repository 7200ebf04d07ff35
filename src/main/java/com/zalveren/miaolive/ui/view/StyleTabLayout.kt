/*
 * A Material TabLayout whose tabs use inflated custom views and restyle their text and background
 * on selection. The constructor reads the selected and unselected colors and text appearances from
 * the StyleTabLayout attributes, with app defaults as fallbacks. Call initTab or initTabBg after
 * the tabs have been added. Either one swaps in a custom view for each tab, registers the
 * selection listener, then selects and styles the starting tab. Styling reaches only the views
 * with the text1 and layout_tab ids inside each custom view.
 */
package com.zalveren.miaolive.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.hudong.qianmeng.R

class StyleTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    @ColorInt
    private var selectedTextColor: Int

    @ColorInt
    private var unselectedTextColor: Int

    @StyleRes
    private var selectedTextAppearance: Int

    @StyleRes
    private var unselectedTextAppearance: Int

    init {
        // Attributes are read by index. Any that are missing take the given color or style
        // fallback, and both text appearances fall back to the same style.
        val ta = context.obtainStyledAttributes(attrs, com.zalveren.miaolive.R.styleable.StyleTabLayout)
        selectedTextColor =
            ta.getColor(
                1,
                ContextCompat.getColor(context, R.color.color_home_select)
            )

        unselectedTextColor =
            ta.getColor(
                4,
                ContextCompat.getColor(context, R.color.color_home_unselect)
            )

        selectedTextAppearance =
            ta.getResourceId(
                2,
                R.style.home_tab1
            )

        unselectedTextAppearance =
            ta.getResourceId(
                5,
                R.style.home_tab1
            )
        // Recycled once all four values are read, because a TypedArray must not be used after
        // recycling.
        ta.recycle()

    }

    /**
     * Selection and reselection apply the selected style and background, and unselection restores
     * the unselected ones. Tabs without a custom view are left as they are.
     */
    private fun setupTabListener() {
        addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: Tab) {
                tab.customView?.let {
                    val back = it.findViewById<LinearLayout>(R.id.layout_tab)
                    it.findViewById<TextView>(android.R.id.text1).also { tv ->
                        tv.setTextAppearance(context, selectedTextAppearance)
                        tv.setTextColor(selectedTextColor)
                    }
                    back?.let { layout ->
                        layout.setBackgroundResource(R.drawable.shape_bg_ff4463_r15)
                    }
                }
            }

            override fun onTabSelected(tab: Tab) {
                tab.customView?.let {
                    val back = it.findViewById<LinearLayout>(R.id.layout_tab)
                    it.findViewById<TextView>(android.R.id.text1).also { tv ->
                        tv.setTextAppearance(context, selectedTextAppearance)
                        tv.setTextColor(selectedTextColor)
                    }
                    back?.let { layout ->
                        layout.setBackgroundResource(R.drawable.shape_bg_ff4463_r15)
                    }
                }
            }

            override fun onTabUnselected(tab: Tab) {
                tab.customView?.let {
                    val back = it.findViewById<LinearLayout>(R.id.layout_tab)
                    it.findViewById<TextView>(android.R.id.text1).also { tv ->
                        tv.setTextAppearance(context, unselectedTextAppearance)
                        tv.setTextColor(unselectedTextColor)
                    }
                    back?.let { layout ->
                        layout.setBackgroundResource(R.drawable.shape_tablayout_unselect)
                    }
                }
            }
        })
    }

    private fun applySelectedStyle(position: Int) {
        // position must be a valid tab index or the !! throws. When the tab has no custom view
        // nothing happens, and the tab is not selected either.
        getTabAt(position)!!.customView?.let {
            val text = it.findViewById<TextView>(android.R.id.text1)

            // This fires the listener registered just before in initTab, and the lines below then
            // set the same style directly.
            getTabAt(position)!!.select()
            text?.let { tv ->
                tv.setTextAppearance(tv.context, selectedTextAppearance)
                tv.setTextColor(selectedTextColor)
            }
            val back = it.findViewById<LinearLayout>(R.id.layout_tab)
            back?.let { layout ->
                layout.setBackgroundResource(R.drawable.shape_bg_ff4463_r15)
            }
        }
    }

    fun initTab(length: Int, selected: Int) {
        // getTabAt returns null past the current tab count, so those indices are skipped: length 3
        // with 2 tabs gives custom views only to indices 0 and 1.
        for (i in 0 until length) {
            getTabAt(i)?.customView = LayoutInflater.from(context).inflate(
                R.layout.view_home_tab,
                null
            )
        }
        // The listener is added before the initial select so that select() reaches it. Each call
        // adds one more listener.
        setupTabListener()
        applySelectedStyle(selected)
    }
    /**
     * Same flow as initTab, but each tab gets the view_home_tab_bg layout.
     */
    fun initTabBg(length: Int, selected: Int) {
        for (i in 0 until length) {
            getTabAt(i)?.customView = LayoutInflater.from(context).inflate(
                R.layout.view_home_tab_bg,
                null
            )
        }
        setupTabListener()
        applySelectedStyle(selected)
    }
}
