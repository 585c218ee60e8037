/*
 * Int IDs for XML resources, using type byte 0x14 and entry indexes in sorted name order. Like the
 * other resource classes, it is final, cannot be instantiated, and holds only inlined static
 * constants.
 */
package com.seldario;

public final class R$xml {
    public static final int aid_list = 0x7f140000;
    public static final int bd_file_path = 0x7f140001;
    public static final int csj_file_path = 0x7f140002;
    public static final int file_paths = 0x7f140003;
    public static final int file_paths_public = 0x7f140004;
    /**
     * The bare filepaths name sorts after file_paths_public because 'p' (0x70) is above '_'
     * (0x5F), which gives it entry 5.
     */
    public static final int filepaths = 0x7f140005;
    public static final int gdt_file_path = 0x7f140006;
    public static final int jpush_file_paths = 0x7f140007;
    public static final int jz_network_security_config = 0x7f140008;
    public static final int meishu_file_path = 0x7f140009;
    public static final int mobad_provider_path = 0x7f14000a;
    public static final int mtg_provider_paths = 0x7f14000b;
    public static final int network_security_config = 0x7f14000c;
    public static final int ow_file_paths = 0x7f14000d;
    public static final int provider_path = 0x7f14000e;
    public static final int provider_paths = 0x7f14000f;
    public static final int toutiao = 0x7f140010;
    /**
     * Last entry: 0x11 is 17, giving 18 XML IDs in all.
     */
    public static final int util_code_provider_paths = 0x7f140011;

    private R$xml() {}
}
