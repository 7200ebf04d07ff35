/*
 * Abstract base over LazyFragment that adds no members of its own.
 */
package com.zalveren.miaolive.ui.fragment;

import com.zalveren.miaolive.base.LazyFragment;

public abstract class BaseFollowFragment extends LazyFragment {
}
