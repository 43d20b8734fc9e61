package com.lanravo.microlife;

/**
 * Each int[] holds attribute IDs. Each Name_attr constant is an index into that array and into the
 * TypedArray built from it. For example, CYTextView_textSize = 2 selects the third ID. Reordering
 * an array without renumbering its indices reads the wrong attribute.
 */
public final class R$styleable {
    public static final int ActionBar_title = 0;
    public static final int CYTextView_lineSpacingExtra = 4;
    public static final int CYTextView_textColor = 3;
    public static final int CYTextView_textSize = 2;
    public static final int CYTextView_textwidth = 0;
    public static final int CYTextView_typeface = 1;
    public static final int LockPatternView_aspect = 0;
    public static final int[] ActionBar = {2130771974};
    public static final int[] CYTextView = {2130771968, 2130771969, 2130771970, 2130771971, 2130771972};
    public static final int[] LockPatternView = {2130771973};
}
