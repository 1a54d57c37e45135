package unnamed

import com.dalritro.pipi.wallpaper.home.bean.CategoryBean

/** A tab page whose tabs are the categories the server lists. */
interface FragmentCallback : BaseView {
    fun onCategoriesLoaded(categories: ArrayList<CategoryBean>)

    fun onPageSelected(position: Int) {}
}
