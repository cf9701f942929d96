/*
 * A scratch-card view that draws an optional background bitmap and covers it with a mask bitmap
 * sized to the measured view. Touch events add to one shared Path, and onDraw strokes that path
 * onto the mask with a DST_OUT paint, which clears mask pixels so the background shows through.
 * The mask is built in onMeasure, and onDraw dereferences it with !!, so measuring must happen
 * before the first draw.
 */
package com.mc.cpyr.module_mirorio.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.base.core.lib.log.config.ConfigValueFactory
import app.module.main.R
import app.lottie.codec.Base64Decoder

class ScratchView : View {

    private val log
        get() = ConfigValueFactory.getLogger(ScratchView::class.java.simpleName)

    private val paint: Paint = Paint()

    private val path: Path = Path()

    /**
     * The mask has its own canvas, so erasing clears only mask pixels and never the view's canvas
     * or the background bitmap.
     */
    private var maskBitmap: Bitmap? = null
    private var maskCanvas: Canvas? = null

    private var backgroundBitmap: Bitmap? = null

    /**
     * The last touch point is kept in whole pixels and is used for the 3-pixel move threshold.
     */
    private var lastX = 0
    private var lastY = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs, 0) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ScratchView)

        backgroundBitmap = null
        val bgDrawable = array.getDrawable(R.styleable.ScratchView_outter_bg)
        if (bgDrawable != null) {
            val width = bgDrawable.intrinsicWidth
            val height = bgDrawable.intrinsicHeight
            // A drawable that is not a bitmap is drawn at its intrinsic size into a new ARGB
            // bitmap.
            backgroundBitmap = if (bgDrawable !is BitmapDrawable) {
                val bounds = bgDrawable.bounds
                val left = bounds.left
                val top = bounds.top
                val right = bounds.right
                val bottom = bounds.bottom

                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

                // The bounds are set to the bitmap size only while drawing, and then the saved
                // bounds are restored so the drawable is left as it was.
                bgDrawable.setBounds(0, 0, width, height)
                bgDrawable.draw(Canvas(bitmap))
                bgDrawable.setBounds(left, top, right, bottom)
                bitmap
            } else if (width != bgDrawable.intrinsicWidth || height != bgDrawable.intrinsicHeight) {
                Bitmap.createScaledBitmap(bgDrawable.bitmap, width, height, true)
            } else{
                bgDrawable.bitmap
            }
        }

        array.recycle()
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Each measure pass replaces the mask with a new, fully transparent bitmap that matches
        // the measured size.
        maskBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
        maskCanvas = Canvas(maskBitmap!!)

        paint.apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            // An 80-pixel stroke with round joins and caps makes the erased track look like a
            // continuous brush stroke.
            strokeWidth = 80f
        }

        // The mask is filled with a colour only if the decoded string is non-empty, and
        // Color.parseColor throws if that string is not a colour. With an empty string the mask
        // stays transparent.
        Base64Decoder.decodeBase64(byteArrayOf(), 236).let { if (it.isNotEmpty()) maskCanvas!!.drawColor(Color.parseColor(it)) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x.toInt()
                lastY = event.y.toInt()
                // Each press starts a new subpath at the touch point, and earlier strokes stay in
                // the path.
                path.moveTo(lastX.toFloat(), lastY.toFloat())
            }
            MotionEvent.ACTION_MOVE -> {
                val x = event.x.toInt()
                val y = event.y.toInt()
                val dx = Math.abs(x - lastX)
                val dy = Math.abs(y - lastY)
                // For example, a move from (100,100) to (105,101) gives dx=5 and adds a line,
                // while a move to (102,103) adds nothing. The last point is updated in both cases.
                if (dx > 3 || dy > 3) {
                    path.lineTo(x.toFloat(), y.toFloat())
                }
                lastX = x
                lastY = y
            }
        }

        // Every action, including UP, triggers a redraw, and returning true keeps the gesture's
        // later events coming to this view.
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        backgroundBitmap?.let { canvas?.drawBitmap(it, 0f, 0f, null) }
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        // The whole path built so far is stroked again on every frame, and pixels already cleared
        // stay cleared.
        maskCanvas?.drawPath(path, paint)

        // The mask is drawn over the background at the origin.
        canvas?.drawBitmap(maskBitmap!!, 0f, 0f, null)

    }

}
