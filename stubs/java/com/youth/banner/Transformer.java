// Stand-in for banner 1.x's Transformer (com.youth.banner): the page-turn effects the code names;
// Default is the pager's plain slide.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public final class Transformer {
    private Transformer() {
    }

    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    /** The plain slide: leaves each page where the pager puts it. */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
