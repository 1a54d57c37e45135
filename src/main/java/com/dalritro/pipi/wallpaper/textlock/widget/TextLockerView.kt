/*
 * Draws a grid of LockCell objects and handles three touch modes. In INPUT_TEXT mode, tapping a
 * cell opens a dialog that changes that cell's one-character text. In DRAW_LINE and UNLOCK modes,
 * dragging collects hit cell indices in order; on release they go to PatternHelper, whose result
 * callback updates mode or error state and is passed on to the registered listener. Drawing reads
 * the same shared state in three layers: the linking line, then the cell bodies, then the cell
 * texts. That state is each cell's isChecked flag, hitIndexList, the touch point, showErrorState,
 * curMode and textLockStyle. The cell list is built during the first draw, from the view's size
 * and padding at that moment.
 */
package com.dalritro.pipi.wallpaper.textlock.widget

import android.content.Context
import android.graphics.Canvas
import android.text.TextUtils
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.ViewGroup

import com.dalritro.pipi.wallpaper.textlock.R
import com.dalritro.pipi.wallpaper.textlock.base.DefaultLockerCellTextView
import com.dalritro.pipi.wallpaper.textlock.base.DefaultLockerHitCellView
import com.dalritro.pipi.wallpaper.textlock.base.DefaultLockerLinkedLineView
import com.dalritro.pipi.wallpaper.textlock.base.DefaultLockerNormalCellView
import com.dalritro.pipi.wallpaper.textlock.dialog.EditText4LockDialog
import com.dalritro.pipi.wallpaper.textlock.utils.CellFactory
import com.dalritro.pipi.wallpaper.textlock.utils.PatternHelper

import unnamed.CellDrawer
import unnamed.CellTextView
import unnamed.DialogBuilder
import unnamed.HitCellView
import unnamed.LinkedLineView
import unnamed.LockCell
import unnamed.LockerConfig
import unnamed.LockerDefaults

import kotlin.math.abs
import kotlin.math.min

//解锁核心类
class TextLockerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    /**
     * Cells are looked up by their index value (cells[hitIndexList.last()], cells[pickedIndex]),
     * so each cell's index must match its position in this list.
     */
    private lateinit var cells: List<LockCell>

    var normalCellView: CellDrawer? = null
    private var hitCount = 0

    var linkedLineView: LinkedLineView? = null
    /**
     * Passed to every drawer so they can render the error look; setErrorState sets it and
     * resetState clears it.
     */
    private var showErrorState = false
    /**
     * Latest finger position during a drag, used by the line drawer to draw the trailing segment;
     * both are zeroed on release so no trailing segment remains.
     */
    private var touchX = 0f
    private var touchY = 0f

    var cellTextView: CellTextView? = null

    /**
     * The initial values of this and the next flags are overwritten in init by initAttributes,
     * whose XML defaults are autoClean true, haptic false, skip false and freeze 1000 ms.
     */
    var enableAutoClean = false

    var enableHapticFeedback = false

    var hitCellView: HitCellView? = null

    /**
     * When false, a jump between two cells whose row and column differences are both even also
     * checks the cell halfway between them.
     */
    var enableSkip = true
    var freezeDuration = 500
    private var textLockStyle = TextLockStyle.NORMAL.code
    /**
     * Order in which cells were hit; in INPUT_TEXT mode only the first entry is used, as the cell
     * to edit.
     */
    private val hitIndexList by lazy {
        mutableListOf<Int>()
    }
    var curMode = LockViewMode.INPUT_TEXT
        private set

    private val patternHelper = PatternHelper()
    /**
     * Posted by freezeInput; it re-enables touch and clears the selection and error look.
     */
    private val resetRunnable = Runnable {
        isEnabled = true
        resetState()
    }

    private var lockViewStateChangeListener: ((LockViewState) -> Unit) = {}

    init {
        initAttributes(context, attrs, defStyleAttr)
        clearHitIndexList()
    }

    fun setLockViewStateChangeListener(listener: (LockViewState) -> Unit) {
        lockViewStateChangeListener = listener
    }

    /**
     * Builds the grid only on the first call, so later size changes keep the first layout.
     */
    private fun ensureCells() {
        if (!::cells.isInitialized) {
            cells = CellFactory.createGridCells(
                width, height,
                paddingLeft, paddingRight,
                paddingTop, paddingBottom
            )
        }
    }

    private fun drawBackground(
        canvas: Canvas,
    ) {
        if (hitIndexList.isNotEmpty()) {
            linkedLineView?.draw(
                canvas, hitIndexList, cells,
                touchX, touchY,
                showErrorState, curMode, textLockStyle
            )
        }
    }

    /**
     * Checked cells use hitCellView when it is set; every other cell, and checked cells when it is
     * null, use normalCellView.
     */
    private fun drawForeground(
        canvas: Canvas,
    ) {
        cells.forEach {
            val selectedCell = it
            if (selectedCell.isChecked &&
                hitCellView != null
            ) {
                hitCellView?.draw(
                    canvas, selectedCell, showErrorState,
                    curMode, textLockStyle
                )
            } else {
                normalCellView?.draw(
                    canvas, it,
                    curMode,
                    textLockStyle
                )
            }
        }
    }

    private fun drawSuperForeground(
        canvas: Canvas,
    ) {
        cells.forEach {
            cellTextView?.draw(
                canvas, it, showErrorState, curMode, textLockStyle
            )
        }
    }

    private fun clearHitIndexList() {
        hitIndexList.clear()
    }

    /**
     * Left empty on purpose: there are no child views, and cell geometry comes from ensureCells
     * during drawing.
     */
    override fun onLayout(
        changed: Boolean, l: Int,
        t: Int, r: Int, b: Int,
    ) {
        // 布局确定时不创建列表，延迟到draw阶段创建
    }

    /**
     * Order matters: the line is drawn under the cell bodies, and the texts are drawn on top of
     * both.
     */
    override fun dispatchDraw(
        canvas: Canvas,
    ) {
        // 在draw阶段创建列表，确保画布尺寸已确定
        ensureCells()
        drawBackground(canvas)
        drawForeground(canvas)
        drawSuperForeground(canvas)
        super.dispatchDraw(canvas)
    }

    /**
     * The final hit check catches a cell under the lift point that no move event reached. In
     * DRAW_LINE, a finished second drawing switches to INPUT_TEXT, and a mismatched second drawing
     * shows the error look. Every result is forwarded to the listener.
     */
    private fun handleActionUp(event: MotionEvent) {
        checkHitCells(event)
        touchX = 0f
        touchY = 0f
        when (curMode) {
            LockViewMode.DRAW_LINE -> {
                patternHelper.verifyDrawLine(hitIndexList) {
                    if (it == LockViewState.FINISH_DRAW_LINE_FOR_SECOND) {
                        curMode = LockViewMode.INPUT_TEXT
                    } else if (it == LockViewState.ERROR_DRAW_LINE_FOR_SECOND) {
                        setErrorState(true)
                    }
                    lockViewStateChangeListener(it)
                }
            }

            LockViewMode.UNLOCK -> {
                patternHelper.verifyUnlock(hitIndexList) {
                    if (it == LockViewState.ERROR_UNLOCK) {
                        setErrorState(true)
                    }
                    lockViewStateChangeListener(it)
                }
            }

            else -> {}
        }
        // With auto clean on, any release that hit at least one cell blocks input for
        // freezeDuration ms, then clears the selection.
        if (enableAutoClean && hitIndexList.size > 0) {
            freezeInput()
        }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(resetRunnable)
        super.onDetachedFromWindow()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While frozen (isEnabled false) every touch goes to the default ViewGroup handling; CLOSE
        // mode consumes nothing.
        if (!isEnabled) return super.onTouchEvent(event)
        val consumed = when (curMode) {
            LockViewMode.INPUT_TEXT -> onTouchInputText(event)
            LockViewMode.DRAW_LINE -> onTouchDrawing(event)
            LockViewMode.UNLOCK -> onTouchDrawing(event)
            LockViewMode.CLOSE -> false
        }
        invalidate()
        return if (consumed) true else super.onTouchEvent(event)
    }

    /**
     * Move events are consumed but ignored, so only the cell under the down point is selected;
     * dragging onto other cells has no effect in this mode.
     */
    private fun onTouchInputText(event: MotionEvent): Boolean {
        var handled = false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                handleTouchDownInputText(event)
                handled = true
            }

            MotionEvent.ACTION_MOVE -> {
                ignoreEvent(event)
                handled = true
            }

            MotionEvent.ACTION_UP -> {
                handleActionUpInputText(event)
                handled = true
            }

            else -> {}
        }
        return handled
    }

    private fun handleTouchDownInputText(event: MotionEvent) {
        clearSelection()
        checkHitCells(event)
    }

    private fun ignoreEvent(
        event: MotionEvent?,
    ) {
    }

    private fun handleActionUpInputText(
        event: MotionEvent?,
    ) {
        // A tap that did not start on a cell opens no dialog.
        if (hitIndexList.isNotEmpty()) {
            lockViewStateChangeListener(LockViewState.CLICK_TEXT_CELL)
            DialogBuilder.PopupBuilder(context)
                .setCancelable(true)
                .setDialog(EditText4LockDialog(context) {
                    applyInputText(it)
                })
                .show()
        }
    }

    /**
     * Example: width EXACTLY 1080 and height AT_MOST 1920 gives the 1080 spec for both, so the
     * view becomes square. If both specs are UNSPECIFIED, the width spec is used for both.
     */
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        // 取宽高测量规格中尺寸较小者（不限尺寸的规格不参与），使宽高使用同一测量规格
        val size = listOf(widthMeasureSpec, heightMeasureSpec)
            .filter { MeasureSpec.getMode(it) != MeasureSpec.UNSPECIFIED }
            .minByOrNull { MeasureSpec.getSize(it) } ?: widthMeasureSpec
        super.onMeasure(size, size)
    }

    /**
     * Events other than down, move and up, such as cancel, go to the default handling and leave
     * the current selection in place.
     */
    private fun onTouchDrawing(event: MotionEvent): Boolean {
        val handled = when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                handleActionDown(event)
                true
            }

            MotionEvent.ACTION_MOVE -> {
                handleActionMove(event)
                true
            }

            MotionEvent.ACTION_UP -> {
                handleActionUp(event)
                true
            }

            else -> false
        }
        invalidate()
        return if (handled) true else super.onTouchEvent(event)
    }

    private fun handleActionMove(event: MotionEvent) {
        checkHitCells(event)
        touchX = event.x
        touchY = event.y
        val currentHit = hitIndexList.size
        if (hitCount != currentHit) {
            hitCount = currentHit
        }
    }

    private fun handleActionDown(event: MotionEvent) {
        clearSelection()
        checkHitCells(event)
    }

    /**
     * Returns early when nothing is hit, so it does not touch the cell list when there is no
     * selection to clear.
     */
    private fun clearSelection() {
        if (hitIndexList.isNotEmpty()) {
            hitIndexList.clear()
            hitCount = 0
            cells.forEach {
                it.isChecked = false
            }
        }
    }

    /**
     * A cell that is already checked is skipped, so each cell enters hitIndexList at most once per
     * drawing.
     */
    private fun checkHitCells(event: MotionEvent) {
        for (cell in cells) {
            if (cell.isChecked) continue
            if (cell.contains(event.x, event.y)) {
                // The midpoint is the average of the two indices; for example, 0 and 8 give 4.
                // Adjacent cells fail the even row and column test, so no cell is added between
                // them.
                if (!enableSkip && hitIndexList.isNotEmpty()) {
                    val hitCell = cells[hitIndexList.last()]
                    val pickedIndex = ((hitCell.index + cell.index) / 2)
                    if (!hitIndexList.contains(pickedIndex) &&
                        (abs(hitCell.row - cell.row)) % 2 == 0 &&
                        (abs(hitCell.column - cell.column)) % 2 == 0
                    ) {
                        // The skipped-over cell is recorded before the newly touched cell, so the
                        // list keeps the path order.
                        cells[pickedIndex].isChecked = true
                        hitIndexList.add(pickedIndex)
                    }
                }
                cell.isChecked = true
                hitIndexList.add(cell.index)
                performHapticIfEnabled()
            }
        }
    }

    /**
     * The flags make the vibration happen even when system or view haptic settings are off, as
     * long as enableHapticFeedback is true.
     */
    private fun performHapticIfEnabled() {
        if (enableHapticFeedback) {
            performHapticFeedback(
                HapticFeedbackConstants.VIRTUAL_KEY,
                HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING or
                        HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING
            )
        }
    }

    // 设置模式
    fun setMode(mode: LockViewMode) {
        curMode = mode
        clearSelection()
        patternHelper.reset()
        invalidate()
    }

    // 解锁状态相关方法
    fun resetState(
    ) {
        clearSelection()
        showErrorState = false
        invalidate()
    }

    /**
     * Copies CellFactory.textList into the cells by position. Any exception, for example more
     * texts than cells, is printed and ignored, and texts already assigned before it stay in
     * place.
     */
    fun loadCellTexts() {
        try {
            val texts = CellFactory.textList
            for (i in texts.indices) {
                cells[i].text = texts[i]
            }
            invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the PatternLockerView XML attributes, using the given defaults for any that are
     * missing. All four drawers share one LockerConfig built from the colors and line width.
     */
    private fun initAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.PatternLockerView, defStyleAttr, 0
        )
        val normalColor = a.getColor(
            R.styleable.PatternLockerView_plv_color,
            LockerDefaults.normalColor()
        )
        val hitColor = a.getColor(
            R.styleable.PatternLockerView_plv_hitColor,
            LockerDefaults.hitColor()
        )
        val errorColor = a.getColor(
            R.styleable.PatternLockerView_plv_errorColor,
            LockerDefaults.errorColor()
        )
        val fillColor = a.getColor(
            R.styleable.PatternLockerView_plv_fillColor,
            LockerDefaults.fillColor()
        )
        val lineWidth = a.getDimension(
            R.styleable.PatternLockerView_plv_lineWidth,
            LockerDefaults.lineWidth(resources)
        )
        val lockerConfig = LockerConfig(
            normalColor,
            fillColor,
            hitColor,
            errorColor,
            lineWidth
        )
        freezeDuration = a.getInteger(
            R.styleable.PatternLockerView_plv_freezeDuration,
            1000
        )
        enableAutoClean = a.getBoolean(
            R.styleable.PatternLockerView_plv_enableAutoClean,
            true
        )
        enableHapticFeedback = a.getBoolean(
            R.styleable.PatternLockerView_plv_enableHapticFeedback,
            false
        )
        enableSkip = a.getBoolean(
            R.styleable.PatternLockerView_plv_enableSkip,
            false
        )
        textLockStyle = a.getInt(
            R.styleable.PatternLockerView_plv_textLockStyle,
            TextLockStyle.NORMAL.code
        )
        // Recycled only after the last read; the TypedArray must not be used after this call.
        a.recycle()
        normalCellView = DefaultLockerNormalCellView(
            lockerConfig
        )
        hitCellView = DefaultLockerHitCellView(lockerConfig)
        cellTextView = DefaultLockerCellTextView(
            lockerConfig
        )
        linkedLineView =
            DefaultLockerLinkedLineView(lockerConfig)
    }

    /**
     * Disabling the view makes onTouchEvent ignore input until resetRunnable runs;
     * onDetachedFromWindow removes the pending runnable.
     */
    private fun freezeInput() {
        isEnabled = false
        postDelayed(resetRunnable, freezeDuration.toLong())
    }

    /**
     * Keeps only the first character: "abc" becomes "a", and empty input is ignored. The text is
     * written to both CellFactory and the cell, so a later loadCellTexts shows the same value.
     */
    private fun applyInputText(text: String) {
        if (TextUtils.isEmpty(text)) return
        val inputText = text.substring(0, min(1, text.length))
        if (hitIndexList.size > 0) {
            val selectedCellIndex = hitIndexList[0]
            // 更新CellFactory中的文字数据
            CellFactory.setTextAt(selectedCellIndex, inputText)
            // 更新当前显示的cell文字
            cells[selectedCellIndex].text = inputText
            clearSelection()
            invalidate()
            // 通知文字已更改
            lockViewStateChangeListener(LockViewState.CELL_TEXT_CHANGE)
        }
    }

    /**
     * 设置错误状态
     */
    fun setErrorState(showError: Boolean) {
        this.showErrorState = showError
        invalidate()
    }
}
