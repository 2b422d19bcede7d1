package graphics.encode;

import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Material's MaterialShapeDrawable under the name the code uses; setSurfaceStroke and
 * setCornerRadius are its setStroke and setCornerSize.
 */
public class MaterialShapeDrawable extends com.google.android.material.shape.MaterialShapeDrawable implements MaterialShapeLayer {
    public MaterialShapeDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        super(shapeAppearanceModel);
    }

    public void setSurfaceStroke(int strokeWidth, int strokeColor) {
        setStroke(strokeWidth, strokeColor);
    }

    public void setCornerRadius(int cornerRadius) {
        setCornerSize(cornerRadius);
    }
}
