package graphics.encode;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public class ArcPathEffect extends CornerTreatment {
    public ArcPathEffect() {
        super();
    }

    @Override
    public void getCornerPath(ShapePath shapePath, float angle, float interpolation, float radius) {
        shapePath.reset(0, radius * interpolation, 180, 180 - angle);
        // Both values scale with radius * interpolation. For example, angle 30 and a product
        // of 10 give y1 = 5 and y2 ≈ 8.66.
        float y1 = (float) (Math.sin(Math.toRadians(angle)) * radius * interpolation);
        float y2 = (float) (Math.sin(Math.toRadians(90 - angle)) * radius * interpolation);
        shapePath.lineTo(y1, y2);
    }
}
