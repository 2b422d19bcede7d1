/*
 * Holds small static helpers: argument and range checks, tinting of a RemoteViews image, recursive
 * file counting and sizing that can skip dot-prefixed files, compact list builders, a lookup over
 * parallel key and value arrays, UTF-8 byte tests, and a lookup of the google_app_id string
 * resource.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import kotlin.collections.EmptyList;
import java.io.File;
import resources.ResourceStrings;
import shared.SharedInstance;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class MiscUtils {

	public static void checkArgument(boolean expression, String errorMessage) {
		if (!expression) {
			throw new IllegalArgumentException(errorMessage);
		}
	}

	public static final void tintRemoteView(@NonNull RemoteViews remoteViews, int viewId, @ColorInt int color) {
		// Both calls are replayed by name on the remote view, and the alpha comes from the color's
		// top byte, so 0x80FF0000 gives an image alpha of 128.
		remoteViews.setInt(viewId, "setColorFilter", color);
		remoteViews.setInt(viewId, "setImageAlpha", Color.alpha(color));
	}

	public static final int countFiles(@NonNull File dir, boolean includeHidden) {
		int count = 0;
		if (dir.exists()) {
			for (File file : dir.listFiles()) {
				// Each subdirectory counts once itself and then adds its contents, and the
				// hidden-name filter only applies to files, so a folder holding two files makes 3.
				if (file.isDirectory()) {
					count++;
					count += countFiles(file, includeHidden);
				} else {
					String name = file.getName();
					// Hidden files only count when the flag is set
					if (StringsKt.startsWith(name, ".", false) && !includeHidden) {
						continue;
					} else {
						count++;
					}
				}
			}
		}
		return count;
	}

	public static final long totalSize(@NonNull File dir, boolean includeHidden) {
		long result = 0;
		if (dir.exists()) {
			for (File child : dir.listFiles()) {
				if (child.isDirectory()) {
					result += totalSize(child, includeHidden);
				} else {
					String name = child.getName();
					// Directories add no size of their own, only the lengths of the files they
					// hold, with dot-prefixed files left out unless includeHidden is set.
					if (!(StringsKt.startsWith(name, ".", false) && !includeHidden)) {
						result += child.length();
					}
				}
			}
		}
		return result;
	}

	public static final long sizeOf(@NonNull File file, boolean includeHidden) {
		// A plain file returns its length even when its name starts with a dot, since the hidden
		// filter only runs inside directories.
		return file.isDirectory() ? totalSize(file, includeHidden) : file.length();
	}

	public static final <T> ArrayList<T> arrayListOf(T... elements) {
		return elements.length == 0 ? new ArrayList<>() : new ArrayList<>(Arrays.asList(elements));
	}

	public static final <T> List<T> toSmallList(List<? extends T> list) {
		int size = list.size();
		// Size 0 gives the shared empty list, size 1 a new immutable singleton, and larger lists
		// are returned as the same instance, not copied.
		return (List)(size != 0 ? (size != 1 ? list : MiscUtils.toSingletonList(list.get(0))) : EmptyList.INSTANCE);
	}

	public static final <T> List<T> toSingletonList(T element) {
		return Collections.singletonList(element);
	}
	public static final void throwIndexOverflow() {
		throw new ArithmeticException("Index overflow has happened.");
	}

	public static String lookupMapped(@Nullable String value, @NonNull String[] keys, @NonNull String[] values) {
		int i, mCount = Math.min(keys.length, values.length);

		// Only the first min(keys, values) pairs are searched; the first equal key wins, a null
		// value matches a null key, and no match returns null.
		for (i = 0; i < mCount; i++) {
			String key = keys[i];
			if ((value == null && key == null) ||
					(value != null && value.equals(key))) {
				return values[i];
			}
		}

		return null;
	}

	public static int clamp(int x, int min, int max) {
		if (x < min) return min;
		if (x > max) return max;
		return x;
	}

	@Nullable
	public static String getGoogleAppId(@NonNull Context context, @Nullable String defaultAppId, @Nullable String resourcePackage) {
		Objects.requireNonNull(context, "null reference");
		Resources resources = context.getResources();
		return ResourceStrings.getString("google_app_id", resources, TextUtils.isEmpty(resourcePackage) ? ResourceStrings.getDefaultPackage(context) : resourcePackage);
	}

	public static boolean isAscii(byte v) {
		// A signed byte is non-negative only when its top bit is clear, which covers 0 to 127.
		return v >= 0;
	}

	// True unless the byte is a UTF-8 continuation byte
	public static boolean isSingleOrLeadByte(byte v) {
		// Continuation bytes 0x80 to 0xBF are -128 to -65 as signed bytes, so 0xC3, which is -61,
		// passes and 0x80 does not.
		return v > -65;
	}

	public static SharedInstance instance;
}
