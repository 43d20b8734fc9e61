package com.lanravo.microlife;

/**
 * Integer ID of the preferences XML resource.
 */
public final class R$xml {
    public static final int preferences = 2131034112;
}
