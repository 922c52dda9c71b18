// Stand-in for play billing's zzhb: a billing failure with its message; billing is not rebuilt.
package com.google.android.gms.internal.play_billing;

public class zzhb extends Exception {
    public zzhb(String message) {
        super(message);
    }
}
