/*
 * Template method: execute is final, so subclasses supply only the four steps and the order stays
 * fixed.
 */
package unnamed

/**
 * 主题背景区的建立步骤：放入页面、摆好 ViewPager、设 tab 监听，最后收尾；execute 按此顺序执行
 */
abstract class BaseThemeBgView {
    abstract fun populateFragments()
    abstract fun setupViewPager()
    abstract fun setupTabListener()
    abstract fun onDetach()

    fun execute() {
        populateFragments()
        setupViewPager()
        setupTabListener()
        onDetach()
    }
}
