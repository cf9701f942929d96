/*
 * Router service contract for news: it builds a NewsFeed item from text fields and an image URL,
 * opens a detail page by URL with a wap flag, and wraps a Fragment as a news Fragment.
 */
package com.tz.gg.thrid.ttnews

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import app.module.feature.thirdparty.news.NewsFeed

interface ToutiaoNews : IProvider {
    // 构建新闻Feed
    fun buildNewsFeed(
            title: String,
            desc: String,
            publisher: String,
            cate: String,
            style: String,
            imgUrl: String
    ): NewsFeed

    // 打开新闻详情
    fun openNewsDetail(
            context: Context,
            url: String,
            title: String,
            cate: String,
            isWap: Boolean
    )

    // 包装成新闻Fragment
    fun wrapFragment(fragment: Fragment): Fragment
}
