/*
 * Holds named int constants for color entries, one per name, whose values fill the range
 * 2131296256 to 2131296309 with no gaps or repeats. Every field is static final with a constant
 * initializer, so Java copies these values into each class that reads them, and a changed value
 * only reaches those classes once they are recompiled. Nothing is computed at run time; the class
 * is a fixed table of numbers looked up by name.
 */
package com.lanravo.microlife;

public final class R$color {
    /**
     * The lowest value in the range, and the values mostly count up from it by one in declaration
     * order; for example, transparent_background plus 11 gives 2131296267, the value of
     * transparent.
     */
    public static final int transparent_background = 2131296256;
    public static final int fense = 2131296257;
    public static final int lanse = 2131296258;
    /**
     * Numeric order breaks from declaration order here: zise is declared before luse but holds the
     * value one above it, 2131296260 against 2131296259, so code must look entries up by name and
     * never by position in this list.
     */
    public static final int zise = 2131296260;
    public static final int luse = 2131296259;
    public static final int chengse = 2131296261;
    public static final int depthBlack = 2131296262;
    public static final int midBlack = 2131296263;
    public static final int littleBlack = 2131296264;
    public static final int read = 2131296265;
    public static final int feed_item_track = 2131296266;
    public static final int transparent = 2131296267;
    public static final int text_num_gray = 2131296268;
    public static final int dialog_title_blue = 2131296269;
    public static final int list_background_color = 2131296270;
    public static final int body_text_1 = 2131296271;
    public static final int body_text_2 = 2131296272;
    public static final int body_text_disabled = 2131296273;
    public static final int body_text_1_inverse = 2131296274;
    public static final int body_text_2_inverse = 2131296275;
    public static final int accent_1 = 2131296276;
    public static final int hyperlink = 2131296277;
    public static final int background_1 = 2131296278;
    public static final int whats_on_separator = 2131296279;
    public static final int all_track_color = 2131296280;
    public static final int block_column_1 = 2131296281;
    public static final int block_column_2 = 2131296282;
    public static final int block_column_3 = 2131296283;
    public static final int bg_color = 2131296284;
    public static final int title_color = 2131296285;
    public static final int price_color = 2131296286;
    public static final int red = 2131296287;
    public static final int micro_diary_color = 2131296288;
    public static final int black = 2131296289;
    public static final int load_color = 2131296290;
    public static final int pink = 2131296291;
    public static final int green = 2131296292;
    public static final int orange = 2131296293;
    public static final int blue = 2131296294;
    public static final int white = 2131296295;
    public static final int bottom_color = 2131296296;
    public static final int font_color1 = 2131296297;
    public static final int font_color2 = 2131296298;
    public static final int font_color3 = 2131296299;
    public static final int font_color4 = 2131296300;
    public static final int prompt_color = 2131296301;
    public static final int font_color5 = 2131296302;
    public static final int font_color6 = 2131296303;
    public static final int actionbar_separator = 2131296304;
    public static final int actionbar_background_start = 2131296305;
    public static final int actionbar_background_end = 2131296306;
    public static final int actionbar_title = 2131296307;
    public static final int actionbar_background_item_pressed_start = 2131296308;
    /**
     * The highest value, 2131296309, so the 54 fields cover 2131296256 through 2131296309 once
     * each; a new field needs a value outside that set, or two names would resolve to the same
     * entry.
     */
    public static final int actionbar_background_item_pressed_end = 2131296309;
}
