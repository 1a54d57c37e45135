/*
 * execute is final, as Kotlin members are by default, so subclasses fill in the four steps but
 * cannot reorder them.
 */
package unnamed

/**
 * 详情页头部的建立步骤：放入轮播数据、摆视图、设监听，最后收尾；execute 按此顺序执行
 */
abstract class BaseHeaderView {
    abstract fun bindCarousels()
    abstract fun initViews()
    abstract fun addListeners()
    abstract fun onDetach()

    fun execute() {
        bindCarousels()
        initViews()
        addListeners()
        onDetach()
    }
}
