/*
 * Draws a photo carousel home-screen widget. onUpdate resets the state and draws once, and each
 * timer tick redraws and moves to the next photo. updateWidgetView inflates an offscreen layout
 * chosen by widget code, puts either the current photo or a per-type default image and a border
 * into it, and turns it into a rounded bitmap. It then pushes that bitmap through RemoteViews to
 * AppWidgetManager. The context and currentIndex fields are shared by onUpdate and the timer
 * callback.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView

import com.prirara.mfmmbz.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.MultiPhotoBean
import com.dalritro.pipi.wallpaper.widget_new.bean.PictureConfig

/**
 * 图片轮播
 */
class PictureCarouselWidget(mAppWidgetId: Int, mData: WidgetInfo) :
    WidgetAdapter(mAppWidgetId, mData, false) {

    /**
     * Stays null until the first onUpdate, and updateWidgetView does nothing while it is null, so
     * a tick before that draws nothing.
     */
    private var context: Context? = null
    /**
     * Each tick calls updateWidgetView, and every call advances currentIndex by one photo.
     */
    private var pollingTimer = WidgetTimer(object : WidgetTimer.TickListener {
        override fun onTick() {
            //每隔一段时间切换
            updateWidgetView()
        }


    })
    //当前选中的index
    private var currentIndex = -1

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        baseWidgetBean: WidgetEntity,
        widgetInfo: WidgetInfo
    ) {
        // The timer is stopped during the reset and the first draw, and started again only after
        // that image has been drawn.
        pollingTimer.stop()
        this.context = context
        // Resetting to -1 makes the draw below move to index 0, so every update starts again from
        // the first photo.
        currentIndex = -1
        updateWidgetView()
        pollingTimer.start()
    }

    /**
     * 更新当前类型的视图
     */
    private fun updateWidgetView() {
        context?.let { context ->
            val inflate = LayoutInflater.from(context)
            val widgetCode = data.code
            //根据类型加载视图
            val pictureView = when (widgetCode) {
                // Only these two codes get their own layouts, and any other code falls back to the
                // 22 layout.
                StringCrypto.decode("") -> {
                    inflate.inflate(
                        R.layout.view_widget_picture_carousel_42_1,
                        null
                    )
                }

                StringCrypto.decode("") -> {
                    inflate.inflate(
                        R.layout.view_widget_picture_carousel_44_1,
                        null
                    )
                }
                else -> {
                    //小部件22的模式
                    inflate.inflate(
                        R.layout.view_widget_picture_carousel_22_1,
                        null
                    )
                }
            }
            //给该视图赋值
            val mPictureConfig = data.getConfig(PictureConfig::class.java)
                ?: PictureConfig.forCode(data.code)

            // The config is the stored PictureConfig or, if none exists, the default for this
            // code. Its interval is reapplied on every draw, not only in onUpdate.
            pollingTimer.setInterval(mPictureConfig.pollingInterval.interval)

            // Only the first photo group is used. With no groups the list is empty and the default
            // image is shown instead.
            val photos = mPictureConfig.photos.photos
            val photoList: List<MultiPhotoBean> = if (photos.isNotEmpty()) {
                photos[0].photos
            } else {
                emptyList()
            }

            if (photoList.isNotEmpty()) {
                //显示图片
                try {
                    // The index wraps to 0 once it passes the end. With 3 photos the sequence is
                    // -1, 0, 1, 2, 0. If the list shrinks, for example from index 4 with 2 photos,
                    // then 5 >= 2 resets it to 0.
                    currentIndex = if ((currentIndex + 1) >= photoList.size) {
                        0
                    } else {
                        currentIndex + 1
                    }
                    val mImgDec = pictureView.findViewById<ImageView>(dev.utils.R.id.image)
                    ImageWidgetHelper.loadImageInto(
                        photoList[currentIndex].fileUrl,
                        mImgDec
                    )
                } catch (e: Exception) {
                    // A failed lookup or image load is only printed, and the widget is still
                    // pushed with whatever the view holds.
                    e.printStackTrace()
                }
            } else {
                //加载默认图片
                pictureView.findViewById<ImageView>(dev.utils.R.id.image)?.apply {
                    // Paired 22 and 44 variants share one default image, and codes not listed get
                    // wilyhs.
                    val drawable = when (data.code) {
                        WidgetType.Picture_Carousel_Normal_42.code -> {
                            R.mipmap.wilyx_
                        }

                        WidgetType.Picture_Carousel_Normal_44.code -> {
                            R.mipmap.wily4p
                        }

                        WidgetType.Picture_Loving_Couple_22.code, WidgetType.Picture_Loving_Couple_44.code -> {
                            R.mipmap.win255
                        }

                        WidgetType.Picture_Polaroid_44.code -> {
                            R.mipmap.wiufkn
                        }

                        WidgetType.Picture_Film_44.code -> {
                            R.mipmap.win2ff
                        }

                        WidgetType.Picture_Simple_Tv_44.code -> {
                            R.mipmap.wiuf4p
                        }

                        WidgetType.Picture_National_Day_44.code -> {
                            R.mipmap.wiufcm
                        }

                        WidgetType.Picture_MidAutumn_Day_44.code -> {
                            R.mipmap.wiufbd
                        }

                        WidgetType.Picture_Christmas_Cartoon_Old_Man_22.code, WidgetType.Picture_Christmas_Cartoon_Old_Man_44.code -> {
                            R.mipmap.win2vp
                        }

                        WidgetType.Picture_Christmas_Tassel_22.code, WidgetType.Picture_Christmas_Tassel_44.code -> {
                            R.mipmap.win2rf
                        }

                        WidgetType.Picture_Christmas_Cute_22.code, WidgetType.Picture_Christmas_Cute_44.code -> {
                            R.mipmap.win2sq
                        }

                        WidgetType.Picture_Christmas_Boy_22.code, WidgetType.Picture_Christmas_Boy_44.code -> {
                            R.mipmap.win24p
                        }

                        WidgetType.Picture_Christmas_Photos_Frame_22.code, WidgetType.Picture_Christmas_Photos_Frame_44.code -> {
                            R.mipmap.win265
                        }
                        else -> {
                            R.mipmap.wilyhs
                        }
                    }
                    setImageResource(drawable)

                }
            }
            // The border is applied whether a photo or the default image is shown.
            pictureView.findViewById<ImageView>(R.id.ivBorder).apply {
                //设置边框
                WidgetImageResolver.applyBorder(
                    this,
                    data,
                    mPictureConfig.border.borderBean.borderName
                )
            }
            //模板ID
            val layoutInt = when (widgetCode) {
                // The remote template is chosen by the same code comparisons as the offscreen
                // layout, so the two sizes stay matched.
                StringCrypto.decode("") -> {
                    R.layout.layout_widget_custom_remote_temple_42
                }

                StringCrypto.decode("") -> {
                    R.layout.layout_widget_custom_remote_temple_44
                }
                else -> {
                    //小部件22的模式
                    R.layout.layout_widget_custom_remote_temple_22
                }
            }
            //加载布局文件
            val remoteViews = this.createRemoteViews(context, layoutInt)
            //获取view的宽高
            val sizeInfo = ImageWidgetHelper.getWidgetSize(context, data)
            //改造预览视图为圆角
            remoteViews.apply {
                // The whole offscreen view becomes a single rounded bitmap, sized by the two
                // values from getWidgetSize.
                setImageViewBitmap(
                    R.id.bg,
                    ImageWidgetHelper.getRoundedViewBitmap(
                        pictureView, sizeInfo[0], sizeInfo[1]
                    )
                )
                // A tap anywhere on the root opens the intent built for this widget id.
                setOnClickPendingIntent(R.id.rootView, createPendingIntent(context, appWidgetId))
            }
            AppWidgetManager.getInstance(context)
                .updateAppWidget(appWidgetId, remoteViews)
        }

    }
}
