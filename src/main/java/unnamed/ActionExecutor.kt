/*
 * Every step has an empty default, so an implementation overrides only the ones it needs and then
 * calls execute once. Overriding execute replaces this fixed ordering.
 */
package unnamed

/**
 * 弹窗的建立步骤：取数据、摆视图、设监听，最后收尾；execute 按此顺序执行。
 * 各个弹窗给这些步骤起的名字不同（取数据叫 initData、loadTabs、loadPayData……），每个弹窗只实现自己用的那几个，
 * 其余的什么也不做。
 */
interface ActionExecutor {
    fun initData() {}
    fun loadTabs() {}
    fun loadTabData() {}
    fun setupFragments() {}
    fun loadPayData() {}

    fun initView() {}
    fun setupViewPager() {}
    fun refreshPayView() {}

    fun initListener() {}
    fun initListeners() {}
    fun setupListeners() {}
    fun setListeners() {}
    fun bindListeners() {}
    fun bindViews() {}

    fun onPostCreate() {}
    fun initExtra() {}
    fun loadData() {}
    fun onExtraSetup() {}
    fun onDismissed() {}

    /**
     * Steps run on the calling thread in this fixed sequence; onDismissed runs as the last step,
     * straight after setup, not when anything closes.
     */
    fun execute() {
        initData(); loadTabs(); loadTabData(); setupFragments(); loadPayData()
        initView(); setupViewPager(); refreshPayView()
        initListener(); initListeners(); setupListeners(); setListeners(); bindListeners(); bindViews()
        onPostCreate(); initExtra(); loadData(); onExtraSetup(); onDismissed()
    }
}
