/*
 * Builds and maintains a MaterialButton's background as a RippleDrawable. Its content is an
 * InsetDrawable around a two-layer LayerDrawable, with a transparent surface shape at index 0 and
 * a tinted background shape at index 1, and its mask is a white shape. The public fields hold the
 * button's attributes and must be set before rebuildBackground reads them. getShape and
 * getSecondaryLayer reach into that layer tree by index, so they depend on rebuildBackground's
 * layout, and the update methods change the installed drawables in place or rebuild them.
 */
package button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.Shapeable;
import com.google.android.material.shape.ShapeAppearanceModel;

import com.google.android.material.button.MaterialButton;

import com.google.android.material.ripple.RippleUtils;

import com.google.android.material.color.MaterialColors;

import androidx.core.view.ViewCompat;

import musicplayer.audioplayer.mp3player.musicapps.R;

public class ButtonBackgroundHelper {
    public final MaterialButton button;

    public ShapeAppearanceModel shapeAppearance;
    /**
     * Insets shrink the painted background inside the view bounds, and updatePadding shifts
     * padding by the same amount.
     */
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    public ColorStateList strokeColor;
    public int strokeWidth;
    public int cornerRadius;
    public PorterDuff.Mode tintMode;
    public ColorStateList tintList;
    public ColorStateList rippleColor;
    public boolean isCheckable;
    /**
     * When true, the surface layer's stroke uses the theme's colorSurface; otherwise the stroke is
     * transparent.
     */
    public boolean hasSurfaceStroke = false;
    public int cornerRadiusValue;
    /**
     * A white shape used as the ripple mask, which limits the ripple to the button's shape.
     */
    public Drawable shapeDrawable;
    public LayerDrawable rippleLayer;
    /**
     * When true, updatePadding leaves the background drawable as it is.
     */
    public boolean isBackgroundSet = false;
    public boolean isPressedState = false;

    public ButtonBackgroundHelper(MaterialButton button, ShapeAppearanceModel shapeAppearanceModel) {
        this.button = button;
        this.shapeAppearance = shapeAppearanceModel;
    }

    public Shapeable getSecondaryLayer() {
        // The ripple built here has two layers, content at 0 and mask at 1, so this returns the
        // mask shape. Before the first rebuild it returns null.
        if (this.rippleLayer == null || this.rippleLayer.getNumberOfLayers() <= 1) {
            return null;
        }
        if (this.rippleLayer.getNumberOfLayers() > 2) {
            return (Shapeable)this.rippleLayer.getDrawable(2);
        }
        return (Shapeable)this.rippleLayer.getDrawable(1);
    }

    public MaterialShapeDrawable getBackgroundShape() {
        return getShape(false);
    }

    public final MaterialShapeDrawable getShape(boolean surface) {
        if (this.rippleLayer == null || this.rippleLayer.getNumberOfLayers() <= 0) {
            return null;
        }
        // surface=true picks layer 0 of the inner LayerDrawable, which is the surface shape. false
        // picks layer 1, the background shape, matching the order in which rebuildBackground adds
        // them.
        return (MaterialShapeDrawable)((LayerDrawable)((InsetDrawable)this.rippleLayer.getDrawable(0)).getDrawable()).getDrawable(!surface ? 1 : 0);
    }

    public final MaterialShapeDrawable getSurfaceShape() {
        return this.getShape(true);
    }

    /**
     * The model is stored first so a later rebuild uses it, and any shapes already installed are
     * updated in place.
     */
    public void setShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearance = shapeAppearanceModel;
        if (this.getBackgroundShape() != null) {
            MaterialShapeDrawable backgroundShape = this.getBackgroundShape();
            backgroundShape.setShapeAppearanceModel(shapeAppearanceModel);
            backgroundShape.invalidateSelf();
        }
        if (this.getSurfaceShape() != null) {
            MaterialShapeDrawable surfaceShape = this.getSurfaceShape();
            surfaceShape.setShapeAppearanceModel(shapeAppearanceModel);
            surfaceShape.invalidateSelf();
        }
        if (this.getSecondaryLayer() != null) {
            this.getSecondaryLayer().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    public final void updatePadding(int newInsetTop, int newInsetBottom) {
        MaterialButton materialButton = this.button;
        int paddingStart = ViewCompat.getPaddingStart(materialButton);
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = newInsetBottom;
        this.insetTop = newInsetTop;
        if (!this.isBackgroundSet) {
            this.rebuildBackground();
        }
        // Padding moves by the inset change so content keeps its distance from the painted edge.
        // For example, insetTop going from 6 to 10 with paddingTop 12 gives a paddingTop of 16.
        ViewCompat.setPaddingRelative(this.button, paddingStart, paddingTop + newInsetTop - oldInsetTop, paddingEnd, paddingBottom + newInsetBottom - oldInsetBottom);
    }

    public final void rebuildBackground() {
        MaterialButton materialButton = this.button;
        MaterialShapeDrawable backgroundShape = new MaterialShapeDrawable(this.shapeAppearance);
        backgroundShape.initializeElevationOverlay(materialButton.getContext());
        backgroundShape.setTintList(this.tintList);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            backgroundShape.setTintMode(mode);
        }
        backgroundShape.setStroke(this.strokeWidth, this.strokeColor);
        MaterialShapeDrawable surfaceShape = new MaterialShapeDrawable(this.shapeAppearance);
        // Tint 0 leaves the surface layer transparent, so only its stroke can show.
        surfaceShape.setTint(0);
        surfaceShape.setStroke(this.strokeWidth, this.hasSurfaceStroke ? MaterialColors.getColor(materialButton, R.attr.colorSurface) : 0);
        this.shapeDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        // -1 is opaque white, so the whole mask shape counts as inside.
        this.shapeDrawable.setTint(-1);
        ColorStateList colorStateList = RippleUtils.sanitizeRippleDrawableColor(this.rippleColor);
        this.rippleLayer = new RippleDrawable(colorStateList, new InsetDrawable(new LayerDrawable(new Drawable[]{surfaceShape, backgroundShape}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.shapeDrawable);
        com.google.android.material.button.MaterialButtonBackground.setInternalBackground(materialButton, this.rippleLayer);
        MaterialShapeDrawable installedShape = this.getBackgroundShape();
        if (installedShape != null) {
            // Corner size is reapplied only to the background shape after install, overriding the
            // appearance model's corners for that layer.
            installedShape.setCornerSize(this.cornerRadiusValue);
        }
    }

    public final void updateTint() {
        MaterialShapeDrawable backgroundShape = this.getBackgroundShape();
        MaterialShapeDrawable surfaceShape = this.getSurfaceShape();
        if (backgroundShape != null) {
            // Only strokes are refreshed here; the tint list and mode stay as last built. The
            // surface stroke is updated only when a background shape exists.
            backgroundShape.setStroke(this.strokeWidth, this.strokeColor);
            if (surfaceShape != null) {
                surfaceShape.setStroke(this.strokeWidth, this.hasSurfaceStroke ? MaterialColors.getColor(this.button, R.attr.colorSurface) : 0);
            }
        }
    }
}
