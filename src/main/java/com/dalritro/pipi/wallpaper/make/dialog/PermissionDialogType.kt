package com.dalritro.pipi.wallpaper.make.dialog

/**
 * 制作权限弹框的类别
 */
enum class PermissionDialogType { reject }
