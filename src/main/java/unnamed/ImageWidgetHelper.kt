/*
 * Gathers static helpers for a home-screen widget feature: picking and cropping images, rendering
 * views into fixed-size bitmaps, building launch intents and PendingIntents for RemoteViews,
 * reading ROM version info, computing calendar values and saving app icons as PNG files. Widget
 * pixel sizes come from RatioHelper.getDimensionPair and pass through getWidgetDimensions and
 * getWidgetSize into the layout-param and bitmap methods, which draw a view at exactly that size
 * and can then mask it with rounded corners. Intent builders resolve a package through the
 * application's PackageManager, then look up its activity with ShortcutsManager, so
 * MainApplication must already have an instance. The object keeps no mutable state of its own.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RemoteViews
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.prirara.mfmmbz.R
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import com.yalantis.ucrop.model.AspectRatio
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import com.dalritro.pipi.wallpaper.theme.shortcuts.ShortcutsManager
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import com.dalritro.pipi.wallpaper.widget_new.fragment.WidgetFragment
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Calendar
import java.util.regex.Pattern

/**
 * 图片文件与复杂图标处理助手
 */
object ImageWidgetHelper {
    /** X.instance 的写法 */
    val instance get() = this


    /**
     * Receives the paths chosen in showImagePicker; as a fun interface it can be passed as a
     * lambda.
     */
    fun interface PickResultCallback {
        fun onResult(pathList: List<String>)
    }

    fun loadImageInto(path: String, target: ImageView): Boolean {
        return try {
            // Strings starting with the decoded prefix are parsed as a Uri and turned into a File
            // by UriUtils before decoding; any other string is decoded as a plain file path.
            val bitmap = if (path.startsWith(StringCrypto.decode(""))) {
                val file = UriUtils.uri2File(Uri.parse(path))
                BitmapFactory.decodeFile(file.path)
            } else {
                BitmapFactory.decodeFile(path)
            }
            // A true result only means nothing threw: decodeFile can hand back null for an
            // unreadable file, and that null still reaches setImageBitmap.
            target.setImageBitmap(bitmap)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Opens an image-only gallery with the camera tile off and preview on, sends each crop through
     * launchCropper with the given aspect ratio, and passes the chosen paths to callback.
     */
    fun showImagePicker(context: Context, maxCount: Int, aspectX: Float, aspectY: Float, callback: PickResultCallback) {
        // Exactly 1 selects mode 1; every other maxCount, including 0 or a negative value, selects
        // mode 2.
        val selectMode = if (maxCount == 1) 1 else 2
        
        // The size filter gets 1024 * 20 = 20480; the crop engine lambda forwards
        // PictureSelector's arguments unchanged, plus the aspect values captured from this call.
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(maxCount)
            .isDisplayCamera(false)
            .isPreviewImage(true)
            .setFilterMaxFileSize(1024 * 20L)
            .setSelectionMode(selectMode)
            .setImageEngine(GlideImageLoader.getInstance())
            .setCropEngine(CropFileEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
                launchCropper(aspectX, aspectY, fragment, srcUri, destinationUri, dataSource, requestCode)
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // A null list returns without calling callback; entries with an empty
                // availablePath are dropped, so callback can still receive an empty list.
                override fun onResult(selectMedia: ArrayList<LocalMedia>?) {
                    if (selectMedia == null) return
                    val pathList = selectMedia.map { it.availablePath }.filter { it.isNotEmpty() }
                    callback.onResult(pathList)
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Replaces the alpha byte of baseColor with opacityInPercent scaled by 255, so the value is
     * read as a fraction from 0 to 1: 0.5f gives 127 (0x7F), turning 0xFF112233 into 0x7F112233.
     */
    fun withAlpha(opacityInPercent: Float, baseColor: Int): Int {
        val opacityInHex = (opacityInPercent * 255).toInt()
        // Clamps to 0..0xFF so the result cannot spill into the colour bits; 1.2f gives 306, which
        // becomes 255, and a negative input becomes 0.
        val realOpacity = minOf(0xFF, opacityInHex).coerceAtLeast(0x00 or 0x00)
        // Masking with 0x00FFFFFF drops baseColor's own alpha before the new alpha is shifted into
        // the top byte (shl 24).
        return (baseColor and 0x00FFFFFF) or (realOpacity shl 0x00000018)
    }

    fun getViewBitmap(view: View): Bitmap {
        return ImageUtils.view2Bitmap(view)
    }

    /**
     * Walks the tree depth-first, adds every TextView leaf to out in child order and returns how
     * many non-ViewGroup leaves it visited; ViewGroups themselves are not counted. A LinearLayout
     * holding a TextView and an ImageView returns 2 and adds one view; a null view returns 0.
     */
    fun collectTextViews(view: View?, out: MutableList<TextView>): Int {
        if (view == null) return 0
        if (view is ViewGroup) {
            var count = 0
            for (index in 0 until view.childCount) {
                val child = view.getChildAt(index)
                if (child is ViewGroup) {
                    count += collectTextViews(view.getChildAt(index), out)
                } else {
                    if (child is TextView) {
                        out.add(child)
                    }
                    count++
                }
            }
            return count
        } else {
            if (view is TextView) {
                out.add(view)
            }
            return 1
        }
    }

    /**
     * Renders view at the pixel size configured for widgetType, with square corners.
     */
    fun getViewBitmapForWidget(view: View, widgetType: WidgetInfo): Bitmap {
        val context = view.context
        val size = getWidgetSize(context, widgetType)
        return measureAndDrawView(view, size[0], size[1])
    }

    /**
     * Same rendering as getViewBitmapForWidget, then rounds the corners; cornerRadius defaults to
     * the R.dimen.lfff pixel size, and opacity is a percent where 100 means fully opaque.
     */
    fun getCroppedViewBitmap(
        view: View,
        widgetType: WidgetInfo,
        cornerRadius: Float = view.context.resources.getDimensionPixelSize(R.dimen.lfff).toFloat(),
        opacity: Int = 100
    ): Bitmap {
        val context = view.context
        val size = getWidgetSize(context, widgetType)
        val sourceBitmap = measureAndDrawView(view, size[0], size[1])
        return roundBitmapCorners(sourceBitmap, cornerRadius, opacity)
    }

    /**
     * Same rounding as getCroppedViewBitmap, but with a width and height from the caller instead
     * of a widget size.
     */
    fun getRoundedViewBitmap(
        view: View,
        width: Int,
        height: Int,
        cornerRadius: Float = view.context.resources.getDimensionPixelSize(R.dimen.lfff).toFloat(),
        opacity: Int = 100
    ): Bitmap {
        val sourceBitmap = measureAndDrawView(view, width, height)
        return roundBitmapCorners(sourceBitmap, cornerRadius, opacity)
    }

    /**
     * Wraps view in a LinearLayout sized by the widget dimensions stored under a fixed decoded
     * name; gravity 17 is Gravity.CENTER (CENTER_HORIZONTAL 1 plus CENTER_VERTICAL 16), so the
     * child sits in the middle.
     */
    fun wrapInCenteredLayout(context: Context, view: View): View {
        val layout = LinearLayout(context).apply {
            layoutParams = createWidgetLayoutParamsByName(context, StringCrypto.decode(""))
            gravity = 17
        }
        layout.addView(view)
        return layout
    }

    /**
     * Reads index 0 as width and index 1 as height, so the size array must hold at least two
     * entries.
     */
    fun createWidgetLayoutParams(context: Context, widgetType: WidgetInfo): ViewGroup.LayoutParams {
        val size = getWidgetSize(context, widgetType)
        return ViewGroup.LayoutParams(size[0], size[1])
    }

    /**
     * Same as createWidgetLayoutParams, but looks the size up by raw key string instead of by
     * WidgetInfo.
     */
    fun createWidgetLayoutParamsByName(context: Context, widgetName: String): ViewGroup.LayoutParams {
        val size = getWidgetDimensions(context, widgetName)
        return ViewGroup.LayoutParams(size[0], size[1])
    }

    /**
     * Forces view to exactly width by height, lays it out at the origin and draws it into a new
     * ARGB_8888 bitmap. Measure and layout must run before draw, so views never attached to a
     * window still get a size. A width or height of 0 makes Bitmap.createBitmap throw.
     */
    fun measureAndDrawView(view: View, width: Int, height: Int): Bitmap {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Draws a rounded rectangle as a mask, then draws source with SRC_IN so only the pixels inside
     * that shape are kept and the corners stay transparent. The output has the same size as
     * source.
     */
    fun roundBitmapCorners(source: Bitmap, cornerRadius: Float, opacity: Int): Bitmap {
        val targetBitmap = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(targetBitmap)
        val paint = Paint()
        val srcRect = Rect(0, 0, source.width, source.height)
        val floatWidth = source.width * 1.0f
        val floatHeight = source.height * 1.0f
        val rectF = RectF(0.0f, 0.0f, floatWidth, floatHeight)
        paint.isAntiAlias = true
        // Clears the new canvas to fully transparent, so nothing outside the mask is visible.
        canvas.drawARGB(0x00000000, 0x00000000, 0x00000000, 0x00000000)
        // -16777216 is 0xFF000000, opaque black; only its alpha matters to the SRC_IN step that
        // follows.
        paint.color = -16777216
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)
        // Set only after the mask is drawn; set earlier, the mask itself would be drawn SRC_IN
        // onto an empty canvas and nothing would show.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // Integer math maps the percent to 0..255: 100 gives 255 and 50 gives 12750 / 100 = 127.
        paint.alpha = opacity * 0xFF / 0x64
        canvas.drawBitmap(source, srcRect, srcRect, paint)
        return targetBitmap
    }

    /**
     * Finds the first match of a decoded pattern, takes capture group 1 and returns its first
     * piece after splitting on a second decoded regex. Returns an empty string when nothing
     * matches or group 1 did not take part.
     */
    private fun parseVersionNumber(versionString: String): String {
        val pattern = Pattern.compile(StringCrypto.decode(""))
        val matcher = pattern.matcher(versionString)
        if (matcher.find()) {
            val matchString = matcher.group(1) ?: return ""
            val parts = Regex(StringCrypto.decode("")).split(matchString)
            // Regex.split always returns at least one element, so this returns the leading piece,
            // which may be empty.
            return if (parts.isNotEmpty()) parts[0] else ""
        }
        return ""
    }

    /**
     * Called by the CropFileEngine from showImagePicker: callback gets PictureSelector's
     * destination Uri and callback1 its data source list. Returns without doing anything if
     * fragment, uri or callback is null; otherwise it starts the UCrop activity, whose result goes
     * to fragment under requestCode.
     */
    private fun launchCropper(
        aspectX: Float,
        aspectY: Float,
        fragment: Fragment?,
        uri: Uri?,
        callback: Uri?,
        callback1: ArrayList<String>?,
        requestCode: Int
    ) {
        if (fragment == null) return
        if (uri == null) return
        if (callback == null) return

        val options = UCrop.of(uri, callback, callback1)
        val ratios = UCrop.Options()
        // Sets a single ratio at index 0; the label uses truncated values while the ratio keeps
        // the floats, so 1.5f and 1f are labelled "1:1" but still crop at 1.5 to 1.
        ratios.setAspectRatioOptions(0, AspectRatio("${aspectX.toInt()}:${aspectY.toInt()}", aspectX, aspectY))

        options.withOptions(ratios)
        
        options.setImageEngine(object : UCropImageEngine {
            override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
                if (context == null) return
                if (url == null) return
                if (imageView == null) return
                // Glide loads each preview into the crop screen's ImageView; a null context, url
                // or view skips loading.
                Glide.with(context).load(url).into(imageView)
            }

            override fun loadImage(context: Context?, uri: Uri?, width: Int, height: Int, callback: UCropImageEngine.OnCallbackListener<Bitmap>?) {}
        })
        
        // requireContext throws if fragment is no longer attached to a context.
        options.start(fragment.requireContext(), fragment, requestCode)
    }

    /**
     * Builds a version label by ROM. When the first vendor check passes and isReflectionFlagSet is
     * true, returns a decoded prefix plus a property read by reflection. Otherwise each of the
     * next three vendor checks adds its own decoded prefix to RomUtils' version, reduced by
     * parseVersionNumber for the second; the fourth returns the raw version, and any other ROM
     * gives an empty string.
     */
    fun getRomVersionName(): String {
        if (RomUtils.isHuawei() && isReflectionFlagSet()) {
            val deviceProp = getReflectiveProperty()
            return StringCrypto.decode("") + deviceProp
        }

        val romInfo = RomUtils.getRomInfo()
        var romVersion = ""

        if (RomUtils.isHuawei()) {
            romVersion = StringCrypto.decode("") + romInfo.version
        } else if (RomUtils.isXiaomi()) {
            val versionNumber = parseVersionNumber(romInfo.version)
            romVersion = StringCrypto.decode("") + versionNumber
        } else if (RomUtils.isOppo()) {
            romVersion = StringCrypto.decode("") + romInfo.version
        } else if (RomUtils.isVivo()) {
            romVersion = romInfo.version
        }

        return romVersion
    }

    /**
     * Loads a class by decoded name and calls a decoded no-argument method on it by reflection,
     * with the Class object as receiver, which works only for a static method. Returns whether the
     * result equals a decoded constant; any reflection failure prints the stack trace and returns
     * false.
     */
    fun isReflectionFlagSet(): Boolean {
        return try {
            val systemPropertiesClass = Class.forName(StringCrypto.decode(""))
            val getMethod: Method = systemPropertiesClass.getMethod(StringCrypto.decode(""))
            StringCrypto.decode("") == getMethod.invoke(systemPropertiesClass)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Same reflective lookup as isReflectionFlagSet, but returns the result itself; a failure, or
     * a null or non-String result that makes the cast throw, gives an empty string.
     */
    private fun getReflectiveProperty(): String {
        return try {
            val systemPropertiesClass = Class.forName(StringCrypto.decode(""))
            val getMethod = systemPropertiesClass.getMethod(StringCrypto.decode(""))
            getMethod.invoke(systemPropertiesClass) as String
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Maps a cell index to a span for the three quick-start grid types: Grid_22 index 3 gives 3,
     * Grid_42 index 5 gives 2, Grid_44 index 7 gives 7, and any other type or index gives 4.
     */
    fun getWidgetSpan(widgetType: WidgetInfo, index: Int): Int {
        val code = widgetType.typeCode()
        return if (code == WidgetType.Quick_Start_Grid_22.code) {
            when (index) {
                2 -> 2
                3 -> 3
                else -> 4
            }
        } else {
            if (code == WidgetType.Quick_Start_Grid_42.code) {
                when (index) {
                    4 -> 1
                    5 -> 2
                    6 -> 3
                    else -> 4
                }
            } else {
                if (code == WidgetType.Quick_Start_Grid_44.code && index == 7) 7 else 4
            }
        }
    }

    /**
     * Returns the day-of-month numbers of the current Sunday-to-Saturday week; add rolls over
     * month ends, so a week starting on the 29th of a 30-day month gives 29, 30, 1, 2, 3, 4, 5.
     */
    fun getWeekDates(): IntArray {
        val calendar = Calendar.getInstance()
        // Must come before set(DAY_OF_WEEK): with a Monday-first locale, setting SUNDAY would pick
        // the Sunday that ends this week instead of the one that starts it.
        calendar.firstDayOfWeek = Calendar.SUNDAY
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        val result = IntArray(7)
        for (i in 0 until 7) {
            result[i] = calendar.get(Calendar.DAY_OF_MONTH)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        return result
    }

    /**
     * Returns one decoded label for each weekday, chosen by today's DAY_OF_WEEK.
     */
    fun getWeekdayName(): String {
        return when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> StringCrypto.decode("")
            Calendar.MONDAY -> StringCrypto.decode("")
            Calendar.TUESDAY -> StringCrypto.decode("")
            Calendar.WEDNESDAY -> StringCrypto.decode("")
            Calendar.THURSDAY -> StringCrypto.decode("")
            Calendar.FRIDAY -> StringCrypto.decode("")
            Calendar.SATURDAY -> StringCrypto.decode("")
            else -> ""
        }
    }

    /**
     * monthValue counts from 1 to 12, unlike the 0-based Calendar.MONTH; any other value returns
     * an empty string. The map is rebuilt on each call.
     */
    fun getMonthName(monthValue: Int): String {
        val monthMap = mapOf(
            1 to StringCrypto.decode(""),
            2 to StringCrypto.decode(""),
            3 to StringCrypto.decode(""),
            4 to StringCrypto.decode(""),
            5 to StringCrypto.decode(""),
            6 to StringCrypto.decode(""),
            7 to StringCrypto.decode(""),
            8 to StringCrypto.decode(""),
            9 to StringCrypto.decode(""),
            10 to StringCrypto.decode(""),
            11 to StringCrypto.decode(""),
            12 to StringCrypto.decode("")
        )
        return monthMap[monthValue] ?: ""
    }

    /**
     * Returns [days, hours, minutes] left until the last millisecond of the current year, each
     * truncated. One day, 1 h 29 m 59.999 s before that instant, the diff is 91,799,999 ms, which
     * gives 1 day, 1 hour and 29 minutes.
     */
    fun getRemainingTime(): IntArray {
        val now = Calendar.getInstance()
        // set(year, month, day, hour, minute, second) leaves the milliseconds from getInstance
        // unchanged, so MILLISECOND is set on its own to make the end instant exact.
        val yearEnd = Calendar.getInstance().apply {
            set(now.get(Calendar.YEAR), Calendar.DECEMBER, 31, 23, 59, 59)
            set(Calendar.MILLISECOND, 999)
        }
        val diff = yearEnd.timeInMillis - now.timeInMillis
        val days = (diff / (24 * 60 * 60 * 1000)).toInt()
        val hours = ((diff % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)).toInt()
        val minutes = ((diff % (60 * 60 * 1000)) / (60 * 1000)).toInt()
        return intArrayOf(days, hours, minutes)
    }

    /**
     * Counts today as elapsed: day 15 of a 30-day month gives 50.0, and the last day gives 100.0.
     */
    fun getMonthProgress(): Float {
        val calendar = Calendar.getInstance()
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        return (currentDay.toFloat() / daysInMonth) * 100
    }

    /**
     * Leaves today out: day 15 of 30 gives 15, and the last day of the month gives 0.
     */
    fun getDaysRemainingInMonth(): Int {
        val calendar = Calendar.getInstance()
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        return daysInMonth - currentDay
    }

    /**
     * The returned array holds width at index 0 and height at index 1, which is how every caller
     * here reads it.
     */
    fun getWidgetDimensions(context: Context, widgetType: String): IntArray {
        return RatioHelper.getDimensionPair(context, widgetType)
    }

    /**
     * Same result as getWidgetSize under a second name.
     */
    fun resolveWidgetSize(context: Context, widgetType: WidgetInfo): IntArray = getWidgetSize(context, widgetType)

    /**
     * Looks the size up by widgetType.key.
     */
    fun getWidgetSize(context: Context, widgetType: WidgetInfo): IntArray {
        return getWidgetDimensions(context, widgetType.key)
    }

    /**
     * True only on API 26 (O) or later, on a ROM that passes one of the two RomUtils checks or
     * whose RomUtils name equals a decoded value, and when AppWidgetManager reports pin support.
     * The SDK check comes first in the && chain, so isRequestPinAppWidgetSupported, an API 26
     * method, is never reached on older releases.
     */
    fun isPinWidgetSupported(): Boolean {
        val manager = AppWidgetManager.getInstance(MainApplication.getInstanceOrNull())
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && (
                RomUtils.isHuawei() || RomUtils.isOppo() || 
                StringCrypto.decode("") == RomUtils.getRomInfo().name
                ) && manager.isRequestPinAppWidgetSupported
    }

    /**
     * Finds the app that handles a decoded intent and returns a launch intent for it, or null when
     * nothing resolves or no activity name is found.
     */
    fun createFallbackLaunchIntent(): Intent? {
        val packageName = getResolvedPackageName(Intent(StringCrypto.decode("")))
        return if (packageName.isEmpty()) null else createLaunchIntent(packageName)
    }

    /**
     * Same resolve-then-launch flow as createFallbackLaunchIntent, but for a different decoded
     * intent.
     */
    fun createActionLaunchIntent(): Intent? {
        val packageName = getResolvedPackageName(Intent(StringCrypto.decode("")))
        return if (packageName.isEmpty()) null else createLaunchIntent(packageName)
    }

    /**
     * Returns an explicit intent with a decoded action and category aimed at the activity
     * ShortcutsManager finds for packageName, or null if it finds none. FLAG_ACTIVITY_NEW_TASK
     * lets the intent start from a context that is not an Activity. Throws if MainApplication has
     * no instance.
     */
    fun createLaunchIntent(packageName: String): Intent? {
        val activityName = ShortcutsManager.findActivityName(MainApplication.getInstanceOrNull()!!.applicationContext, packageName)
        return if (activityName.isNotEmpty()) {
            Intent(StringCrypto.decode("")).addCategory(StringCrypto.decode("")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setComponent(ComponentName(packageName, activityName))
        } else null
    }

    fun getResolvedPackageName(intent: Intent): String {
        // MATCH_DEFAULT_ONLY limits resolution to activities that declare CATEGORY_DEFAULT.
        val resolveInfo = MainApplication.getInstanceOrNull()!!.applicationContext.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        val packageName = resolveInfo?.activityInfo?.packageName
        return packageName ?: ""
    }

    /**
     * The action set inside apply replaces the one given to the constructor, and assigning flags
     * replaces any flags set before with FLAG_ACTIVITY_CLEAR_TOP alone.
     */
    fun createAppLaunchIntent(): Intent {
        return Intent(StringCrypto.decode("")).apply {
            `package` = StringCrypto.decode("")
            action = StringCrypto.decode("")
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra(StringCrypto.decode(""), StringCrypto.decode(""))
        }
    }

    /**
     * Explicit intent to this app's MyLauncherActivity that carries WidgetFragment's class name as
     * an extra under a decoded key.
     */
    fun createWidgetIntent(): Intent {
        return Intent(StringCrypto.decode("")).apply {
            addCategory(StringCrypto.decode(""))
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra(StringCrypto.decode(""), WidgetFragment::class.java.name)
            component = ComponentName(
                MainApplication.getInstanceOrNull()!!.applicationContext.packageName,
                MyLauncherActivity::class.java.name
            )
        }
    }

    /**
     * Finds the app that handles a decoded action on the shared images collection, then builds its
     * launch intent as createLaunchIntent does.
     */
    fun createGalleryIntent(): Intent? {
        val packageName = getResolvedPackageName(
            Intent(StringCrypto.decode(""), MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        )
        return if (packageName.isEmpty()) null else createLaunchIntent(packageName)
    }

    /**
     * Resolves a decoded action on a decoded Uri; returns null when no app resolves or no activity
     * name is found.
     */
    fun createBrowserIntent(): Intent? {
        val uri = Uri.parse(StringCrypto.decode(""))
        val packageName = getResolvedPackageName(
            Intent(StringCrypto.decode(""), uri)
        )
        return if (packageName.isEmpty()) null else createLaunchIntent(packageName)
    }

    /**
     * Same flow as createBrowserIntent, with a different decoded action and Uri.
     */
    fun createDataViewIntent(): Intent? {
        val uri = Uri.parse(StringCrypto.decode(""))
        val packageName = getResolvedPackageName(
            Intent(StringCrypto.decode(""), uri)
        )
        return if (packageName.isEmpty()) null else createLaunchIntent(packageName)
    }

    /**
     * Builds the intent without resolving it, so no target app is checked here.
     */
    fun createLinkIntent(): Intent {
        return Intent(StringCrypto.decode(""), Uri.parse(StringCrypto.decode("")))
    }

    /**
     * Explicit component intent with a decoded boolean extra; the flags are assigned, so NEW_TASK
     * and CLEAR_TOP are the only ones set.
     */
    @SuppressLint("WrongConstant")
    fun createComponentLaunchIntent(): Intent {
        return Intent(StringCrypto.decode("")).apply {
            component = ComponentName(
                StringCrypto.decode(""),
                StringCrypto.decode("")
            )
            putExtra(StringCrypto.decode(""), true)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    }

    /**
     * Implicit intent with only FLAG_ACTIVITY_NEW_TASK set.
     */
    fun createNewTaskIntent(): Intent {
        return Intent(StringCrypto.decode("")).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    /**
     * Explicit intent that sets its component first and then a decoded action.
     */
    fun createComponentIntent(): Intent {
        return Intent().apply {
            component = ComponentName(
                StringCrypto.decode(""),
                StringCrypto.decode("")
            )
            action = StringCrypto.decode("")
        }
    }

    fun createViewIntent(): Intent {
        return Intent(StringCrypto.decode(""), Uri.parse(StringCrypto.decode("")))
    }

    fun createActivityIntent(): Intent {
        return Intent(StringCrypto.decode("")).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    fun createUriViewIntent(): Intent {
        return Intent(StringCrypto.decode(""), Uri.parse(StringCrypto.decode("")))
    }

    /**
     * A null intent leaves the view's click handler as it was. FLAG_UPDATE_CURRENT makes a
     * PendingIntent with the same requestCode and an equal intent replace the extras of the
     * existing one, so each view needs its own requestCode. FLAG_IMMUTABLE is required when
     * targeting API 31 or later.
     */
    fun setClickIntent(views: RemoteViews, context: Context, viewId: Int, requestCode: Int, intent: Intent?) {
        if (intent == null) return
        views.setOnClickPendingIntent(
            viewId,
            PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        )
    }

    /**
     * Writes appInfo.bitmap as a quality-100 PNG to a path built from the package name with
     * decoded characters replaced, and does nothing when the bitmap is null. Any existing file is
     * deleted first, so the PNG goes into a fresh file.
     */
    fun saveAppIcon(context: Context, appInfo: QuickStartAppBean) {
        val bitmap = appInfo.bitmap ?: return
        val iconPath = BitmapFileSaver.getFilePath(
            context, 
            appInfo.appPackName.replace(StringCrypto.decode(""), StringCrypto.decode(""))
        )
        if (FileUtils.isFileExists(iconPath)) {
            FileUtils.delete(iconPath)
        }
        if (FileUtils.createOrExistsFile(iconPath)) {
            val file = File(iconPath)
            val fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        } else {
            // Logs the path when the file could not be created; nothing is written in that case.
            Log.d(StringCrypto.decode(""), StringCrypto.decode("") + iconPath)
        }
    }
    
    /**
     * Builds the same path as saveAppIcon, so both replace steps must match. Returns null when no
     * file exists; decodeFile can also return null for a file it cannot read.
     */
    fun loadSavedAppIcon(context: Context, appInfo: QuickStartAppBean): Bitmap? {
        val iconPath = BitmapFileSaver.getFilePath(
            context, 
            appInfo.appPackName.replace(StringCrypto.decode(""), StringCrypto.decode(""))
        )
        val file = File(iconPath)
        return if (file.exists()) {
            BitmapFactory.decodeFile(iconPath)
        } else null
    }

    /**
     * Divides by 1024 until the value is below 1024 or the last unit is reached, then formats it
     * with a decoded pattern. 1,572,864 bytes gives 1.5 with units[2]; larger values stop at
     * units[4], and negative input stays at units[0].
     */
    fun formatFileSize(bytes: Long): String {
        val units = arrayOf(
            StringCrypto.decode(""), 
            StringCrypto.decode(""), 
            StringCrypto.decode(""), 
            StringCrypto.decode(""), 
            StringCrypto.decode("")
        )
        var size = bytes.toDouble()
        var index = 0
        while (size >= 1024 && index < units.size - 1) {
            size /= 1024
            index++
        }
        return String.format(StringCrypto.decode(""), size, units[index])
    }

    /**
     * Creates a WXAPI with a decoded app id and sends a request to launch the release build of the
     * mini program named by a decoded userName. Throws if MainApplication has no instance.
     */
    fun sendMiniProgramRequest() {
        val appId = StringCrypto.decode("")
        val iwxapi = WXAPIFactory.createWXAPI(MainApplication.getInstanceOrNull()!!.applicationContext, appId)
        val req = WXLaunchMiniProgram.Req()
        req.userName = StringCrypto.decode("")
        req.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
        iwxapi.sendReq(req)
    }
}
