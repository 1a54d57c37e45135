/*
 * A single mutable image URL property.
 */
package unnamed

// 一张壁纸的图片地址
interface WallpaperItem {
    var imgUrl: String
}
