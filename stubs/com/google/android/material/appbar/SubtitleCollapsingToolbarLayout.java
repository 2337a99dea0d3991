// Stand-in for SubtitleCollapsingToolbarLayout (com.hendraanggrian.material:
// collapsingtoolbarlayout-subtitle, not served; the served Material 1.9.0 CollapsingToolbarLayout
// has no subtitle). Material's layout draws the title; this subclass keeps a subtitle and its
// expanded/collapsed typefaces and draws it in white under the expanded title, inside the
// title's bottom margin (16sp), fading it out over the first half of the collapse.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewParent;

/**
 * Draws a subtitle under Material's expanded title: the parent AppBarLayout's scroll offset sets a
 * collapse fraction (offset -50 of range 200 gives 0.25), which picks the typeface and fades the
 * white text to alpha 255×(1−2×0.25)≈128, hiding it from half-collapsed on.
 */
public class SubtitleCollapsingToolbarLayout extends CollapsingToolbarLayout {

    private final TextPaint subtitlePaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private CharSequence subtitle;
    private Typeface expandedSubtitleTypeface;
    private Typeface collapsedSubtitleTypeface;
    private float collapseFraction;
    private final AppBarLayout.OnOffsetChangedListener offsetListener = (appBar, verticalOffset) -> {
        int range = appBar.getTotalScrollRange();
        collapseFraction = range > 0 ? Math.min(1f, -verticalOffset / (float) range) : 0f;
        invalidate();
    };

    public SubtitleCollapsingToolbarLayout(Context context) {
        this(context, null);
    }

    public SubtitleCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        subtitlePaint.setColor(Color.WHITE);
        subtitlePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        setWillNotDraw(false);
    }

    public CharSequence getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
        invalidate();
    }

    public void setExpandedSubtitleTypeface(Typeface typeface) {
        expandedSubtitleTypeface = typeface;
        invalidate();
    }

    public void setCollapsedSubtitleTypeface(Typeface typeface) {
        collapsedSubtitleTypeface = typeface;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        if (parent instanceof AppBarLayout) ((AppBarLayout) parent).addOnOffsetChangedListener(offsetListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        ViewParent parent = getParent();
        if (parent instanceof AppBarLayout) ((AppBarLayout) parent).removeOnOffsetChangedListener(offsetListener);
        super.onDetachedFromWindow();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (subtitle == null || subtitle.length() == 0 || collapseFraction >= 0.5f) return;
        subtitlePaint.setTypeface(collapseFraction < 0.25f ? expandedSubtitleTypeface : collapsedSubtitleTypeface);
        subtitlePaint.setAlpha(Math.round(255 * (1f - 2f * collapseFraction)));
        float baseline = getHeight() - getExpandedTitleMarginBottom() + subtitlePaint.getTextSize() * 1.2f;
        canvas.drawText(subtitle, 0, subtitle.length(), getExpandedTitleMarginStart(), baseline, subtitlePaint);
    }
}
