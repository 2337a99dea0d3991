// Stand-in for Android-Coverflow's me.crosswall.lib.coverflow.CoverFlow (not served). build()
// sets the pager's page margin to `pagerMargin` pixels and a page transformer: a page shrinks by
// `scale` per page away from the centre (never below zero) and moves away from it by
// `spaceSize` pixels per page of distance.
package me.crosswall.lib.coverflow;

import androidx.viewpager.widget.ViewPager;

public class CoverFlow {

    private CoverFlow(ViewPager viewPager, float scale, float pagerMargin, float spaceSize) {
        viewPager.setPageMargin(Math.round(pagerMargin));
        viewPager.setPageTransformer(false, (page, position) -> {
            float factor = Math.max(0f, 1f - scale * Math.abs(position));
            page.setScaleX(factor);
            page.setScaleY(factor);
            page.setTranslationX(position * spaceSize);
        });
    }

    public static class Builder {
        private ViewPager viewPager;
        private float scale;
        private float pagerMargin;
        private float spaceSize;

        public Builder with(ViewPager viewPager) {
            this.viewPager = viewPager;
            return this;
        }

        public Builder scale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder pagerMargin(float pagerMargin) {
            this.pagerMargin = pagerMargin;
            return this;
        }

        public Builder spaceSize(float spaceSize) {
            this.spaceSize = spaceSize;
            return this;
        }

        public CoverFlow build() {
            return new CoverFlow(viewPager, scale, pagerMargin, spaceSize);
        }
    }
}
