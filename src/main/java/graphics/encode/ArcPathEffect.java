package graphics.encode;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public class ArcPathEffect extends CornerTreatment {
    public ArcPathEffect() {
        super();
    }

    @Override
    public void getCornerPath(ShapePath arcTrack, float arcStarPoint, float scrollPos, float arcHeight) {
        arcTrack.reset(0, arcHeight * scrollPos, 180, 180 - arcStarPoint);
        // Both values scale with arcHeight * scrollPos. For example, arcStarPoint 30 and a product
        // of 10 give y1 = 5 and y2 ≈ 8.66.
        float y1 = (float) (Math.sin(Math.toRadians(arcStarPoint)) * arcHeight * scrollPos);
        float y2 = (float) (Math.sin(Math.toRadians(90 - arcStarPoint)) * arcHeight * scrollPos);
        arcTrack.lineTo(y1, y2);
    }
}
