/*
 * The operating entity: a company or a person.
 */
package com.dalritro.pipi.wallpaper.base

/** 运营主体：公司或个人 */
enum class MainBodyType {
    COMPANY,
    PERSONAL
}
