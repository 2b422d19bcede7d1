package graphics.encode;

import com.google.android.material.shape.Shapeable;

/** Material's Shapeable under the name the code uses. */
public interface MaterialShapeLayer extends Shapeable {
}
