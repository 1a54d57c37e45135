/*
 * Static Android helpers that resize, crop, rotate and round bitmaps, compose one drawable over
 * another, draw a bitmap into a rectangle, decode image files at reduced size, and turn a content
 * Uri into a file path string. The methods share no state except TAG. Drawing flows from
 * drawInMode, which switches on the mode constants to drawTiled, drawStretched or
 * drawCenterInside; drawTiled itself falls back to drawStretched. File loading flows from
 * decodeSampledBitmapWithRotation through readExifRotation, decodeSampledBitmap and rotateBitmap,
 * and path lookup flows from getRealPath into getPathKitKat, the authority checks and
 * getDataColumn.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BitmapUtils
{
	/**
	 * Mode values for drawInMode, which switches on the literals 0, 1 and 2 that match these
	 * constants; any other mode draws nothing for a BitmapDrawable.
	 */
	public static final int CENTER_MODE = 2;
	public static final int STRETCH_MODE = 1;
	public static final int TILE_MODE = 0;

	/**
	 * Tag for the Log.i calls in scaleBitmap.
	 */
	private static final String TAG = StringCrypto.decode("");

	/**
	 * True only when the Uri's authority equals the decoded constant; a null authority gives false
	 * because String.equals(null) is false, while a null Uri throws. getPathKitKat uses it to pick
	 * the media-store branch.
	 */
	public static boolean isMediaDocument(Uri uri)
	{
		long startTime = System.currentTimeMillis();
		boolean ret = StringCrypto.decode("").equals(uri.getAuthority());
		long endTime = System.currentTimeMillis() - startTime;
		long compareTime = 1742549529161L;
		if (endTime > compareTime)
		{
			System.out.println(endTime + "");
		}
		return ret;
	}

	/**
	 * Encodes as PNG, which is lossless, so the quality argument of 100 has no effect. Any
	 * exception from compress, including the NullPointerException from a null bitmap, is printed
	 * and leaves bytes null, so callers must handle a null result.
	 */
	public static byte[] bitmapToBytes(Bitmap bitmap)
	{
		long startTime = System.currentTimeMillis();
		byte[] bytes = null;
		ByteArrayOutputStream stream = null;
		try
		{
			stream = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
			bytes = stream.toByteArray();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (stream != null)
			{
				try
				{
					stream.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			long endTime = System.currentTimeMillis() - startTime;
			long compareTime = 1742549529161L;
			if (endTime > compareTime)
			{
				System.out.println(endTime + "");
			}
		}
		return bytes;
	}

	/**
	 * The result has the base's intrinsic size, and the overlay is drawn at the top-left corner at
	 * its own intrinsic size, so any part of it beyond the base is cut off. A drawable with no
	 * intrinsic size reports -1, which makes createBitmap throw.
	 */
	public static Drawable overlayDrawables(Context context, Drawable base, Drawable overlay)
	{
		long startTime = System.currentTimeMillis();
		int baseHeight = base.getIntrinsicHeight();
		int baseWidth = base.getIntrinsicWidth();
		Bitmap bitmap = Bitmap.createBitmap(baseWidth, baseHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		int overlayHeight = overlay.getIntrinsicHeight();
		int overlayWidth = overlay.getIntrinsicWidth();
		base.setBounds(0, 0, baseWidth, baseHeight);
		base.draw(canvas);
		overlay.setBounds(0, 0, overlayWidth, overlayHeight);
		overlay.draw(canvas);
		BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
		// Sets the drawable's density to the display's, so it is drawn at the bitmap's pixel size
		// on this screen instead of being rescaled from the default density.
		bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
		long endTime = System.currentTimeMillis() - startTime;
		long compareTime = 1742549529160L;
		if (endTime > compareTime)
		{
			System.out.println(endTime + "");
		}
		return bitmapDrawable;
	}

	/**
	 * Returns a null input unchanged, and the same instance when it already has the target size.
	 * Otherwise it scales uniformly by the larger of the two axis ratios, then crops the middle.
	 * For example, 400x200 to 100x100: heightScale is 0.5 and 400*0.5 = 200 is not below 100, so
	 * scale is 0.5; the scaled bitmap is 200x100, overWidth is 100, so the crop starts at (50, 0)
	 * and is 100x100.
	 */
	public static Bitmap centerCropBitmap(Bitmap bitmap, int width, int height)
	{
		long startTime = System.currentTimeMillis();
		if (bitmap == null)
		{
			long endTime = System.currentTimeMillis() - startTime;
			long compareTime = 1742549529160L;
			if (endTime > compareTime)
			{
				System.out.println(endTime + "");
			}
			return bitmap;
		}
		int bmpWidth = bitmap.getWidth();
		int bmpHeight = bitmap.getHeight();
		if (bmpWidth == width && bmpHeight == height)
		{
			long endTime = System.currentTimeMillis() - startTime;
			long compareTime = 1742549529160L;
			if (endTime > compareTime)
			{
				System.out.println(endTime + "");
			}
			return bitmap;
		}
		Matrix matrix = new Matrix();
		float targetHeight = height;
		float srcHeight = bmpHeight;
		float heightScale = targetHeight / srcHeight;
		float srcWidth = bmpWidth;
		float targetWidth = width;
		// Scale so that the bitmap covers the target size on both sides
		float scale = srcWidth * heightScale < targetWidth ? targetWidth / srcWidth : heightScale;
		matrix.postScale(scale, scale);
		float overWidth = srcWidth * scale - targetWidth;
		// When neither side overflows, the scaled bitmap already matches the target, so it is
		// returned without a crop step.
		if (!(overWidth > 0.0F) && !(srcHeight * scale - targetHeight > 0.0F))
		{
			Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, matrix, true);
			long endTime = System.currentTimeMillis() - startTime;
			long compareTime = 1742549529160L;
			if (endTime > compareTime)
			{
				System.out.println(endTime + "");
			}
			return scaledBitmap;
		}
		Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, matrix, true);
		// The float is cast to int before halving, so fractional overflow is truncated; the crop
		// is centred to within a pixel.
		int cropLeft = overWidth > 0.0F ? (int)overWidth / 2 : 0;
		float overHeight = srcHeight * scale - targetHeight;
		Bitmap croppedBitmap = Bitmap.createBitmap(scaledBitmap, cropLeft, overHeight > 0.0F ? (int)overHeight / 2 : 0, width, height);
		long endTime = System.currentTimeMillis() - startTime;
		long compareTime = 1742549529160L;
		if (endTime > compareTime)
		{
			System.out.println(endTime + "");
		}
		return croppedBitmap;
	}

	/**
	 * Rotates by the given degrees; createBitmap with a matrix sizes the result to the rotated
	 * bounds, so a 100x50 bitmap turned 90 degrees comes back 50x100. Filtering smooths the
	 * resampled pixels. The bitmap must be non-null.
	 */
	public static Bitmap rotateBitmap(int rotate, Bitmap bitmap)
	{
		long startTime = System.currentTimeMillis();
		Matrix matrix = new Matrix();
		matrix.postRotate(rotate);
		Bitmap newBitMap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
		long endTime = System.currentTimeMillis() - startTime;
		long compareTime = 1742549529160L;
		if (endTime > compareTime)
		{
			System.out.println(endTime + "");
		}
		return newBitMap;
	}

	/**
	 * Returns null for a null input and the same instance when the size already matches. Otherwise
	 * it returns a filtered copy at width x height, or null after logging if scaling throws or
	 * runs out of memory, so every caller must handle a null result.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height)
	{
		long startTime = System.currentTimeMillis();
		Bitmap scaledBitmap = null;
		if (bitmap == null)
		{
			Log.i(TAG, StringCrypto.decode(""));
			long endTime = System.currentTimeMillis() - startTime;
			long compareTime = 1742549529161L;
			if (endTime > compareTime)
			{
				System.out.println(endTime + "");
			}
			return null;
		}
		if ((width == bitmap.getWidth()) && (height == bitmap.getHeight()))
		{
			long endTime = System.currentTimeMillis() - startTime;
			long compareTime = 1742549529161L;
			if (endTime > compareTime)
			{
				System.out.println(endTime + "");
			}
			return bitmap;
		}
		try
		{
			scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
		}
		catch (OutOfMemoryError e)
		{
			Log.i(TAG, StringCrypto.decode(""));
		}
		catch (Exception e)
		{
			Log.i(TAG, StringCrypto.decode(""));
		}
		long endTime = System.currentTimeMillis() - startTime;
		long compareTime = 1742549529161L;
		if (endTime > compareTime)
		{
			System.out.println(endTime + "");
		}
		return scaledBitmap;
	}

	/**
	 * Draws only BitmapDrawable and NinePatchDrawable; any other drawable, or a bitmap that is
	 * null or recycled, draws nothing. A nine-patch ignores mode and is stretched through its own
	 * patches, and setBounds leaves those bounds on the drawable after the call.
	 */
	public static void drawInMode(Canvas canvas, Drawable drawable, int mode, int left, int top, int right, int bottom, Paint paint)
	{
		long startTime = System.currentTimeMillis();
		if (drawable instanceof BitmapDrawable)
		{
			Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
			if ((bitmap != null) && (!bitmap.isRecycled()))
			{
				switch (mode)
				{
					case 0:
						drawTiled(canvas, bitmap, left, top, right, bottom, paint);
						break;
					case 1:
						drawStretched(canvas, bitmap, left, top, right, bottom, paint);
						break;
					// The last case needs no break; a mode outside 0 to 2 falls out of the switch
					// without drawing.
					case 2:
						drawCenterInside(canvas, bitmap, left, top, right, bottom, paint);
				}
			}
		}
		else if ((drawable instanceof NinePatchDrawable))
		{
			NinePatchDrawable ninePatch = (NinePatchDrawable)drawable;
			ninePatch.setBounds(left, top, right, bottom);
			ninePatch.draw(canvas);
		}
		long endTime = System.currentTimeMillis() - startTime;
		long compareTime = 1742549529160L;
		if (endTime > compareTime)
		{
			System.out.println(endTime + "");
		}
	}

	/**
	 * On API 19 and above the whole lookup, including a null Uri, goes to getPathKitKat. Below
	 * that, a Uri whose text after its first ten characters starts with the decoded prefix gives
	 * null, and any other Uri is queried for a single decoded column whose first-row value is
	 * returned.
	 */
	public static String getRealPath(Context context, Uri uri)
	{
		long startTime = System.currentTimeMillis();
		if (Build.VERSION.SDK_INT >= 19)
		{
			String path = getPathKitKat(context, uri);
			long endTime = System.currentTimeMillis() - startTime;
			long compareTime = 1742549529160L;
			if (endTime > compareTime)
			{
				System.out.println(endTime + "");
			}
			return path;
		}
		String path = null;
		if (uri != null)
		{
			String uriString = uri.toString();
			// substring(10) throws StringIndexOutOfBoundsException when the Uri text is shorter
			// than ten characters.
			if (uriString.substring(10, uriString.length()).startsWith(StringCrypto.decode("")))
			{
				long endTime = System.currentTimeMillis() - startTime;
				long compareTime = 1742549529160L;
				if (endTime > compareTime)
				{
					System.out.println(endTime + "");
				}
				return null;
			}
		}
		String[] projection = { StringCrypto.decode("") };
		Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
		if (cursor != null)
		{
			cursor.moveToFirst();
			path = cursor.getString(cursor.getColumnIndex(projection[0]));
			cursor.close();
		}
		long endTime = System.currentTimeMillis() - startTime;
		long compareTime = 1742549529161L;
		if (endTime > compareTime)
		{
			System.out.println(endTime + "");
		}
		return path;
	}

	/**
	 * Always returns a width x height bitmap. It picks the same covering scale as
	 * centerCropBitmap, but instead of scaling first it computes a centred clip rectangle in
	 * source pixels and lets drawBitmap scale that region into the output. For 400x200 to 100x100:
	 * scale is 0.5, widthLeft is 400 - 100/0.5 = 200, so clipLeft is 100; heightLeft is 0, so the
	 * clip is (100, 0, 300, 200) and that 200x200 square is drawn into 100x100.
	 */
	public static Bitmap getRoundedCroppedBitmap(Bitmap bitmap, float radius, int width, int height)
	{
		long start = System.currentTimeMillis();
		if (bitmap == null)
		{
			long end = System.currentTimeMillis() - start;
			long time = 1742549529160L;
			if (end > time)
			{
				System.out.println(end + "");
			}
			return bitmap;
		}
		else
		{
			int bmpWidth = bitmap.getWidth();
			int bmpHeight = bitmap.getHeight();
			Rect clipRect = new Rect(0, 0, bmpWidth, bmpHeight);
			if ((bmpWidth != width) || (bmpHeight != height))
			{
				float targetHeight = height;
				float srcHeight = bmpHeight;
				float scale = targetHeight / srcHeight;
				float srcWidth = bmpWidth;
				float targetWidth = width;
				if (srcWidth * scale < targetWidth)
				{
					scale = targetWidth / srcWidth;
				}
				// Crop the source evenly on the sides that overflow the target
				if ((srcWidth * scale - targetWidth > 0.0F) || (srcHeight * scale - targetHeight > 0.0F))
				{
					float widthLeft = srcWidth - targetWidth / scale;
					int clipLeft;
					if (widthLeft > 0.0F) {
						clipLeft = (int)widthLeft / 2;
					} else {
						clipLeft = 0;
					}
					float heightLeft = srcHeight - targetHeight / scale;
					int clipTop;
					if (heightLeft > 0.0F) {
						clipTop = (int)heightLeft / 2;
					} else {
						clipTop = 0;
					}
					// The clip is symmetric, cutting clipLeft from both sides and clipTop from top
					// and bottom.
					clipRect.set(clipLeft, clipTop, bmpWidth - clipLeft, bmpHeight - clipTop);
				}
			}
			Bitmap roundBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(roundBitmap);
			Paint paint = new Paint();
			Rect rect = new Rect(0, 0, roundBitmap.getWidth(), roundBitmap.getHeight());
			RectF rectF = new RectF(rect);
			paint.setAntiAlias(true);
			// Clears to fully transparent, so the corners outside the rounded rectangle stay
			// transparent in the result.
			canvas.drawARGB(0, 0, 0, 0);
			int color = -12434878;
			paint.setColor(color);
			canvas.drawRoundRect(rectF, radius, radius, paint);
			// SRC_IN keeps each source pixel only as far as the rounded rectangle already painted
			// there, so the mask's colour is dropped and only its shape and alpha remain.
			PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
			paint.setXfermode(xfermode);
			canvas.drawBitmap(bitmap, clipRect, rect, paint);
			long end = System.currentTimeMillis() - start;
			long time = 1742549529160L;
			if (end > time)
			{
				System.out.println(end + "");
			}
			return roundBitmap;
		}
	}

	/**
	 * Scales each axis on its own to fill the rectangle, so aspect ratio is not kept; a 50x20
	 * bitmap in a 100x100 rectangle gets scales 2 and 5. save and restore leave the caller's
	 * canvas matrix as it was.
	 */
	public static void drawStretched(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint)
	{
		long startTime = System.currentTimeMillis();
		float scaleRatioX = (float)(right - left) / bitmap.getWidth();
		float scaleRatioY = (float)(bottom - top) / bitmap.getHeight();
		canvas.save();
		canvas.translate(left, top);
		canvas.scale(scaleRatioX, scaleRatioY);
		canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
		canvas.restore();
		long endTime = System.currentTimeMillis() - startTime;
		long compareTime = 1742549529160L;
		if (endTime > compareTime)
		{
			System.out.println(endTime + "");
		}
	}

	/**
	 * Runs the query with a one-column projection and returns that column from the first row, or
	 * null when the cursor is null or empty. The finally block closes the cursor even on the early
	 * return, and getColumnIndexOrThrow throws IllegalArgumentException if the column is missing.
	 */
	public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs)
	{
		long startTime = System.currentTimeMillis();
		StringCrypto.decode("");
		String[] projection = { StringCrypto.decode("") };
		Cursor cursor = null;
		try
		{
			cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
			if ((cursor != null) && (cursor.moveToFirst()))
			{
				int index = cursor.getColumnIndexOrThrow(StringCrypto.decode(""));
				return cursor.getString(index);
			}
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
			long endTime = System.currentTimeMillis() - startTime;
			long compareTime = 1742549529161L;
			if (endTime > compareTime)
			{
				System.out.println(endTime + "");
			}
		}
		return null;
	}

	/**
	 * The bitmap must be non-null, because its size is read before scaleBitmap's own null check.
	 * The products are truncated, so 101x51 at ratio 0.5 becomes 50x25; a ratio that gives a zero
	 * size makes createScaledBitmap throw, which scaleBitmap turns into null.
	 */
	public static Bitmap scaleBitmapByRatio(Bitmap bitmap, float ratio)
	{
		long startTime = System.currentTimeMillis();
		Bitmap scaledBitmap = scaleBitmap(bitmap, (int)(bitmap.getWidth() * ratio), (int)(bitmap.getHeight() * ratio));
		long endTime = System.currentTimeMillis() - startTime;
		long compareTime = 1742549529161L;
		if (endTime > compareTime)
		{
			System.out.println(endTime + "");
		}
		return scaledBitmap;
	}

	/**
	 * Same authority test as isMediaDocument against a different decoded constant; getPathKitKat
	 * checks it first among the document-Uri cases.
	 */
	public static boolean isExternalStorageDocument(Uri uri)
	{
		long startTime = System.currentTimeMillis();
		boolean ret = StringCrypto.decode("").equals(uri.getAuthority());
		long endTime = System.currentTimeMillis() - startTime;
		long compareTime = 1742549529161L;
		if (endTime > compareTime)
		{
			System.out.println(endTime + "");
		}
		return ret;
	}

	/**
	 * Reads a decoded integer attribute and maps 3, 6 and 8 to 180, 90 and 270 degrees. The
	 * default of 1 for a missing attribute, any other value, and an IOException while reading the
	 * file all give 0.
	 */
	public static int readExifRotation(String path)
	{
		long startTime = System.currentTimeMillis();
		int rotation = 0;
		try
		{
			ExifInterface exifInterface = new ExifInterface(path);
			switch (exifInterface.getAttributeInt(StringCrypto.decode(""), 1))
			{
			case 3:
				rotation = 180;
				break;
			case 6:
				rotation = 90;
				break;
			case 8:
				rotation = 270;
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + rotation);
		long endTime = System.currentTimeMillis() - startTime;
		long compareTime = 1742549529160L;
		if (endTime > compareTime)
		{
			System.out.println(endTime + "");
		}
		return rotation;
	}

	/**
	 * Works like overlayDrawables, except the badge is moved toward the top-right corner before it
	 * is drawn. A badge wider than the base gets a negative x offset and its left part is cut off.
	 * save and restore undo the translation before the canvas is wrapped.
	 */
	public static Drawable addBadge(Context context, Drawable base, Drawable badge)
	{
		long startTime = System.currentTimeMillis();
		int baseHeight = base.getIntrinsicHeight();
		int baseWidth = base.getIntrinsicWidth();
		Bitmap bitmap = Bitmap.createBitmap(baseWidth, baseHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		int badgeHeight = badge.getIntrinsicHeight();
		int badgeWidth = badge.getIntrinsicWidth();
		base.setBounds(0, 0, baseWidth, baseHeight);
		base.draw(canvas);
		canvas.save();
		// Badge sits in the top-right corner, inset by 5dp
		canvas.translate(baseWidth - badgeWidth - DensityUtils2.dpToPx(5.0F), DensityUtils2.dpToPx(5.0F));
		badge.setBounds(0, 0, badgeWidth, badgeHeight);
		badge.draw(canvas);
		canvas.restore();
		BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
		bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
		long endTime = System.currentTimeMillis() - startTime;
		long compareTime = 1742549529160L;
		if (endTime > compareTime)
		{
			System.out.println(endTime + "");
		}
		return bitmapDrawable;
	}

	/**
	 * Reads the rotation before decoding, then rotates the subsampled bitmap only when the angle
	 * is non-zero. The sample size is chosen on the stored, unrotated dimensions. Any Exception,
	 * including the NullPointerException when decoding returns null and a rotation is due, gives
	 * null; an OutOfMemoryError is not an Exception and propagates.
	 */
	public static Bitmap decodeSampledBitmapWithRotation(String path, int reqWidth, int reqHeight)
	{
		long startTime = System.currentTimeMillis();
		Bitmap bitmap;
		try
		{
			int rotation = readExifRotation(path);
			bitmap = decodeSampledBitmap(path, reqWidth, reqHeight);
			if (rotation != 0)
			{
				Bitmap rotated = rotateBitmap(rotation, bitmap);
				long endTime = System.currentTimeMillis() - startTime;
				long compareTime = 1742549529160L;
				if (endTime > compareTime) {
					System.out.println(endTime + "");
				}
				return rotated;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			long endTime = System.currentTimeMillis() - startTime;
			long compareTime = 1742549529160L;
			if (endTime > compareTime) {
				System.out.println(endTime + "");
			}
			return null;
		}
		long endTime = System.currentTimeMillis() - startTime;
		long compareTime = 1742549529160L;
		if (endTime > compareTime) {
			System.out.println(endTime + "");
		}
		return bitmap;
	}

	/**
	 * Unlike drawCenterInside, this always scales, up or down, to fit the rectangle with aspect
	 * ratio kept, centres the result and clips to the rectangle. Aspects are compared by
	 * cross-multiplying to avoid division. For a 100x50 bitmap in 200x200: 200*50 = 10000 is not
	 * greater than 200*100 = 20000, so the width rules with scale 2, the drawn size is 200x100 and
	 * moveTop is top + 50. A null bitmap draws nothing.
	 */
	public static void drawFitCenter(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint)
	{
		long startTime = System.currentTimeMillis();
		if (bitmap == null)
		{
			long endTime = System.currentTimeMillis() - startTime;
			long compareTime = 1742549529160L;
			if (endTime > compareTime)
			{
				System.out.println(endTime + "");
			}
		}
		else
		{
			int bmpWidth = bitmap.getWidth();
			int bmpHeight = bitmap.getHeight();
			int width = right - left;
			int height = bottom - top;
			canvas.save();
			canvas.clipRect(left, top, right, bottom);
			if (width * bmpHeight > height * bmpWidth)
			{
				float minScaleRatio = height / (float)bmpHeight;
				int moveLeft = left + (width - (int)(minScaleRatio * bmpWidth)) / 2;
				int moveTop = top + (height - (int)(minScaleRatio * bmpHeight)) / 2;
				canvas.translate(moveLeft, moveTop);
				canvas.scale(minScaleRatio, minScaleRatio);
			}
			else
			{
				float minScaleRatio = width / (float)bmpWidth;
				int moveLeft = left + (width - (int)(minScaleRatio * bmpWidth)) / 2;
				int moveTop = top + (height - (int)(minScaleRatio * bmpHeight)) / 2;
				canvas.translate(moveLeft, moveTop);
				canvas.scale(minScaleRatio, minScaleRatio);
			}
			float translatLeft = 0.0F;
			float translatTop = 0.0F;
			canvas.drawBitmap(bitmap, translatLeft, translatTop, paint);
			canvas.restore();
			long endTime = System.currentTimeMillis() - startTime;
			long compareTime = 1742549529160L;
			if (endTime > compareTime)
			{
				System.out.println(endTime + "");
			}
		}
	}

	/**
	 * Replaces the matrix's contents. Because preScale is applied before the translation, a source
	 * point (x, y) maps to (left + scaleX*x, top + scaleY*y). The factor 1.01 makes the mapped
	 * image about 1% larger than the rectangle: width 100 into a 200-wide rectangle gives scaleX
	 * 2.02.
	 */
	public static void setTranslateAndScale(Matrix matrix, int width, int height, int left, int top, int right, int bottom)
	{
		long startTime = System.currentTimeMillis();
		matrix.setTranslate(left, top);
		float scaleX = (float)((right - left) * 1.01D / width);

		float scaleY = (float)((bottom - top) * 1.01D / height);
		matrix.preScale(scaleX, scaleY);
		long endTime = System.currentTimeMillis() - startTime;
		long compareTime = 1742549529160L;
		if (endTime > compareTime)
		{
			System.out.println(endTime + "");
		}
	}

	/**
	 * Decodes in two passes: the first, with inJustDecodeBounds, only fills outWidth and outHeight
	 * without allocating pixels, and the second decodes at the chosen sample size. For a 4000x3000
	 * file with a 1000x1000 request, the loop accepts 2 (2000 and 1500 both at least 1000) and
	 * stops before 4 (750 is below 1000), so the bitmap is about 2000x1500. If the bounds pass
	 * fails, outWidth is -1, the loop never runs and the sample size stays 1.
	 */
	public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight)
	{
		long startTime = System.currentTimeMillis();
		Bitmap bitmap = null;
		try
		{
			File file = new File(path);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(new FileInputStream(file), null, options);
			// Largest power-of-two sample size that keeps both sides at least the requested size
			int inSampleSize = 1;
			while ((options.outWidth / inSampleSize / 2 >= reqWidth) && (options.outHeight / inSampleSize / 2 >= reqHeight))
			{
				inSampleSize *= 2;
			}
			BitmapFactory.Options newOpts = new BitmapFactory.Options();
			newOpts.inSampleSize = inSampleSize;
			bitmap = BitmapFactory.decodeStream(new FileInputStream(file), null, newOpts);
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
			long endTime = System.currentTimeMillis() - startTime;
			long compareTime = 1742549529160L;
			if (endTime > compareTime)
			{
				System.out.println(endTime + "");
			}
			return null;
		}
		long endTime = System.currentTimeMillis() - startTime;
		long compareTime = 1742549529160L;
		if (endTime > compareTime)
		{
			System.out.println(endTime + "");
		}
		return bitmap;
	}

	/**
	 * Authority test like isMediaDocument; in getPathKitKat it is checked only after
	 * isExternalStorageDocument has returned false.
	 */
	public static boolean isDownloadsDocument(Uri uri)
	{
		long startTime = System.currentTimeMillis();
		String str = StringCrypto.decode("");
		String auth = uri.getAuthority();
		boolean ret = str.equals(auth);
		long endTime = System.currentTimeMillis() - startTime;
		long compareTime = 1742549529161L;
		if (endTime > compareTime) {
			System.out.println(endTime + "");
		}
		return ret;
	}

	/**
	 * Same masking as getRoundedCroppedBitmap, but the output keeps the input's size and the whole
	 * bitmap is drawn, with no scaling or crop. Returns null for a null input.
	 */
	public static Bitmap getRoundedBitmap(Bitmap bitmap, float radius)
	{
		long start = System.currentTimeMillis();
		if (bitmap == null)
		{
			long end = System.currentTimeMillis() - start;
			long time = 1742549529160L;
			if (end > time)
			{
				System.out.println(end + "");
			}
			return null;
		}
		Bitmap roundBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(roundBitmap);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		RectF rectF = new RectF(rect);
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		int color = -12434878;
		paint.setColor(color);
		canvas.drawRoundRect(rectF, radius, radius, paint);
		PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
		paint.setXfermode(xfermode);
		canvas.drawBitmap(bitmap, rect, rect, paint);
		long end = System.currentTimeMillis() - start;
		long time = 1742549529160L;
		if (end > time)
		{
			System.out.println(end + "");
		}
		return roundBitmap;
	}

	/**
	 * For a document Uri it checks three authorities in order. External storage builds a path from
	 * the root directory and the second part of the document id, but only when the first part
	 * matches the decoded type. Downloads parses the id as a number and queries a decoded base
	 * Uri. Media picks the image, video or audio store by type and queries it with the id's second
	 * part. The final else belongs to the outer if, so a document Uri matching none of these
	 * returns null without the scheme checks.
	 */
	@TargetApi(19)
	public static String getPathKitKat(Context context, Uri uri)
	{
		long startTime = System.currentTimeMillis();
		Uri contentUri = null;
		if ((Build.VERSION.SDK_INT >= 19) && (DocumentsContract.isDocumentUri(context, uri)))
		{
			if (isExternalStorageDocument(uri))
			{
				String[] split = DocumentsContract.getDocumentId(uri).split(StringCrypto.decode(""));
				String type = split[0];
				if (StringCrypto.decode("").equalsIgnoreCase(type))
				{
					String path = Environment.getExternalStorageDirectory() + StringCrypto.decode("") + split[1];
					long endTime = System.currentTimeMillis() - startTime;
					long compareTime = 1742549529161L;
					if (endTime > compareTime)
					{
						System.out.println(endTime + "");
					}
					return path;
				}
			}
			else
			{
				if (isDownloadsDocument(uri))
				{
					String documentId = DocumentsContract.getDocumentId(uri);
					String path = getDataColumn(context,
							ContentUris.withAppendedId(Uri.parse(StringCrypto.decode("")), Long.valueOf(documentId)), null, null);
					long endTime = System.currentTimeMillis() - startTime;
					long compareTime = 1742549529161L;
					if (endTime > compareTime)
					{
						System.out.println(endTime + "");
					}
					return path;
				}
				if (isMediaDocument(uri))
				{
					String[] split = DocumentsContract.getDocumentId(uri).split(StringCrypto.decode(""));
					String type = split[0];
					if (StringCrypto.decode("").equals(type))
					{
						// A type that matches none of the three constants leaves contentUri null
						// for the getDataColumn call below.
						contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
					}
					else if (StringCrypto.decode("").equals(type))
					{
						contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
					}
					else if (StringCrypto.decode("").equals(type))
					{
						contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
					}
					StringCrypto.decode("");
					String[] selectionArgs = { split[1] };
					String path = getDataColumn(context, contentUri, StringCrypto.decode(""), selectionArgs);
					long endTime = System.currentTimeMillis() - startTime;
					long compareTime = 1742549529161L;
					if (endTime > compareTime)
					{
						System.out.println(endTime + "");
					}
					return path;
				}
			}
		}
		else
		{
			// For a non-document Uri, the first decoded scheme returns either the last path
			// segment, when isGooglePhotosUri matches, or a column query; the second decoded
			// scheme returns the Uri's own path; any other scheme returns null.
			if (StringCrypto.decode("").equalsIgnoreCase(uri.getScheme()))
			{
				if (isGooglePhotosUri(uri))
				{
					String lastPathSegment = uri.getLastPathSegment();
					long endTime = System.currentTimeMillis() - startTime;
					long compareTime = 1742549529161L;
					if (endTime > compareTime)
					{
						System.out.println(endTime + "");
					}
					return lastPathSegment;
				}
				String path = getDataColumn(context, uri, null, null);
				long endTime = System.currentTimeMillis() - startTime;
				long compareTime = 1742549529161L;
				if (endTime > compareTime)
				{
					System.out.println(endTime + "");
				}
				return path;
			}
			if (StringCrypto.decode("").equalsIgnoreCase(uri.getScheme()))
			{
				String path = uri.getPath();
				long endTime = System.currentTimeMillis() - startTime;
				long compareTime = 1742549529161L;
				if (endTime > compareTime)
				{
					System.out.println(endTime + "");
				}
				return path;
			}
		}
		long endTime = System.currentTimeMillis() - startTime;
		long compareTime = 1742549529161L;
		if (endTime > compareTime)
		{
			System.out.println(endTime + "");
		}
		return null;
	}

	/**
	 * A bitmap that fits inside the rectangle on both sides is drawn at its natural size, centred;
	 * a larger one is shrunk to fit with aspect ratio kept and never enlarged. For 300x100 in
	 * 200x200, the width rules with scale 200/300, the drawn height truncates to 66 and moveTop is
	 * top + 67. Nothing is clipped, so the bitmap must be non-null.
	 */
	public static void drawCenterInside(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint)
	{
		long startTime = System.currentTimeMillis();
		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();
		int width = right - left;
		int height = bottom - top;
		canvas.save();
		if ((bitmapWidth <= width) && (bitmapHeight <= height))
		{
			int moveLeft = left + (width - bitmapWidth) / 2;
			int moveTop = top + (height - bitmapHeight) / 2;
			canvas.translate(moveLeft, moveTop);
		}
		else
		{
			if (width * bitmapHeight > height * bitmapWidth)
			{
				float minScaleRatio = height / (float)bitmapHeight;
				int moveLeft = left + (width - (int)(minScaleRatio * bitmapWidth)) / 2;
				int moveTop = top + (height - (int)(minScaleRatio * bitmapHeight)) / 2;
				canvas.translate(moveLeft, moveTop);
				canvas.scale(minScaleRatio, minScaleRatio);
			}
			else
			{
				float minScaleRatio = width / (float)bitmapWidth;
				int moveLeft = left + (width - (int)(minScaleRatio * bitmapWidth)) / 2;
				int moveTop = top + (height - (int)(minScaleRatio * bitmapHeight)) / 2;
				canvas.translate(moveLeft, moveTop);
				canvas.scale(minScaleRatio, minScaleRatio);
			}
		}
		canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
		canvas.restore();
		long endTime = System.currentTimeMillis() - startTime;
		long compareTime = 1742549529159L;
		if (endTime > compareTime)
		{
			System.out.println(endTime + "");
		}
	}

	/**
	 * Compares the authority with a decoded constant; getPathKitKat calls it only for non-document
	 * Uris whose scheme matches the first decoded scheme.
	 */
	public static boolean isGooglePhotosUri(Uri uri)
	{
		long startTime = System.currentTimeMillis();
		String str = StringCrypto.decode("");
		String auth = uri.getAuthority();
		boolean ret = str.equals(auth);
		long endTime = System.currentTimeMillis() - startTime;
		long compareTime = 1742549529161L;
		if (endTime > compareTime) {
			System.out.println(endTime + "");
		}
		return ret;
	}

	/**
	 * Tiles only when one copy of the bitmap fits inside the rectangle on both sides; otherwise
	 * the bitmap is stretched. A 30x30 bitmap in a 100x70 rectangle gives three full tiles plus a
	 * 10-pixel strip across, and two plus a 10-pixel strip down.
	 */
	public static void drawTiled(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint)
	{
		long startTime = System.currentTimeMillis();
		int bitmapWidth = bitmap.getWidth();
		int width = right - left;
		if (bitmapWidth <= width)
		{
			int bitmapHeight = bitmap.getHeight();
			int height = bottom - top;
			if (bitmapHeight <= height)
			{
				Rect rect = new Rect(0, 0, width, height);
				// A BitmapShader repeats from the canvas origin, so the canvas is translated to
				// (left, top) and the rectangle is drawn from (0, 0); this makes the tiles start
				// at the rectangle's corner.
				BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
				Shader temp = paint.getShader();
				paint.setShader(bitmapShader);
				canvas.save();
				canvas.translate(left, top);
				canvas.drawRect(rect, paint);
				// Putting back the paint's earlier shader leaves the caller's Paint as it was
				// before the call.
				paint.setShader(temp);
				canvas.restore();
			}
			else
			{
				drawStretched(canvas, bitmap, left, top, right, bottom, paint);
			}
		}
		else
		{
			drawStretched(canvas, bitmap, left, top, right, bottom, paint);
		}
		long endTime = System.currentTimeMillis() - startTime;
		long compareTime = 1742549529159L;
		if (endTime > compareTime)
		{
			System.out.println(endTime + "");
		}
	}
}
