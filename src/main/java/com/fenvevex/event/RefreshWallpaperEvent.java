/*
 * Holds a WallpaperWeekBean and an int dialogID; only a no-argument constructor exists, so both
 * start as null and 0 and are filled through setters.
 */
package com.fenvevex.event;

import lombok.Data;
import wallpaper.week.WallpaperWeekBean;

import java.io.Serializable;

@Data
public final class RefreshWallpaperEvent implements Serializable {
    private WallpaperWeekBean weekBean;
    private int dialogID;
}
