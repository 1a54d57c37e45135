/*
 * Video variant of the author page. It reuses AuthorPictureFragment's list handling and overrides
 * only how results are requested and how a tapped item opens the detail screen.
 */
package com.dalritro.pipi.wallpaper.author

import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import unnamed.DetailParams

/**
 * Description   : 作者视频列表页面
 */
class AuthorVideoFragment :AuthorPictureFragment {
    constructor(authorName: String) : super(authorName)
    /**
     * The no-argument constructor lets the system recreate the fragment, for example after a
     * configuration change.
     */
    constructor() : super()


    override fun lazyLoad() {
        // Requests the current page of results for authorName, passing 0 as the third argument.
        homePresenter.requestSearchWallPapers(page, authorName, 0)
    }

    override fun openDetail(
        data: ArrayList<WallPaperBean>,
        position: Int
    ) {
        // Opens the detail screen at the tapped position within the loaded list, tagged
        // PageTag.AUTHOR_VIEW.
        DetailPresenter.openDetail(
            requireContext(), DetailParams(data, position), 0, PageTag.AUTHOR_VIEW,
            null, 0, null, null
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
