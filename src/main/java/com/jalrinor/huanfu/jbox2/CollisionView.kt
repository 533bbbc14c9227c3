/*
 * Bodies are created in onLayout once both a child and the view have a size, and the walls are
 * rebuilt in onSizeChanged. The frame runnable steps the world and moves the children. Attach,
 * visibility, layout and sensor changes all go through resume. resume removes any pending frame
 * before posting one, so only one loop runs at a time. Removing a child destroys its body.
 */
package com.jalrinor.huanfu.jbox2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import org.jbox2d.collision.shapes.CircleShape
import org.jbox2d.collision.shapes.PolygonShape
import org.jbox2d.common.Vec2
import org.jbox2d.dynamics.Body
import org.jbox2d.dynamics.BodyDef
import org.jbox2d.dynamics.BodyType
import org.jbox2d.dynamics.FixtureDef
import org.jbox2d.dynamics.World
import kotlin.random.Random

/**
 * Every child is a round dynamic body in a JBox2D world walled in by the view's four edges. The
 * world steps once per animation frame while the view is attached, shown and has children, and
 * each child is moved to where its body is. onSensorChanged tilts the world's gravity.
 */
class CollisionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Gravity starts at 10 toward positive y, which is downward in view coordinates.
     */
    private val world = World(Vec2(0f, 10f))
    /**
     * A child is added here only after it has been laid out with a width.
     */
    private val bodies = HashMap<View, Body>()
    private var walls: Body? = null

    private val frame = object : Runnable {
        override fun run() {
            // Fixed 1/60 s step with 6 velocity and 2 position iterations, whatever the real frame
            // interval is.
            world.step(1f / 60f, 6, 2)
            bodies.forEach { (view, body) -> place(view, body) }
            // The loop posts itself again only while the view is shown and has bodies. Otherwise
            // it stops until resume.
            if (isShown && bodies.isNotEmpty()) postOnAnimation(this)
        }
    }

    fun onSensorChanged(x: Float, y: Float) {
        world.gravity = Vec2(x, y)
        // Sleeping bodies would ignore the new gravity, so every body is woken to react to the
        // tilt.
        bodies.values.forEach { it.isAwake = true }
        resume()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The old walls are destroyed first, so a resize never leaves two sets.
        walls?.let { world.destroyBody(it) }
        val body = world.createBody(BodyDef())
        // Half sizes in metres. For example, a 1000x500 px view gives hw 10 and hh 5, and the top
        // wall is then centred at (10, -1) with half size (12, 1), spanning y -2 to 0.
        val hw = w / PPM / 2
        val hh = h / PPM / 2
        // One metre thick boxes just outside each edge.
        listOf(
            Vec2(hw, -1f) to Vec2(hw + 2, 1f), Vec2(hw, 2 * hh + 1) to Vec2(hw + 2, 1f),
            Vec2(-1f, hh) to Vec2(1f, hh + 2), Vec2(2 * hw + 1, hh) to Vec2(1f, hh + 2)
        ).forEach { (center, half) ->
            body.createFixture(PolygonShape().apply { setAsBox(half.x, half.y, center, 0f) }, 0f)
        }
        walls = body
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Children still at zero width are retried on the next layout. The view's own width
            // must be positive for the random drop range to mean anything.
            if (child !in bodies && child.width > 0 && width > 0) bodies[child] = createBody(child)
        }
        resume()
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        // The body is destroyed along with the mapping, so the world holds no body for a view that
        // is gone.
        bodies.remove(child)?.let { world.destroyBody(it) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        resume()
    }

    override fun onDetachedFromWindow() {
        // The pending frame is removed so the runnable stops stepping once the view leaves the
        // window.
        removeCallbacks(frame)
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        resume()
    }

    private fun resume() {
        removeCallbacks(frame)
        if (isAttachedToWindow && isShown && bodies.isNotEmpty()) postOnAnimation(frame)
    }

    // A circle around the child, dropped at a random point inside the walls.
    private fun createBody(child: View): Body {
        // The radius is half the larger side, so a 100x60 px child gets r 50 px, which is 1 m.
        val r = maxOf(child.width, child.height) / 2f
        val def = BodyDef().apply {
            type = BodyType.DYNAMIC
            // The centre is drawn from r to size minus r in pixels, so the circle starts inside
            // the walls. maxOf(…, 0) puts a child larger than the view at exactly r.
            position.set(
                (r + Random.nextFloat() * maxOf(width - 2 * r, 0f)) / PPM,
                (r + Random.nextFloat() * maxOf(height - 2 * r, 0f)) / PPM
            )
        }
        val body = world.createBody(def)
        body.createFixture(FixtureDef().apply {
            shape = CircleShape().apply { m_radius = r / PPM }
            density = 1f
            friction = 0.3f
            restitution = 0.4f
        })
        // Placed at once, so the child does not sit at its layout position until the first frame.
        place(child, body)
        return body
    }

    private fun place(view: View, body: Body) {
        // The body position is the centre in metres. Multiplying by PPM and subtracting half the
        // view size gives the top-left corner, so a 2 m centre and a 100 px width give x 50.
        view.x = body.position.x * PPM - view.width / 2f
        view.y = body.position.y * PPM - view.height / 2f
        // JBox2D angles are radians, and View.rotation takes degrees.
        view.rotation = Math.toDegrees(body.angle.toDouble()).toFloat()
    }

    companion object {
        // Pixels per metre.
        private const val PPM = 50f
    }
}
