/*
 * Groups static helpers for drawables, frame-list parsing, Kotlin Result failures and script
 * method calls. The drawable helpers load a resource, optionally tint or fade it with an SRC_IN
 * color filter, and may draw it into a new ARGB_8888 bitmap of its intrinsic size. The parse
 * methods all delegate to FrameListParser, differing only in element parser, scale factor and
 * final flag, and each wraps the resulting list in its own frames type. createFailure and
 * throwOnFailure form a pair: the first wraps a throwable as a Result.Failure, and the second
 * rethrows it unchanged. invokeObjectMethod resolves a name on a script object and calls it.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import java.util.List;

import androidx.core.content.ContextCompat;
import eval.EvalFrame;
import frames.Frame;
import metrics.ScreenMetrics;
import options.ParseOptions;
import kotlin.Result;
import parsing.ArrayElementParser;
import parsing.DefaultElementParser;
import parsing.ElementParser;
import parsing.FrameListParser;
import parsing.ObjectElementParser;
import parsing.TypedElementParser;
import reader.DataReader;
import reader.ReaderException;
import script.ScriptFunction;
import script.ScriptObject;
import script.ScriptString;
import script.ScriptValue;
import values.ArrayFrames;
import values.DefaultFrames;
import values.ObjectFrames;
import values.TypedFrames;

public class DrawableUtils {

	public static final void tintDrawable(Drawable drawable, @ColorInt int color) {
		// Mutating first gives this drawable its own state, so the color filter does not spread to
		// other drawables loaded from the same resource.
		drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
	}

	public static final Object createFailure(Throwable exception) {
		return new Result.Failure(exception);
	}

	public static final Bitmap drawableToBitmap(@NonNull Resources resources, @DrawableRes int id) {
		Drawable drawable = resources.getDrawable(id);
		// The bitmap takes the drawable's intrinsic size, so a drawable that reports no intrinsic
		// size, such as a width of -1, cannot be turned into a bitmap here.
		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	@ColorInt
	public static int getColor(@NonNull Context context, int resId) {
		return ContextCompat.getColor(context, resId);
	}

	public static final Bitmap drawableToTintedBitmap(@NonNull Resources resources, @DrawableRes int id, @ColorInt int color) {
		Drawable drawable = resources.getDrawable(id);
		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		// The filter is set after the bounds and before drawing, so SRC_IN repaints every
		// non-transparent pixel in the given color while keeping its alpha.
		drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
		drawable.draw(canvas);
		return bitmap;
	}

	public static Drawable getTintedDrawable(@NonNull Resources resources, @DrawableRes int resId, @ColorInt int color, int alpha, int defaults) {
		// Bit 4 of the mask selects the default, fully opaque alpha
		if((defaults & 4) != 0) {
			alpha = 255;
		}

		Drawable drawable = resources.getDrawable(resId);
		// Tint and alpha are both applied through mutate, and the drawable is returned, so the
		// caller gets the tinted and faded state.
		Drawable mutated = drawable.mutate();
		tintDrawable(mutated, color);
		drawable.mutate().setAlpha(alpha);
		return drawable;
	}

	public static float getDimension(@NonNull Context context, @DimenRes int id) {
		return context.getResources().getDimension(id);
	}

	public static <T> List<Frame<T>> parseList(DataReader reader, ParseOptions options, ElementParser<T> valueParser) throws ReaderException {
		return FrameListParser.parse(reader, options, 1.0F, valueParser, false);
	}

	public static ArrayFrames parseArray(DataReader reader, ParseOptions options) throws ReaderException {
		return new ArrayFrames(DrawableUtils.parseList(reader, options, ArrayElementParser.INSTANCE));
	}

	public static DefaultFrames parseDefault(DataReader reader, ParseOptions options) throws ReaderException {
		return DrawableUtils.parseWithMode(reader, options, true);
	}

	public static DefaultFrames parseWithMode(DataReader reader, ParseOptions options, boolean scaled) throws ReaderException {
		// The scale factor is the only thing the flag changes: true passes ScreenMetrics.scale(),
		// and false passes 1.0, which is what parseDefault avoids by always passing true.
		return new DefaultFrames(FrameListParser.parse(reader, options, scaled ? ScreenMetrics.scale() : 1.0F, DefaultElementParser.INSTANCE, false));
	}

	public static ObjectFrames parseObject(DataReader reader, ParseOptions options) throws ReaderException {
		return new ObjectFrames(DrawableUtils.parseList(reader, options, ObjectElementParser.INSTANCE));
	}

	public static TypedFrames parseTyped(DataReader reader, ParseOptions options) throws ReaderException {
		// Unlike parseList, this passes the screen scale and true as the final argument.
		return new TypedFrames(FrameListParser.parse(reader, options, ScreenMetrics.scale(), TypedElementParser.INSTANCE, true));
	}

	public static final void throwOnFailure(Object value) {
		if (value instanceof Result.Failure) {
			// sneakyThrow throws before it returns, so the original exception, checked or not,
			// reaches the caller with its type intact; the throw keyword only tells the compiler
			// the method ends here.
			throw sneakyThrow(((Result.Failure) value).exception);
		}
	}

	@NonNull
	public static ScriptValue invokeObjectMethod(@NonNull ScriptObject scope, @NonNull ScriptValue function, @NonNull EvalFrame frame, @NonNull List<ScriptValue> parameters) {
		// The function value must be a ScriptString naming the member; any other ScriptValue fails
		// this cast with a ClassCastException.
		ScriptString functionName = (ScriptString) function;
		// Members of the object are checked first, so an object defining its own hasOwnProperty
		// shadows the built-in one below; a member that exists but is not a function is an error
		// rather than a fallback.
		if (scope.has(functionName.value)) {
			ScriptValue member = scope.get(functionName.value);
			if (member instanceof ScriptFunction) {
				return ((ScriptFunction) member).call(frame, parameters);
			} else {
				throw new IllegalArgumentException(String.format("%s is not a function", functionName.value));
			}
		} else if ("hasOwnProperty".equals(functionName.value)) {
			LottieUtils.checkArgCount("hasOwnProperty", 1, parameters);
			// The single argument is evaluated in the caller's frame and turned into a string, so
			// an expression such as a variable holding "x" tests for the key x.
			String name = frame.evaluate(parameters.get(0)).asString();
			if (scope.has(name)) {
				return ScriptValue.TRUE;
			} else {
				return ScriptValue.FALSE;
			}
		} else {
			throw new IllegalArgumentException(String.format("Object has no function %s", functionName.value));
		}
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
