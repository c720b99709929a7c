package com.zz.studyroom;

/**
 * Attribute arrays for custom views, each paired with index constants. An index constant is a
 * position in its array, not a resource ID: ColorCircleViewAttr_strokeColor = 2 selects
 * ColorCircleViewAttr[2] = 0x7F040543, and the same position in a TypedArray obtained with that
 * array. Adding, removing or reordering an array entry shifts every later index, so the constants
 * must be renumbered with it. In every array here the entries rise in ID order. The decimal list
 * in each comment restates the hex entries, e.g. 0x7F0404E2 = 2130968576 + 0x4E2 (1250) =
 * 2130969826. The arrays are shared objects that are not final, so writing any element changes
 * what all later lookups with that array read.
 */
public final class R$styleable {

    /**
     * Indices run from 0 to length − 1 with no gaps. ColorCircleViewAttr has three entries, so 2
     * is the last valid index and 3 would be out of range.
     */
    public static int ColorCircleViewAttr_selectedColor = 0;

    /**
     * solidColor = 1 pairs with 0x7F040514 = 2130968576 + 1300 = 2130969876.
     */
    public static int ColorCircleViewAttr_solidColor = 1;

    public static int ColorCircleViewAttr_strokeColor = 2;

    // aapt resource value: [2130969826,2130969876,2130969923]
    public static int[] ColorCircleViewAttr = new int[] {
        0x7f0404e2,
        0x7f040514,
        0x7f040543
    };

    /**
     * ExpandIconView's eight attributes have consecutive IDs 0x7F0401D9 to 0x7F0401E0, so index n
     * maps to 0x7F0401D9 + n. For example, eiv_switchColor = 7 maps to 0x7F0401E0 = 2130969056.
     */
    public static int ExpandIconView_eiv_animationDuration = 0;

    public static int ExpandIconView_eiv_color = 1;

    public static int ExpandIconView_eiv_colorIntermediate = 2;

    public static int ExpandIconView_eiv_colorLess = 3;

    public static int ExpandIconView_eiv_colorMore = 4;

    public static int ExpandIconView_eiv_padding = 5;

    public static int ExpandIconView_eiv_roundedCorners = 6;

    public static int ExpandIconView_eiv_switchColor = 7;

    // aapt resource value: [2130969049,2130969050,2130969051,2130969052,2130969053,2130969054,2130969055,2130969056]
    public static int[] ExpandIconView = new int[] {
        0x7f0401d9,
        0x7f0401da,
        0x7f0401db,
        0x7f0401dc,
        0x7f0401dd,
        0x7f0401de,
        0x7f0401df,
        0x7f0401e0
    };

    // aapt resource value: 0
    public static int MyClock_dayTextBackground = 0;

    // aapt resource value: 1
    public static int MyClock_dayTextColor = 1;

    // aapt resource value: 2
    public static int MyClock_dayTextSize = 2;

    // aapt resource value: 3
    public static int MyClock_hourTextBackground = 3;

    // aapt resource value: 4
    public static int MyClock_hourTextColor = 4;

    // aapt resource value: 5
    public static int MyClock_hourTextSize = 5;

    // aapt resource value: 6
    public static int MyClock_minTextBackground = 6;

    // aapt resource value: 7
    public static int MyClock_minTextColor = 7;

    // aapt resource value: 8
    public static int MyClock_minTextSize = 8;

    // aapt resource value: 9
    public static int MyClock_secTextBackground = 9;

    // aapt resource value: 10
    public static int MyClock_secTextColor = 10;

    // aapt resource value: 11
    public static int MyClock_secTextSize = 11;

    // aapt resource value: [2130968987,2130968988,2130968989,2130969212,2130969213,2130969214,2130969507,2130969508,2130969509,2130969816,2130969817,2130969818]
    public static int[] MyClock = new int[] {
        0x7f04019b,
        0x7f04019c,
        0x7f04019d,
        0x7f04027c,
        0x7f04027d,
        0x7f04027e,
        0x7f0403a3,
        0x7f0403a4,
        0x7f0403a5,
        0x7f0404d8,
        0x7f0404d9,
        0x7f0404da
    };

    // aapt resource value: 0
    public static int PagerSlidingTabStrip_pstsDividerColor = 0;

    // aapt resource value: 1
    public static int PagerSlidingTabStrip_pstsDividerPaddingTopBottom = 1;

    // aapt resource value: 2
    public static int PagerSlidingTabStrip_pstsIndicatorColor = 2;

    // aapt resource value: 3
    public static int PagerSlidingTabStrip_pstsIndicatorHeight = 3;

    // aapt resource value: 4
    public static int PagerSlidingTabStrip_pstsScaleZoomMax = 4;

    // aapt resource value: 5
    public static int PagerSlidingTabStrip_pstsScrollOffset = 5;

    // aapt resource value: 6
    public static int PagerSlidingTabStrip_pstsShouldExpand = 6;

    // aapt resource value: 7
    public static int PagerSlidingTabStrip_pstsSmoothScrollWhenClickTab = 7;

    // aapt resource value: 8
    public static int PagerSlidingTabStrip_pstsTabBackground = 8;

    // aapt resource value: 9
    public static int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 9;

    // aapt resource value: 10
    public static int PagerSlidingTabStrip_pstsTextAllCaps = 10;

    // aapt resource value: 11
    public static int PagerSlidingTabStrip_pstsTextSelectedColor = 11;

    // aapt resource value: 12
    public static int PagerSlidingTabStrip_pstsUnderlineColor = 12;

    // aapt resource value: 13
    public static int PagerSlidingTabStrip_pstsUnderlineHeight = 13;

    // aapt resource value: [2130969682,2130969683,2130969684,2130969685,2130969686,2130969687,2130969688,2130969689,2130969690,2130969691,2130969692,2130969693,2130969694,2130969695]
    public static int[] PagerSlidingTabStrip = new int[] {
        0x7f040452,
        0x7f040453,
        0x7f040454,
        0x7f040455,
        0x7f040456,
        0x7f040457,
        0x7f040458,
        0x7f040459,
        0x7f04045a,
        0x7f04045b,
        0x7f04045c,
        0x7f04045d,
        0x7f04045e,
        0x7f04045f
    };

    // aapt resource value: 0
    public static int RingProgress_bgColor = 0;

    // aapt resource value: 1
    public static int RingProgress_bgShadowColor = 1;

    // aapt resource value: 2
    public static int RingProgress_ringSweepAngle = 2;

    // aapt resource value: 3
    public static int RingProgress_ringWidthScale = 3;

    // aapt resource value: 4
    public static int RingProgress_rotate = 4;

    // aapt resource value: 5
    public static int RingProgress_showBackground = 5;

    // aapt resource value: 6
    public static int RingProgress_showBackgroundShadow = 6;

    // aapt resource value: 7
    public static int RingProgress_showRingCorner = 7;

    // aapt resource value: [2130968701,2130968702,2130969762,2130969763,2130969766,2130969849,2130969850,2130969855]
    public static int[] RingProgress = new int[] {
        0x7f04007d,
        0x7f04007e,
        0x7f0404a2,
        0x7f0404a3,
        0x7f0404a6,
        0x7f0404f9,
        0x7f0404fa,
        0x7f0404ff
    };

    // aapt resource value: 0
    public static int SlidingSegmentedControl_ss_animDuration = 0;

    // aapt resource value: 1
    public static int SlidingSegmentedControl_ss_containerBackground = 1;

    // aapt resource value: 2
    public static int SlidingSegmentedControl_ss_containerColor = 2;

    // aapt resource value: 3
    public static int SlidingSegmentedControl_ss_cornerRadius = 3;

    // aapt resource value: 4
    public static int SlidingSegmentedControl_ss_equalWidth = 4;

    // aapt resource value: 5
    public static int SlidingSegmentedControl_ss_itemPaddingHorizontal = 5;

    // aapt resource value: 6
    public static int SlidingSegmentedControl_ss_itemPaddingVertical = 6;

    // aapt resource value: 7
    public static int SlidingSegmentedControl_ss_selectedBackground = 7;

    // aapt resource value: 8
    public static int SlidingSegmentedControl_ss_selectedColor = 8;

    // aapt resource value: 9
    public static int SlidingSegmentedControl_ss_selectedStrokeColor = 9;

    // aapt resource value: 10
    public static int SlidingSegmentedControl_ss_selectedTextColor = 10;

    // aapt resource value: 11
    public static int SlidingSegmentedControl_ss_textSize = 11;

    // aapt resource value: 12
    public static int SlidingSegmentedControl_ss_unselectedTextColor = 12;

    // aapt resource value: [2130969889,2130969890,2130969891,2130969892,2130969893,2130969894,2130969895,2130969896,2130969897,2130969898,2130969899,2130969900,2130969901]
    public static int[] SlidingSegmentedControl = new int[] {
        0x7f040521,
        0x7f040522,
        0x7f040523,
        0x7f040524,
        0x7f040525,
        0x7f040526,
        0x7f040527,
        0x7f040528,
        0x7f040529,
        0x7f04052a,
        0x7f04052b,
        0x7f04052c,
        0x7f04052d
    };

    // aapt resource value: 0
    public static int SmoothCheckBox_click_able = 0;

    // aapt resource value: 1
    public static int SmoothCheckBox_color_checked = 1;

    // aapt resource value: 2
    public static int SmoothCheckBox_color_tick = 2;

    // aapt resource value: 3
    public static int SmoothCheckBox_color_unchecked = 3;

    // aapt resource value: 4
    public static int SmoothCheckBox_color_unchecked_stroke = 4;

    // aapt resource value: 5
    public static int SmoothCheckBox_duration = 5;

    // aapt resource value: 6
    public static int SmoothCheckBox_stroke_width = 6;

    // aapt resource value: [2130968815,2130968900,2130968901,2130968902,2130968903,2130969043,2130969926]
    public static int[] SmoothCheckBox = new int[] {
        0x7f0400ef,
        0x7f040144,
        0x7f040145,
        0x7f040146,
        0x7f040147,
        0x7f0401d3,
        0x7f040546
    };
}
