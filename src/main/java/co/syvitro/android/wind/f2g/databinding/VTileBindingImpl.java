/*
 * Binds an Item to a tile made of an image container and three TextViews. Each TextView gets its
 * text, visibility, text color, background and padding, and the container gets a background.
 * setItem and invalidateAll set dirty bits under this object's lock and ask for a rebind.
 * executeBindings later takes and clears those bits, reads the item's subtitle, title, supertitle
 * and background, and decides per part whether each value counts as set. It then writes every view
 * in one block. A missing Title or an empty field falls back to a default: GONE visibility, a
 * transparent background, white text, zero padding, and the tile_background drawable for the
 * container.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.configuration.model.Item;
import co.syvitro.android.wind.f2g.configuration.model.Title;
import co.syvitro.android.wind.f2g.util.helper.BindingHelper;
import co.syvitro.support.utils.helper.UtilitiesHelper;

public class VTileBindingImpl extends VTileBinding  {

    /**
     * No layouts are included here, so mapBindings gets null for them and only finds views in this
     * layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // placeholderV has an id but no binding expression, so this map is the only way
        // mapBindings puts it into slot 5 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.placeholderV, 5);
    }

    /**
     * Six slots are mapped from the inflated root, and the other constructor reads them back by
     * index, so the count must cover the highest slot used, which is 5.
     */
    public VTileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public VTileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root RelativeLayout, slot 1 the PercentRelativeLayout, slot 5 the
        // placeholder View, and slots 2 to 4 the TextViews. The 0 passed first means this binding
        // watches no observable fields.
        super(bindingComponent, root, 0
            , (PercentRelativeLayout) bindings[1]
            , (View) bindings[5]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // The layout's binding tags are cleared from the bound views. setRootTag then links the
        // root to this binding so a later bind call on the root can find it.
        this.imgContainerL.setTag(null);
        this.rootL.setTag(null);
        this.subTitleTV.setTag(null);
        this.superTitleTV.setTag(null);
        this.titleTV.setTag(null);
        setRootTag(root);
        // Calling invalidateAll here makes the first pass write every view, even while the item is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the all-ones starting value. Because 0x2 lies inside the
                // 0x3 mask that executeBindings tests, the next pass runs the whole item path.
                mDirtyFlags = 0x2L;
        }
        // requestRebind only schedules executeBindings and does not run it in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock the writers take, so a bit set on another thread
        // is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 27 is accepted, the same id setItem notifies. Any other id returns
            // false, which tells the caller this layout has no such variable.
            if (27 == variableId) {
                setItem((Item) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Item Item) {
        // The item is stored before the lock is taken. Bit 0x1 then makes the next pass rebind
        // from it, because 0x1 also falls inside mask 0x3.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 27 are told about the change first, and then the view update is
        // queued.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so a field change inside the Item never triggers a
        // rebind; only a new setItem call does.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying the flags and zeroing them under the lock means a setItem that arrives during
        // this pass sets fresh bits and queues another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once into a local. A null item leaves subtitle, title, supertitle and
        // background all null, and every has-flag false.
        Item item = mItem;
        Title subtitle = null;
        Title title = null;
        Title supertitle = null;
        String background = null;
        boolean hasSubtitle = false;
        boolean hasTitle = false;
        boolean hasSupertitle = false;
        boolean hasBackground = false;

        // This mask is non-zero after either setItem (0x1) or invalidateAll (0x2), so every
        // item-driven read below needs one of those two calls first.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                    // read item.subtitle
                    subtitle = item.getSubtitle();
                    // read item.title
                    title = item.getTitle();
                    // read item.supertitle
                    supertitle = item.getSupertitle();
                    // read item.background
                    background = item.getBackground();
            }

                // read item.subtitle != null
                hasSubtitle = subtitle != null;
                // read item.title != null
                hasTitle = title != null;
                // read item.supertitle != null
                hasSupertitle = supertitle != null;
                // read item.background != null
                hasBackground = background != null;

            // Each pair of constants records whether a part was present. The bits added here
            // decide which of the field reads further down will run.
            if ((dirtyFlags & 0x3L) != 0) {
                if(hasSubtitle) {
                        dirtyFlags |= 2199560126592L;
                }
                else {
                        dirtyFlags |= 1099780063296L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(hasTitle) {
                        dirtyFlags |= 9007201402224672L;
                }
                else {
                        dirtyFlags |= 4503600701112336L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(hasSupertitle) {
                        dirtyFlags |= 140771848224768L;
                }
                else {
                        dirtyFlags |= 70385924112384L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(hasBackground) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
        }

        String supertitleText = null;
        boolean supertitleTextSet = false;
        String subtitleText = null;
        boolean subtitleTextSet = false;
        String supertitleBgColor = null;
        boolean supertitleBgSet = false;
        String titleBgColor = null;
        boolean titleBgSet = false;
        String supertitleColor = null;
        boolean supertitleColorSet = false;
        boolean backgroundSet = false;
        String titleColor = null;
        boolean titleColorSet = false;
        String subtitleColor = null;
        boolean subtitleColorSet = false;
        String subtitleBgColor = null;
        boolean subtitleBgSet = false;
        String titleText = null;
        boolean titleTextSet = false;

        // Each block below runs only when its bit was added above, and reads its field only if the
        // Title part is non-null. The set-flag is the negation of UtilitiesHelper.isEmpty on the
        // value that was read.
        if ((dirtyFlags & 0x20000L) != 0) {
                if (supertitle != null) {
                    // read item.supertitle.text
                    supertitleText = supertitle.getText();
                }
                supertitleTextSet = !UtilitiesHelper.isEmpty(supertitleText);
        }
        if ((dirtyFlags & 0x20000000L) != 0) {
                if (subtitle != null) {
                    // read item.subtitle.text
                    subtitleText = subtitle.getText();
                }
                subtitleTextSet = !UtilitiesHelper.isEmpty(subtitleText);
        }
        if ((dirtyFlags & 0x800000000000L) != 0) {
                if (supertitle != null) {
                    // read item.supertitle.bgColor
                    supertitleBgColor = supertitle.getBgColor();
                }
                supertitleBgSet = !UtilitiesHelper.isEmpty(supertitleBgColor);
        }
        if ((dirtyFlags & 0x20L) != 0) {
                if (title != null) {
                    // read item.title.bgColor
                    titleBgColor = title.getBgColor();
                }
                titleBgSet = !UtilitiesHelper.isEmpty(titleBgColor);
        }
        if ((dirtyFlags & 0x800000000L) != 0) {
                if (supertitle != null) {
                    // read item.supertitle.color
                    supertitleColor = supertitle.getColor();
                }
                supertitleColorSet = !UtilitiesHelper.isEmpty(supertitleColor);
        }
        if ((dirtyFlags & 0x80000000000L) != 0) {
                // The background string was already read from the item, so only its emptiness is
                // checked here.
                backgroundSet = !UtilitiesHelper.isEmpty(background);
        }
        if ((dirtyFlags & 0x80000000L) != 0) {
                if (title != null) {
                    // read item.title.color
                    titleColor = title.getColor();
                }
                titleColorSet = !UtilitiesHelper.isEmpty(titleColor);
        }
        if ((dirtyFlags & 0x80L) != 0) {
                if (subtitle != null) {
                    // read item.subtitle.color
                    subtitleColor = subtitle.getColor();
                }
                subtitleColorSet = !UtilitiesHelper.isEmpty(subtitleColor);
        }
        if ((dirtyFlags & 0x20000000000L) != 0) {
                if (subtitle != null) {
                    // read item.subtitle.bgColor
                    subtitleBgColor = subtitle.getBgColor();
                }
                subtitleBgSet = !UtilitiesHelper.isEmpty(subtitleBgColor);
        }
        if ((dirtyFlags & 0x20000000000000L) != 0) {
                if (title != null) {
                    // read item.title.text
                    titleText = title.getText();
                }
                titleTextSet = !UtilitiesHelper.isEmpty(titleText);
        }

        // These zero defaults stay only when mask 0x3 is clear, and in that case the final block
        // writes nothing to the views.
        float titlePaddingVertical = 0.0F;
        float titlePaddingHorizontal = 0.0F;
        float subtitlePaddingVertical = 0.0F;
        float subtitlePaddingHorizontal = 0.0F;
        float supertitlePaddingVertical = 0.0F;
        float supertitlePaddingHorizontal = 0.0F;
        int titleVisibility = 0;
        int subtitleVisibility = 0;
        int supertitleVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // a value only counts when its title part is present
                if (!hasTitle) {
                    // A value counts only if its part was present. For example, with no title,
                    // titleBgSet, titleColorSet and titleTextSet are all forced false whatever was
                    // computed earlier.
                    titleBgSet = false;
                }
                if (!hasSubtitle) {
                    subtitleColorSet = false;
                }
                if (!hasSupertitle) {
                    supertitleTextSet = false;
                }
                if (!hasSubtitle) {
                    subtitleTextSet = false;
                }
                if (!hasTitle) {
                    titleColorSet = false;
                }
                if (!hasSupertitle) {
                    supertitleColorSet = false;
                }
                if (!hasSubtitle) {
                    subtitleBgSet = false;
                }
                if (!hasBackground) {
                    backgroundSet = false;
                }
                if (!hasSupertitle) {
                    supertitleBgSet = false;
                }
                if (!hasTitle) {
                    titleTextSet = false;
                }

            // A second set of constant pairs records, for each value, whether it is set or not.
            // These bits pick which fetches and which defaults run below.
            if ((dirtyFlags & 0x3L) != 0) {
                if(titleBgSet) {
                        dirtyFlags |= 8590459392L;
                }
                else {
                        dirtyFlags |= 4295229696L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(subtitleColorSet) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(supertitleTextSet) {
                        dirtyFlags |= 137438961664L;
                }
                else {
                        dirtyFlags |= 68719480832L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(subtitleTextSet) {
                        dirtyFlags |= 134219776L;
                }
                else {
                        dirtyFlags |= 67109888L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(titleColorSet) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(supertitleColorSet) {
                        dirtyFlags |= 0x200000000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(subtitleBgSet) {
                        dirtyFlags |= 35184380477448L;
                }
                else {
                        dirtyFlags |= 17592190238724L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(backgroundSet) {
                        dirtyFlags |= 0x2000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(supertitleBgSet) {
                        dirtyFlags |= 38280596832681984L;
                }
                else {
                        dirtyFlags |= 19140298416340992L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(titleTextSet) {
                        dirtyFlags |= 576461302059237376L;
                }
                else {
                        dirtyFlags |= 288230651029618688L;
                }
            }

                // padding only where a background color is shown
                titlePaddingVertical = titleBgSet ? titleTV.getResources().getDimension(R.dimen.padding_xxsmall) : 0.0F;
                // Padding follows the background flag. For a title whose bgColor is non-empty,
                // vertical padding is padding_xxsmall and horizontal is padding_small; with an
                // empty bgColor both are 0, so the text sits flush.
                titlePaddingHorizontal = titleBgSet ? titleTV.getResources().getDimension(R.dimen.padding_small) : 0.0F;
                // A part is VISIBLE only when its text is non-empty. Otherwise it is GONE, so it
                // takes no space in the tile.
                supertitleVisibility = supertitleTextSet ? View.VISIBLE : View.GONE;
                subtitleVisibility = subtitleTextSet ? View.VISIBLE : View.GONE;
                subtitlePaddingVertical = subtitleBgSet ? subTitleTV.getResources().getDimension(R.dimen.padding_xxsmall) : 0.0F;
                subtitlePaddingHorizontal = subtitleBgSet ? subTitleTV.getResources().getDimension(R.dimen.padding_small) : 0.0F;
                supertitlePaddingVertical = supertitleBgSet ? superTitleTV.getResources().getDimension(R.dimen.padding_xxsmall) : 0.0F;
                supertitlePaddingHorizontal = supertitleBgSet ? superTitleTV.getResources().getDimension(R.dimen.padding_small) : 0.0F;
                titleVisibility = titleTextSet ? View.VISIBLE : View.GONE;
        }
        else {
                // With mask 0x3 clear, every set-flag is reset to false. This keeps the later
                // branches consistent even though no view is written on this path.
                backgroundSet = false;
                titleTextSet = false;
                subtitleBgSet = false;
                supertitleTextSet = false;
                subtitleTextSet = false;
                supertitleBgSet = false;
                titleBgSet = false;
                supertitleColorSet = false;
                titleColorSet = false;
                subtitleColorSet = false;
        }

        // The text is fetched again from the Title only when the matching bit was added. A null
        // part leaves the value read earlier in place.
        if ((dirtyFlags & 0x2000L) != 0 && supertitle != null) {
                supertitleText = supertitle.getText();
        }
        // BindingHelper.getDrawable turns the background string into a drawable only when the set
        // branch was recorded; otherwise the drawable stays null until a default replaces it.
        Drawable backgroundDrawable = (dirtyFlags & 0x2000000000000L) != 0
                ? BindingHelper.getDrawable(background) : null;
        if ((dirtyFlags & 0x8000000L) != 0 && subtitle != null) {
                subtitleText = subtitle.getText();
        }
        Drawable supertitleBgDrawable = (dirtyFlags & 0x80000000000000L) != 0
                ? BindingHelper.getDrawable(supertitle != null ? supertitle.getBgColor() : supertitleBgColor) : null;
        Drawable titleBgDrawable = (dirtyFlags & 0x80000L) != 0
                ? BindingHelper.getDrawable(title != null ? title.getBgColor() : titleBgColor) : null;
        ColorStateList supertitleColorList = (dirtyFlags & 0x200000000000000L) != 0
                ? BindingHelper.getColorList(supertitle != null ? supertitle.getColor() : supertitleColor) : null;
        ColorStateList titleColorList = (dirtyFlags & 0x200000L) != 0
                ? BindingHelper.getColorList(title != null ? title.getColor() : titleColor) : null;
        ColorStateList subtitleColorList = (dirtyFlags & 0x2000000L) != 0
                ? BindingHelper.getColorList(subtitle != null ? subtitle.getColor() : subtitleColor) : null;
        Drawable subtitleBgDrawable = (dirtyFlags & 0x8L) != 0
                ? BindingHelper.getDrawable(subtitle != null ? subtitle.getBgColor() : subtitleBgColor) : null;
        if ((dirtyFlags & 0x800000000000000L) != 0 && title != null) {
                titleText = title.getText();
        }

        Drawable supertitleBackground;
        ColorStateList supertitleTextColor;
        String titleTextValue;
        // Defaults are filled in here: a transparent drawable for unset backgrounds, a white color
        // list for unset colors, null text for unset text, and tile_background for the container.
        if ((dirtyFlags & 0x3L) != 0) {
                // fall back to defaults where nothing is set
                if (!subtitleBgSet) {
                    subtitleBgDrawable = AppCompatResources.getDrawable(subTitleTV.getContext(), R.drawable.transparent);
                }
                if (!supertitleTextSet) {
                    supertitleText = null;
                }
                if (!titleBgSet) {
                    titleBgDrawable = AppCompatResources.getDrawable(titleTV.getContext(), R.drawable.transparent);
                }
                if (!titleColorSet) {
                    titleColorList = BindingHelper.getColorList("#FFFFFF");
                }
                if (!subtitleColorSet) {
                    subtitleColorList = BindingHelper.getColorList("#FFFFFF");
                }
                if (!subtitleTextSet) {
                    subtitleText = null;
                }
                if (!backgroundSet) {
                    backgroundDrawable = AppCompatResources.getDrawable(imgContainerL.getContext(), R.drawable.tile_background);
                }
                supertitleBackground = !supertitleBgSet
                        ? AppCompatResources.getDrawable(superTitleTV.getContext(), R.drawable.transparent)
                        : supertitleBgDrawable;
                supertitleTextColor = !supertitleColorSet ? BindingHelper.getColorList("#FFFFFF") : supertitleColorList;
                // A title whose text is not set gets null, so the view shows nothing. Its
                // visibility is already GONE from the step above.
                titleTextValue = titleTextSet ? titleText : null;
        }
        else {
                // When mask 0x3 is clear every value is nulled, but the write block below is
                // skipped, so the views keep what they had.
                backgroundDrawable = null;
                subtitleText = null;
                subtitleColorList = null;
                titleBgDrawable = null;
                supertitleBackground = null;
                supertitleText = null;
                subtitleBgDrawable = null;
                supertitleTextColor = null;
                titleTextValue = null;
                titleColorList = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // All views are written together under mask 0x3. Each TextView gets its
                // background, then padding, where top and bottom share the vertical value and left
                // and right share the horizontal value, then text, color and visibility.
                ViewBindingAdapter.setBackground(imgContainerL, backgroundDrawable);
                ViewBindingAdapter.setBackground(subTitleTV, subtitleBgDrawable);
                ViewBindingAdapter.setPaddingBottom(subTitleTV, subtitlePaddingVertical);
                ViewBindingAdapter.setPaddingLeft(subTitleTV, subtitlePaddingHorizontal);
                ViewBindingAdapter.setPaddingRight(subTitleTV, subtitlePaddingHorizontal);
                ViewBindingAdapter.setPaddingTop(subTitleTV, subtitlePaddingVertical);
                TextViewBindingAdapter.setText(subTitleTV, subtitleText);
                subTitleTV.setTextColor(subtitleColorList);
                subTitleTV.setVisibility(subtitleVisibility);
                ViewBindingAdapter.setBackground(superTitleTV, supertitleBackground);
                ViewBindingAdapter.setPaddingBottom(superTitleTV, supertitlePaddingVertical);
                ViewBindingAdapter.setPaddingLeft(superTitleTV, supertitlePaddingHorizontal);
                ViewBindingAdapter.setPaddingRight(superTitleTV, supertitlePaddingHorizontal);
                ViewBindingAdapter.setPaddingTop(superTitleTV, supertitlePaddingVertical);
                TextViewBindingAdapter.setText(superTitleTV, supertitleText);
                superTitleTV.setTextColor(supertitleTextColor);
                superTitleTV.setVisibility(supertitleVisibility);
                ViewBindingAdapter.setBackground(titleTV, titleBgDrawable);
                ViewBindingAdapter.setPaddingBottom(titleTV, titlePaddingVertical);
                ViewBindingAdapter.setPaddingLeft(titleTV, titlePaddingHorizontal);
                ViewBindingAdapter.setPaddingRight(titleTV, titlePaddingHorizontal);
                ViewBindingAdapter.setPaddingTop(titleTV, titlePaddingVertical);
                TextViewBindingAdapter.setText(titleTV, titleTextValue);
                titleTV.setTextColor(titleColorList);
                titleTV.setVisibility(titleVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
