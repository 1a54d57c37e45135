package unnamed

/**
 * 弹窗的建立步骤：取数据、摆视图、设监听，最后收尾；execute 按此顺序执行
 */
interface ActionExecutor {
    fun initData()
    fun initView()
    fun initListener()
    fun onPostCreate()

    fun execute() {
        initData()
        initView()
        initListener()
        onPostCreate()
    }
}
