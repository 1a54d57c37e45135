/*
 * Security question choices, each key holding the question's text.
 */
package com.dalritro.pipi.wallpaper.lock.secret

/**
 * 密保问题
 */
enum class IssuesEnum(val key: String) {
    issues_1("你的出生地是哪里？"),
    issues_2("你母亲的名字是什么？"),
    issues_3("你小学的名字是什么？"),
    issues_4("你最好的朋友叫什么？"),
    issues_5("你第一只宠物的名字是什么？"),
    issues_6("你最喜欢的电影是什么？")
}
