/*
 * Keeps the nine texts shown on the lock grid as a JSON list in SharedPreferences and lays out the
 * 3×3 cells that carry them. The list is loaded once, on first access. If nothing is stored or
 * parsing fails, it falls back to nine built-in entries. setTextAt edits the list in place and
 * writes the whole list back. createGridCells reads the list through getTextAt, so cells built
 * after an edit show the new text.
 */
package com.dalritro.pipi.wallpaper.textlock.utils

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import unnamed.LockCell
import unnamed.StringCrypto

/**
 * 描述：保存九宫格文字，并生成格子矩阵
 */
internal object CellFactory {
    private val textListKey = StringCrypto.decode("")


    /**
     * Lazy, so preferences are read only on first access, and every later edit works on this same
     * in-memory list.
     */
    val textList by lazy {
        loadTextList()
    }

    private fun getTextAt(index: Int): String {
        // An index past the end, for example when the stored list has fewer than nine entries,
        // gives an empty label.
        if (index < textList.size) {
            return textList[index]
        }
        return ""
    }

    fun setTextAt(index: Int, text: String) {
        // A write outside the list's range is dropped and nothing is saved.
        if (index < textList.size) {
            textList[index] = text
            saveTextList()
        }
    }

    private fun saveTextList() {
        val textListStr = GsonUtils.toJson(textList)
        SPUtils.getInstance().put(textListKey, textListStr)
    }

    private fun loadTextList(): MutableList<String> {
        val textListStr = SPUtils.getInstance().getString(textListKey)
        return try {
            if (TextUtils.isEmpty(textListStr)) {
                val list = mutableListOf(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                )
                list
            } else {
                // The stored list is used at whatever length it was saved with.
                GsonUtils.fromJson(textListStr, GsonUtils.getListType(String::class.java))
            }
        } catch (e: Exception) {
            // Corrupt JSON falls back to the defaults without overwriting the stored string.
            mutableListOf(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
            )
        }
    }

    // 根据宽高创建 LockCell 矩阵
    fun createGridCells(width: Int, height: Int, paddingLeft: Int, paddingRight: Int, paddingTop: Int, paddingBottom: Int): List<LockCell> {
        val cells = mutableListOf<LockCell>()

        // Width sets both the radius and the horizontal spacing, while height sets only the
        // vertical spacing.
        val totalWidth = width - paddingLeft - paddingRight
        val totalHeight = height - paddingTop - paddingBottom

        // The radius and spacing are each one eighth of the usable width; an 800 px width gives a
        // radius of 100 and a spaceX of 100.
        val cellRadius = totalWidth / 8f

        val spaceX = totalWidth / 8f  //与第一个点的距离
        val spaceY = totalHeight / 8f

        // For each i, i % 3 is the column and i / 3 is the row; i = 5 gives column 2, row 1.
        for (i in 0..8) {
            val xIndex = i % 3
            val yIndex = i / 3

            // Centers fall at 1/8, 4/8 and 7/8 of the usable size; with width 800, column 2 sits
            // at (2*3+1)*100 = 700 plus paddingLeft.
            cells.add(LockCell(i, xIndex, yIndex, (xIndex * 3 + 1) * spaceX + paddingLeft, (yIndex * 3 + 1) * spaceY + paddingTop, cellRadius, false, getTextAt(i)))
        }

        return cells
    }
}
