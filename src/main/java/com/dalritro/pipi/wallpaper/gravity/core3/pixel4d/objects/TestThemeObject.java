/*
 * Fills the inherited ThemesListObject fields with one fixed entry, marked installed, free, with
 * 4D front and middle layers and a flat back layer.
 */
package com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.objects;

import unnamed.StringCrypto;

public class TestThemeObject extends ThemesListObject {
    public TestThemeObject() {
        category = 9;
        backIs4D = false;
        frontIs4D = true;
        idx = 2122;
        includedFront = true;
        includedMiddle = true;
        mVersion = 1;
        middleIs4D = true;
        payed = false;
        status = Status.INSTALLED;
        tokensCost = 0;
        // The upload time is the construction moment, so two instances differ in this field.
        uploaded = System.currentTimeMillis();
        themeFile = StringCrypto.decode("");
        themeInfo = StringCrypto.decode("");
        themeName = StringCrypto.decode("");
        keywords = StringCrypto.decode("");
    }
}
