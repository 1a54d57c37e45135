/*
 * Holds a 4D theme's metadata and locates its layer files. The theme directory is dir joined with
 * themeFile. getLayerFiles lists the regular files in that directory, sorted by name.
 */
package com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.objects;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 一个 4D 主题：下载后位于 dir/themeFile 目录，目录里按文件名顺序（由后到前）是各图层图片
 */
public class ThemesListObject implements Serializable {

    public enum Status {
        INSTALLED
    }

    public int category;
    public boolean backIs4D;
    public boolean frontIs4D;
    public boolean middleIs4D;
    public boolean includedFront;
    public boolean includedMiddle;
    public boolean payed;
    public int idx;
    public int mVersion;
    public int tokensCost;
    public long uploaded;
    public Status status;
    public String themeFile;
    public String themeInfo;
    public String themeName;
    public String keywords;
    public String dir;

    public ThemesListObject() {
    }

    public ThemesListObject(String dir, String themeFile) {
        this.dir = dir;
        this.themeFile = themeFile;
        // Only this constructor marks the theme installed; the empty one leaves status null.
        this.status = Status.INSTALLED;
    }

    public File getThemeDir() {
        return new File(dir, themeFile);
    }

    public List<File> getLayerFiles() {
        File[] files = getThemeDir().listFiles(File::isFile);
        // listFiles returns null when the directory is missing or unreadable, which gives an empty
        // list here.
        if (files == null) {
            return new ArrayList<>();
        }
        // Plain string order is case-sensitive and not numeric, so "10.png" sorts before "2.png".
        Arrays.sort(files, (a, b) -> a.getName().compareTo(b.getName()));
        return new ArrayList<>(Arrays.asList(files));
    }
}
