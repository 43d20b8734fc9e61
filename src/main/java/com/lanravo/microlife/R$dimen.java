/*
 * Holds named int constants for dimension entries, whose 31 values cover 2131361792 through
 * 2131361822 once each; as compile-time constants they are copied into every class that uses them.
 */
package com.lanravo.microlife;

public final class R$dimen {
    public static final int bigSize = 2131361792;
    public static final int midSize = 2131361793;
    public static final int snormalSize = 2131361794;
    public static final int normalSize = 2131361795;
    public static final int smallSize = 2131361796;
    public static final int dialog_left_margin = 2131361797;
    public static final int dialog_top_margin = 2131361798;
    public static final int dialog_right_margin = 2131361799;
    public static final int dialog_bottom_margin = 2131361800;
    public static final int dialog_btn_close_right_margin = 2131361801;
    public static final int dialog_btn_close_top_margin = 2131361802;
    public static final int dialog_title_logo_left_margin = 2131361803;
    public static final int dialog_title_height = 2131361804;
    public static final int body_padding_medium = 2131361805;
    public static final int body_padding_large = 2131361806;
    public static final int text_size_small = 2131361807;
    public static final int text_size_medium = 2131361808;
    public static final int text_size_large = 2131361809;
    public static final int text_size_xlarge = 2131361810;
    public static final int speaker_image_size = 2131361811;
    /**
     * Declared before speaker_image_padding yet holding the larger value, 2131361813 against
     * 2131361812, so numeric order here does not match declaration order.
     */
    public static final int vendor_image_size = 2131361813;
    public static final int speaker_image_padding = 2131361812;
    public static final int actionbar_height = 2131361814;
    public static final int actionbar_item_height = 2131361815;
    public static final int actionbar_item_width = 2131361816;
    public static final int micro_diary_add_mt = 2131361817;
    public static final int micro_diary_ok_mt = 2131361818;
    public static final int multi_line1_lw = 2131361819;
    public static final int multi_line1_ml = 2131361820;
    public static final int multi_line2_lw = 2131361821;
    /**
     * The highest value in the range, 30 above bigSize; a field added after it needs a value not
     * already taken so that every name stays distinct.
     */
    public static final int touXiang_ml = 2131361822;
}
