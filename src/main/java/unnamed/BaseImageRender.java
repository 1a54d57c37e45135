/*
 * Subclasses implement bindData, which accepts an AdObject2 of any type parameter.
 */
package unnamed;

/** 把一条原生广告的图片或视频放进广告视图 */
public abstract class BaseImageRender {

    public abstract void bindData(AdObject2<?> adObject);
}
