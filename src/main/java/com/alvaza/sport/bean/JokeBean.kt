/*
 * One joke's text, label and vote counts held as strings, plus this user's collect, like and
 * dislike flags.
 */
package com.alvaza.sport.bean

data class JokeBean(
    val id: Int,
    var label: Int = 0,
    var content: String = "",
    var goodNum: String = "0",
    var badNum: String = "0",
    var collect: Boolean = false, // 收藏
    var clickGood: Boolean = false, // 已点赞
    var clickBad: Boolean = false, // 已点踩
)
