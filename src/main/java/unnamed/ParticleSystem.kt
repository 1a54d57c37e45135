package unnamed

import org.jbox2d.collision.shapes.CircleShape
import org.jbox2d.collision.shapes.EdgeShape
import org.jbox2d.common.Vec2
import org.jbox2d.dynamics.BodyDef
import org.jbox2d.dynamics.BodyType
import org.jbox2d.dynamics.FixtureDef
import org.jbox2d.dynamics.World

/**
 * 落地元素的物理世界（jbox2d）：屏幕四边为墙，每个元素是一个圆形刚体，
 * 由重力感应施加的力推动，互相碰撞后堆积在屏幕边缘。坐标以像素为单位对外。
 */
class ParticleSystem {

    private var world: World? = null
    private var pixelsPerMeter = 50f

    fun setDensity(density: Float) {
        pixelsPerMeter = 50f * density
        elementSize = ELEMENT_SIZE_DP * density
    }

    @Synchronized
    fun setScreenSize(width: Int, height: Int) {
        screenWidth = width
        screenHeight = height
        val w = width / pixelsPerMeter
        val h = height / pixelsPerMeter
        world = World(Vec2(0f, 0f)).apply {
            val walls = createBody(BodyDef())
            listOf(
                Vec2(0f, 0f) to Vec2(w, 0f),
                Vec2(w, 0f) to Vec2(w, h),
                Vec2(w, h) to Vec2(0f, h),
                Vec2(0f, h) to Vec2(0f, 0f)
            ).forEach { (a, b) ->
                walls.createFixture(EdgeShape().apply { set(a, b) }, 0f)
            }
        }
    }

    // 在元素的初始位置放一个刚体，并与元素关联
    @Synchronized
    fun resetPosition(point: DragPoint) {
        val w = world ?: return
        point.getTarget()?.let { if (it.world === w) w.destroyBody(it) }
        val def = BodyDef().apply {
            type = BodyType.DYNAMIC
            position.set(point.getX() / pixelsPerMeter, point.getY() / pixelsPerMeter)
        }
        val body = w.createBody(def)
        body.createFixture(FixtureDef().apply {
            shape = CircleShape().apply { m_radius = elementSize / 2f / pixelsPerMeter }
            density = 1f
            friction = 0.3f
            restitution = 0.3f
        })
        point.setTarget(body)
    }

    // 前进一帧
    @Synchronized
    fun clear() {
        world?.step(1f / 60f, 6, 2)
    }

    // 把刚体的位置同步回元素
    @Synchronized
    fun addParticle(point: DragPoint) {
        val body = point.getTarget() ?: return
        point.setX(body.position.x * pixelsPerMeter)
        point.setY(body.position.y * pixelsPerMeter)
    }

    @Synchronized
    fun applyForce(forceX: Float, forceY: Float, point: DragPoint) {
        val body = point.getTarget() ?: return
        body.applyForceToCenter(Vec2(forceX * body.mass, forceY * body.mass))
    }

    companion object {
        private const val ELEMENT_SIZE_DP = 48f

        var screenWidth = 0
            private set
        var screenHeight = 0
            private set
        var elementSize = ELEMENT_SIZE_DP
            private set
    }
}
