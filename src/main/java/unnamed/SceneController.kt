/*
 * Forwards each update to the bound SceneRenderer's draw; before bind, update does nothing.
 */
package unnamed

/** 每帧绘制背景：先绑定背景绘制器，再更新 */
class SceneController {

    private var renderer: SceneRenderer? = null

    fun bind(renderer: SceneRenderer) {
        this.renderer = renderer
    }

    fun update() {
        renderer?.draw()
    }
}
